/*
 * Parcelable province holding a name and its list of CityModel entries. writeToParcel writes the
 * name and then the typed city list, and the Parcel constructor reads them back in that order
 * through CityModel.CREATOR. The field order in the two methods must therefore stay matched.
 */
package com.talviren.kitchen.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProvinceModel implements Parcelable{

    /**
     * Creator that Android uses to rebuild a ProvinceModel, or an array of them, from a Parcel.
     */
    public static final Creator<ProvinceModel> CREATOR = new Creator<ProvinceModel>() {
        @Override
        public ProvinceModel createFromParcel(Parcel source) {
            return new ProvinceModel(source);
        }

        @Override
        public ProvinceModel[] newArray(int size) {
            return new ProvinceModel[size];
        }
    };
    private String name;

    /**
     * 省包含的所有市<CityModel>
     */
    private List<CityModel> cityList;

    public ProvinceModel() {
    }

    protected ProvinceModel(Parcel in) {
        name = in.readString();
        // A null list written by writeTypedList comes back as null here, so an unset cityList
        // stays null after a round trip.
        cityList = in.createTypedArrayList(CityModel.CREATOR);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Includes each city's own toString through the list's toString.
        return "ProvinceModel [name=" + name + ", cityList=" + cityList + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(cityList);
    }
}
