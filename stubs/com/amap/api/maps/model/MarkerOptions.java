/*
 * Stand-in for AMap's MarkerOptions (see com.amap.api.maps.AMap).
 */
package com.amap.api.maps.model;

/**
 * Chained setters store marker settings and return this; the default anchor is (0.5, 1) and
 * markers start visible.
 */
public final class MarkerOptions {

	private LatLng position;
	private BitmapDescriptor icon;
	private float anchorU = 0.5f;
	private float anchorV = 1f;
	private boolean visible = true;
	private float zIndex;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions anchor(float u, float v) {
		anchorU = u;
		anchorV = v;
		return this;
	}

	public MarkerOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}

	public MarkerOptions zIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public LatLng getPosition() {
		return position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public boolean isVisible() {
		return visible;
	}

	public float getZIndex() {
		return zIndex;
	}
}
