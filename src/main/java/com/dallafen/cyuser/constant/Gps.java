/*
 * Process-wide mutable cities; HomeActivity copies SEL_CITY into each new address model.
 */
package com.dallafen.cyuser.constant;

public class Gps {
	public static String CITY = "杭州市";//定位城市，本应用无定位
	public static String SEL_CITY = "杭州市";//选择的城市
}
