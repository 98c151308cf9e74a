package model;

import java.util.List;

/**
 * One path inside a route step.
 */
public class RoutePath {

	private final List<NaviPoint> coords;

	public RoutePath(List<NaviPoint> coords) {
		this.coords = coords;
	}

	public List<NaviPoint> getCoords() {
		return coords;
	}
}
