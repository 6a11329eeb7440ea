/*
 * Stand-in for the Titanium SDK's org.appcelerator.titanium.TiStylesheet, the base of the
 * application's stylesheet.
 */
package org.appcelerator.titanium;

public class TiStylesheet
{
	public TiStylesheet() {
	}
}
