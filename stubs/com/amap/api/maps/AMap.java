/*
 * Stand-in for AMap's map: com.amap.api:3dmap draws with Android-only native libraries that cannot
 * load on a JVM. This one keeps what is added to a map view of the given pixel size, and its camera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.NavigateArrow;
import com.amap.api.maps.model.NavigateArrowOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

	public interface CancelableCallback {
	}

	private final int width;
	private final int height;
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<NavigateArrow> arrows = new ArrayList<NavigateArrow>();
	private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);

	public AMap(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker m = new Marker(markers, options);
		markers.add(m);
		return m;
	}

	public NavigateArrow addNavigateArrow(NavigateArrowOptions options) {
		NavigateArrow a = new NavigateArrow(arrows, options);
		arrows.add(a);
		return a;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public Projection getProjection() {
		return new Projection(camera, width, height);
	}

	/**
	 * Applied at once: the zoom that fits the bounds inside the padded view (20 at most), and the
	 * target that puts the bounds' centre at the centre of the padded view.
	 */
	public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
		LatLngBounds b = update.bounds;
		double west = Projection.x(b.southwest.longitude), east = Projection.x(b.northeast.longitude);
		double north = Projection.y(b.northeast.latitude), south = Projection.y(b.southwest.latitude);
		double fit = Math.min((width - update.left - update.right) / (east - west),
				(height - update.top - update.bottom) / (south - north));
		float zoom = (float) Math.min(20, Math.log(fit / 256) / Math.log(2));
		double scale = Projection.scale(zoom);
		double x = (west + east) / 2 - (update.left - update.right) / 2.0 / scale;
		double y = (north + south) / 2 - (update.top - update.bottom) / 2.0 / scale;
		camera = new CameraPosition(new LatLng(Projection.latitude(y), Projection.longitude(x)), zoom);
	}

	/**
	 * Every marker on the map that has not been removed.
	 */
	public List<Marker> getMapScreenMarkers() {
		return new ArrayList<Marker>(markers);
	}
}
