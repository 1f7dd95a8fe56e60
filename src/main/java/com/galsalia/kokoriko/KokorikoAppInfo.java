/*
 * Supplies fixed metadata about the app through the ITiAppInfo interface. Each getter returns a
 * constant, so changing the app's identity, version or display flags means editing these literals.
 */
package com.galsalia.kokoriko;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class KokorikoAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public KokorikoAppInfo(TiApplication app)
	{			
	}	
	public String getDeployType() {
		return "production";
	}
	/**
	 * Matches the package name and the prefix of the permission strings in Manifest, so change
	 * them together.
	 */
	public String getId() {
		return "com.galsalia.kokoriko";
	}
	public String getName() {
		return "Example App";
	}
	public String getVersion() {
		return "1.8.0";
	}
	public String getPublisher() {
		return "Example Publisher";
	}
	public String getUrl() {
		return "http://www.publisher.example";
	}
	public String getCopyright() {
		return "2017 by Example Publisher";
	}
	public String getDescription() {
		return "not specified";
	}
	public String getIcon() {
		return "appicon.png";
	}
	public boolean isAnalyticsEnabled() {
		return true;
	}
	public String getGUID() {
		return "YOUR_APP_GUID";
	}
	public boolean isFullscreen() {
		return true;
	}
	public String getBuildType() {
		return "";
	}
}
