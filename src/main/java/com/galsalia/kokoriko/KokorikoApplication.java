/*
 * Starts the app process in a fixed order inside onCreate. After the base class setup, it installs
 * the app metadata and sets the asset decryptor. It then builds a V8 runtime, registers four
 * external modules on it and starts it. Finally it records descriptive info for the same four
 * modules, and two of them also get an app-creation hook first.
 */
package com.galsalia.kokoriko;

import com.appcelerator.apm.CrittercismBootstrap;
import com.crittercism.ti.CrittercismModule;
import com.galsalia.google.analytics.GoogleAnalyticsBootstrap;
import com.galsalia.google.analytics.GoogleAnalyticsModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.cloudpush.CloudpushBootstrap;
import ti.map.MapBootstrap;

public final class KokorikoApplication extends TiApplication
{
	private static final String TAG = "KokorikoApplication";

	@Override
	public void onCreate()
	{
		super.onCreate();
	
		appInfo = new KokorikoAppInfo(this);
	
		postAppInfo();

		// Installed before the runtime is created and started.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		V8Runtime runtime = new V8Runtime();

		// Each call pairs a module id with its bootstrap class. The ids reappear as the second
		// argument of the matching KrollModuleInfo entries below, so rename both together.
		runtime.addExternalModule("ti.cloudpush", CloudpushBootstrap.class);
		runtime.addExternalModule("ti.map", MapBootstrap.class);
		runtime.addExternalModule("com.appcelerator.apm", CrittercismBootstrap.class);
		runtime.addExternalModule("com.galsalia.google.analytics", GoogleAnalyticsBootstrap.class);

		// Hands the runtime to KrollRuntime only after all four external modules are registered on
		// it.
		KrollRuntime.init(this, runtime);

		postOnCreate();
	
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
		"cloudpush",
	    "ti.cloudpush",
	    "2d542783-c83c-4597-bd61-1073aa16ece2",
	    "3.4.1",
	    "ACS Push notifications for Android",
	    "Push Module Authors",
	    "Appcelerator Commercial License",
	    "Copyright (c) 2012-2014 by Appcelerator, Inc."));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
		"map",
	    "ti.map",
	    "f0d8fd44-86d2-4730-b67d-bd454577aeee",
	    "2.3.10",
	    "External version of Map module to support new Google Map v2 sdk",
	    "Map Module Author",
	    "Apache Public License v2",
	    "Copyright (c) 2013-2016 by Appcelerator, Inc."));
		// Runs this module's app-creation hook before its info entry is recorded. Only this module
		// and the analytics module get such a hook.
		CrittercismModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
		"crittercism",
	    "com.appcelerator.apm",
	    "ec36d909-befa-4ca1-b518-1e3f152ead61",
	    "1.1.5",
	    "App Crash Reporting",
	    "Crittercism",
	    "",
	    "Copyright (c) 2013 by Crittercism"));
		GoogleAnalyticsModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
		"google_analytics_proximate",
	    "com.galsalia.google.analytics",
	    "ffcccfa4-755d-4162-af35-53fe6933b4a4",
	    "1.0",
	    "My module",
	    "Analytics Module Author",
	    "Specify your license",
	    "Example Publisher, 2014"));
	}

	@Override
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
