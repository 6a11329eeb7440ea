/*
 * Stand-in for the bootstrap class of the native module ti.admob (ads). It only names the module
 * for V8Runtime.addExternalModule; nothing here shows ads.
 */
package ti.admob;

public final class AdmobBootstrap
{
}
