/*
 * Stand-in for the Titanium SDK's org.appcelerator.titanium.TiApplication, the host application
 * class. It holds only the members that BabyApp calls; it runs no JavaScript.
 */
package org.appcelerator.titanium;

import android.app.Application;

public abstract class TiApplication extends Application
{
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;

	/** The running application, or null before its onCreate. */
	public static TiApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public ITiAppInfo getAppInfo() {
		return appInfo;
	}

	public void postAppInfo() {
	}

	public void postOnCreate() {
	}

	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
