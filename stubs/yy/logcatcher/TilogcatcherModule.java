/*
 * Stand-in for the native module yy.logcatcher (a log catcher): only its onAppCreate hook, which
 * does nothing; nothing here catches logs.
 */
package yy.logcatcher;

import org.appcelerator.titanium.TiApplication;

public final class TilogcatcherModule
{
	public static void onAppCreate(TiApplication app) {
	}
}
