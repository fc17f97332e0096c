/*
 * Read-only history entry that Gson fills by reflection, since it has no setters; the coordinates
 * arrive as strings, not numbers.
 */
package com.dallafen.cyuser.ui.home.model;

//历史地址，字段名同接口JSON
public class HistoryAddressModel {

	private String Sendaddress;
	private String City;
	private String CoordinateX;//纬度
	private String CoordinateY;//经度

	public String getSendaddress() { return Sendaddress; }

	public String getCity() { return City; }

	public String getCoordinateX() { return CoordinateX; }

	public String getCoordinateY() { return CoordinateY; }
}
