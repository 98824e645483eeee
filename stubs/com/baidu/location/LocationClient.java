// Stand-in for the Baidu location SDK's LocationClient: a location device whose fix comes from system property
// kitchen.location ("lat,lng", default "31.2304,121.4737").
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the fix to the registered listeners on the main thread when started and when a started client is asked;
 * requests made before a pending report runs share it.
 */
public class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean reportPending;
    private BDLocation lastLocation;

    /**
     * The context is ignored; the SDK binds its location service with it.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            scheduleReport();
        }
    }

    public void stop() {
        started = false;
    }

    /** 0: a fix will be reported; 1: the client is not started. */
    public int requestLocation() {
        // Only 0 or 1 here; the SDK also answers 2 with no listener and 6 for too frequent
        // requests.
        if (!started) {
            return 1;
        }
        scheduleReport();
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }

    private void scheduleReport() {
        if (reportPending) {
            return;
        }
        reportPending = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                reportPending = false;
                if (!started) {
                    return;
                }
                BDLocation location = takeFix();
                lastLocation = location;
                List<BDLocationListener> targets;
                synchronized (listeners) {
                    targets = new ArrayList<BDLocationListener>(listeners);
                }
                for (BDLocationListener l : targets) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation takeFix() {
        // The coordinate type asked for is ignored; the property's numbers come back unchanged.
        String setting = System.getProperty("kitchen.location", "31.2304,121.4737");
        BDLocation location = new BDLocation();
        try {
            String[] parts = setting.split(",");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setLocType(BDLocation.TypeNetWorkLocation);
            if (option.isNeedAddress) {
                location.setRegionFromSetting();
            }
        } catch (RuntimeException e) {
            location.setLocType(BDLocation.TypeServerError);
        }
        return location;
    }
}
