/*
 * Stand-in for the bootstrap class of the native module yy.logcatcher (a log catcher). It only
 * names the module for V8Runtime.addExternalModule; nothing here catches logs.
 */
package yy.logcatcher;

public final class TilogcatcherBootstrap
{
}
