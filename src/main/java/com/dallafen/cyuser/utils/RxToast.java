/*
 * Short toasts on the application context, so they can be shown without an Activity once
 * UserApplication has been created.
 */
package com.dallafen.cyuser.utils;

import android.widget.Toast;

import com.dallafen.cyuser.UserApplication;

public class RxToast {

	public static void normal(String msg) {
		Toast.makeText(UserApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}
}
