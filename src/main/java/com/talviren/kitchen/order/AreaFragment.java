/*
 * Shows the districts of one city and returns the chosen one to the calling activity. onCreateView
 * inflates the layout and calls setupListView, which binds views and reads the city name from the
 * launching intent. It then parses the bundled XML through loadAreas and gathers the matching
 * districts into the adapter. A row click shows a toast, sets result code 11 with the district
 * name and finishes the activity. The host activity is registered with the application when the
 * view is created and removed in onDestroy.
 */
package com.talviren.kitchen.order;

import android.content.Intent;
import android.content.res.AssetManager;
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
import com.talviren.kitchen.ui.CityModel;
import com.talviren.kitchen.ui.CityXmlParser;
import com.talviren.kitchen.ui.ProvinceModel;
import com.talviren.kitchen.util.ToastUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import com.talviren.kitchen.R;

public class AreaFragment extends Fragment {
    private AreaFragment$ListViewAreaAdapter adapter;
    @Bind({R.id.listview})
    ListView listview;
    public final int resultCode = 11;

    public AreaFragment() {
    }

    // Parses the bundled province/city/district data; yields null when it holds no provinces.
    private List<ProvinceModel> loadAreas() {
        AssetManager asset = this.getContext().getAssets();
        List arealist = new ArrayList();

        try {
            InputStream stream = asset.open("city_data.xml");
            SAXParser saxParser = SAXParserFactory.newInstance().newSAXParser();
            CityXmlParser handler = new CityXmlParser();
            saxParser.parse(stream, handler);
            stream.close();
            arealist.addAll(handler.getProvinces());
            // An empty parse becomes null, while a thrown error leaves the empty list in place, so
            // callers must handle both.
            if (arealist.size() == 0) {
                arealist = null;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        return arealist;
    }

    private void setupListView(View view) {
        // Binding must come first because it fills listview, which is used at the end of this
        // method.
        ButterKnife.bind(this, view);
        String code = this.getActivity().getIntent().getStringExtra("com.talviren.kitchen.EXTRA_AREA_STR_ID");
        List artype = this.loadAreas();
        List arlist = new ArrayList();
        // A null from loadAreas is replaced by an empty iterator, so the list shows no rows
        // instead of throwing.
        Iterator iterator = artype == null ? new ArrayList().iterator() : artype.iterator();

        // Collect the districts of every city whose name matches the one passed in the intent.
        while(iterator.hasNext()) {
            ProvinceModel province = (ProvinceModel)iterator.next();
            Iterator iterator1 = province.getCityList().iterator();

            while(iterator1.hasNext()) {
                CityModel city = (CityModel)iterator1.next();
                // If the intent carries no name, code is null and equals never matches, so the
                // list stays empty. Several cities with the same name all add their districts.
                if(city.getName().equals(code)) {
                    arlist.addAll(city.getDistrictList());
                }
            }
        }

        this.adapter = new AreaFragment$ListViewAreaAdapter(this, arlist, this.getContext());
        this.listview.setAdapter(this.adapter);
    }

    @OnItemClick(R.id.listview)
    void listview(int position) {
        ToastUtil.showSuccess(this.getContext(), this.adapter.getArea(position).getName());
        // Result code 11 matches the resultCode field. The name goes back under a different extra
        // key than the one read in setupListView.
        this.getActivity().setResult(11, (new Intent()).putExtra("com.talviren.kitchen.EXTRA_AREA_ID", this.adapter.getArea(position).getName()));
        this.getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, (ViewGroup)null);
        this.setupListView(view);
        ((MyApplication)this.getActivity().getApplication()).addActivity(this.getActivity());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MyApplication)this.getActivity().getApplication()).removeActivity(this.getActivity());
    }
}
