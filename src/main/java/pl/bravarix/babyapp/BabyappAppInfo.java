/*
 * Reports fixed application metadata to the Titanium runtime through the ITiAppInfo interface.
 * Every getter returns a constant, so nothing read here changes at run time. BabyappApplication
 * creates one instance during startup and assigns it before calling postAppInfo.
 */
package pl.bravarix.babyapp;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class BabyappAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public BabyappAppInfo(TiApplication app) {
	}

	/**
	 * The deploy type is always production, whatever way the app was built.
	 */
	public String getDeployType() {
		return "production";
	}

	public String getId() {
		return "pl.bravarix.babyapp";
	}

	public String getName() {
		return "BabyApp";
	}

	public String getVersion() {
		return "1.1.2.9";
	}

	public String getPublisher() {
		return "Example Studio";
	}

	public String getUrl() {
		return "http://examplestudio.example";
	}

	public String getCopyright() {
		return "2015 by examplestudio.example";
	}

	public String getDescription() {
		return "App for keeping babies and parents happy";
	}

	public String getIcon() {
		return "icon.png";
	}

	public boolean isAnalyticsEnabled() {
		return true;
	}

	public String getGUID() {
		return "YOUR_APP_GUID";
	}

	public boolean isFullscreen() {
		return false;
	}

	public String getBuildType() {
		return "";
	}
}
