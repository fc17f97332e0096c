// Stand-in for Baidu's map SDK: nothing is drawn, so the zoom is dropped.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

	public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) { return new MapStatusUpdate(new MapStatus(latLng)); }
}
