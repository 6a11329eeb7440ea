/*
 * Stand-in for the native module com.ionrod.accountmanager (Android accounts): only its
 * onAppCreate hook, which does nothing; nothing here signs in.
 */
package com.ionrod.accountmanager;

import org.appcelerator.titanium.TiApplication;

public final class AccountManagerModule
{
	public static void onAppCreate(TiApplication app) {
	}
}
