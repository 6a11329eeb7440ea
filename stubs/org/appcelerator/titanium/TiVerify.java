/*
 * Stand-in for the Titanium SDK's org.appcelerator.titanium.TiVerify, which AssetCryptImpl finds
 * by reflection. It decodes nothing: it gives the range of data as it is.
 */
package org.appcelerator.titanium;

import java.util.Arrays;

public final class TiVerify
{
	private TiVerify() {
	}

	/** Throws when the range lies outside data. */
	public static byte[] filterDataInRange(byte[] data, int offset, int length) {
		if (offset < 0 || length < 0 || offset > data.length - length) {
			throw new IndexOutOfBoundsException("range " + offset + "+" + length + " outside " + data.length);
		}
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
