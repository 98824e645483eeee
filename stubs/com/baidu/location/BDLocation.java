// Stand-in for the Baidu location SDK's BDLocation: one position fix (bd09ll lat/lng), with the region named by
// system property kitchen.address ("province,city,district") when the client asked for an address.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {
    /** Location type of a failed request on the location server (same number as the SDK). */
    public static final int TypeServerError = 167;
    /** Location type of a network fix. */
    static final int TypeNetWorkLocation = 161;

    private double latitude;
    private double longitude;
    private int locType;
    private String province;
    private String city;
    private String district;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** The address as one line: province, city, district; null when the fix carries no address. */
    public String getAddrStr() {
        if (city == null) {
            return null;
        }
        return (province == null ? "" : province) + city + (district == null ? "" : district);
    }

    /** Fills the region from kitchen.address ("province,city,district", default the default fix's region). */
    void setRegionFromSetting() {
        String[] parts = System.getProperty("kitchen.address", "上海市,上海市,黄浦区").split(",", -1);
        province = parts.length > 0 ? parts[0].trim() : "";
        city = parts.length > 1 ? parts[1].trim() : "";
        district = parts.length > 2 ? parts[2].trim() : "";
    }

    @Override
    public String toString() {
        return "BDLocation[type=" + locType + ", lat=" + latitude + ", lng=" + longitude + ", addr=" + getAddrStr() + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(locType);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
    }

    public static final Parcelable.Creator<BDLocation> CREATOR = new Parcelable.Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            BDLocation l = new BDLocation();
            l.latitude = in.readDouble();
            l.longitude = in.readDouble();
            l.locType = in.readInt();
            l.province = in.readString();
            l.city = in.readString();
            l.district = in.readString();
            return l;
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
