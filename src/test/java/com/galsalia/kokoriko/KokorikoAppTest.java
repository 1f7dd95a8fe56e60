/*
 * Starts the app under Robolectric and checks start-up by the messages the stubs log: the app
 * info, the external modules and module infos in a fixed order, the crash module's onAppCreate,
 * and the launcher activity reading app.js. It also checks the permissions, and that
 * AssetCryptImpl reads assets only by exact path.
 */
package com.galsalia.kokoriko;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.util.List;
import java.util.stream.Collectors;

import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KokorikoAppTest
{
	/**
	 * Keeps only the message texts, in logging order.
	 */
	private static List<String> log(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void startsAppAndLauncherActivity() throws Exception
	{
		TiApplication app = (TiApplication) RuntimeEnvironment.getApplication();
		assertTrue(app instanceof KokorikoApplication);
		assertEquals("production", app.getAppInfo().getDeployType());
		assertEquals("com.galsalia.kokoriko", app.getAppInfo().getId());
		// Only the first message is compared, so later TiApplication messages don't affect the
		// test.
		assertEquals(List.of("App info: Example App 1.8.0 (com.galsalia.kokoriko, production)"),
			log("TiApplication").subList(0, 1));
		// List equality also fixes the order in which the modules are registered.
		assertEquals(List.of(
			"External module ti.cloudpush: ti.cloudpush.CloudpushBootstrap",
			"External module ti.map: ti.map.MapBootstrap",
			"External module com.appcelerator.apm: com.appcelerator.apm.CrittercismBootstrap",
			"External module com.galsalia.google.analytics: "
				+ "com.galsalia.google.analytics.GoogleAnalyticsBootstrap"), log("V8Runtime"));
		assertEquals(List.of("Module info ti.cloudpush 3.4.1", "Module info ti.map 2.3.10",
			"Module info com.appcelerator.apm 1.1.5", "Module info com.galsalia.google.analytics 1.0"),
			log("KrollModule"));
		assertEquals(List.of("onAppCreate for com.galsalia.kokoriko"), log("CrittercismModule"));

		// setup runs onCreate, where the TiRootActivity stub reads app.js through the reader
		// installed in KrollAssetHelper; with no reader or no file it would log missing instead.
		Robolectric.buildActivity(KokorikoActivity.class).setup();
		assertEquals(List.of("Read app.js: 6144 chars"), log("TiRootActivity"));

		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
			PackageManager.GET_PERMISSIONS);
		String[] names = { Manifest.permission.C2D_MESSAGE, Manifest.permission.MAPS_RECEIVE };
		assertArrayEquals(names, info.requestedPermissions);
		assertArrayEquals(names, new String[] { ti.modules.titanium.ui.Manifest.permission.C2D_MESSAGE,
			ti.modules.titanium.ui.Manifest.permission.MAPS_RECEIVE });
		// The second declared permission must be the maps one.
		assertEquals(names[1], info.permissions[1].name);
	}

	@Test
	public void readsAssetsByExactPath()
	{
		AssetCryptImpl crypt = new AssetCryptImpl();
		assertEquals(128, crypt.readAsset("alloy/CFG.js").length());
		assertEquals(656, crypt.readAsset("_app_props_.json").length());
		// An unknown path gives null rather than throwing.
		assertNull(crypt.readAsset("missing.js"));
		// Paths match exactly: a leading slash is not stripped.
		assertNull(crypt.readAsset("/app.js"));
	}
}
