// Stand-in for the mobile runtime SDK's application class, which can't be had here.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public abstract class TiApplication extends Application
{
	private static final String TAG = "TiApplication";
	private static TiApplication instance;

	protected ITiAppInfo appInfo;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	public void postAppInfo()
	{
		Log.i(TAG, "App info: " + appInfo.getName() + " " + appInfo.getVersion() + " ("
			+ appInfo.getId() + ", " + appInfo.getDeployType() + ")");
	}

	public void postOnCreate()
	{
		Log.i(TAG, "Application created");
	}

	// The SDK's module check is not rebuilt: nothing is verified here.
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
