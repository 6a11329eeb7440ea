/*
 * Stand-in for the Titanium SDK's org.appcelerator.kroll.runtime.v8.V8Runtime, the V8 JavaScript
 * runtime. Nothing runs JavaScript here.
 */
package org.appcelerator.kroll.runtime.v8;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
	/**
	 * Registers nothing, unlike the SDK, which records the bootstrap class by id.
	 */
	public void addExternalModule(String id, Class<?> bootstrap) {
	}
}
