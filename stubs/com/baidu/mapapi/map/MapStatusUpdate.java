// Stand-in for Baidu's map SDK.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

	final MapStatus status;

	MapStatusUpdate(MapStatus status) { this.status = status; }
}
