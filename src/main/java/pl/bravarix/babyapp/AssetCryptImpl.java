/*
 * Serves the app's bundled script and config assets to the Titanium runtime from one byte array
 * built at class load, with a path table that gives each asset an offset and length in that array.
 * readAsset first checks whether a debugger is attached to a production build and ends the process
 * if so. It then looks up the path and passes the array and the asset's bounds to
 * TiVerify.filterDataInRange, which it calls by reflection. The returned bytes are decoded into a
 * String. Both static fields are set once, and later calls only read them.
 */
package pl.bravarix.babyapp;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/**
 * Serves the bundled app assets from one encoded byte blob, each asset
 * located by its offset and length.
 **/
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {

	/**
	 * Names one asset's slice of assetsBytes, starting at offset and spanning length bytes; fields
	 * are never changed after construction.
	 */
	private static class Range {
		int offset;
		int length;

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}


	/**
	 * ISO-8859-1 encodes each char from 0 to 255 as exactly one byte, so a char index in the
	 * buffer from initAssetsBytes is the same index in this byte array and the Range offsets apply
	 * unchanged.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	/**
	 * Declared after assetsBytes, so static initialisation builds the array first; the map is
	 * read-only afterwards, so concurrent readAsset calls share it without locking.
	 */
	private static final Map<String, Range> assets = initAssets();
	


	
	/**
	 * Stands for the encoded blob of the app's assets, which this source does not hold: as many
	 * NUL chars as the asset table spans.
	 */
	private static CharBuffer initAssetsBytes() {
		// CharBuffer.allocate fills the buffer with zero chars; the size 671280 equals the end of
		// the furthest range (671216 + 64 for _app_props_.json), so every range in the table lies
		// inside the array.
		return CharBuffer.allocate(671280);
	}

	/**
	 * Keys are matched exactly as readAsset receives them, with no trimming or case folding, so
	 * "app.js" is found but "/app.js" or "App.js" returns null.
	 */
	private static Map<String, Range> initAssets() {
		final Map<String, Range> map = new HashMap<String, Range>();

	// Entries sit back to back: this one covers bytes 0 to 1247, and the next starts at 0 + 1248 =
	// 1248; a new asset must start where the previous one ends.
	map.put("alloy/CFG.js", new Range(0, 1248));
	map.put("alloy/moment/lang/ar-ma.js", new Range(1248, 1168));
	map.put("alloy/moment/lang/ar.js", new Range(2416, 1616));
	map.put("alloy/moment/lang/de.js", new Range(4032, 1280));
	map.put("alloy/moment/lang/en-ca.js", new Range(5312, 960));
	map.put("alloy/moment/lang/en-gb.js", new Range(6272, 960));
	map.put("alloy/moment/lang/es.js", new Range(7232, 1184));
	map.put("alloy/moment/lang/fr-ca.js", new Range(8416, 928));
	map.put("alloy/moment/lang/fr.js", new Range(9344, 944));
	map.put("alloy/moment/lang/it.js", new Range(10288, 944));
	map.put("alloy/moment/lang/ja.js", new Range(11232, 880));
	map.put("alloy/moment/lang/pl.js", new Range(12112, 1680));
	map.put("alloy/moment/lang/pt-br.js", new Range(13792, 1008));
	map.put("alloy/moment/lang/pt.js", new Range(14800, 1024));
	map.put("alloy/moment/lang/ro.js", new Range(15824, 864));
	map.put("alloy/moment/lang/ru.js", new Range(16688, 2656));
	map.put("alloy/moment/lang/zh-cn.js", new Range(19344, 1216));
	map.put("alloy/moment/lang/zh-tw.js", new Range(20560, 1216));
	// The largest entry in the table: 21776 + 28656 = 50432, which is exactly where app.js begins.
	map.put("alloy/moment.js", new Range(21776, 28656));
	map.put("app.js", new Range(50432, 2752));
	map.put("ActivityAPI.js", new Range(53184, 6000));
	map.put("HttpClient.js", new Range(59184, 2032));
	map.put("NavigationManager.js", new Range(61216, 1856));
	map.put("OrderedHash.js", new Range(63072, 1152));
	map.put("PagingControl.js", new Range(64224, 1168));
	map.put("Utils.js", new Range(65392, 5168));
	map.put("ads/AdView.js", new Range(70560, 384));
	map.put("alloy/backbone.js", new Range(70944, 16416));
	map.put("alloy/constants.js", new Range(87360, 5664));
	map.put("alloy/controllers/AdView.js", new Range(93024, 912));
	map.put("alloy/controllers/AppController.js", new Range(93936, 3328));
	map.put("alloy/controllers/BaseController.js", new Range(97264, 2384));
	map.put("alloy/controllers/HomeView.js", new Range(99648, 4016));
	map.put("alloy/controllers/MainView.js", new Range(103664, 1888));
	map.put("alloy/controllers/WelcomeView.js", new Range(105552, 7104));
	map.put("alloy/controllers/account/AccountView.js", new Range(112656, 7152));
	map.put("alloy/controllers/account/UpgradeAccountView.js", new Range(119808, 10096));
	map.put("alloy/controllers/activity/ActivityDetailsBottleFeedingView.js", new Range(129904, 10368));
	map.put("alloy/controllers/activity/ActivityDetailsBreastView.js", new Range(140272, 13744));
	map.put("alloy/controllers/activity/ActivityDetailsDiaperView.js", new Range(154016, 7360));
	map.put("alloy/controllers/activity/ActivityDetailsMeasurementView.js", new Range(161376, 10416));
	map.put("alloy/controllers/activity/ActivityDetailsOtherView.js", new Range(171792, 10320));
	map.put("alloy/controllers/activity/ActivityDetailsSleepView.js", new Range(182112, 9216));
	map.put("alloy/controllers/activity/ActivityDetailsView.js", new Range(191328, 18224));
	map.put("alloy/controllers/activity/ActivityNoteView.js", new Range(209552, 3632));
	map.put("alloy/controllers/activity/ActivityType.js", new Range(213184, 2288));
	map.put("alloy/controllers/activity/AddActivityButtonsView.js", new Range(215472, 11792));
	map.put("alloy/controllers/activity/MainSummaryView.js", new Range(227264, 4208));
	map.put("alloy/controllers/activity/SummaryItemView.js", new Range(231472, 13280));
	map.put("alloy/controllers/activity/TimerView.js", new Range(244752, 5632));
	map.put("alloy/controllers/baby/BabiesView.js", new Range(250384, 7504));
	map.put("alloy/controllers/baby/BabyEditWindow.js", new Range(257888, 3520));
	map.put("alloy/controllers/baby/BabyInfoEditView.js", new Range(261408, 17792));
	map.put("alloy/controllers/baby/BabySettingsRow.js", new Range(279200, 14704));
	map.put("alloy/controllers/baby/BabyShareAccessView.js", new Range(293904, 2704));
	map.put("alloy/controllers/baby/BabyShareSettingsView.js", new Range(296608, 7392));
	map.put("alloy/controllers/baby/TopBabyInfoView.js", new Range(304000, 3264));
	map.put("alloy/controllers/config/ConfigView.js", new Range(307264, 17648));
	map.put("alloy/controllers/config/LoginUserView.js", new Range(324912, 9888));
	map.put("alloy/controllers/config/RegisterUserView.js", new Range(334800, 8400));
	map.put("alloy/controllers/index.js", new Range(343200, 2256));
	map.put("alloy/controllers/indicator/activity.js", new Range(345456, 1968));
	map.put("alloy/controllers/menu/ImportCsvContentWindow.js", new Range(347424, 8368));
	map.put("alloy/controllers/menu/OverlayView.js", new Range(355792, 1184));
	map.put("alloy/controllers/menu/SideMenuView.js", new Range(356976, 12848));
	map.put("alloy/controllers/menu/TopMenuView.js", new Range(369824, 1744));
	map.put("alloy/controllers/picker/CustomPickerView.js", new Range(371568, 1232));
	map.put("alloy/controllers/picker/GenericPickerView.js", new Range(372800, 2560));
	map.put("alloy/controllers/picker/PickerTimeView.js", new Range(375360, 3008));
	map.put("alloy/controllers/picker/PickerView.js", new Range(378368, 2240));
	map.put("alloy/controllers/picker/RemoveView.js", new Range(380608, 2768));
	map.put("alloy/controllers/timeline/TimelineSummaryView.js", new Range(383376, 6384));
	map.put("alloy/controllers/timeline/TimelineView.js", new Range(389760, 1680));
	map.put("alloy/models/Activity.js", new Range(391440, 3136));
	map.put("alloy/models/Baby.js", new Range(394576, 2080));
	map.put("alloy/models/Invitation.js", new Range(396656, 1664));
	map.put("alloy/models/Product.js", new Range(398320, 1328));
	map.put("alloy/models/Token.js", new Range(399648, 1648));
	// The listing is not sorted by path. A HashMap ignores insertion order, so only the offsets
	// tie entries to their place in the array.
	map.put("alloy/moment/lang/pt-PT.js", new Range(401296, 1024));
	map.put("alloy/moment/lang/zh-Hans.js", new Range(402320, 1216));
	map.put("alloy/moment/lang/zh.js", new Range(403536, 1216));
	map.put("alloy/styles/AdView.js", new Range(404752, 2064));
	// Some entries are just 32 bytes long; a short length still yields a normal, non-null lookup
	// result.
	map.put("alloy/styles/AppController.js", new Range(406816, 32));
	map.put("alloy/styles/HomeView.js", new Range(406848, 2256));
	map.put("alloy/styles/MainView.js", new Range(409104, 2016));
	map.put("alloy/styles/WelcomeView.js", new Range(411120, 3200));
	map.put("alloy/styles/account/AccountView.js", new Range(414320, 3184));
	map.put("alloy/styles/account/UpgradeAccountView.js", new Range(417504, 2912));
	map.put("alloy/styles/activity/ActivityDetailsBottleFeedingView.js", new Range(420416, 3552));
	map.put("alloy/styles/activity/ActivityDetailsBreastView.js", new Range(423968, 3840));
	map.put("alloy/styles/activity/ActivityDetailsDiaperView.js", new Range(427808, 3568));
	map.put("alloy/styles/activity/ActivityDetailsMeasurementView.js", new Range(431376, 3264));
	map.put("alloy/styles/activity/ActivityDetailsOtherView.js", new Range(434640, 3936));
	map.put("alloy/styles/activity/ActivityDetailsSleepView.js", new Range(438576, 4016));
	map.put("alloy/styles/activity/ActivityDetailsView.js", new Range(442592, 4384));
	map.put("alloy/styles/activity/ActivityNoteView.js", new Range(446976, 2832));
	map.put("alloy/styles/activity/ActivityType.js", new Range(449808, 32));
	map.put("alloy/styles/activity/AddActivityButtonsView.js", new Range(449840, 3568));
	map.put("alloy/styles/activity/MainSummaryView.js", new Range(453408, 2224));
	map.put("alloy/styles/activity/SummaryItemView.js", new Range(455632, 4688));
	map.put("alloy/styles/activity/TimerView.js", new Range(460320, 2608));
	map.put("alloy/styles/baby/BabiesView.js", new Range(462928, 4000));
	map.put("alloy/styles/baby/BabyEditWindow.js", new Range(466928, 2624));
	map.put("alloy/styles/baby/BabyInfoEditView.js", new Range(469552, 3360));
	map.put("alloy/styles/baby/BabySettingsRow.js", new Range(472912, 3744));
	map.put("alloy/styles/baby/BabyShareAccessView.js", new Range(476656, 1968));
	map.put("alloy/styles/baby/BabyShareSettingsView.js", new Range(478624, 3184));
	map.put("alloy/styles/baby/TopBabyInfoView.js", new Range(481808, 2304));
	map.put("alloy/styles/config/ConfigView.js", new Range(484112, 3312));
	map.put("alloy/styles/config/LoginUserView.js", new Range(487424, 3120));
	map.put("alloy/styles/config/RegisterUserView.js", new Range(490544, 3104));
	map.put("alloy/styles/index.js", new Range(493648, 2592));
	map.put("alloy/styles/indicator/activity.js", new Range(496240, 2656));
	map.put("alloy/styles/menu/ImportCsvContentWindow.js", new Range(498896, 3568));
	map.put("alloy/styles/menu/OverlayView.js", new Range(502464, 2208));
	map.put("alloy/styles/menu/SideMenuView.js", new Range(504672, 4128));
	map.put("alloy/styles/menu/TopMenuView.js", new Range(508800, 2320));
	map.put("alloy/styles/picker/CustomPickerView.js", new Range(511120, 1968));
	map.put("alloy/styles/picker/GenericPickerView.js", new Range(513088, 2512));
	map.put("alloy/styles/picker/PickerTimeView.js", new Range(515600, 2512));
	map.put("alloy/styles/picker/PickerView.js", new Range(518112, 2592));
	map.put("alloy/styles/picker/RemoveView.js", new Range(520704, 2944));
	map.put("alloy/styles/timeline/TimelineSummaryView.js", new Range(523648, 2160));
	map.put("alloy/styles/timeline/TimelineView.js", new Range(525808, 1968));
	map.put("alloy/sync/localStorage.js", new Range(527776, 1104));
	map.put("alloy/sync/properties.js", new Range(528880, 1136));
	map.put("alloy/sync/rest.js", new Range(530016, 1200));
	map.put("alloy/sync/sql.js", new Range(531216, 7280));
	map.put("alloy/underscore.js", new Range(538496, 14432));
	map.put("alloy/widget.js", new Range(552928, 800));
	map.put("alloy/widgets/com.bravarix.titanium.notifications/controllers/widget.js", new Range(553728, 1200));
	map.put("alloy/widgets/com.bravarix.titanium.notifications/controllers/window.js", new Range(554928, 2496));
	map.put("alloy/widgets/com.bravarix.titanium.notifications/styles/widget.js", new Range(557424, 2160));
	map.put("alloy/widgets/com.bravarix.titanium.notifications/styles/window.js", new Range(559584, 2480));
	map.put("alloy.js", new Range(562064, 6544));
	map.put("auth/app.js", new Range(568608, 1472));
	map.put("auth/backend.js", new Range(570080, 3536));
	map.put("auth.js", new Range(573616, 208));
	map.put("collection/extra.js", new Range(573824, 624));
	map.put("common/globals.js", new Range(574448, 176));
	map.put("configuration.js", new Range(574624, 4064));
	map.put("dataImporter.js", new Range(578688, 2256));
	map.put("dispatcher.js", new Range(580944, 48));
	map.put("hdjs.validate.js", new Range(580992, 4912));
	map.put("ios/purchaser.js", new Range(585904, 2800));
	map.put("main/activitiesProvider.js", new Range(588704, 1344));
	map.put("model/backbone.memento.js", new Range(590048, 1376));
	map.put("model/extra.js", new Range(591424, 448));
	map.put("model/timestamps.js", new Range(591872, 320));
	map.put("network.js", new Range(592192, 912));
	map.put("notifications.js", new Range(593104, 1216));
	map.put("pubnub/Sync.js", new Range(594320, 3072));
	map.put("pubnub/lib.js", new Range(597392, 32176));
	map.put("purchaser.js", new Range(629568, 5840));
	map.put("purchases/restorer.js", new Range(635408, 1776));
	map.put("purchases/verifier.js", new Range(637184, 2256));
	map.put("q.js", new Range(639440, 14528));
	map.put("rest/CollectionRestSync.js", new Range(653968, 2208));
	map.put("rest/ModelRestSync.js", new Range(656176, 3856));
	map.put("rest/collectionCallbacks.js", new Range(660032, 272));
	map.put("rest/mixin.js", new Range(660304, 384));
	map.put("rest/modelCallbacks.js", new Range(660688, 1456));
	map.put("sync.js", new Range(662144, 5584));
	map.put("timeline/SectionManager.js", new Range(667728, 3488));
	// The final entry ends at 671216 + 64 = 671280, the buffer capacity; an entry that reaches
	// further also needs a larger capacity in initAssetsBytes.
	map.put("_app_props_.json", new Range(671216, 64));

		// The returned view throws UnsupportedOperationException on put or remove, so the table
		// cannot change after class load.
		return Collections.unmodifiableMap(map);
	}

	/**
	 * Decode and return an asset as a string, or null if the path is unknown.
	 * Exits when a debugger is attached to a production build.
	 */
	@Override
	public String readAsset(String path) {
		// getInstance can return null when no application instance exists yet; the null check
		// below then skips the debugger test entirely.
		TiApplication app = TiApplication.getInstance();
		// Both conditions must hold: a development or test deploy type with a debugger attached
		// goes on to serve assets, and the null check stops getAppInfo being called on a missing
		// app.
		if ((app != null && "production".equals(app.getAppInfo().getDeployType()))
				&& Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			// System.exit ends the process, so the lookup below is never reached in that case.
			System.exit(1);
		}
		// An unknown path gives null here, and readAsset returns null instead of throwing.
		Range range = assets.get(path);
		// new String(byte[]) decodes with the platform default charset. A failed reflective call
		// yields an empty array, so a known path can still give "" while an unknown one gives
		// null.
		return range == null ? null : new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}

	/**
	 * Gets the asset bytes from the framework's TiVerify class instead of copying the slice here.
	 * On any failure it returns an empty array, so callers never see an exception from this step.
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length) {
		try {
			// The class is resolved by name on every call, so nothing is cached between reads. If
			// the class is absent, ClassNotFoundException goes to the catch below.
			Class<?> tiVerifyClazz = Class.forName("org.appcelerator.titanium.TiVerify");
			// data.getClass() is byte[].class, and the two int.class entries need a method with
			// primitive int parameters. A signature with Integer parameters would raise
			// NoSuchMethodException.
			Method filterDataInRange = tiVerifyClazz.getMethod("filterDataInRange", new Class[] { data.getClass(), int.class, int.class});
			// offset and length are autoboxed into the Object array, and Method.invoke unboxes
			// them to match the int parameters; the cast fails with ClassCastException if the
			// result is not a byte[].
			return (byte[]) filterDataInRange.invoke(tiVerifyClazz, new Object[] { data, offset, length});
		} catch (Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		// Reached only after an exception. For a known path readAsset then returns an empty
		// string, not null.
		return new byte[0];
	}
}
