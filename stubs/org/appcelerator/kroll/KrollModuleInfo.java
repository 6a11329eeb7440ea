/*
 * Stand-in for the Titanium SDK's org.appcelerator.kroll.KrollModuleInfo, a native module's
 * metadata.
 */
package org.appcelerator.kroll;

public class KrollModuleInfo
{
	/**
	 * Keeps none of its arguments, unlike the SDK class, which stores them.
	 */
	public KrollModuleInfo(String name, String id, String guid, String version, String description,
			String author, String license, String copyright) {
	}
}
