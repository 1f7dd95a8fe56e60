// Stand-in for the mobile runtime SDK's runtime holder.
package org.appcelerator.kroll;

import android.content.Context;
import android.util.Log;

public abstract class KrollRuntime
{
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
		Log.i("KrollRuntime", "Runtime initialised: " + runtime.getClass().getSimpleName());
	}
}
