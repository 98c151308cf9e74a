/*
 * Stand-in for AMap's CameraUpdate (see AMap): a bounds to fit inside a padded view.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

	final LatLngBounds bounds;
	final int left, top, right, bottom;

	CameraUpdate(LatLngBounds bounds, int left, int top, int right, int bottom) {
		this.bounds = bounds;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
