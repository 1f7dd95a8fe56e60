// Stand-in for the mobile runtime SDK's module base: records the custom module infos.
package org.appcelerator.kroll;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class KrollModule
{
	private static final List<KrollModuleInfo> customModuleInfos = new ArrayList<KrollModuleInfo>();

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfos.add(info);
		Log.i("KrollModule", "Module info " + info.getId() + " " + info.getVersion());
	}
}
