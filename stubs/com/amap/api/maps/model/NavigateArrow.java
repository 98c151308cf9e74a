/*
 * Stand-in for AMap's NavigateArrow (see com.amap.api.maps.AMap): its points and visibility.
 * remove() takes it off the map's list of arrows.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class NavigateArrow {

	private final List<NavigateArrow> map;
	private List<LatLng> points = new ArrayList<LatLng>();
	private boolean visible;

	public NavigateArrow(List<NavigateArrow> map, NavigateArrowOptions options) {
		this.map = map;
		visible = options.visible;
	}

	public void setPoints(List<LatLng> points) {
		this.points = points;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void remove() {
		map.remove(this);
	}
}
