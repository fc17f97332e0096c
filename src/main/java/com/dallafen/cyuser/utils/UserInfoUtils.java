/*
 * Reads the uid saved in the private user preferences; if none is saved, it returns an empty
 * string.
 */
package com.dallafen.cyuser.utils;

import android.content.Context;

public class UserInfoUtils {

	public static String getUid(Context context) {
		return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", "");
	}
}
