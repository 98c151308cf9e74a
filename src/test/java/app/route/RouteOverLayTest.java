/*
 * Robolectric tests of RouteOverLay. Each test starts from a fresh 1080 x 1920 map and an overlay
 * that init binds to the example route. The tests drive the overlay through its public methods,
 * then check what is left on the map through getMapScreenMarkers, the arrow and the camera, and
 * read the overlay's own public fields. The visibility tests share setAllVisible. The
 * nearest-point tests set the overlay's index lists by hand before asking.
 */
package app.route;

import static app.route.RouteOverLayExample.c;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.amap.api.col._3nsl.MapUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.NavigateArrow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.GuideInfo;
import model.MapPoint;
import model.NaviPoint;
import model.NaviRoute;
import model.RouteStep;

@RunWith(RobolectricTestRunner.class)
public class RouteOverLayTest {

	AMap map = new AMap(1080, 1920);
	NaviRoute route = RouteOverLayExample.route();
	RouteOverLay overlay = new RouteOverLay();

	@Before
	public void init() {
		overlay.init(RuntimeEnvironment.getApplication(), map, route);
	}

	static LatLng at(NaviPoint p) {
		return new LatLng(p.getLatitude(), p.getLongitude());
	}

	@Test
	public void initDecodesEveryIcon() {
		// init keeps the same route and map objects, so later changes to route show through to the
		// overlay.
		assertSame(route, overlay.route);
		assertSame(map, overlay.mAMap);
		assertNotNull(overlay.overlayGuide);
		// 28 dp in pixels at the test display's density; the 0.5 tolerance covers the rounding of
		// a dp-to-pixel conversion.
		assertEquals(28 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density,
				overlay.mArrowThickness, 0.5f);
		for (Object icon : new Object[] { overlay.mGuideIcon, overlay.mDriveIcon, overlay.mWalkIcon,
				overlay.mBusIcon, overlay.mTaxiIcon, overlay.mBikeIcon, overlay.mTrafficIcon, overlay.mCameraIcon,
				overlay.mLabelBit, overlay.mViaBit, overlay.mTipBit, overlay.mWaypointBit, overlay.waypointMarkers[0],
				overlay.waypointMarkers[1], overlay.waypointMarkers[2], overlay.mPassedIcon, overlay.mStartBit,
				overlay.mEndBit }) {
			// A drawable that fails to decode gives a null bitmap, which fromBitmap turns into a
			// null descriptor, so it fails here.
			assertNotNull(icon);
		}
	}

	@Test
	public void addMarkersPlacesEachMarker() {
		overlay.addMarkers();
		assertEquals(at(c[0]), overlay.mStartMarker.getPosition());
		assertEquals(at(c[6]), overlay.mEndMarker.getPosition());
		assertEquals(at(c[0]), overlay.mViaMarker.getPosition());
		assertEquals(at(c[6]), overlay.pathLabelR.getPosition());
		assertEquals(at(c[1]), overlay.mTipMarker.getPosition());
		assertEquals(-1, overlay.mTipMarker.getOptions().getZIndex(), 0);
		assertEquals(2, overlay.viaMarkers.size());
		for (int i = 0; i < 2; i++) {
			// Way points are told apart by latitude alone, and each of the two takes the prebuilt
			// icon of its index in waypointMarkers.
			assertEquals(route.getWayPoints().get(i).getLatitude(), overlay.viaMarkers.get(i).getPosition().latitude, 0);
			assertSame(overlay.waypointMarkers[i], overlay.viaMarkers.get(i).getOptions().getIcon());
		}
		// Seven markers: start, end, via, label, tip and one per way point. There are no passed
		// markers because addPassedMarkers was not called.
		assertEquals(7, map.getMapScreenMarkers().size());
		for (Marker m : map.getMapScreenMarkers()) {
			assertTrue(m.isVisible());
		}
	}

	@Test
	public void arrowIsDrawnReplacedStoppedAndRemoved() {
		List<NaviPoint> points = overlay.getArrowPoints2(1);
		overlay.drawArrow2(points);
		NavigateArrow first = overlay.mArrow;
		assertEquals(points.size(), first.getPoints().size());
		// Of the five arrow points, the middle one is the turn c[3].
		assertEquals(at(c[3]), first.getPoints().get(2));
		overlay.drawArrow2(points);
		// Drawing again makes a new arrow rather than reusing the old one.
		assertNotSame(first, overlay.mArrow);
		overlay.removeArrow();
		assertNull(overlay.mArrow);
		// With drawing switched off, drawArrow2 adds nothing and mArrow stays null.
		overlay.setDrawArrow(false);
		overlay.drawArrow2(points);
		assertNull(overlay.mArrow);
	}

