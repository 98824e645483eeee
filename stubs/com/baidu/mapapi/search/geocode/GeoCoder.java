// Stand-in for the Baidu search SDK's GeoCoder: no served package holds map data, so it answers from what it is
// given (an address is placed at the device's fix and named back as it was asked; another point is named after
// kitchen.address).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * An address (any non-empty one) is placed at the device's fix (system property kitchen.location, default
 * "31.2304,121.4737"). The point last placed for an address is named back with the city and the district and street
 * it was asked with (the district ends at its first 区, 县 or 旗, else 市). Any other point is named with the region
 * of system property kitchen.address ("province,city,district", default "上海市,上海市,黄浦区") and no street.
 * Results arrive on the main thread.
 */
public class GeoCoder {
    /** Points placed for an address: "lat,lng" to {city, district, street}. */
    private static final Map<String, String[]> PLACED = new HashMap<String, String[]>();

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
            String address = option.address.trim();
            int end = -1;
            for (char c : new char[] {'区', '县', '旗'}) {
                int at = address.indexOf(c);
                end = at >= 0 && (end < 0 || at < end) ? at : end;
            }
            end = end >= 0 ? end : address.indexOf('市');
            synchronized (PLACED) {
                PLACED.put(key(fix), new String[] {option.city == null ? "" : option.city,
                        address.substring(0, end + 1), address.substring(end + 1)});
            }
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
        String[] placed;
        synchronized (PLACED) {
            placed = PLACED.get(key(option.location));
        }
        if (placed != null) {
            address.province = "";
            address.city = placed[0];
            address.district = placed[1];
            address.street = placed[2];
        } else {
            String[] region = System.getProperty("kitchen.address", "上海市,上海市,黄浦区").split(",", -1);
            address.province = region.length > 0 ? region[0].trim() : "";
            address.city = region.length > 1 ? region[1].trim() : "";
            address.district = region.length > 2 ? region[2].trim() : "";
            address.street = "";
        }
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

    private static String key(LatLng point) {
        return String.format(Locale.US, "%.6f,%.6f", point.latitude, point.longitude);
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
