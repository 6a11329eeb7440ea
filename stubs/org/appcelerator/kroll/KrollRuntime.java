/*
 * Stand-in for the Titanium SDK's org.appcelerator.kroll.KrollRuntime, the JavaScript runtime's
 * base. Nothing runs JavaScript here.
 */
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime
{
	/**
	 * Does nothing, unlike the SDK's init, which starts the runtime.
	 */
	public static void init(Context context, KrollRuntime runtime) {
	}
}