	@Test
	public void arrowPointsReachFiftyMetresEachSideOfTheTurn() {
		List<NaviPoint> points = overlay.getArrowPoints2(1);
		assertEquals(5, points.size());
		assertSame(c[3], points.get(2));
		// c[2] is about 42.6 m west of c[3] (0.0005° of longitude at latitude 39.9). That puts the
		// first point about 7.4 m past c[2] toward c[1], checked to within 1 cm.
		assertEquals(50, MapUtil.distance(c[3], c[2]) + MapUtil.distance(c[2], points.get(0)), 0.01);
		// c[4] is about 44.5 m north of c[3] (0.0004° of latitude), which leaves about 5.5 m past
		// c[4] toward c[5].
		assertEquals(50, MapUtil.distance(c[3], c[4]) + MapUtil.distance(c[4], points.get(4)), 0.01);
		// Step indices outside 0..2 give null.
		assertNull(overlay.getArrowPoints2(-1));
		assertNull(overlay.getArrowPoints2(3));
		// A route with one step and two points has no arrow, even for its only step.
		overlay.setRoute(new NaviRoute(Arrays.asList(c[0], c[1]),
				Arrays.asList(new RouteStep(0, Arrays.asList(RouteOverLayExample.path(0)))), c[0], c[1]));
		assertNull(overlay.getArrowPoints2(0));
	}

	@Test
	public void passedMarkersAreAddedRefreshedHiddenAndCleared() {
		overlay.addPassedMarkers();
		overlay.refresh();
		// refresh after addPassedMarkers leaves one marker per passed point, c[1] and c[2], not a
		// second set.
		assertEquals(2, map.getMapScreenMarkers().size());
		assertEquals(at(c[1]), overlay.passedMarkers.get(0).getPosition());
		// Passed markers are drawn beneath the others, at z-index -1.
		assertEquals(-1, overlay.passedMarkers.get(1).getOptions().getZIndex(), 0);
		overlay.setPassedVisible(false);
		assertFalse(overlay.passedMarkers.get(0).isVisible());
		overlay.clearPassedMarkers();
		assertEquals(0, map.getMapScreenMarkers().size());
		// After clearing, turning visibility back on draws both markers again, and they are
		// visible.
		overlay.setPassedVisible(true);
		assertEquals(2, map.getMapScreenMarkers().size());
		assertTrue(overlay.passedMarkers.get(1).isVisible());
	}

	@Test
	public void cursorIsMadeOnceThenMoved() {
		overlay.showCursor(at(c[1]), 0.5f, 0.5f, overlay.mDriveIcon);
		Marker cursor = overlay.getCursorMarker();
		overlay.showCursor(at(c[2]), 0.5f, 0.5f, overlay.mBikeIcon);
		// The second call moves the first cursor and changes its icon instead of adding another
		// marker.
		assertSame(cursor, overlay.getCursorMarker());
		assertEquals(Collections.singletonList(cursor), map.getMapScreenMarkers());
		assertEquals(at(c[2]), cursor.getPosition());
		assertSame(overlay.mBikeIcon, cursor.getOptions().getIcon());
		// The cursor carries the route's tag as its object.
		assertEquals("route-1", cursor.getObject());
		assertTrue(cursor.isVisible());
		NaviPoint far = new NaviPoint(60, 170);
		// Fitting a route that reaches (60, 170) gives a zoom of about 4.8 and projects c[2] to x
		// = 0, the left edge of the view. The same showCursor call then hides the cursor.
		overlay.zoomToRoute(0, 0, 0, 0, new NaviRoute(Arrays.asList(c[0], far), null, c[0], far));
		overlay.showCursor(at(c[2]), 0.5f, 0.5f, overlay.mBikeIcon);
		assertFalse(cursor.isVisible());
	}

