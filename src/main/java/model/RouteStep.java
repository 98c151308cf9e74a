package model;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a route: its paths, and the index in the route's coordinates of its turn point.
 */
public class RouteStep {

	private final int coordIndex;
	private final List<RoutePath> paths;

	public RouteStep(int coordIndex, List<RoutePath> paths) {
		this.coordIndex = coordIndex;
		this.paths = paths;
	}

	public int getCoordIndex() {
		return coordIndex;
	}

	public List<RoutePath> getPaths() {
		return paths;
	}

	/**
	 * The points of all paths in order, so the step's end comes last.
	 */
	public List<NaviPoint> getCoords() {
		List<NaviPoint> coords = new ArrayList<NaviPoint>();
		for (RoutePath p : paths) {
			coords.addAll(p.getCoords());
		}
		return coords;
	}
}
