/*
 * Draws one navigation route onto an AMap map and keeps a handle to every marker, arrow and guide
 * it adds, so each can later be shown, hidden or removed. init must run first: it stores the
 * context, map and route, decodes all icons and creates the OverlayGuide. After that, addMarkers
 * places the start, end, via, waypoint, label and tip markers, and drawArrow2 draws a turn arrow
 * from the points that getArrowPoints2 returns for a step. Each visibility flag is applied to any
 * marker that already exists and is also read when markers are created, so the setters work before
 * or after drawing. getNearestPoint and toDirectionPoint pick an on-screen route point and a
 * screen quadrant, and removeFromAMap takes the drawn objects off the map.
 */
package app.route;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;

import com.amap.api.col._3nsl.ErrorLog;
import com.amap.api.col._3nsl.MapUtil;
import com.amap.api.col._3nsl.ResourceLoader;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.NavigateArrow;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import model.MapPoint;
import model.NaviPoint;
import model.RouteListener;
import model.RoutePath;
import model.RouteResult;
import model.NaviRoute;
import model.RouteStep;
import model.GuideInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 用于在地图上显示一条路线的Marker和箭头的类
 */
public class RouteOverLay {

	public RouteResult mRouteResult;

	public Context mContext;
	
	public Marker mStartMarker;
	public Marker mEndMarker;
	/**
	 * Placed by addMarkers at the route's start point using mViaBit; setViaVisible toggles it.
	 */
	public Marker mViaMarker;
	/**
	 * Placed by addMarkers at the route's end point using mLabelBit; setLabelVisible toggles it.
	 */
	public Marker pathLabelR;

	public NaviRoute route;
	public AMap mAMap;

	public BitmapDescriptor mGuideIcon;
	public BitmapDescriptor mDriveIcon;
	public BitmapDescriptor mWalkIcon;
	public BitmapDescriptor mBusIcon;
	public BitmapDescriptor mTaxiIcon;
	public BitmapDescriptor mBikeIcon;
	public BitmapDescriptor mTrafficIcon;
	public BitmapDescriptor mCameraIcon;

	public NavigateArrow mArrow; // 路线箭头
	public Polyline mPolyline;
	/**
	 * Marker at the route's tip point, drawn under other markers; setTipVisible toggles it.
	 */
	public Marker mTipMarker;
	public Bitmap mLabelBit;
	public Bitmap mViaBit;
	public Bitmap mTipBit;
	public Bitmap mWaypointBit;
	public BitmapDescriptor mPassedIcon;
	public Resources resources;
	public OverlayGuide overlayGuide;
	public RouteListener routeListener;
	
	public BitmapDescriptor mStartBit;
	public BitmapDescriptor mEndBit;

	public Marker cursorMarker; //可移动marker
	/**
	 * Numbered icons for routes with two or three waypoints, where waypoint i uses entry i;
	 * setWaypointBitmap can overwrite all three with one shared icon.
	 */
	public BitmapDescriptor[] waypointMarkers =  new BitmapDescriptor[3];

	/**
	 * Rebuilt by every addMarkers call; setWaypointVisible toggles these markers.
	 */
	public List<Marker> viaMarkers = new ArrayList<Marker>();
	/**
	 * Filled only by addPassedMarkers and emptied by clearPassedMarkers.
	 */
	public List<Marker> passedMarkers = new ArrayList<Marker>();
	/**
	 * Only setTipVisible reads this list, switching each entry along with the tip marker.
	 */
	public List<Marker> hiddenMarkers = new ArrayList<Marker>();
	public PolylineOptions mPolylineOptions = null;
	public List<Polyline> polylines = new ArrayList<Polyline>();
	/**
	 * Holds the last list given to drawArrow2, even when no arrow was drawn for it.
	 */
	public List<NaviPoint> aMapPoints = null;

