// Stand-in for the mobile runtime SDK's runtime holder: logs which runtime is initialised.
package org.appcelerator.kroll;

import android.content.Context;
import android.util.Log;

public abstract class KrollRuntime
{
	/**
	 * Only logs; the SDK sets up the runtime.
	 */
	public static void init(Context context, KrollRuntime runtime)
	{
		Log.i("KrollRuntime", "Runtime initialised: " + runtime.getClass().getSimpleName());
	}
}
