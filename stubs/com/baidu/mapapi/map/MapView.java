// Stand-in for Baidu's map SDK: a plain area in one colour.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

	private final BaiduMap map = new BaiduMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFCFE8C8);
	}

	public void setLogoPosition(LogoPosition position) {}

	public void showScaleControl(boolean show) {}

	public void showZoomControls(boolean show) {}

	public BaiduMap getMap() { return map; }

	/**
	 * Empty here; Baidu's releases the map.
	 */
	public void onDestroy() {}
}
