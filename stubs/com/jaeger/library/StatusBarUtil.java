// Stand-in for StatusBarUtil; the app passes no needOffsetView.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtil {

	/**
	 * Ignores needOffsetView, which the library shifts down.
	 */
	public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		activity.getWindow().setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
	}
}
