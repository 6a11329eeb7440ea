/*
 * Starts the Titanium application when Android creates it. It publishes fixed app metadata,
 * installs an asset decryptor, builds a V8 JavaScript runtime with five native modules, and
 * records descriptive info for those modules. Steps run in a fixed order, because the runtime must
 * be fully configured before KrollRuntime.init receives it.
 */
package pl.bravarix.babyapp;

import analytics.google.AnalyticsGoogleBootstrap;
import analytics.google.AnalyticsGoogleModule;

import com.ionrod.accountmanager.AccountManagerBootstrap;
import com.ionrod.accountmanager.AccountManagerModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.admob.AdmobBootstrap;
import ti.inappbilling.InappbillingBootstrap;

import yy.logcatcher.TilogcatcherBootstrap;
import yy.logcatcher.TilogcatcherModule;

public final class BabyappApplication extends TiApplication
{
	private static final String TAG = "BabyappApplication";

	@Override
	public void onCreate() {
		super.onCreate();

		// The inherited appInfo field must be set before postAppInfo is called.
		appInfo = new BabyappAppInfo(this);
		this.postAppInfo();
		// The decryptor is installed before the runtime is initialized, so it is in place before
		// any script assets are read.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		V8Runtime v8Runtime = new V8Runtime();
		// Each call maps a JavaScript module id to its bootstrap class; all must be added before
		// KrollRuntime.init takes the runtime.
		v8Runtime.addExternalModule("analytics.google", AnalyticsGoogleBootstrap.class);
		v8Runtime.addExternalModule("ti.admob", AdmobBootstrap.class);
		v8Runtime.addExternalModule("ti.inappbilling", InappbillingBootstrap.class);
		v8Runtime.addExternalModule("com.ionrod.accountmanager", AccountManagerBootstrap.class);
		v8Runtime.addExternalModule("yy.logcatcher", TilogcatcherBootstrap.class);
		KrollRuntime.init(this, v8Runtime);

		this.stylesheet = new ApplicationStylesheet();
		this.postOnCreate();
		// Module startup hooks run only after postOnCreate, once the runtime is initialized.
		AnalyticsGoogleModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("analytics.google","analytics.google","6bdae9d9-4154-4d21-aacf-c0f95b193dae","3.1.0","Google Analytics for Titanium Appcelerator","Alex Sample","MIT","Copyright (c) 2012 by Alex Sample"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("admob","ti.admob","0d005e93-9980-4739-9e41-fd1129c8ff32","2.1.5","Titanium Admob module for Android","Sam Example","Apache License, Version 2.0","Copyright (c) 2011 by Studio Classics"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("inappbilling","ti.inappbilling","3bdb4cb3-765b-41cc-8268-d8deb35ece07","3.0.1","In-App Billing Module","Chris Demo (Logical Labs) and Jordan Test","Apache License, Version 2.0","Copyright (c) 2010-2014 by Appcelerator,  Inc."));
		AccountManagerModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("account-manager","com.ionrod.accountmanager","089030dc-f844-4126-a925-75ecba632789","1.0.0","account-manager","Your Name","Specify your license","Copyright (c) 2015 by Your Company"));
		TilogcatcherModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("TiLogCatcher","yy.logcatcher","9bb1715d-1afd-46c0-8241-0ad6a08bea36","0.1","My module","Your Name","Specify your license","Copyright (c) 2014 by Your Company"));

	}

	/**
	 * The empty body replaces the inherited check, so no custom module verification runs here.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}

}
