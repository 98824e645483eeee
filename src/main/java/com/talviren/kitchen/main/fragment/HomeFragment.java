/*
 * Home screen fragment that inflates its view once and returns that same view on later
 * onCreateView calls. It starts a location request with a 5-second timeout and loads nearby home
 * data once coordinates arrive, either from a fix or from an address picked in LocationActivity.
 * Both routes end in loadNearby, which hands the response and a refresh flag to HomeDataCallback.
 * The list shows a header with the banner gallery and a function menu, then one flat run of rows
 * taken from activities, merchants and goods in that order. The receiver, location helpers and
 * pending timeout are released in onDestroy.
 */
package com.talviren.kitchen.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.easemob.chat.EMChatManager;
import com.melnykov.fab.FloatingActionButton;
import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.chat.MessageCenterActivity;
import com.talviren.kitchen.dto.ActivityDto;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.dto.BannerDto;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.GoodsPicDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.home.CampaignActivity;
import com.talviren.kitchen.home.LocationActivity;
import com.talviren.kitchen.home.SearchActivity;
import com.talviren.kitchen.location.LocationHelper;
import com.talviren.kitchen.order.FoodsDetailActivity;
import com.talviren.kitchen.order.FoodsListActivity;
import com.talviren.kitchen.order.ShopHomeActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.view.GalleryView;

import net.tsz.afinal.FinalBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：定位后加载广告、活动、私厨和推荐美食；下拉刷新；搜索、选择位置、消息中心入口。
 */
public class HomeFragment extends Fragment {

	private final String tag = "HomeFragment";
	/** 选择位置的请求码，LocationActivity 以 31 返回所选地址 */
	private final int requestLocation = 31;

	@Bind(R.id.listview)
	ListView mListView;
	@Bind(R.id.id_swipe_ly)
	SwipeRefreshLayout refreshLayout;
	@Bind(R.id.roket)
	FloatingActionButton mRoket;
	@Bind(R.id.location_tv)
	TextView mLocationTv;
	@Bind(R.id.unread_msg_number)
	TextView mUnreadLabel;

	/**
	 * Set only on the first onCreateView. Later calls return this same view, so the bound fields,
	 * adapter and header survive view recreation.
	 */
	private View rootView;
	private HeadViewList headViewList;

	/**
	 * Only activities, merchants and goods make up list rows; banners plays no part in getRowCount
	 * or getRowItem.
	 */
	List<BannerDto> banners = new ArrayList<>();
	List<MerchantDto> merchants = new ArrayList<>();
	List<ActivityDto> activities = new ArrayList<>();
	List<GoodsDto> goods = new ArrayList<>();

	GalleryView galleryView;
	LinearLayout dotLayout;
	/** 广告只有网络图片，没有本地图片 */
	int[] emptyArray = new int[0];
	BaseAdapter listAdapter;

	/** 正在等待定位结果（超时提示用） */
	boolean hasLocation;
	/**
	 * HomeMessageCallback handles this handler's messages, including message 0, which
	 * startLocation posts as its timeout.
	 */
	Handler messageHandler = new Handler(new HomeMessageCallback(this));
	LocationHelper locationHelper;
	/**
	 * onDestroy stops it only when non-null, detaching the same locationListener the main helper
	 * uses.
	 */
	LocationHelper secondaryLocationHelper;
	BDLocationListener locationListener;
	BDLocation currentLocation;
	SharedPreferences preferences;

