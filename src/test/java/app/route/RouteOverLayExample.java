/*
 * Builds a seven-point route with one turn and runs the main RouteOverLay calls on a 1080 x 1920
 * map. It then prints the markers left on the map, the arrow, the camera and the nearest on-screen
 * point. RouteOverLayTest reuses its coordinates and route builders.
 */
package app.route;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import model.GuideInfo;
import model.MapPoint;
import model.NaviPoint;
import model.NaviRoute;
import model.RoutePath;
import model.RouteStep;

/**
 * RouteOverLay's caller: draws a small route with a turn on a 1080 x 1920 map and prints what is
 * on the map. Run it with: mvn -q test -Dtest=RouteOverLayExample
 */
@RunWith(RobolectricTestRunner.class)
public class RouteOverLayExample {

	// Seven coordinates about 43 m apart: three eastward, a turn at c[3], then three northward.
	static final NaviPoint[] c = { new NaviPoint(39.9, 116.4), new NaviPoint(39.9, 116.4005),
			new NaviPoint(39.9, 116.401), new NaviPoint(39.9, 116.4015), new NaviPoint(39.9004, 116.4015),
			new NaviPoint(39.9008, 116.4015), new NaviPoint(39.9012, 116.4015) };

	/**
	 * A two-point path from c[from] to the next coordinate; from must lie in 0..5 or the array
	 * index fails.
	 */
	static RoutePath path(int from) {
		return new RoutePath(Arrays.asList(c[from], c[from + 1]));
	}

	/**
	 * Steps turn at indices 0, 3 and 5, and each step joins two paths, so the step at 3 runs
	 * c2-c3-c4 around the turn. Way points, tip, passed points and tag fill every optional field,
	 * and the tag comes back as the cursor marker's object.
	 */
	static NaviRoute route() {
		NaviRoute route = new NaviRoute(Arrays.asList(c), Arrays.asList(
				new RouteStep(0, Arrays.asList(path(0), path(1))),
				new RouteStep(3, Arrays.asList(path(2), path(3))),
				new RouteStep(5, Arrays.asList(path(4), path(5)))), c[0], c[6]);
		route.setWayPoints(Arrays.asList(c[2], c[4]));
		route.setTipPoint(c[1]);
		route.setPassedPoints(Arrays.asList(c[1], c[2]));
		route.setTag("route-1");
		return route;
	}

	@Test
	public void run() {
		AMap map = new AMap(1080, 1920);
		NaviRoute route = route();
		RouteOverLay overlay = new RouteOverLay();
		overlay.init(RuntimeEnvironment.getApplication(), map, route);
		overlay.addMarkers();
		overlay.addPassedMarkers();
		overlay.zoomToRoute(100, 200, 100, 200, route);
		// The arrow for step 1, whose turn is c[3].
		overlay.drawArrow2(overlay.getArrowPoints2(1));
		// 116.4008 lies between c[1] and c[2], on the first leg.
		overlay.showCursor(new LatLng(39.9, 116.4008), 0.5f, 0.5f, overlay.mDriveIcon);
		// getNearestPoint reads these four index lists and returns null while they are unset, so
		// they are filled first.
		overlay.mStartInts = Arrays.asList(0);
		overlay.mEndInts = Arrays.asList(2);
		overlay.mStartPoints = Arrays.asList(0);
		overlay.mEndPoints = Arrays.asList(1);
		MapPoint nearest = overlay.getNearestPoint(1080, 1920);
		overlay.showGuide(new GuideInfo(c[3]));

		for (Marker m : map.getMapScreenMarkers()) {
			System.out.println("marker " + m.getPosition() + " visible " + m.isVisible());
		}
		System.out.println("arrow " + overlay.mArrow.getPoints());
		CameraPosition camera = map.getCameraPosition();
		System.out.println("camera " + camera.target + " zoom " + camera.zoom);
		System.out.println("nearest " + nearest.getLatLng() + " direction " + nearest.getDirection());
	}
}
