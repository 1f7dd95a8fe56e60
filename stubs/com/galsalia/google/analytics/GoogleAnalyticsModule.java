// Stand-in for the analytics module; the analytics service is not rebuilt.
package com.galsalia.google.analytics;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class GoogleAnalyticsModule
{
	public static void onAppCreate(TiApplication app)
	{
		Log.i("GoogleAnalyticsModule", "onAppCreate for " + app.getAppInfo().getId());
	}
}
