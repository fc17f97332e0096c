// Stand-in for Baidu's map SDK.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Only the target here; Baidu's also holds zoom and rotation.
 */
public class MapStatus {

	public final LatLng target;

	MapStatus(LatLng target) { this.target = target; }
}
