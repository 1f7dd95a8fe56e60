// Stand-in for the mobile runtime SDK's root activity. The JavaScript engine is not rebuilt:
// the entry script is read through the installed asset reader but not run.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import org.appcelerator.kroll.util.KrollAssetHelper;

public class TiRootActivity extends Activity
{
	private static final String TAG = "TiRootActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((TiApplication) getApplication()).verifyCustomModules(this);
		String script = KrollAssetHelper.readAsset("app.js");
		Log.i(TAG, "Read app.js: " + (script == null ? "missing" : script.length() + " chars"));
	}
}
