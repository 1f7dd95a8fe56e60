// Stand-in for the mobile runtime SDK's V8 runtime. The JavaScript engine is not rebuilt:
// external modules are only recorded.
package org.appcelerator.kroll.runtime.v8;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
	private final Map<String, Class<?>> externalModules = new LinkedHashMap<String, Class<?>>();

	public void addExternalModule(String libName, Class<?> moduleClass)
	{
		externalModules.put(libName, moduleClass);
		Log.i("V8Runtime", "External module " + libName + ": " + moduleClass.getName());
	}
}
