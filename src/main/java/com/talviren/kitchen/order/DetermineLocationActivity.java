/*
 * Lets the user find or confirm a position on a Baidu map and returns it to the screen named in
 * the intent. onCreate geocodes an optional delivery address and wires the marker listeners; for a
 * HomeFragment caller it also loads merchants near the last saved coordinates. onStart creates the
 * location helper and requests a fix when no usable currentLocation is known, except for a
 * WriteTheAddressActivity caller. A geocode result sets currentLocation and starts reverse
 * geocoding, which fills addressDto. complete() and back_iv() send these values back with a result
 * code chosen by the caller name.
 */
package com.talviren.kitchen.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MarkerOptions.MarkerAnimateType;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.location.LocationHelper;
import com.talviren.kitchen.util.ToastUtil;

import net.tsz.afinal.FinalBitmap;

import java.util.ArrayList;
import java.util.List;

public class DetermineLocationActivity extends BaseActivity implements
		OnGetGeoCoderResultListener {
	@Bind(R.id.map)
	MapView mTextureMap;
	@Bind(R.id.component_title_complete)
	TextView complete;
	@Bind(R.id.start_location)
	ImageView startLocation;
	@Bind(R.id.component_title_back)
	ImageView back_iv;
	/**
	 * Taken from mTextureMap in onCreate; every overlay, popup and camera move below goes through
	 * it.
	 */
	BaiduMap baiduMap;
	private BitmapDescriptor locationIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.location_icon1);
	private BitmapDescriptor merchantIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.merchant_icon);
	/**
	 * The single draggable marker for the current position; showLocation removes the old one
	 * before adding the next.
	 */
	private Marker locationMarker;

	/**
	 * Non-null exactly while the address popup is shown, which is how toggleAddressInfoWindow
	 * tells show from hide.
	 */
	Button addressButton;
	/**
	 * Stays null until a geocode result or a location listener supplies a position; the result
	 * intents carry it back as it stands.
	 */
	BDLocation currentLocation;
	GeoCoder geoCoder = null;
	// 来自哪个界面,"HomeFragment"为从HomeFragment跳转,"AddNewAddressActivity"为从新建地址界面跳转
	private String callerName;
	/**
	 * Each merchant marker stores its index in this list in its extras, so the list order must not
	 * change while markers are shown.
	 */
	List<MerchantDto> merchants = new ArrayList<MerchantDto>();
	private CoordinateConverter coordinateConverter = new CoordinateConverter();
	// 定位参数
	LocationHelper locationService;
	LocationHelper secondaryLocationService;
	BDLocationListener locationListener = null;
	AddressDto addressDto;

	/**
	 * Coordinates of the last position passed to showLocation.
	 */
	double longitude, latitude;
	// 判断用户是否拖动过地图
	boolean dragged = false;


	private FinalBitmap imageLoader = null;
	// 用于显示网络图片的Bitmap
	private Bitmap defaultBitmap = null;
	/**
	 * Read from the intent; onCreate prepends areaId to deliveryAddress when geocoding.
	 */
	private String areaId;
	private String deliveryCity;
	private String deliveryAddress;

	/**
	 * 百度地图坐标的转换
	 */
	private LatLng convertToLatLng(double latitude, double longitude) {
		return convertCoordinate(new LatLng(latitude, longitude));
	}

	/**
	 * 坐标转换
	 */
	private LatLng convertCoordinate(LatLng sourceLatLng) {
		// The one converter field is reused, with the source type and the point set again before
		// each convert.
		LatLng desLatLng = coordinateConverter.from(CoordType.COMMON)
				.coord(sourceLatLng).convert();
		return desLatLng;
	}

	/**
	 * 添加百度地图的监听器
	 */
	private void initMapListeners() {
		// 标注的单击事件
		baiduMap.setOnMarkerClickListener(new MerchantMarkerClickListener(this));
		// 首次进来从本地获取商家的位置
		loadSavedLocation();
	}

	/**
	 * 显示吐丝
	 */
	void showToastById(int resId) {
		ToastUtil.showError(getApplicationContext(), resId);
	}

	/**
	 * 提取intent中的数据
	 */
	private void readIntentExtras(Intent intent) {
		// The caller name arrives under the same key that complete() and back_iv() later use to
		// return currentLocation. A null name matches none of the caller checks.
		callerName = intent.getStringExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID");
		deliveryCity = intent.getStringExtra("com.talviren.kitchen.EXTRA_DELIVERY_CITY_STRING");
		deliveryAddress = intent.getStringExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_STRING");
		areaId = intent.getStringExtra("com.talviren.kitchen.EXTRA_AREA_ID");
	}

	/**
	 * 显示定位的标注
	 */
	void showLocation(BDLocation location) {
		// Removing first keeps a single location marker on the map.
		if (locationMarker != null)
			locationMarker.remove();

		longitude = location.getLongitude();
		latitude = location.getLatitude();
		LatLng point = new LatLng(latitude, longitude);
		// The camera goes to the raw point with no coordinate conversion, unlike merchant
		// positions, which go through convertToLatLng.
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(point);
		baiduMap.animateMapStatus(update);

		MarkerOptions optionLocation = new MarkerOptions().position(point)
				.icon(locationIcon).zIndex(9).draggable(true);
		optionLocation.animateType(MarkerAnimateType.drop);

		locationMarker = (Marker) baiduMap.addOverlay(optionLocation);
		locationMarker.setDraggable(true);
	}

	/**
	 * 商家的图片路径
	 */
	void showMerchantMarker(MerchantDto merchant, LatLng loc) {
		// Decoded once, then reused as both the loading and the failure image for every merchant
		// card.
		if (defaultBitmap == null) {
			defaultBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.image_loadfailed);
		}
		DetermineLocationActivity$InfoViewHolder holder = new DetermineLocationActivity$InfoViewHolder(
				this, getBaseContext(), merchant);
		// 显示使用是否有logo
		if (TextUtils.isEmpty(merchant.getUserImg())) {
			Log.i("DetermineLocationActivity", "没有logo直接显示默认图标");
			holder.mIconIv.setImageBitmap(defaultBitmap);
			showMerchantInfoWindow(merchant, loc, holder.itemView);
		} else {
			getImageLoader().display(holder.mIconIv, merchant.getUserImg(),
					defaultBitmap, defaultBitmap);
			showMerchantInfoWindow(merchant, loc, holder.itemView);
			Log.i("DetermineLocationActivity", "开始下载图片:" + merchant.getImg());
		}

	}

	/**
	 * 商家的弹出框
	 */
	private void showMerchantInfoWindow(MerchantDto merchant, LatLng loc,
			View infoWindowView) {
		// The popup renders the card view into a bitmap and places it dpToPx(40) pixels above the
		// point, for example -80 at density 2.0.
		InfoWindowClickListener listener = new InfoWindowClickListener(this,
				merchant);
		// Any exception while building or showing the popup is dropped, leaving the merchant
		// without a popup.
		try {
			// 显示商家识别图
			InfoWindow infoWindow = new InfoWindow(
					BitmapDescriptorFactory.fromView(infoWindowView), loc,
					-dpToPx(40), listener);
			baiduMap.showInfoWindow(infoWindow);

		} catch (Exception e) {
			// 显示失败时忽略
		}
	}

	/**
	 * Toast吐司
	 */
	void showToast(String stringToShow) {
		ToastUtil.showError(this.getApplicationContext(), stringToShow);
	}

	/**
	 * 注册定位标注的监听
	 */
	private void initMarkerListeners() {
		// 标注的单击事件
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		// 拖动更新位置以及地址
		if (!"HomeFragment".equals(callerName)) {

			// 地图标注拖动更新定位监听
			baiduMap.setOnMarkerDragListener(new MarkerDragListener(this));
		}
	}

	/**
	 * 显示商家标注
	 */
	final void showMerchantMarkers() {
		// Removes every overlay, including locationMarker, before the merchants are redrawn.
		baiduMap.clear();
		if (merchants == null || merchants.size() <= 0)
			return;
		// isFirst flips after the first merchant that gets a position, so only that merchant gets
		// a popup.
		boolean isFirst = false;
		for (int merchantPosition = 0; merchantPosition < merchants.size(); merchantPosition++) {
			MerchantDto merchant = merchants.get(merchantPosition);
			if (merchant == null)
				continue;
			Log.d("DetermineLocationActivity", "商家的经纬度：latitude=" + merchant.getLatitude() + ",longtitude="
					+ merchant.getLongtitude());
			LatLng loc = null;
			Overlay overlay = null;
			// If parsing the coordinates or adding the marker throws, the trace is printed and loc
			// or overlay stays null. Such a merchant gets no index extra and no popup, and the
			// next merchant may get the popup instead.
			try {
				loc = convertToLatLng(
						Double.valueOf(merchant.getLatitude()).doubleValue(),
						Double.valueOf(merchant.getLongtitude()).doubleValue());
				OverlayOptions overlayOption = new MarkerOptions().position(loc)
						.icon(merchantIcon);
				overlay = baiduMap.addOverlay(overlayOption);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (overlay != null) {
				Bundle bundle = new Bundle();
				// The list position is stored rather than the merchant, and readers must use this
				// exact key string.
				bundle.putInt("com.talviren.ktichen.EXTRAS_MERCHANT_POSITION",
						merchantPosition);
				overlay.setExtraInfo(bundle);
			}
			// 显示第一个商家
			if (!isFirst && loc != null) {
				isFirst = true;
				// 显示商家的弹出框
				showMerchantMarker(merchant, loc);
			}
		}
	}

	/**
	 * 显示网络图片
	 */
	private FinalBitmap getImageLoader() {
		// Created on first use and then kept for the activity's lifetime.
		if (imageLoader == null) {
			imageLoader = FinalBitmap.create(this);
		}
		return imageLoader;
	}

	/**
	 * 根据最后一次保存的本地经纬度请求商家API显示商家标注
	 */
	private void loadSavedLocation() {
		// 保存位置的经纬度
		sharedPreferences = getSharedPreferences("com.talviren.kitchen.EXTRA_SHARE_PREFERENCES",
				Activity.MODE_PRIVATE);
		// Both values default to "0", and the request is skipped only when both are still "0".
		savedLatitude = sharedPreferences.getString("com.talviren.kitchen.EXTRA_LATITUDE", "0");
		savedLongitude = sharedPreferences.getString("com.talviren.kitchen.EXTRA_LONGTITUDE", "0");
		// 显示商家标注
		if ("0".equals(savedLatitude) && "0".equals(savedLongitude)) {
			return;
		}
		ShopApi.getInstance().getMerchantList(savedLatitude, savedLongitude,
				new MerchantListCallback(this));

	}

	/**
	 * 显示自己的地址标注
	 */
	final void toggleAddressInfoWindow() {
		// The first call builds and shows the address popup and the next call hides it. Showing
		// needs currentLocation to be set. Null address parts become empty strings and are joined
		// with no separator.
		if (addressButton == null) {

			addressButton = new Button(getApplicationContext());
			addressButton.setBackgroundResource(R.drawable.button_shnagshi);
			addressButton.setText((addressDto.getProvince() == null ? ""
					: addressDto.getProvince())
					+ (addressDto.getCity() == null ? "" : addressDto.getCity())
					+ (addressDto.getArea() == null ? "" : addressDto.getArea())
					+ (addressDto.getAddress() == null ? "" : addressDto
							.getAddress()));
			addressButton.setTextColor(getResources().getColor(R.color.black));
			LatLng latlng = new LatLng(currentLocation.getLatitude(),
					currentLocation.getLongitude());
			Log.d("DetermineLocationActivity", "纬度==" + currentLocation.getLatitude() + "  经度=="
					+ currentLocation.getLongitude());
			InfoWindow window = new InfoWindow(addressButton, latlng, -47);
			baiduMap.showInfoWindow(window);

		} else {
			baiduMap.hideInfoWindow();
			addressButton = null;
		}
	}

	/**
	 * Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 40dp at
	 * density 1.5 gives 60.5, truncated to 60, and 41dp gives 62.0, which is 62.
	 */
	protected int dpToPx(float dp) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * 检查网络是否有效
	 */
	public boolean isNetworkAvailable(Context context) {
		// A null context or no active network gives false.
		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			if (networkInfo != null) {
				return networkInfo.isAvailable();
			}
		}
		return false;
	}

	private String savedLatitude;
	private String savedLongitude;
	// 保存位置的经纬度
	private SharedPreferences sharedPreferences;

	@OnClick(R.id.component_title_back)
	void back_iv() {
		// Only the two address callers get a result; WriteTheAddressActivity's result is marked
		// with complete=false. Other callers just close the screen.
		if ("AddNewAddressActivity".equals(callerName)) {
			setResult(
					12,
					new Intent()
							.putExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID",
									currentLocation));

		} else if ("WriteTheAddressActivity".equals(callerName)) {
			setResult(
					31,
					new Intent().putExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID",
							currentLocation).putExtra("com.talviren.kitchen.EXTRA_IS_COMPLETE_ID",
							false));
		}
		closeActivity();
	}

	@OnClick(R.id.component_title_complete)
	void complete() {
		// The result depends on the caller. AddNewAddressActivity gets only currentLocation with
		// code 12. WriteTheAddressActivity also gets addressDto, complete=true and the drag flag
		// with code 31. LocationActivity gets addressDto with its coordinates filled in, with code
		// 12.
		if ("AddNewAddressActivity".equals(callerName)) {

			Log.d("DetermineLocationActivity", "返回数据给" + "AddNewAddressActivity:determineLocation="
					+ (currentLocation == null ? "null" : currentLocation.getAddrStr() + ","
					+ currentLocation.getLatitude() + ","
					+ currentLocation.getLongitude()));
			setResult(
					12,
					new Intent()
							.putExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID",
									currentLocation));

		} else if ("WriteTheAddressActivity".equals(callerName)) {
			setResult(
					31,
					new Intent().putExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID",
							currentLocation).putExtra("com.talviren.kitchen.EXTRA_IS_COMPLETE_ID",
							true)
							.putExtra("com.talviren.kitchen.EXTRA_LOCATION_DETAIL_ADDRESSDTO",
									addressDto).putExtra("isDrag", dragged));
			Log.d("DetermineLocationActivity", "返回数据给" + "WriteTheAddressActivity:determineLocation=,"
					+ "addressDto=" + addressDto + ","
					+ (currentLocation == null ? "null" : currentLocation.getAddrStr() + ","
					+ currentLocation.getLatitude() + ","
					+ currentLocation.getLongitude()));
		} else if ("LocationActivity".equals(callerName)) {
			// Returning here skips closeActivity, so the screen stays open after the failure
			// toast.
			if (currentLocation == null) {
				ToastUtil.showError(getApplicationContext(), "定位失败");
				return;
			} else {
				// The coordinates are stored as strings; for example, 39.9 + "" gives "39.9".
				addressDto.setLongtitude(currentLocation.getLongitude() + "");
				addressDto.setLatitude(currentLocation.getLatitude() + "");
				setResult(12,
						new Intent().putExtra("com.talviren.kitchen.EXTRA_LOCATION_ID",
								addressDto));
			}
			Log.d("DetermineLocationActivity", "结束" + "DeterminedLocationActivity" + currentLocation
					+ "," + "addressDto=" + addressDto);
		}
		// 结束该activity
		closeActivity();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.determine_location_activity);
		// Must follow setContentView so the bound views exist; mTextureMap is used right after.
		ButterKnife.bind(this);
		readIntentExtras(getIntent());
		// Created before any geocode request, because onGetReverseGeoCodeResult writes into it.
		addressDto = new AddressDto();

		baiduMap = mTextureMap.getMap();
		// The built-in my-location layer is off, and locationMarker marks the position instead.
		baiduMap.setMyLocationEnabled(false);
		MapStatusUpdate powerZoom = MapStatusUpdateFactory.zoomTo(15.0f);
		baiduMap.setMapStatus(powerZoom);
		// 地理编码
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		// Geocoding runs only when both city and address were passed; the area id text is put
		// directly in front of the address.
		if (deliveryCity != null && deliveryAddress != null) {
			geoCoder.geocode(new GeoCodeOption().city(deliveryCity).address(
					areaId + deliveryAddress));
		}
		// Both branches call initMarkerListeners. A HomeFragment caller also replaces the marker
		// click listener and loads the saved merchants.
		if ("HomeFragment".equals(callerName)) {
			initMarkerListeners();
			initMapListeners();
		} else {
			initMarkerListeners();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 地图销毁
		mTextureMap.onDestroy();
		// 地理编码销毁
		geoCoder.destroy();
		// Unregistering happens only if onStart created a listener; the secondary service is
		// touched only when it is non-null.
		if (locationListener != null) {
			Log.d("DetermineLocationActivity", "注销位置监听");
			locationService.unregisterListener(locationListener);
			if (secondaryLocationService != null && locationListener != null) {
				secondaryLocationService.unregisterListener(locationListener);
			}
		}
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult codeResult) {
		Log.d("DetermineLocationActivity", "地理编码:codeResult=" + codeResult);
		// 服务删选的结果
		if (codeResult == null || codeResult.error != SearchResult.ERRORNO.NO_ERROR) {
			// 没有检测到
					showToast("抱歉，未能找到结果");
		} else {
			// 保存为当前位置
			currentLocation = new BDLocation();
			// The new BDLocation carries only the geocoded latitude and longitude here.
			currentLocation.setLatitude(codeResult.getLocation().latitude);
			currentLocation.setLongitude(codeResult.getLocation().longitude);

			// 反地理编码
			if (geoCoder == null) {
				geoCoder = GeoCoder.newInstance();
			}
			// Rebinds this activity as the listener, including on a newly created coder.
			geoCoder.setOnGetGeoCodeResultListener(this);
			// Reverse geocoding is requested before the marker is drawn, and its result later
			// fills addressDto.
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
					.location(codeResult.getLocation()));
			// 显示标注
			showLocation(currentLocation);
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult codeResult) {
		// 服务删选的结果
		if (codeResult != null
				&& codeResult.error == SearchResult.ERRORNO.NO_ERROR) {
			AddressComponent detailAddres = codeResult.getAddressDetail();
			addressDto.setProvince(detailAddres.province);
			addressDto.setCity(detailAddres.city);
			addressDto.setArea(detailAddres.district);
			// Street and number are joined with no separator, so "Main St" and "12" give "Main
			// St12".
			addressDto.setAddress(detailAddres.street + detailAddres.streetNumber);

			Toast.makeText(
					this,
					detailAddres.province + detailAddres.city
							+ detailAddres.district + detailAddres.street
							+ detailAddres.streetNumber, Toast.LENGTH_LONG)
					.show();
		} else {
			// 显示

			showToast("抱歉，未能找到结果");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 地图pause
		mTextureMap.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 地图resume
		mTextureMap.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 定位
		locationService = new LocationHelper(getApplicationContext());
		locationService.registerListener(locationListener);
		// A missing "from" extra reads as 0 and selects the default option, 1 reuses the helper's
		// own option, and any other value sets no option.
		int type = getIntent().getIntExtra("from", 0);
		if (type == 0) {
			locationService.setOption(locationService.getDefaultOption());
		} else if (type == 1) {
			locationService.setOption(locationService.getOption());
		}

		// A WriteTheAddressActivity caller gets no fix request, so its position comes only from
		// geocoding the delivery address.
		if ("WriteTheAddressActivity".equals(callerName)) {
		} else {

			// A fix is requested when none is known or the last one was a server error; otherwise
			// the known position is drawn again.
			if ((currentLocation == null)
					|| (currentLocation.getLocType() == BDLocation.TypeServerError)) {
				Log.d("DetermineLocationActivity", "注册位置监听");
				locationListener = new LocationReceiveListener(this);
				locationService.registerListener(locationListener);
				locationService.start();// 开始监听
				locationService.requestLocation();
			} else {
				Log.d("DetermineLocationActivity", "得到已知位置");
				showLocation(currentLocation);
			}
		}
		// 定位
		startLocation.setOnClickListener(new LocateClickListener(this));
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
