/*
 * Stand-in for AMap's CameraUpdateFactory (see AMap).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

	public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
			int paddingTop, int paddingBottom) {
		return new CameraUpdate(bounds, paddingLeft, paddingTop, paddingRight, paddingBottom);
	}
}
