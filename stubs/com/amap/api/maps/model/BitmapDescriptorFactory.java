/*
 * Stand-in for AMap's BitmapDescriptorFactory (see com.amap.api.maps.AMap): no descriptor for no bitmap.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

	public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
		return bitmap == null ? null : new BitmapDescriptor(bitmap);
	}
}
