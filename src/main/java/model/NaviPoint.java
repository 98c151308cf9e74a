package model;

/**
 * A point of a route: latitude and longitude in degrees.
 */
public class NaviPoint {

	private final double latitude;
	private final double longitude;

	public NaviPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
