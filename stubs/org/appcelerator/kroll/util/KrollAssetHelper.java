/*
 * Stand-in for the Titanium SDK's org.appcelerator.kroll.util.KrollAssetHelper, through which the
 * host reads the app's assets from the installed AssetCrypt.
 */
package org.appcelerator.kroll.util;

public final class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	private KrollAssetHelper() {
	}

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}

	/**
	 * Throws before setAssetCrypt is called; the SDK's method falls back to packaged assets.
	 */
	public static String readAsset(String path) {
		return assetCrypt.readAsset(path);
	}
}
