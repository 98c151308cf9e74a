/*
 * Stand-in for AMap's Projection (see AMap): Web Mercator with 256-pixel tiles, the camera's target
 * at the centre of the view.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {

	private final CameraPosition camera;
	private final int width;
	private final int height;

	Projection(CameraPosition camera, int width, int height) {
		this.camera = camera;
		this.width = width;
		this.height = height;
	}

	public Point toScreenLocation(LatLng p) {
		double scale = scale(camera.zoom);
		return new Point((int) Math.round(width / 2.0 + (x(p.longitude) - x(camera.target.longitude)) * scale),
				(int) Math.round(height / 2.0 + (y(p.latitude) - y(camera.target.latitude)) * scale));
	}

	// World coordinates from 0 to 1: x eastward from longitude -180, y southward from the top.
	static double x(double longitude) {
		return (longitude + 180) / 360;
	}

	static double y(double latitude) {
		double s = Math.sin(Math.toRadians(latitude));
		return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
	}

	static double longitude(double x) {
		return x * 360 - 180;
	}

	static double latitude(double y) {
		return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
	}

	static double scale(float zoom) {
		return 256 * Math.pow(2, zoom);
	}
}
