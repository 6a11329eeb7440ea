/*
 * Stand-in for the native module analytics.google (Google Analytics): only its onAppCreate hook,
 * which does nothing; nothing here sends analytics.
 */
package analytics.google;

import org.appcelerator.titanium.TiApplication;

public final class AnalyticsGoogleModule
{
	public static void onAppCreate(TiApplication app) {
	}
}
