package pl.bravarix.babyapp;

import org.appcelerator.titanium.TiRootActivity;

/** The main activity of the application. */
public final class BabyappActivity extends TiRootActivity
{

}
