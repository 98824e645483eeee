// Stand-in for the Baidu map SDK's CoordinateConverter: turns common (GCJ-02) coordinates into the map's bd09ll
// ones with the public GCJ-02 to BD-09 formula.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {
        COMMON
    }

    private CoordType from;
    private LatLng coord;

    public CoordinateConverter() {
    }

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    /** The converted point; null without a source point or type. */
    public LatLng convert() {
        if (coord == null || from == null) {
            return null;
        }
        double x = coord.longitude;
        double y = coord.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
