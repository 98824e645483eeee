/*
 * Shows a list of cities and returns the tapped one to the hosting activity as its result. The
 * cities, provinceId and mode come from the three-argument constructor. They are saved to and
 * restored from the instance state, so a fragment recreated through the empty constructor gets
 * them back from the Bundle. A tap ends the activity with result code 1 and the city name when
 * mode is non-zero. When mode is 0 it uses result code 10 and sends the city name and provinceId.
 */
package com.talviren.kitchen.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.ui.CityModel;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends Fragment {
    @Bind(R.id.listview)
    ListView listview;

    private List<CityModel> cities;
    private String provinceId;
    public final int limit = 10;
    private int mode;

    public CityFragment() {
    }

    public CityFragment(List<CityModel> items, String id, int flag) {
        cities = items;
        provinceId = id;
        mode = flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cities = savedInstanceState.getParcelableArrayList("cities");
            provinceId = savedInstanceState.getString("provinceId");
            mode = savedInstanceState.getInt("mode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied into an ArrayList because putParcelableArrayList takes one; cities
        // must be non-null at this point.
        outState.putParcelableArrayList("cities", new ArrayList<CityModel>(cities));
        outState.putString("provinceId", provinceId);
        outState.putInt("mode", mode);
    }

    private void initViews(View viewO){
        ButterKnife.bind(this, viewO);

        CityFragment$ListViewCityAdapter listAdapter = new CityFragment$ListViewCityAdapter(
                this, cities, getContext());
        listview.setAdapter(listAdapter);
    }

    @OnItemClick(R.id.listview)
    void listview(int position) {
        if (mode != 0)
            getActivity().setResult(1, new Intent().putExtra("com.talviren.kitchen.EXTRA_LOCATION_ID", cities.get(position).getName()));
        else
        getActivity().setResult(10, new Intent()
                .putExtra("com.talviren.kitchen.EXTRA_CITY_ID", cities.get(position).getName())
                .putExtra("com.talviren.kitchen.EXTRA_PROVINCE_ID", provinceId));
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_listview, null);
        initViews(view);
        ((MyApplication)getActivity().getApplication()).addActivity(getActivity());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MyApplication)getActivity().getApplication()).removeActivity(getActivity());
    }
}
