// Stand-in for Baidu's map SDK: draws nothing; a move reports start, change and finish.
package com.baidu.mapapi.map;

import android.os.*;

public class BaiduMap {

	public static final int MAP_TYPE_NORMAL = 1;

	private OnMapStatusChangeListener listener;

	/**
	 * Ignored here; Baidu's map switches its type.
	 */
	public void setMapType(int mapType) {}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { this.listener = listener; }

	public void animateMapStatus(final MapStatusUpdate update) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onMapStatusChangeStart(update.status);
				listener.onMapStatusChange(update.status);
				listener.onMapStatusChangeFinish(update.status);
			}
		});
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus mapStatus);

		void onMapStatusChange(MapStatus mapStatus);

		void onMapStatusChangeFinish(MapStatus mapStatus);
	}
}
