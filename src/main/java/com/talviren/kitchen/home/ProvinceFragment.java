/*
 * Shows the provinces read from the city_data.xml asset and handles a pick. An entry whose name
 * lacks 市 opens a CityFragment with that province's cities, while one containing it ends the
 * selection at once. selectionMode sets how the hosting activity reports the result: code 10 with
 * EXTRA_CITY_ID for mode 0, or code 1 with EXTRA_LOCATION_ID otherwise. The mode survives
 * recreation through the saved state. The fragment adds its activity to MyApplication in
 * onCreateView and removes it in onDestroy.
 */
package com.talviren.kitchen.home;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.ui.CityXmlParser;
import com.talviren.kitchen.ui.ProvinceModel;
import com.talviren.kitchen.util.ToastUtil;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ProvinceFragment extends Fragment {

	@Bind(R.id.container)
	LinearLayout container;
	@Bind(R.id.listview)
	ListView listview;

	private List<ProvinceModel> cityList;

	/**
	 * 0 selects the city-id result; any other value selects the location result (see listview).
	 */
	private int selectionMode;
	public final int cityResultCode = 10;

	/**
	 * Android recreates fragments through this no-argument constructor, which leaves selectionMode
	 * at 0 until onCreate restores the saved value.
	 */
	public ProvinceFragment() {
	}

	public ProvinceFragment(int selectionMode) {
		this.selectionMode = selectionMode;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The current mode is the default when the key is missing.
			selectionMode = savedInstanceState.getInt("selectionMode", selectionMode);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("selectionMode", selectionMode);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_province_layout, null);
		initView(view);
		((MyApplication) getActivity().getApplication()).addActivity(getActivity());
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		((MyApplication) getActivity().getApplication()).removeActivity(getActivity());
	}

	/**
	 * 加载所有的城市信息
	 */
	private List<ProvinceModel> loadCityData() {
		AssetManager assetManager = getContext().getAssets();

		try {
			InputStream inputStream = assetManager.open("city_data.xml");
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			CityXmlParser handler = new CityXmlParser();
			// The handler collects provinces while parse reads the stream, and getProvinces is
			// read only after parse returns.
			parser.parse(inputStream, handler);
			inputStream.close();
			cityList = handler.getProvinces();
			if (cityList != null) {
				return cityList;
			} else {
				return null;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return cityList;
	}

	/**
	 * 初始化控件
	 */
	private void initView(View view) {
		// The list is loaded before binding, and the adapter gets the same list object that the
		// click handler reads by position.
		cityList = loadCityData();
		ButterKnife.bind(this, view);
		ProvinceFragment$ListViewProvinceAdapter adapter = new ProvinceFragment$ListViewProvinceAdapter(this, cityList,
				getContext());
		listview.setAdapter(adapter);
	}

	@OnItemClick(R.id.listview)
	void listview(int position) {
		ToastUtil.showSuccess(getContext(), cityList.get(position).getName());

		// A name without 市 opens the city level for that province, and a name containing it is
		// returned directly with no city level shown.
		if (!cityList.get(position).getName().contains("市")) {
			CityFragment cityFragment = new CityFragment(cityList
					.get(position).getCityList(), cityList.get(position)
					.getName(), selectionMode);
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			// Adding to the back stack lets Back return from the city list to this province list.
			ft.addToBackStack("city");
			ft.replace(R.id.listview_fragment, cityFragment).commit();
		} else {
			// Mode 0 reports the name as a city id with code 10, and any other mode reports it as
			// a location with code 1, which LocationActivity reads as a city name.
			if (selectionMode == 0) {
				getActivity()
						.setResult(
								cityResultCode,
								new Intent().putExtra(
										"com.talviren.kitchen.EXTRA_CITY_ID", cityList
												.get(position).getName()));
			} else {
				getActivity().setResult(
						1,
						new Intent().putExtra("com.talviren.kitchen.EXTRA_LOCATION_ID",
								cityList.get(position).getName()));
			}
			getActivity().finish();
		}
	}
}
