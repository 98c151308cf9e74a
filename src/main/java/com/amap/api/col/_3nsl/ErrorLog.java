package com.amap.api.col._3nsl;

import android.util.Log;

/**
 * Logs an error with the class and method it came from.
 */
public class ErrorLog {

	public static void log(Throwable e, String className, String method) {
		Log.e("ErrorLog", className + " " + method, e);
	}
}
