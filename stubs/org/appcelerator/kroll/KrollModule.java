/*
 * Stand-in for the Titanium SDK's org.appcelerator.kroll.KrollModule, where native modules are
 * registered.
 */
package org.appcelerator.kroll;

public class KrollModule
{
	/**
	 * Stores nothing, unlike the SDK's version, which keeps the info.
	 */
	public static void addCustomModuleInfo(KrollModuleInfo info) {
	}
}