	@Test
	public void zoomToRouteFitsTheRouteInsideThePadding() {
		// Padding runs left, top, right, bottom. The route spans 0.0015° of longitude and 0.0012°
		// of latitude. The 680 px width binds (zoom about 19.3), so c[0] and c[6] meet the left
		// and right padding. The route's 709 px height sits centred in the 1320 px between y 200
		// and 1520, about 305 px from each.
		overlay.zoomToRoute(100, 200, 300, 400, route);
		android.graphics.Point sw = map.getProjection().toScreenLocation(at(c[0]));
		android.graphics.Point ne = map.getProjection().toScreenLocation(at(c[6]));
		assertEquals(100, sw.x, 1);
		assertEquals(780, ne.x, 1);
		assertTrue(ne.y >= 200 && sw.y <= 1520);
		assertEquals(ne.y - 200, 1520 - sw.y, 1);
	}

	@Test
	public void nearestPointIsOnScreenWithItsQuadrant() {
		// With equal padding on every side, the camera centres on about the route's middle,
		// (39.9006, 116.40075).
		overlay.zoomToRoute(100, 100, 100, 100, route);
		overlay.mStartInts = Arrays.asList(0);
		overlay.mEndInts = Arrays.asList(2);
		overlay.mStartPoints = Arrays.asList(0);
		overlay.mEndPoints = Arrays.asList(1);
		MapPoint p = overlay.getNearestPoint(1080, 1920);
		// c[4] lies south and east of that centre, so it is below and to the right on screen,
		// which is quadrant 1.
		assertEquals(at(c[4]), p.getLatLng());
		assertEquals(1, p.getDirection());
	}

	@Test
	public void nearestPointTakesTheMiddleOfTheFirstPassThatFindsAny() {
		overlay.zoomToRoute(100, 100, 100, 100, route);
		// Before the index lists are set there is no nearest point.
		assertNull(overlay.getNearestPoint(1080, 1920));
		overlay.mStartInts = Arrays.asList(0);
		overlay.mEndInts = Arrays.asList(1);
		overlay.mStartPoints = Arrays.asList(0);
		overlay.mEndPoints = Arrays.asList(1);
		// Path ends c1, c2, c3 and c4.
		assertEquals(at(c[2]), overlay.getNearestPoint(1080, 1920).getLatLng());
		overlay.mEndInts = Arrays.asList(0);
		overlay.mStartPoints = Arrays.asList(1);
		// The start path's end is skipped, so every point of that path is read: c1 and c2.
		assertEquals(at(c[1]), overlay.getNearestPoint(1080, 1920).getLatLng());
	}

	@Test
	public void directionPointTellsTheQuadrantAndRejectsTheEdges() {
		LatLng t = map.getCameraPosition().target;
		// Each case moves the camera target by tenths of a degree in latitude and longitude and
		// gives the quadrant expected. North-west is 4, north-east 2, south-west 3 and south-east
		// 1, and the target itself is 0.
		int[][] cases = { { 3, -5, 4 }, { 3, 5, 2 }, { -3, -5, 3 }, { -3, 5, 1 }, { 0, 0, 0 } };
		for (int[] k : cases) {
			LatLng p = new LatLng(t.latitude + k[0] / 10.0, t.longitude + k[1] / 10.0);
			assertEquals(k[2], overlay.toDirectionPoint(p, 1080, 1920).getDirection());
		}
		// At zoom 10 around the default target, these points land about 6 px beyond the left and
		// right sides, about 52 px inside the top and about 76 px beyond the bottom. All four give
		// null, so a point near the top is rejected even though it is on screen.
		for (LatLng p : new LatLng[] { new LatLng(t.latitude, t.longitude - 0.75), new LatLng(t.latitude, t.longitude + 0.75),
				new LatLng(t.latitude + 0.95, t.longitude), new LatLng(t.latitude - 1.1, t.longitude) }) {
			assertNull(overlay.toDirectionPoint(p, 1080, 1920));
		}
	}

	@Test
	public void guideIsShownMovedAndHidden() {
		overlay.showGuide(new GuideInfo(c[3]));
		// A second showGuide moves the one guide marker instead of adding another.
		overlay.showGuide(new GuideInfo(c[4]));
		Marker guide = map.getMapScreenMarkers().get(0);
		assertEquals(1, map.getMapScreenMarkers().size());
		assertEquals(at(c[4]), guide.getPosition());
		assertSame(overlay.overlayGuide.mGuideIcon, guide.getOptions().getIcon());
		// setOverlayVisible switches the guide marker.
		overlay.setOverlayVisible(false);
		assertFalse(guide.isVisible());
	}

