/*
 * Debug logging under one fixed tag, cyuser.
 */
package com.dallafen.cyuser.utils;

import android.util.Log;

public class LogUtils {

	public static void d(String msg) {
		Log.d("cyuser", msg);
	}
}
