/*
 * Serializable address passed between screens under the model extra: the caller sets the type,
 * city and geo flag, and the picking screens then fill in a place name, a detail line and
 * coordinates.
 */
package com.dallafen.cyuser.ui.home.model;

import java.io.Serializable;

//寄件/收件地址
public class AddressModel implements Serializable {

	private int type;//寄件地址type=0，收件地址为type=1
	private String city;
	private String POI;
	private String POI_info;
	/**
	 * Both coordinates stay 0.0 until a screen sets them; for example, HomeActivity sends only a
	 * city.
	 */
	private double latitude;
	private double longitude;
	private boolean geo;//只有城市，需Geo搜索

	public int getType() { return type; }

	public void setType(int type) { this.type = type; }

	public String getCity() { return city; }

	public void setCity(String city) { this.city = city; }

	public String getPOI() { return POI; }

	public void setPOI(String POI) { this.POI = POI; }

	public String getPOI_info() { return POI_info; }

	public void setPOI_info(String POI_info) { this.POI_info = POI_info; }

	public double getLatitude() { return latitude; }

	public void setLatitude(double latitude) { this.latitude = latitude; }

	public double getLongitude() { return longitude; }

	public void setLongitude(double longitude) { this.longitude = longitude; }

	public boolean isGeo() { return geo; }

	public void setGeo(boolean geo) { this.geo = geo; }
}
