// Stand-in for the mobile runtime SDK's module base: logs the custom module infos.
package org.appcelerator.kroll;

import android.util.Log;

public class KrollModule
{
	/**
	 * Only logs; the SDK stores the info.
	 */
	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		Log.i("KrollModule", "Module info " + info.getId() + " " + info.getVersion());
	}
}
