/*
 * Adapts the map search callback to the app's own listener: on result code 0 it copies the first
 * POI's id, area, city and province codes and names, coordinates, snippet and title into a BasePoi
 * and passes it on; every other case passes null.
 */
package com.bravero.lqjs.utility;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.bravero.lqjs.net.model.BasePoi;
import com.bravero.lqjs.utility.PoiUtils.OnLQPoiSearchListener;

final class PoiSearchCallbackAdapter implements OnPoiSearchListener {

	final OnLQPoiSearchListener listener;

	PoiSearchCallbackAdapter(OnLQPoiSearchListener listener) {
		this.listener = listener;
	}

	public void onPoiSearched(PoiResult poiResult, int rCode) {
		// 0: 搜索成功
		if (rCode == 0) {
			BasePoi unit = new BasePoi();
			if (poiResult != null) {
				try {
					if (poiResult.getPois().size() > 0) {
						PoiItem item = poiResult.getPois().get(0);
						unit.id = item.getPoiId();
						unit.setAdCode(item.getAdCode());
						unit.setAdName(item.getAdName());
						unit.setCityCode(item.getCityCode());
						unit.setCityName(item.getCityName());
						// A null coordinate point throws here and falls through to the catch,
						// which reports null.
						unit.setLatitude(item.getLatLonPoint().getLatitude());
						unit.setLongitude(item.getLatLonPoint().getLongitude());
						unit.setProvinceCode(item.getProvinceCode());
						unit.setProvinceName(item.getProvinceName());
						unit.setSnippet(item.getSnippet());
						unit.setTitle(item.getTitle());
						listener.onPoiSearched(unit);
					} else {
						listener.onPoiSearched(null);
					}
				} catch (Exception e) {
					// Any exception in the try block leads here, including one thrown by the
					// listener after it received the unit, in which case it is called a second
					// time with null.
					listener.onPoiSearched(null);
				}
			} else {
				listener.onPoiSearched(null);
			}

		} else {
			listener.onPoiSearched(null);
		}
	}

	/**
	 * Detail searches produce no listener call.
	 */
	public void onPoiItemDetailSearched(PoiItemDetail detail, int errorCode) {
	}
}
