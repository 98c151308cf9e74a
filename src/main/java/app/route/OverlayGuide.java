package app.route;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.col._3nsl.MapUtil;
import com.amap.api.col._3nsl.ResourceLoader;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import model.GuideInfo;

/**
 * Draws the guide of a route as one marker with the ic_guide icon. show draws it at the guide's
 * point, or moves it there once drawn; remove takes it off, so the next show draws it anew. The
 * visibility set by setVisible holds for markers drawn later.
 */
public class OverlayGuide {

	public AMap mAMap;
	public BitmapDescriptor mGuideIcon;
	public Marker mGuideMarker;
	public boolean mVisible = true;

	public OverlayGuide(Context context, AMap amap) {
		this.mAMap = amap;
		mGuideIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
				.decodeResource(ResourceLoader.getResources(context),
						R.drawable.ic_guide));
	}

	public void show(GuideInfo info) {
		if (mGuideMarker == null) {
			mGuideMarker = mAMap.addMarker(new MarkerOptions()
					.position(MapUtil.toLatLng(info.getPoint(), true))
					.visible(mVisible)
					.icon(mGuideIcon));
		} else {
			mGuideMarker.setPosition(MapUtil.toLatLng(info.getPoint(), true));
		}
	}

	public void remove() {
		if (mGuideMarker != null) {
			mGuideMarker.remove();
			mGuideMarker = null;
		}
	}

	public void setVisible(boolean b) {
		mVisible = b;
		if (mGuideMarker != null) {
			mGuideMarker.setVisible(b);
		}
	}
}
