/*
 * Holds a route as its caller builds it. The coordinates, steps, start and end are final and set
 * once by the constructor. Way points, tip point, passed points and tag are set afterwards and
 * stay null until then. getBounds folds the coordinates into one box.
 */
package model;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.List;

/**
 * A route as its caller gives it: coordinates, steps, start and end points, and the optional way
 * points, tip point, passed points and tag.
 */
public class NaviRoute {

	/**
	 * The constructor keeps the caller's own lists, so later changes to those lists show up here.
	 */
	private final List<NaviPoint> coordinates;
	private final List<RouteStep> steps;
	private final NaviPoint startPoint;
	private final NaviPoint endPoint;
	private List<NaviPoint> wayPoints;
	private NaviPoint tipPoint;
	private List<NaviPoint> passedPoints;
	private Object tag;

	public NaviRoute(List<NaviPoint> coordinates, List<RouteStep> steps, NaviPoint startPoint, NaviPoint endPoint) {
		this.coordinates = coordinates;
		this.steps = steps;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	public List<NaviPoint> getCoordinates() {
		return coordinates;
	}

	public List<RouteStep> getSteps() {
		return steps;
	}

	/**
	 * Throws NullPointerException when the route was built with null steps.
	 */
	public int getStepCount() {
		return steps.size();
	}

	public NaviPoint getStartPoint() {
		return startPoint;
	}

	public NaviPoint getEndPoint() {
		return endPoint;
	}

	public List<NaviPoint> getWayPoints() {
		return wayPoints;
	}

	public void setWayPoints(List<NaviPoint> wayPoints) {
		this.wayPoints = wayPoints;
	}

	public NaviPoint getTipPoint() {
		return tipPoint;
	}

	public void setTipPoint(NaviPoint tipPoint) {
		this.tipPoint = tipPoint;
	}

	public List<NaviPoint> getPassedPoints() {
		return passedPoints;
	}

	public void setPassedPoints(List<NaviPoint> passedPoints) {
		this.passedPoints = passedPoints;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * The smallest bounds that hold every coordinate.
	 */
	public LatLngBounds getBounds() {
		// Each bound starts at the opposite extreme so that the first point replaces all four.
		// With no coordinates the box stays inverted, with south at 90 and north at -90. For c[0]
		// (39.9, 116.4) and c[6] (39.9012, 116.4015), the south-west corner is (39.9, 116.4) and
		// the north-east corner is (39.9012, 116.4015).
		double south = 90, west = 180, north = -90, east = -180;
		for (NaviPoint p : coordinates) {
			south = Math.min(south, p.getLatitude());
			north = Math.max(north, p.getLatitude());
			west = Math.min(west, p.getLongitude());
			east = Math.max(east, p.getLongitude());
		}
		return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
	}
}
