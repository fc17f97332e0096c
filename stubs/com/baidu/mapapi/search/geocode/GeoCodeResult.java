// Stand-in for Baidu's map SDK: no location when nothing was found.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class GeoCodeResult {

	LatLng location;

	public LatLng getLocation() { return location; }
}
