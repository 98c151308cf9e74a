package com.amap.api.col._3nsl;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

import model.NaviPoint;

/**
 * Unit and geometry helpers for drawing a route.
 */
public class MapUtil {

	private static final double EARTH_RADIUS = 6371000;

	/**
	 * dp to pixels by the display's density.
	 */
	public static int dpToPx(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * The point's LatLng; with check, the latitude is clamped to -90..90 and the longitude wrapped
	 * into -180..180.
	 */
	public static LatLng toLatLng(NaviPoint p, boolean check) {
		double lat = p.getLatitude();
		double lng = p.getLongitude();
		if (check) {
			lat = Math.max(-90, Math.min(90, lat));
			if (lng < -180 || lng >= 180) {
				lng = ((lng + 180) % 360 + 360) % 360 - 180;
			}
		}
		return new LatLng(lat, lng);
	}

	/**
	 * Metres between two points on the earth.
	 */
	public static float distance(NaviPoint a, NaviPoint b) {
		double lat1 = Math.toRadians(a.getLatitude());
		double lat2 = Math.toRadians(b.getLatitude());
		double dLat = Math.sin((lat2 - lat1) / 2);
		double dLng = Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2);
		double s = dLat * dLat + Math.cos(lat1) * Math.cos(lat2) * dLng * dLng;
		return (float) (2 * EARTH_RADIUS * Math.asin(Math.sqrt(s)));
	}

	/**
	 * The point the given metres from "from" toward "to".
	 */
	public static NaviPoint pointToward(NaviPoint from, NaviPoint to, float metres) {
		double f = metres / distance(from, to);
		return new NaviPoint(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * f,
				from.getLongitude() + (to.getLongitude() - from.getLongitude()) * f);
	}
}
