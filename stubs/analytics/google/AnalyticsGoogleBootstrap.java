/*
 * Stand-in for the bootstrap class of the native module analytics.google (Google Analytics). It
 * only names the module for V8Runtime.addExternalModule; nothing here sends analytics.
 */
package analytics.google;

public final class AnalyticsGoogleBootstrap
{
}
