// Stand-in for the crash reporting module; the crash reporting service is not rebuilt.
package com.crittercism.ti;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class CrittercismModule
{
	public static void onAppCreate(TiApplication app)
	{
		Log.i("CrittercismModule", "onAppCreate for " + app.getAppInfo().getId());
	}
}
