// Stand-in for Baidu's map SDK.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.*;

public class ReverseGeoCodeResult {

	String address;
	final List<PoiInfo> poiList = new ArrayList<>();

	public String getAddress() { return address; }

	public List<PoiInfo> getPoiList() { return poiList; }
}
