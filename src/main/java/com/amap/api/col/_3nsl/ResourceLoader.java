package com.amap.api.col._3nsl;

import android.content.Context;
import android.content.res.Resources;

/**
 * Holds the context that RouteOverLay draws with, and gives the resources of its icons.
 */
public class ResourceLoader {

	private static Context context;

	public static void setContext(Context c) {
		context = c;
	}

	/**
	 * The app's own resources, where the drawables of app.route.R live.
	 */
	public static Resources getResources(Context c) {
		return c.getResources();
	}
}