	@Test
	public void visibilitySettersSwitchDrawnMarkers() {
		overlay.addMarkers();
		overlay.drawArrow2(overlay.getArrowPoints2(1));
		// A marker added straight to the map and listed in hiddenMarkers; the check below expects
		// the setters to hide it too.
		Marker hidden = map.addMarker(new com.amap.api.maps.model.MarkerOptions());
		overlay.hiddenMarkers.add(hidden);
		setAllVisible(false);
		for (Marker m : map.getMapScreenMarkers()) {
			assertFalse(m.isVisible());
		}
		assertFalse(overlay.mArrow.isVisible());
	}

	@Test
	public void visibilityFlagsHoldForMarkersDrawnLater() {
		setAllVisible(false);
		overlay.addMarkers();
		overlay.drawArrow2(overlay.getArrowPoints2(1));
		overlay.showGuide(new GuideInfo(c[3]));
		// Seven markers from addMarkers plus the guide, all drawn hidden because the flags were
		// set before drawing.
		assertEquals(8, map.getMapScreenMarkers().size());
		for (Marker m : map.getMapScreenMarkers()) {
			assertFalse(m.isVisible());
		}
		assertFalse(overlay.mArrow.isVisible());
	}

	/**
	 * Sets every visibility switch of the overlay to the same value.
	 */
	void setAllVisible(boolean b) {
		overlay.setStartVisible(b);
		overlay.setEndVisible(b);
		overlay.setViaVisible(b);
		overlay.setLabelVisible(b);
		overlay.setTipVisible(b);
		overlay.setWaypointVisible(b);
		overlay.setArrowVisible(b);
		overlay.setOverlayVisible(b);
	}

	@Test
	public void removeFromAMapTakesEverythingOff() {
		overlay.addMarkers();
		overlay.addPassedMarkers();
		overlay.drawArrow2(overlay.getArrowPoints2(1));
		overlay.showCursor(at(c[1]), 0.5f, 0.5f, overlay.mDriveIcon);
		overlay.showGuide(new GuideInfo(c[3]));
		overlay.removeFromAMap();
		assertEquals(0, map.getMapScreenMarkers().size());
		assertNull(overlay.mArrow);
		// removeFromAMap also drops the guide marker, so the next showGuide draws a new one.
		overlay.showGuide(new GuideInfo(c[3]));
		assertEquals(1, map.getMapScreenMarkers().size());
	}

	@Test
	public void ownIconsAndRouteAreDrawn() {
		Bitmap via = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		Bitmap label = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		Bitmap waypoint = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		overlay.setViaBitmap(via);
		overlay.setLabelBitmap(label);
		overlay.setWaypointBitmap(waypoint);
		NaviRoute other = RouteOverLayExample.route();
		// One way point, at c[3], on a second route swapped in with setRoute.
		other.setWayPoints(Arrays.asList(c[3]));
		overlay.setRoute(other);
		overlay.addMarkers();
		// The markers use the bitmaps given through the setters, compared by identity.
		assertSame(via, overlay.mViaMarker.getOptions().getIcon().getBitmap());
		assertSame(label, overlay.pathLabelR.getOptions().getIcon().getBitmap());
		assertEquals(at(c[3]), overlay.viaMarkers.get(0).getPosition());
		assertSame(waypoint, overlay.viaMarkers.get(0).getOptions().getIcon().getBitmap());
	}

	@Test
	public void waypointIconsFollowTheWaypointCount() {
		route.setWayPoints(Arrays.asList(c[1]));
		overlay.addMarkers();
		// route is the overlay's own route object, so changing its way points needs no setRoute. A
		// single way point takes mWaypointBit.
		assertSame(overlay.mWaypointBit, overlay.viaMarkers.get(0).getOptions().getIcon().getBitmap());
		route.setWayPoints(Arrays.asList(c[1], c[2], c[3]));
		overlay.addMarkers();
		// With three way points, each takes the waypointMarkers icon of its index.
		assertSame(overlay.waypointMarkers[2], overlay.viaMarkers.get(2).getOptions().getIcon());
		route.setWayPoints(Arrays.asList(c[1], c[2], c[3], c[4]));
		overlay.addMarkers();
		// A fourth way point falls back to mWaypointBit.
		assertSame(overlay.mWaypointBit, overlay.viaMarkers.get(3).getOptions().getIcon().getBitmap());
		overlay.setWaypointBitmap(null);
		// viaMarkers is emptied by hand, so the size counts only what this call adds. With no
		// way-point bitmap, no way-point marker is added.
		overlay.viaMarkers.clear();
		overlay.addMarkers();
		assertEquals(0, overlay.viaMarkers.size());
	}
}
