// Stand-in for the mobile runtime SDK's V8 runtime. The JavaScript engine is not rebuilt:
// external modules are only logged.
package org.appcelerator.kroll.runtime.v8;

import android.util.Log;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
	/**
	 * Only logs; the SDK registers the module.
	 */
	public void addExternalModule(String libName, Class<?> moduleClass)
	{
		Log.i("V8Runtime", "External module " + libName + ": " + moduleClass.getName());
	}
}
