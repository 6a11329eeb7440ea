/*
 * Stand-in for the Titanium SDK's org.appcelerator.titanium.TiRootActivity, the root activity
 * that opens the app. It hands itself to the application's verifyCustomModules.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TiApplication) getApplication()).verifyCustomModules(this);
	}
}