	private HomeRefreshReceiver refreshReceiver;
	private FinalBitmap imageLoader;
	private Bitmap placeholderBitmap;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home, container, false);
			ButterKnife.bind(this, rootView);
			initViews(inflater);
			startLocation();
			registerRefreshReceiver();
		} else {
			// 复用的根视图需先从旧的父视图移除
			ViewGroup parent = (ViewGroup) rootView.getParent();
			// A View can have only one parent, so the kept root must leave its old container
			// before the new container's addView can take it without throwing.
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		((MyApplication) getActivity().getApplication()).addActivity(getActivity());
		return rootView;
	}

	private void initViews(LayoutInflater inflater) {
		preferences = getActivity().getSharedPreferences("com.talviren.kitchen.EXTRA_SHARE_PREFERENCES",
				Context.MODE_PRIVATE);
		// Inflated against mListView only for its layout params (attachToRoot is false);
		// addHeaderView is what attaches it.
		View headView = inflater.inflate(R.layout.headview_home_fragment, mListView, false);
		headViewList = new HeadViewList(this, headView);
		// The header is added before setAdapter because older ListView versions reject
		// addHeaderView once an adapter is set.
		mListView.addHeaderView(headView);
		listAdapter = new HomeListAdapter(this);
		mListView.setAdapter(listAdapter);
		refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
		mRoket.attachToListView(mListView, new HomeFabScrollListener(this), new HomeScrollListener(this));
	}

	/**
	 * 开始定位，5秒内没有结果时提示打开定位
	 */
	private void startLocation() {
		// Uses the application context, so the helper does not hold on to the Activity.
		locationHelper = new LocationHelper(getActivity().getApplicationContext());
		locationListener = new HomeLocationListener(this);
		locationHelper.registerListener(locationListener);
		locationHelper.start();
		locationHelper.requestLocation();
		hasLocation = true;
		refreshLayout.setRefreshing(true);
		// Clearing message 0 first leaves at most one timeout pending; 5 * 1000 gives a 5000 ms
		// delay.
		messageHandler.removeMessages(0);
		messageHandler.sendEmptyMessageDelayed(0, 5 * 1000);
	}

	private void registerRefreshReceiver() {
		refreshReceiver = new HomeRefreshReceiver(this);
		// Android 13+ wants the exported flag; "refresh_ui" comes from this app only.
		if (Build.VERSION.SDK_INT >= 33) {
			getActivity().registerReceiver(refreshReceiver, new IntentFilter("refresh_ui"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(refreshReceiver, new IntentFilter("refresh_ui"));
		}
	}

	final FinalBitmap getImageLoader() {
		// Created on first use and then reused for every image request.
		if (imageLoader == null) {
			imageLoader = FinalBitmap.create(getContext());
		}
		return imageLoader;
	}

	final void loadImage(ImageView view, String url) {
		// Decoded once and reused as both the loading image and the failure image for every
		// display call.
		if (placeholderBitmap == null) {
			placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_icon);
		}
		getImageLoader().display(view, url, placeholderBitmap, placeholderBitmap);
	}

	final boolean isNetworkAvailable(Context context) {
		// Returns false when there is no ConnectivityManager or no active network; otherwise it
		// reports whether that network is connected.
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	final void showMessage(int resId) {
		ToastUtil.showError(getContext(), resId);
	}

	final void showError(String message) {
		ToastUtil.showError(getContext(), message);
	}

	final void showToast(String message) {
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 加载附近的首页数据
	 */
	final void loadNearby(double latitude, double longitude, boolean refresh) {
		Log.d(tag, "加载首页数据：latitude=" + latitude + ",longitude=" + longitude);
		// The refresh flag is only passed along; HomeDataCallback gets it together with the
		// response for these coordinates.
		ShopApi.getInstance().getHomeData(latitude, longitude, new HomeDataCallback(this, refresh));
	}

	/**
	 * 定位成功：显示当前位置并加载数据
	 */
	final void updateLocation(BDLocation location) {
		String address = location.getAddrStr();
		// The label prefers the full address, then the city, and stays unchanged when both are
		// empty; the data is loaded in every case.
		if (!TextUtils.isEmpty(address)) {
			mLocationTv.setText(address);
		} else if (!TextUtils.isEmpty(location.getCity())) {
			mLocationTv.setText(location.getCity());
		}
		loadNearby(location.getLatitude(), location.getLongitude(), true);
	}

	final int getUnreadCount() {
		return EMChatManager.getInstance().getUnreadMsgsCount();
	}

	final void updateUnreadLabel(int count) {
		// Counts of 0 or less hide the badge with INVISIBLE, which keeps its space in the layout
		// and leaves the old number in the hidden view.
		if (count > 0) {
			mUnreadLabel.setText(String.valueOf(count));
			mUnreadLabel.setVisibility(View.VISIBLE);
		} else {
			mUnreadLabel.setVisibility(View.INVISIBLE);
		}
	}

	final void refreshUnreadCount() {
		// getActivity is null once the fragment is detached, and then nothing is scheduled;
		// otherwise HomeLoadRunnable runs on the UI thread.
		if (getActivity() != null) {
			getActivity().runOnUiThread(new HomeLoadRunnable(this));
		}
	}

	/**
	 * 广告：商品详情
	 */
	final void requestUserAction(int goodsId) {
		UserSession session = UserSession.getInstance(getContext());
		// userId stays 0 unless the session is logged in and has a user with a non-null id, so the
		// unboxing on the next line never meets null.
		int userId = 0;
		if (session.isLoggedIn() && session.getUser() != null && session.getUser().getId() != null) {
			userId = session.getUser().getId();
		}
		ShopApi.getInstance().getGoodsDetail(goodsId, userId, new HomeGoodsCallback(this));
	}

	/**
	 * 广告：商家详情
	 */
	final void loadHomeData(int merchantId) {
		ShopApi.getInstance().getMerchantDetail(merchantId, new MerchantInfoCallback(this));
	}

	/**
	 * 广告：活动详情
	 */
	final void loadMerchantPage(int activityId) {
		ApiClient.getInstance().getActivityInfo(activityId, new HomeActivityCallback(this));
	}

	/**
	 * 列表点击：活动、私厨、美食
	 */
	@OnItemClick(R.id.listview)
	void listview(int position) {
		// Positions count the header rows. With one header, tapping position 0 gives index -1 and
		// so null, while position 3 with two activities and one merchant gives index 2, the
		// merchant.
		int index = position - mListView.getHeaderViewsCount();
		Object item = getRowItem(index);
		if (item instanceof ActivityDto) {
			startActivity(new Intent(getContext(), CampaignActivity.class)
					.putExtra("com.talviren.kitchen.EXTRA_HOME_ACTIVITY_DTO", (ActivityDto) item));
		} else if (item instanceof MerchantDto) {
			startActivity(new Intent(getContext(), ShopHomeActivity.class)
					.putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO", (MerchantDto) item));
		} else if (item instanceof GoodsDto) {
			startActivity(new Intent(getContext(), FoodsDetailActivity.class)
					.putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", (GoodsDto) item));
		} else {
			// Header taps and out-of-range positions end here, before the transition, so no
			// animation plays without a new screen.
			return;
		}
		// Must come right after startActivity for the transition to apply to the screen just
		// started.
		getActivity().overridePendingTransition(R.anim.animation_out_left, R.anim.animation_in_right);
	}

	@OnClick(R.id.location)
	void location() {
		// Started from the fragment, so the result comes back to this fragment's onActivityResult
		// under requestLocation.
		startActivityForResult(new Intent(getContext(), LocationActivity.class).setAction("HomeFragment"), requestLocation);
		getActivity().overridePendingTransition(R.anim.animation_out_left, R.anim.animation_in_right);
	}

	@OnClick(R.id.msg_center)
	void msg_center() {
		startActivity(new Intent(getContext(), MessageCenterActivity.class));
		getActivity().overridePendingTransition(R.anim.animation_out_left, R.anim.animation_in_right);
	}

	@OnClick(R.id.roket)
	void roket() {
		// Position 0 is the header, so this scrolls back to the very top of the list.
		mListView.setSelection(0);
	}

	@OnClick(R.id.search)
	void search() {
		startActivity(new Intent(getContext(), SearchActivity.class));
		getActivity().overridePendingTransition(R.anim.animation_out_left, R.anim.animation_in_right);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// LocationActivity 返回所选地址（坐标已写入 SharedPreferences）
		if (requestCode == requestLocation && resultCode == 31 && data != null) {
			AddressDto address = data.getParcelableExtra("com.talviren.kitchen.EXTRA_GET_ADDRESS_ID");
			if (address == null) {
				return;
			}
			// The label is set before parsing, so it shows the new address even when its
			// coordinates then fail to parse.
			mLocationTv.setText(address.getAddress());
			try {
				// Double.parseDouble throws NullPointerException for a null string and
				// NumberFormatException for bad text; both skip loadNearby and are only logged.
				double latitude = Double.parseDouble(address.getLatitude());
				double longitude = Double.parseDouble(address.getLongtitude());
				loadNearby(latitude, longitude, true);
			} catch (NullPointerException | NumberFormatException e) {
				Log.d(tag, "所选地址没有坐标：" + e.getMessage());
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the badge catches up with messages read or received while
		// another screen was showing.
		refreshUnreadCount();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops a pending timeout so its callback cannot run against a destroyed fragment.
		messageHandler.removeMessages(0);
		// The receiver exists only if registerRefreshReceiver ran, and that method registers every
		// instance it creates, so the unregister call is matched.
		if (refreshReceiver != null) {
			getActivity().unregisterReceiver(refreshReceiver);
		}
		if (locationHelper != null) {
			// The listener is detached before the helper is stopped.
			locationHelper.unregisterListener(locationListener);
			locationHelper.stop();
		}
		if (secondaryLocationHelper != null) {
			secondaryLocationHelper.unregisterListener(locationListener);
			secondaryLocationHelper.stop();
		}
		((MyApplication) getActivity().getApplication()).removeActivity(getActivity());
	}

	/**
	 * 列表的行：活动、私厨、推荐美食依次排列
	 */
	final int getRowCount() {
		// The row count leaves out header views; ListView adds those on top of this count.
		return activities.size() + merchants.size() + goods.size();
	}

	/**
	 * Walks the three lists in order, subtracting each size. With 2 activities, 3 merchants and 4
	 * goods, index 6 becomes 4 after activities, then 1 after merchants, giving goods.get(1).
	 * Index 9 or more, or below 0, gives null.
	 */
	final Object getRowItem(int index) {
		if (index < 0) {
			return null;
		}
		if (index < activities.size()) {
			return activities.get(index);
		}
		index -= activities.size();
		if (index < merchants.size()) {
			return merchants.get(index);
		}
		index -= merchants.size();
		if (index < goods.size()) {
			return goods.get(index);
		}
		return null;
	}

	/**
	 * 首页列表适配器
	 */
	static class HomeListAdapter extends BaseAdapter {
		/**
		 * Keeps no data of its own: count and items are read from the fragment's lists on every
		 * call, so notifyDataSetChanged after those lists change is enough.
		 */
		final HomeFragment fragment;

		HomeListAdapter(HomeFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public int getCount() {
			return fragment.getRowCount();
		}

		@Override
		public Object getItem(int position) {
			return fragment.getRowItem(position);
		}

		@Override
		public long getItemId(int position) {
			// Rows have no stable ids; the position doubles as the id.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// A recycled row is reused as is; every field is reset below so no stale data remains.
			if (view == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_listview, parent, false);
			}
			// The child views are looked up on every call, since no holder is kept on the row.
			ImageView image = (ImageView) view.findViewById(R.id.home_item_iv);
			TextView type = (TextView) view.findViewById(R.id.home_item_type);
			TextView name = (TextView) view.findViewById(R.id.home_item_name);
			TextView desc = (TextView) view.findViewById(R.id.home_item_desc);
			Object item = getItem(position);
			String imageUrl = null;
			if (item instanceof ActivityDto) {
				ActivityDto activity = (ActivityDto) item;
				type.setText(R.string.home_item_activity);
				name.setText(activity.getName());
				desc.setText(activity.getContent());
				imageUrl = activity.getImg();
			} else if (item instanceof MerchantDto) {
				MerchantDto merchant = (MerchantDto) item;
				type.setText(R.string.home_item_merchant);
				name.setText(merchant.getMerchantName());
				desc.setText(merchant.getAddress());
				imageUrl = merchant.getImg();
			} else if (item instanceof GoodsDto) {
				GoodsDto goods = (GoodsDto) item;
				type.setText(R.string.home_item_goods);
				name.setText(goods.getName());
				// A null price leaves the line empty; otherwise the text is ￥ followed by the
				// price's string form.
				desc.setText(goods.getPrice() == null ? "" : "￥" + goods.getPrice());
				List<GoodsPicDto> pics = goods.getGoodsPic();
				// Only the first picture is used; a null or empty picture list leaves imageUrl
				// null.
				if (pics != null && pics.size() > 0) {
					imageUrl = pics.get(0).getImgUrl();
				}
			}
			// Setting default_icon when there is no URL stops a recycled row from keeping the
			// previous row's image.
			if (imageUrl != null) {
				fragment.loadImage(image, imageUrl);
			} else {
				image.setImageResource(R.drawable.default_icon);
			}
			return view;
		}
	}

	/**
	 * 列表头：广告和功能菜单（上门送/上门吃/上门取/上门做）
	 */
	static class HeadViewList {
		/**
		 * Header holder: it binds the header's own views and keeps one HomeEntry per menu name,
		 * indexed by grid position.
		 */
		final HomeFragment fragment;
		@Bind(R.id.galleryview)
		GalleryView galleryview;
		@Bind(R.id.dotLayout)
		LinearLayout dotLayout;
		@Bind(R.id.multi_function_menu)
		GridView multiFunctionMenu;
		final List<HomeEntry> entries = new ArrayList<>();

		/**
		 * Binding comes first because the fragment fields and the grid adapter both need the views
		 * it fills.
		 */
		HeadViewList(HomeFragment fragment, View view) {
			this.fragment = fragment;
			ButterKnife.bind(this, view);
			fragment.galleryView = galleryview;
			fragment.dotLayout = dotLayout;
			// The menu has exactly as many entries as this string array has names, in the same
			// order.
			String[] names = fragment.getResources().getStringArray(R.array.home_function_names);
			for (int i = 0; i < names.length; i++) {
				// 位置即服务类型："0"上门送 "1"上门吃 "2"上门取 "3"上门做
				entries.add(new HomeEntry(fragment, i, names[i]));
			}
			multiFunctionMenu.setAdapter(new FunctionMenuAdapter(this));
		}

		@OnItemClick(R.id.multi_function_menu)
		void multi_function_menu(int position) {
			// The position indexes entries directly, which holds only because FunctionMenuAdapter
			// shows entries in the same order and count.
			HomeEntry entry = entries.get(position);
			fragment.startActivity(new Intent(fragment.getContext(), FoodsListActivity.class)
					.setAction("HomeFragment")
					.putExtra("com.talviren.kitchen.EXTRA_GET_TYPE_ID", String.valueOf(entry.getPosition())));
			fragment.getActivity().overridePendingTransition(R.anim.animation_out_left, R.anim.animation_in_right);
		}
	}

	/**
	 * Grid adapter whose count and titles come from the header's entries list.
	 */
	static class FunctionMenuAdapter extends BaseAdapter {
		/**
		 * Only four icons exist, so the position is wrapped with modulo. Position 5 would show
		 * icons[1], and any entry past the fourth reuses an earlier icon.
		 */
		private final int[] icons = { R.drawable.home_menu_send, R.drawable.home_menu_eat,
				R.drawable.home_menu_take, R.drawable.home_menu_make };
		final HeadViewList list;

		FunctionMenuAdapter(HeadViewList list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.entries.size();
		}

		@Override
		public Object getItem(int position) {
			return list.entries.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_function_menu, parent, false);
			}
			ImageView icon = (ImageView) view.findViewById(R.id.menu_icon);
			TextView title = (TextView) view.findViewById(R.id.menu_title);
			icon.setImageResource(icons[position % icons.length]);
			title.setText(list.entries.get(position).getTitle());
			return view;
		}
	}
}
