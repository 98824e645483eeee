/*
 * Parcelable district entry holding a name and a zipcode, either of which may be null.
 * writeToParcel writes name and then zipcode, and the Parcel constructor reads them back in that
 * same order, so the two must change together.
 */
package com.talviren.kitchen.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 区、县
 */
public class DistrictModel implements Parcelable{
    /**
     * Android's Parcelable machinery looks up this static CREATOR field by name to rebuild
     * instances from a Parcel.
     */
    public static final Creator<DistrictModel> CREATOR = new DistrictModelCreator();
    
    private String name;
    private String zipcode;

    public DistrictModel() {
    }

    protected DistrictModel(Parcel in) {
        name = in.readString();
        zipcode = in.readString();
    }

    public DistrictModel(String name, String zipcode) {
        this.name = name;
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "DistrictModel [name=" + name + ", zipcode=" + zipcode + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(zipcode);
    }
}
