/*
 * Lets the user pick a delivery location and returns it to the caller with result code 31 under
 * the EXTRA_GET_ADDRESS_ID extra. On each resume it requests the user's receiving addresses.
 * searchPoiInCity searches POIs in the city shown in set_location, and tapping a POI
 * reverse-geocodes its coordinates to fill a new AddressDto before returning it. A tapped
 * receiving address, or an address handed back by the map page, is returned directly. When started
 * with the action "HomeFragment", the chosen address's coordinates are also written to shared
 * preferences.
 */
package com.talviren.kitchen.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.location.LocationHelper;
import com.talviren.kitchen.order.DetermineLocationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位页面
 */
public class LocationActivity extends BaseActivity implements
		OnGetGeoCoderResultListener, OnGetPoiSearchResultListener,
		OnGetSuggestionResultListener {

	@Bind(R.id.receiving_address_list)
	ListView listview;
	// 搜索框
	@Bind(R.id.search)
	AutoCompleteTextView search;

	@Bind(R.id.set_location)
	TextView set_location;

	@Bind(R.id.receiving_address_tittle)
	TextView receiving_address_tittle;
	@Bind(R.id.gps_location)
	RelativeLayout gps_location;
	@Bind(R.id.back_iv)
	ImageView back;

	private LocationHelper locationHelper;
	private BDLocationListener locationListener;

	/**
	 * The action of the starting intent; only "HomeFragment" lets saveLocationPreference write
	 * anything.
	 */
	private String action;

	public final int searchMode = 1;

	// 收货地址列表
	final ArrayList<AddressDto> addressList = new ArrayList<>();
	final ArrayList<AddressDto> savedAddressList = new ArrayList<>();
	// 搜索到的位置列表
	final List<PoiInfo> poiList = new ArrayList<>();
	private PoiSearch poiSearch = null;
	SuggestionSearch suggestionSearch = null;
	private GeoCoder geoCoder = null;

	/**
	 * The address to return. It stays null until one is picked, and in that case back sets no
	 * result.
	 */
	private AddressDto selectedAddress = null;
	private String poiName;
	/**
	 * Decides what a reverse-geocode result does: true fills selectedAddress and returns it, false
	 * puts the street into the search box and searches for it.
	 */
	private boolean fillAddressFromGeo = true;

	private int userId;
	LocationActivity$LacationAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(R.layout.activity_location,
				null);
		setContentView(view);

		// initViews binds the views and creates the adapter and search objects that the other
		// methods use, so it runs before startLocating.
		readIntentAction(getIntent());
		initViews();
		startLocating();
		
	}

	@Override
	protected void onDestroy() {
		// poiSearch and suggestionSearch always exist after initViews, while geoCoder exists only
		// after a POI tap, so only geoCoder is null-checked.
		poiSearch.destroy();
		suggestionSearch.destroy();
		if (null != geoCoder) {
			geoCoder.destroy();
		}
		super.onDestroy();
		if (locationHelper != null) {
			locationHelper.unregisterListener(locationListener); // 取消定位监听
			locationHelper.release();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The user id is refreshed on every resume, so the list is requested again after returning
		// from another screen. With no current user, the previous userId is kept, which is 0 at
		// first.
		ChatCleaner cleaner = new ChatCleaner(this);
		UserDto user = cleaner.getCurrentUser();
		if (user != null) {
			userId = user.getId();
		}
		loadAddressList();
	}

	@OnItemClick(R.id.receiving_address_list)
	void listViewItemClick(AdapterView<?> parent, View view, int position,
			long id) {


		// An empty addressList means the adapter is showing POIs, so the tapped item is a PoiInfo
		// that still needs a full address.
		if (addressList.size() == 0) {
			PoiInfo poiInfo = (PoiInfo) adapter.getItem(position);
			selectedAddress = new AddressDto();
			poiName = poiInfo.name;
			// Set back to true because a map-page result may have left it false.
			fillAddressFromGeo = true;
			// The geocoder is created lazily on the first POI tap, then reused, and onDestroy
			// releases it.
			if (geoCoder == null) {
				geoCoder = GeoCoder.newInstance();
				geoCoder.setOnGetGeoCodeResultListener(this);
			}
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
					.location(poiInfo.location));
		} else {
			selectedAddress = (AddressDto) adapter.getItem(position);
			setResult(31, new Intent().putExtra(
					"com.talviren.kitchen.EXTRA_GET_ADDRESS_ID", selectedAddress));
			Log.d("LocationActivity", "reAddressInfo=="
					+ selectedAddress.toString());
			saveLocationPreference();
			closeActivity();
		}
	}

	@OnClick(R.id.back_iv)
	void back() {
		// Without a chosen address no result is set, so the caller receives the default canceled
		// result.
		if (selectedAddress != null)
			setResult(31, new Intent().putExtra(
					"com.talviren.kitchen.EXTRA_GET_ADDRESS_ID", selectedAddress));

		saveLocationPreference();
		closeActivity();
	}

	@OnClick(R.id.set_location)
	void set_location() {
		// onActivityResult reads result code 1 as a city name in EXTRA_LOCATION_ID and shows it in
		// set_location, which searchPoiInCity then uses as the search city.
		startActivityForResult(new Intent(this, ListViewForLocationActivity.class).putExtra("com.talviren.kitchen.EXTRA_LOCATION_ID", 1), 1);
	}

	@OnClick(R.id.gps_location)
	void gps_location() {
		Intent intent = new Intent(this, DetermineLocationActivity.class)
				.putExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID",
						"LocationActivity");

		startActivityForResult(intent, 12);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		Log.d("LocationActivity", "onActivityResult");
		// The result code is checked before the request code, so a code-1 result is handled as a
		// city whichever request produced it.
		if (resultCode == 1) {

			String city = data
					.getStringExtra("com.talviren.kitchen.EXTRA_LOCATION_ID");
			set_location.setText(city);
		} else if (requestCode == 12) {
			if (data != null) {
				// The address from the map page is saved and passed straight back with code 31,
				// without reverse geocoding.
				fillAddressFromGeo = false;
				AddressDto acceptorAddress = data
						.getParcelableExtra("com.talviren.kitchen.EXTRA_LOCATION_ID");
				selectedAddress = acceptorAddress;
				// Saved before finishing so that, when started from HomeFragment, the map-page
				// address's coordinates reach preferences.
				saveLocationPreference();

				Intent intent = new Intent();
				intent.putExtra("com.talviren.kitchen.EXTRA_GET_ADDRESS_ID",
						acceptorAddress);
				setResult(31, intent);

				finish();
				Log.d("LocationActivity", "mSearch==" + geoCoder);
			} else {
				Log.d("LocationActivity", "determineLocation==没有接收到返回的数据");
			}
		}
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		Log.d("LocationActivity", "onGetPoiDetailResult");
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		Log.d("LocationActivity", "onGetPoiResult:result=" + (result == null ? null : result.error)
				+ ",SearchResult.ERRORNO.NO_ERROR=" + SearchResult.ERRORNO.NO_ERROR);
		// A null or not-found result shows a toast and keeps the old list. Other error codes fall
		// through and leave the list unchanged, since only NO_ERROR replaces poiList.
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(LocationActivity.this, "未找到结果", Toast.LENGTH_LONG)
					.show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// The contents are replaced in place because the adapter holds this same list object.
			poiList.clear();
			List<PoiInfo> allPoi = result.getAllPoi();
			poiList.addAll(allPoi);
			Log.d("LocationActivity", "poiList==" + poiList);
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		Log.d("LocationActivity", "onGetReverseGeoCodeResult");
		AddressComponent AddressComponent = result.getAddressDetail();
		if (AddressComponent != null) {
			String city = AddressComponent.city;
			String area = AddressComponent.district;
			String province = AddressComponent.province;
			String street = AddressComponent.street;
			String streetNumber = AddressComponent.streetNumber;
			LatLng location = result.getLocation();
			Log.d("LocationActivity", "反编码成功" + fillAddressFromGeo);
			// Example: street "X Road", number "12" and POI "Y Mall" give the address "X Road12 Y
			// Mall", with no space between street and number.
			if (fillAddressFromGeo) {
				selectedAddress.setAddress(street + streetNumber + " " + poiName);
				selectedAddress.setArea(area);
				selectedAddress.setCity(city);
				selectedAddress.setProvince(province);
				// The coordinates are stored as strings by concatenating them with an empty
				// string.
				selectedAddress.setLatitude(location.latitude + "");
				selectedAddress.setLongtitude(location.longitude + "");
				saveLocationPreference();

				setResult(31, new Intent().putExtra(
						"com.talviren.kitchen.EXTRA_GET_ADDRESS_ID", selectedAddress));
				closeActivity();
				Log.d("LocationActivity", "onGetReverseGeoCodeResult.true");
			} else {

				Log.d("LocationActivity", "search==" + search);
				// This branch is reached only when fillAddressFromGeo is false: the street and
				// number become both the search text and the keyword of a POI search in the
				// current city.
				search.setText(street + streetNumber);
				searchPoiInCity(street + streetNumber);
				Log.d("LocationActivity", "getSearchData");
			}
		}

	}

	@Override
	public void onGetSuggestionResult(SuggestionResult result) {
		if (result == null || result.getAllSuggestions() == null) {
			return;
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		ButterKnife.bind(this);
		// The initial search text comes from the EXTRA_DELIVER_MSG extra, or is empty when that
		// extra is absent.
		search.setText((getIntent().getStringExtra("com.talviren.kitchen.EXTRA_DELIVER_MSG") == null ? ""
				: getIntent().getStringExtra("com.talviren.kitchen.EXTRA_DELIVER_MSG")));
		// The adapter shares addressList and poiList, so changes to either list appear after
		// notifyDataSetChanged.
		adapter = new LocationActivity$LacationAdapter(this, addressList, poiList, this);
		listview.setAdapter(adapter);

		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);

		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);

		search.addTextChangedListener(new LocationSearchWatcher(this));
		search.setOnEditorActionListener(new LocationEditorActionListener(this));
	}

	private void startLocating() {
		locationHelper = new LocationHelper(this);
		locationListener = new LocationReceiver(this);
		locationHelper.start();
		locationHelper.requestLocation();
		locationHelper.registerListener(locationListener);
	}

	private void readIntentAction(Intent intent) {
		action = intent.getAction();
	}

	/**
	 * 查找地址
	 */
	final void searchPoiInCity(String query) {
		// Clearing addressList switches the adapter to POI rows even before results arrive, and
		// the title is changed to match.
		addressList.clear();
		receiving_address_tittle
				.setText(getResources().getString(R.string.result_receiving));
		// The search city is whatever text set_location currently shows.
		poiSearch
				.searchInCity((new PoiCitySearchOption()).city(
						set_location.getText().toString()).keyword(query));
	}

	/**
	 * 设置属性到SharedPreferences
	 */
	private void saveLocationPreference() {
		// Nothing is written without an address, or when the activity was started for any action
		// other than "HomeFragment". commit writes synchronously.
		if (selectedAddress != null && "HomeFragment".equals(action)) {
			SharedPreferences preferences = getSharedPreferences(
					"com.talviren.kitchen.EXTRA_SHARE_PREFERENCES", MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putString("com.talviren.kitchen.EXTRA_LATITUDE",
					selectedAddress.getLatitude());
			editor.putString("com.talviren.kitchen.EXTRA_LONGTITUDE",
					selectedAddress.getLongtitude());
			editor.commit();
		}
	}

	/**
	 * 加载地址信息
	 */
	private void loadAddressList() {
		Log.d("LocationActivity", "id==" + userId);
		// The response is handled by ReceivingAddressCallback, which is given this activity.
		UserApi.getInstance().getReceivingAddress(userId,
				new ReceivingAddressCallback(this));
	}

}