	// 各路段起止的step和path索引
	public List<Integer> mStartInts = null;
	public List<Integer> mEndInts = null;
	/**
	 * The four lists are parallel, and index i describes one segment: its first and last step,
	 * plus the first path in the first step and the last path in the last step; getNearestPoint
	 * returns null if any of them is null.
	 */
	public List<Integer> mStartPoints = null;
	public List<Integer> mEndPoints = null;


	public boolean mIfDrawArrow = true;
	/**
	 * The arrow's top color.
	 */
	public int mLineColor = Color.WHITE;
	public int mLineColor_side = 0x76A4F8FF;
	public boolean mIf3DArrow = true;
	public boolean mArrowVisible = true;
	public boolean mPassedVisible = true;
	public boolean mViaVisible = true;
	public boolean mLabelVisible = true;
	public boolean mWaypointVisible = true;
	public boolean mTipVisible = true;
	public boolean mOverlayVisible= true;
	public boolean mTrafficVisible= true;
	public boolean mIfDrawShaderedQualityLine = true;

	public boolean mCompactDrawLine = false;
    public boolean mEndVisible = true;
    public boolean mStartVisible = true;

	/**
	 * Set by init from MapUtil.dpToPx(context, 28); the arrow is drawn at 70% of this width.
	 */
	public float mArrowThickness;
	public boolean mClickable = true;



	public RouteOverLay() {
		super();
	}

	public void init(Context context, AMap amap, NaviRoute route) {

		// A failure at any step is caught and only printed, so the fields after it stay null;
		// addMarkers skips each start, end, via, label or tip marker whose bitmap is null.
		try{
			ResourceLoader.setContext(context);
			this.mContext = context;
			// The resources used for every decodeResource call below come from
			// ResourceLoader.getResources, which runs after ResourceLoader.setContext.
			resources = ResourceLoader.getResources(context);
			this.mAMap = amap;
			this.route = route;

			mArrowThickness = MapUtil.dpToPx(context, 28);
			overlayGuide = new OverlayGuide(mContext, amap);
			mGuideIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.ic_guide));

			mDriveIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.autonavi_car));
			mWalkIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.autonavi_walk_new));
			mBusIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.ic_bus));
			mTaxiIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.autonavi_taxi));
			mBikeIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources, 
							R.drawable.ic_bike));
			mTrafficIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.ic_traffic));
			mCameraIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.ic_camera));

			mLabelBit = BitmapFactory.decodeResource(resources,
					R.drawable.custtexture);
			mViaBit = BitmapFactory.decodeResource(resources,
					R.drawable.through);
			mTipBit = BitmapFactory.decodeResource(resources,
					R.drawable.nav_amap_bus_bg_no);			
			mWaypointBit = BitmapFactory.decodeResource(resources,
					R.drawable.amap_passed);

			// When a route has two or three waypoints, waypoint i gets label(i+1) as its icon.
			waypointMarkers[0] = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.label1));
			waypointMarkers[1]= BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.label2));
			waypointMarkers[2] = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.label3));

			mPassedIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.passed));
			
			mStartBit = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.ic_road_start));
			mEndBit = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.ic_road_dest));
		} catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	public void setDrawArrow(boolean b){
		mIfDrawArrow = b;
	}

	public void setViaBitmap(Bitmap b){
		mViaBit = b;
	}

	public void setWaypointBitmap(Bitmap b){
		try {
			// A null bitmap only clears mWaypointBit and leaves the three descriptors unchanged;
			// addMarkers then draws no waypoint markers at all, because it checks mWaypointBit.
			mWaypointBit = b;

			if (mWaypointBit != null){
				BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(b);
				waypointMarkers[0] = icon;
				waypointMarkers[1] = icon;
				waypointMarkers[2] = icon;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
		
	/**
	 * 去掉RouteOverlay上所有的Marker
	 */
	public void removeFromAMap() {
		
		// Each removed object's field is set to null, so a later call skips it and the next draw
		// creates a new one.
		if (mViaMarker != null) {
			mViaMarker.remove();
			mViaMarker = null;
		}

		for (Marker m : viaMarkers) {
			m.remove();
		}
		viaMarkers.clear();

		if (pathLabelR != null) {
			pathLabelR.remove();
			pathLabelR = null;
		}

		if (mArrow != null) {
			mArrow.remove();
			mArrow = null;
		}
		
		if (mTipMarker !=  null){
			mTipMarker.remove();
			mTipMarker = null;
		}

		if (cursorMarker!= null){
			cursorMarker.remove();
			cursorMarker = null;
		}

		if(overlayGuide != null)
		{
			// The guide is removed but the reference is kept, so showGuide can reuse the same
			// OverlayGuide.
			overlayGuide.remove();
		}
		if (mStartMarker != null) {
			mStartMarker.remove();
		}

		if (mEndMarker != null) {
			mEndMarker.remove();
		}
		clearPassedMarkers();
	}

	public void clearPassedMarkers(){
		// Null entries are skipped, and the list is emptied so refresh or setPassedVisible can
		// rebuild it.
		for (Marker m : passedMarkers) {
			if (m != null)
				m.remove();
		}
		passedMarkers.clear();
	}

	//默认不输出标签
	public List<String> getLabels(){return null;}

	public void drawArrow2(List<NaviPoint> points){
		try {
			// Any previous arrow is removed first, so at most one arrow exists at a time.
			if (mArrow != null) {
				mArrow.remove();
				mArrow = null;
			}

		// The points are stored before the flag and size checks, so aMapPoints still changes when
		// nothing is drawn.
		aMapPoints = points;

		if(!mIfDrawArrow){
			return;
		}

		// With null input or fewer than two points, no arrow is left on the map.
		if (points == null || points.size() < 2){
			return;
		}

		List<LatLng> lineList = new ArrayList<LatLng>();
		
			for (NaviPoint p : points) {
				lineList.add(MapUtil.toLatLng(p, false));
			}
		

		if (mArrow == null){
			// Color, side color, width, 3D mode and visibility are read only when the arrow is
			// created; later changes to mLineColor or mIf3DArrow take effect on the next
			// drawArrow2. Visibility can also be changed through setArrowVisible.
			mArrow = mAMap.addNavigateArrow(new NavigateArrowOptions().topColor(mLineColor).sideColor(mLineColor_side).width(mArrowThickness * 0.7f).set3DModel(mIf3DArrow).visible(mArrowVisible));
		}
		
		mArrow.setPoints(lineList);
		} catch (Throwable e) {
			e.printStackTrace();
			// The error is also passed to ErrorLog.log along with the class name and a method label.
			ErrorLog.log(e, "RouteOverLay", "drawArrow(List<NaviLatLng> list) ");
		}
	}

	public void refresh(){
		// Markers are cleared even when passed markers are hidden, so no stale markers stay after
		// the route's passed points change.
		clearPassedMarkers();
		if (mPassedVisible) {
			addPassedMarkers();
		}
	}

	//显示移动marker
	public void showCursor(LatLng point, float anchorU, float anchorV, BitmapDescriptor bitmap){
		try {
			// The cursor is created once with zIndex 1 and then reused, so each call only moves it
			// and restyles it.
			if (cursorMarker == null){
				cursorMarker = mAMap.addMarker(new MarkerOptions().zIndex(1));
				cursorMarker.setClickable(true);
			}

			// Visibility is checked again on every call: the cursor shows only while the camera
			// zoom is above 8.5.
			cursorMarker.setVisible(mAMap.getCameraPosition().zoom > 8.5);
			cursorMarker.setPosition(point);
			cursorMarker.setAnchor(anchorU, anchorV);
			cursorMarker.setIcon(bitmap);
			// The marker object is set to the current route's tag on each call, so it follows
			// setRoute; a null route throws here, and the catch below handles it.
			cursorMarker.setObject(route.getTag());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void addPassedMarkers(){
		// Does nothing without a route. Markers are added without clearing first, so callers clear
		// them before calling, as refresh does.
		if (route == null){
			return;
		}

		List<NaviPoint> passedPoints = route.getPassedPoints();
		if (passedPoints != null && passedPoints.size() > 0){
			for (NaviPoint p : passedPoints){
				// zIndex -1 keeps passed-point markers below the other markers; each is centered
				// on its point.
				Marker m = mAMap.addMarker(new MarkerOptions().zIndex(-1).anchor(0.5f, 0.5f).position(MapUtil.toLatLng(p, true)).icon(mPassedIcon).visible(mPassedVisible));
				passedMarkers.add(m);
			}
		}
	}

	/**
	 * 给路线添加marker
	 */
	public void addMarkers() {
		if (mStartBit != null) {
			// Needs a route with at least one coordinate. No exception is caught in this method,
			// so a null route or empty coordinates throws to the caller.
			NaviPoint start = route.getCoordinates().get(0);
			mStartMarker = mAMap.addMarker(new MarkerOptions()
					.position(MapUtil.toLatLng(start, true))
					.anchor(0.5f,0.5f)
					.icon(mStartBit).visible(mStartVisible));
		}
		if (mEndBit != null) {
			NaviPoint end = route.getCoordinates().get( route.getCoordinates().size() - 1);
			mEndMarker = mAMap.addMarker(new MarkerOptions()
					.position(MapUtil.toLatLng(end, true))
					.anchor(0.5f,0.5f)
					.icon(mEndBit).visible(mEndVisible));
		}
		
		// mViaMarker goes at the route start, and pathLabelR at the route end.
		LatLng routeStart = MapUtil.toLatLng(route.getStartPoint(), true);
		LatLng routeEnd = MapUtil.toLatLng(route.getEndPoint(), true);
		List<LatLng> vias = new ArrayList<LatLng>();
		List<NaviPoint> viaPoints = route.getWayPoints();

		if (viaPoints != null) {
			for (NaviPoint p : viaPoints) {
				vias.add(MapUtil.toLatLng(p, true));
			}
		}
		
		if(mViaBit != null){
			mViaMarker = mAMap.addMarker(new MarkerOptions()
			.position(routeStart)
			.visible(mViaVisible)
			.icon(BitmapDescriptorFactory.fromBitmap(mViaBit)));
		}

		if (vias.size() > 0 && mWaypointBit != null){

			viaMarkers.clear();
			if (vias.size() == 1 || vias.size() > 3){	//只有一个或超过3个途经点时使用同一图标，否则显示序号
				BitmapDescriptor b = BitmapDescriptorFactory.fromBitmap(mWaypointBit);

				for(LatLng v : vias){
					Marker m = mAMap.addMarker(new MarkerOptions()
							.position(v)
							.visible(mWaypointVisible)
							.icon(b));
					viaMarkers.add(m);
				}
			}
			else{
				// Here there are two or three waypoints. With two, i = 0 and 1 get the label1 and
				// label2 icons; with four or more, all waypoints share one icon, so
				// waypointMarkers is never read beyond index 2.
				for (int i = 0; i < vias.size(); i++) {

					Marker m = mAMap.addMarker(new MarkerOptions()
							.position(vias.get(i))
							.visible(mWaypointVisible)
							.icon(waypointMarkers[i]));
					viaMarkers.add(m);
				}
			}
		}
		
		if(mLabelBit != null){
			pathLabelR = mAMap.addMarker(new MarkerOptions()
			.position(routeEnd)
			.visible(mLabelVisible)
			.icon(BitmapDescriptorFactory.fromBitmap(mLabelBit)));
		}
		// A tip marker is drawn only when the route gives a tip point and mTipBit was decoded.
		NaviPoint tip = route.getTipPoint();
		
		if (tip != null && mTipBit != null){
			mTipMarker = mAMap.addMarker(new MarkerOptions().position(MapUtil.toLatLng(tip, true))
					.anchor(0.5f,0.5f)
					.visible(mTipVisible)
					.zIndex(-1)
					.icon(BitmapDescriptorFactory.fromBitmap(mTipBit)));
		}
	}	


	/**
	 * 自动缩放地图，将路线方案移动到可视区域
	 */
	public void zoomToRoute(int paddingLeft, int paddingTop,int paddingRight, int paddingBottom, NaviRoute r) {
		try {
			// Uses the route passed in, not the route field; a null route leaves the camera where
			// it is.
			if (r == null){
				return;
			}
			LatLngBounds b = r.getBounds();
			CameraUpdate u = CameraUpdateFactory.newLatLngBoundsRect(b, paddingLeft, paddingRight, paddingTop, paddingBottom);
			// The camera moves over 1000 ms so the route's bounds fit inside the given padding.
			mAMap.animateCamera(u, 1000, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public NaviRoute getRoute2(){return route;}

	
	/**
	 * 获取导航中走的大路口
	 * 
	 * @param stepIndex
	 *            此时走到哪一步的index
	 * @return
	 */
	public List<NaviPoint> getArrowPoints2(int stepIndex) {
		try {

			// stepIndex must lie in [0, getStepCount()), or null is returned.
			if (route == null || stepIndex >= route.getStepCount() || stepIndex < 0) {
				return null;
			}
			int arrowLen = 50;
			List<NaviPoint> points = route.getCoordinates();
				// 得到此时大转弯的那个点的index
				int index = route.getSteps().get( stepIndex).getCoordIndex();
				NaviPoint npoint = points.get(index);
				float allLen = 0; 
				// 记录大转弯的中间点列表
				Vector<NaviPoint> vectorNaviPoint = new Vector<NaviPoint>();
				// 前面一段
				for (int i = index - 1; i >= 0; i--) {
					NaviPoint tempPoint = points.get(i);
					float a = MapUtil.distance(npoint, tempPoint);
					allLen += a;
					// 抓取arrowLen以内的点
					if (allLen < arrowLen) {
						vectorNaviPoint.add(tempPoint);
					} else {
						// far is the part of the current pair that still fits under arrowLen. For
						// example, with pair values 30 then 40, the total reaches 70 on the second
						// pair, so far = 40 + 50 - 70 = 20, and MapUtil.pointToward builds the end
						// point from npoint, tempPoint and 20.
						float far = a + arrowLen - allLen; // 到了最后,需要多少
						NaviPoint tp = MapUtil.pointToward(npoint, tempPoint, far);
						vectorNaviPoint.add(tp);
						break;
					}
					npoint = tempPoint;
				}
				// The backward walk collected points moving away from the turn, so reversing them
				// puts the list in route order before the turn point is appended.
				Collections.reverse(vectorNaviPoint);
				allLen = 0; 
				npoint = points.get(index);
				vectorNaviPoint.add(npoint);
				// When the turn is the last coordinate, the forward half is skipped.
				if (index + 1 < points.size()) {
					// 后面一段
					for (int i = index + 1; i < points.size(); i++) {
						NaviPoint tempPoint = points.get(i);
						float a = MapUtil.distance(npoint, tempPoint);
						allLen += a;
						if (allLen < arrowLen) {
							vectorNaviPoint.add(tempPoint);
						} else {
							float far = a + arrowLen - allLen;
							NaviPoint tp = MapUtil.pointToward(npoint,
									tempPoint, far);
							vectorNaviPoint.add(tp);
							break;
						}
						npoint = tempPoint;
					}
				}
				// Three or more points are needed. A turn at the first coordinate with only one
				// point after it gives just two points, so null is returned.
				if (vectorNaviPoint.size() > 2)
					return vectorNaviPoint;
				else
					return null;
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorLog.log(e, "RouteOverLay", "getArrowPoints(int stepIndex)");
		}
		return null;
	}



	/**
	 * w and h are the screen width and height in pixels. Each segment is tried in three passes:
	 * step end points, then path end points, then every path coordinate. The first pass that finds
	 * any on-screen point returns its middle element.
	 */
	public MapPoint getNearestPoint(int w, int h){
		try {


			if (route == null){
				return null;
			}

			if (mStartInts==null||mEndInts==null||mStartPoints==null||mEndPoints==null){
				return null;
			}

			List<MapPoint> points = new ArrayList<>();

			for (int i=0;i<mStartInts.size();i++) {

				int sint = mStartInts.get(i);

				int eint = mEndInts.get(i);

				int startp = mStartPoints.get(i);

				int endp = mEndPoints.get(i);

				// 先取中间各step的最后一个点
				for (int j=sint + 1;j<eint && j < route.getSteps().size();j++) {

					RouteStep step = route.getSteps().get(j);

					MapPoint info = toDirectionPoint(MapUtil.toLatLng(step.getCoords().get(step.getCoords().size() - 1), true),w,h);

					if (info != null) {
						points.add(info);
					}
				}

				if (points.size() > 0){
					// The middle element is (n-1)/2: five points return index 2, and four return
					// index 1.
					return points.get((points.size() - 1) / 2);
				}

				for (int j=sint;j<=eint && j < route.getSteps().size();j++) {

					RouteStep step = route.getSteps().get(j);

					List<RoutePath> paths = step.getPaths();

					// The path range inside a step is narrowed only at the segment's ends: the
					// first step starts at startp (at least 0), and the last step stops after
					// endp, capped at the number of paths.
					int start = (j == sint ? (startp < 0 ? 0 : startp) : 0);

					// For example, endp 5 with 3 paths gives end 3, so all paths are read; endp 1
					// gives end 2.
					int end = (j == eint ? (endp > paths.size() - 1 ? paths.size() : endp + 1) : paths.size());

					// 再取各path的最后一个点
					for (int k = start; k < end; k++){
						RoutePath path = paths.get(k);

						MapPoint info = toDirectionPoint(MapUtil.toLatLng(path.getCoords().get(path.getCoords().size() - 1),true),w,h);

						if (info != null) {

							// Skips the end of the start path when that path is the last one in
							// its step.
							if ((j==sint && k==startp && startp==paths.size()-1)){
								continue;
							}

							points.add(info);
						}
					}
				}

				if (points.size() > 0){
					return points.get((points.size() - 1) / 2);
				}

				// Only reached when the earlier passes found nothing, so points is still empty
				// here.
				for (int j=sint;j<=eint && j < route.getSteps().size();j++) {

					RouteStep step = route.getSteps().get(j);

					List<RoutePath> paths = step.getPaths();

					int start = (j == sint ? (startp < 0 ? 0 : startp) : 0);

					int end = (j == eint ? (endp > paths.size() - 1 ? paths.size() : endp + 1) : paths.size());

					// 最后取各path的所有点
					for (int k = start; k < end; k++){
						RoutePath path = paths.get(k);

						for (NaviPoint p : path.getCoords()) {

							MapPoint info = toDirectionPoint(MapUtil.toLatLng(p,true),w,h);

							if (info != null) {
								points.add(info);
							}
						}
					}
				}

				if (points.size() > 0){
					return points.get((points.size() - 1) / 2);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public final MapPoint toDirectionPoint(LatLng latLng,int w,int h){
		try {
			Projection projection = mAMap.getProjection();

			// Converts the LatLng into a screen pixel with the map's current projection, so the
			// result changes as the camera moves.
			Point point = projection.toScreenLocation(latLng);

			// Points outside the open range (0, w) horizontally are rejected, as are points with y
			// at most 100 or at least h.
			if (point.x <= 0 || point.x >= w || point.y <= 100 || point.y >= h){
				return null;
			}

			// w / 2 splits x and h / 2 splits y. For example, with 1080 x 1920, a point at
			// (200, 300) gets direction 4; one at (800, 1000) gets 1. A point with x or y exactly
			// on a split keeps its direction unset.
			int mid = w / 2;
			int midY = h / 2;

			MapPoint p = new MapPoint();

			p.setLatLng(latLng);

			if (point.x < mid && point.y < midY){
				p.setDirection(4);
			}

			if (point.x > mid && point.y < midY){
				p.setDirection(2);
			}

			if (point.x < mid && point.y > midY){
				p.setDirection(3);
			}

			if (point.x > mid && point.y > midY){
				p.setDirection(1);
			}

			return p;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public Marker getCursorMarker(){return this.cursorMarker;}
	
	public void showGuide(GuideInfo info)
	{    
		// A null GuideInfo is ignored; otherwise drawing is passed to overlayGuide.
		if(info==null)
			return;
		try {
			if(overlayGuide!=null)
			{
				overlayGuide.show(info); 
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 public void removeArrow(){
		 	if(mArrow!=null){
		 		mArrow.remove();
		 		mArrow=null;
		 	}
		 }

	public void setRoute(NaviRoute route){
		this.route = route;
	}

	public void setLabelBitmap(Bitmap bitmap){
		this.mLabelBit = bitmap;
	}

	public void setPassedVisible(boolean b){
		try {
			// Does nothing when the value is unchanged. Turning it on with no markers creates them
			// through addPassedMarkers, which reads the new flag; otherwise the existing markers
			// are switched.
			if (mPassedVisible != b){
				mPassedVisible = b;
				if (mPassedVisible && (passedMarkers == null || passedMarkers.size() <= 0)){
					addPassedMarkers();
					return;
				}
				for (Marker m : passedMarkers){
					if (m != null)
						m.setVisible(mPassedVisible);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setArrowVisible(boolean b){

		try {
			mArrowVisible = b;
			if (mArrow != null) {
				mArrow.setVisible(b);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setLabelVisible(boolean b){
		try {
			mLabelVisible = b;
			if (pathLabelR != null) {
				pathLabelR.setVisible(b);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public void setTipVisible(boolean b){
		try {
			mTipVisible = b;
			if (mTipMarker != null) {
				mTipMarker.setVisible(b);
			}

			// Hidden markers follow the tip visibility.
			for (Marker marker : hiddenMarkers){
				marker.setVisible(b);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public void setOverlayVisible(boolean b){
		try {
			mOverlayVisible = b;
			if (overlayGuide != null) {
				overlayGuide.setVisible(b);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public void setEndVisible(boolean b){
		try {
			mEndVisible = b;
			if (mEndMarker != null) {
				mEndMarker.setVisible(b);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setStartVisible(boolean b){
		try {
			mStartVisible = b;
			if (mStartMarker != null) {
				mStartMarker.setVisible(b);
			}				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setViaVisible(boolean b){
		try {
			mViaVisible = b;
			if (mViaMarker != null) {
				mViaMarker.setVisible(b);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setWaypointVisible(boolean b){
		try {
			mWaypointVisible = b;

			// Only markers from the last addMarkers call are switched; the stored flag applies to
			// markers added later.
			for (Marker m : viaMarkers){
				m.setVisible(b);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setTrafficVisible(boolean isTrafficVisible){};

	/**
	 * These lifecycle callbacks do nothing here; map objects leave the map only through
	 * removeFromAMap, removeArrow and clearPassedMarkers.
	 */
	public void onPause() {}

	public void onResume() {}

	public void onDestroy() {}

	public void onTrafficChanged(boolean isRegional){}
	public void onStepChanged(int stepIndex){}
	public void onRouteChanged(RouteResult routeResult){}

	public void setRouteListener(RouteListener listener) {

	}
}
