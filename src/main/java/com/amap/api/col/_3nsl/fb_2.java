package com.amap.api.col._3nsl;

import android.util.Log;

/**
 * Logs an error with the class and method it came from.
 */
public class fb_2 {

	public static void r(Throwable e, String className, String method) {
		Log.e("fb_2", className + " " + method, e);
	}
}
