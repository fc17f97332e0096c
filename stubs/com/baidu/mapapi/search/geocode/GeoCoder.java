// Stand-in for Baidu's geocoder: answers from stubs/places.csv later on the main thread.
package com.baidu.mapapi.search.geocode;

import android.location.Location;
import android.os.*;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class GeoCoder {

	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() { return new GeoCoder(); }

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

	public void destroy() { listener = null; }

	//城市内名称含address的第一个地点
	public void geocode(GeoCodeOption option) {
		// Returns nothing here, while Baidu's geocode and reverseGeoCode return whether the
		// request was sent.
		GeoCodeResult result = new GeoCodeResult();
		for (PoiInfo place : places()) {
			if (place.address.contains(option.city) && place.name.contains(option.address)) {
				result.location = place.location;
				break;
			}
		}
		answer(result, null);
	}

	//最近地点的地址，以及2公里内的地点，由近到远
	public void reverseGeoCode(ReverseGeoCodeOption option) {
		TreeMap<Float, PoiInfo> byDistance = new TreeMap<>();
		float[] metres = new float[1];
		for (PoiInfo place : places()) {
			Location.distanceBetween(option.location.latitude, option.location.longitude,
					place.location.latitude, place.location.longitude, metres);
			byDistance.put(metres[0], place);
		}
		ReverseGeoCodeResult result = new ReverseGeoCodeResult();
		result.address = byDistance.firstEntry().getValue().address;
		result.poiList.addAll(byDistance.headMap(2000f, true).values());
		answer(null, result);
	}

	private void answer(final GeoCodeResult geo, final ReverseGeoCodeResult reverse) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				if (geo != null) {
					listener.onGetGeoCodeResult(geo);
				} else {
					listener.onGetReverseGeoCodeResult(reverse);
				}
			}
		});
	}

	private static List<PoiInfo> places() {
		List<PoiInfo> places = new ArrayList<>();
		try {
			for (String line : Files.readAllLines(Paths.get("stubs/places.csv"))) {
				String[] cells = line.split(",");
				PoiInfo place = new PoiInfo();
				place.name = cells[0];
				place.address = cells[1];
				place.location = new LatLng(Double.parseDouble(cells[2]), Double.parseDouble(cells[3]));
				places.add(place);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return places;
	}
}
