/*
 * Stand-in for AMap's CameraPosition (see com.amap.api.maps.AMap): the point at the view's centre
 * and the zoom level.
 */
package com.amap.api.maps.model;

public final class CameraPosition {

	public final LatLng target;
	public final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
