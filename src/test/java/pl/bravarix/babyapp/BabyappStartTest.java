/*
 * Robolectric tests that launch BabyappActivity, then check the application's type, that
 * TiApplication.getInstance returns that application, its app id and deploy type, and that assets
 * are found only by their exact relative path.
 */
package pl.bravarix.babyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BabyappStartTest
{
	private static BabyappActivity launch() {
		return Robolectric.buildActivity(BabyappActivity.class).setup().get();
	}

	@Test
	public void startsWithTheAppsInfo() {
		BabyappActivity activity = launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof BabyappApplication);
		assertSame(RuntimeEnvironment.getApplication(), TiApplication.getInstance());
		assertEquals("pl.bravarix.babyapp", TiApplication.getInstance().getAppInfo().getId());
		assertEquals("production", TiApplication.getInstance().getAppInfo().getDeployType());
		assertTrue(activity.isResumed());
	}

	@Test
	public void readsAssetsByExactPath() {
		// Launching first matters here: readAsset dereferences the crypt that only setAssetCrypt
		// installs, so reading before launch would throw.
		launch();
		// These lengths count the characters of the returned strings, so editing either asset
		// breaks these expectations.
		assertEquals(2752, KrollAssetHelper.readAsset("app.js").length());
		assertEquals(64, KrollAssetHelper.readAsset("_app_props_.json").length());
		// Paths are not normalised: a different case, a leading slash or a missing path all give
		// null.
		assertNull(KrollAssetHelper.readAsset("App.js"));
		assertNull(KrollAssetHelper.readAsset("/app.js"));
		assertNull(KrollAssetHelper.readAsset("no/such/asset.js"));
	}
}
