// Stand-in for the Baidu search SDK's PoiSearch: no served package holds place data, so a search answers one place
// named after the keyword, at the device's fix (system property kitchen.location).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

/** An empty keyword finds nothing. Results arrive on the main thread. */
public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final PoiResult result = new PoiResult();
        LatLng fix = null;
        try {
            String[] parts = System.getProperty("kitchen.location", "31.2304,121.4737").split(",");
            fix = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            fix = null;
        }
        if (option.keyword == null || option.keyword.trim().length() == 0 || fix == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo poi = new PoiInfo();
            poi.name = option.keyword.trim();
            poi.location = fix;
            result.allPoi = new ArrayList<PoiInfo>();
            result.allPoi.add(poi);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
