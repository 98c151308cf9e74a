package model;

import com.amap.api.maps.model.LatLng;

/**
 * A point on the map and the screen quadrant it lies in, 1 to 4; 0 while unset.
 */
public class MapPoint {

	private LatLng latLng;
	private int direction;

	public LatLng getLatLng() {
		return latLng;
	}

	public void setLatLng(LatLng latLng) {
		this.latLng = latLng;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}
}
