// Stand-in for the Baidu search SDK's GeoCoder: no served package holds map data, so it answers from what it is
// given (an address is placed at the device's fix; a point is named after kitchen.address and its coordinates).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

/**
 * An address (any non-empty one) is placed at the device's fix (system property kitchen.location, default
 * "31.2304,121.4737"); a point is named with the region of system property kitchen.address ("province,city,
 * district", default "上海市,上海市,黄浦区") and, as its street, its own coordinates. Results arrive on the main thread.
 */
public class GeoCoder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final GeoCodeResult result = new GeoCodeResult();
        LatLng fix = deviceFix();
        if (option.address == null || option.address.trim().length() == 0 || fix == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.location = fix;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
        String[] region = System.getProperty("kitchen.address", "上海市,上海市,黄浦区").split(",", -1);
        address.province = region.length > 0 ? region[0].trim() : "";
        address.city = region.length > 1 ? region[1].trim() : "";
        address.district = region.length > 2 ? region[2].trim() : "";
        address.street = String.format(Locale.US, "(%.5f,%.5f)", option.location.latitude, option.location.longitude);
        address.streetNumber = "";
        result.addressDetail = address;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** The device's position, as the location stand-in reports it. */
    static LatLng deviceFix() {
        try {
            String[] parts = System.getProperty("kitchen.location", "31.2304,121.4737").split(",");
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
