// Stand-in for Baidu's map SDK.
package com.baidu.mapapi.map;

/**
 * Empty here; Baidu's class carries map settings.
 */
public class BaiduMapOptions {
}
