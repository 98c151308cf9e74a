/*
 * Stand-in for AMap's Marker (see com.amap.api.maps.AMap): its options as they stand, and its object.
 * remove() takes it off the map's list of markers.
 */
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

	private final List<Marker> map;
	private final MarkerOptions options;
	private Object object;

	public Marker(List<Marker> map, MarkerOptions options) {
		this.map = map;
		this.options = options;
	}

	public void remove() {
		map.remove(this);
	}

	public void setVisible(boolean visible) {
		options.visible(visible);
	}

	public boolean isVisible() {
		return options.isVisible();
	}

	public void setPosition(LatLng position) {
		options.position(position);
	}

	public LatLng getPosition() {
		return options.getPosition();
	}

	public void setAnchor(float u, float v) {
		options.anchor(u, v);
	}

	public void setIcon(BitmapDescriptor icon) {
		options.icon(icon);
	}

	public void setClickable(boolean clickable) {
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}

	public MarkerOptions getOptions() {
		return options;
	}
}
