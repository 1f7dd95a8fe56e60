// Stand-in for the mobile runtime SDK's asset helper: reads go through the installed reader.
package org.appcelerator.kroll.util;

public final class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
	}

	public static String readAsset(String path)
	{
		// With no reader this gives null; the SDK reads the plain asset.
		return assetCrypt == null ? null : assetCrypt.readAsset(path);
	}
}
