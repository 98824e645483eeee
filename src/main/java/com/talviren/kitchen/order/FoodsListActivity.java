/*
 * Shows a paged, pull-to-refresh list of goods filtered by category, address type, keyword and
 * location, with a horizontal strip of sub-categories and a three-column category popup. onCreate
 * requests the catalog and reads the launching intent into typeId, addressType and the preselected
 * category. It then binds the views, starts a reverse geocode of the stored coordinates and loads
 * the first page. loadGoods is the method that fetches goods: a strip click, the search button and
 * the address picker each change typeId, the keyword or the coordinates and call it again from
 * offset 0. Network results and list events go to helper listener classes that receive this
 * activity.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.GoodsTypeDto;
import com.talviren.kitchen.home.LocationActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.view.HorizontalListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FoodsListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener,OnGetGeoCoderResultListener{
	private final String TAG = FoodsListActivity.class.getSimpleName();
	// 控件
	@Bind(R.id.action_search)
	ImageView actionSearch;
	@Bind(R.id.et_search)
	EditText etSearch;
	@Bind(R.id.tv_location)
	TextView tvLocation;
	@Bind(R.id.iv_search)
	ImageView search;
	@Bind(R.id.pull_refresh_list)
	PullToRefreshListView mListView;
	@Bind(R.id.top_view)
	View topView;
	@Bind(R.id.tv_select_detail)
	TextView tvSelectDetail;
	@Bind(R.id.tv_ttittle)
	TextView tvTtittle;
	@Bind(R.id.horizontal_listview)
	HorizontalListView horizontal_listview;
	@Bind(R.id.rl_search)
	 View rlSearch;
	@Bind(R.id.horiz_layout)
	RelativeLayout horizLayout;

	/**
	 * Request code used when starting LocationActivity; onActivityResult handles only results
	 * carrying this code.
	 */
	private static final int REQUEST_CODE_ADDRESS = 31;

	// 变量
	private int selectedPosition;
	/**
	 * 列表数据起始位置
	 */
	int pageStart = 0;
	/**
	 * 列表数据每次加载条目数
	 */
	private final int pageSize = 8;

	/**
	 * Index of the highlighted item in the horizontal category strip. HorizontalListviewAdapter
	 * reads it to colour each item; it is set from the intent's category position or by a strip
	 * click.
	 */
	int selectedHorizPosition;

	private SharedPreferences prefs;
	/**
	 * Backing list of goodsAdapter. onItemClick indexes it by row position, so it must stay in the
	 * same order as the rows shown.
	 */
	final List<GoodsDto> goodsList = new ArrayList<GoodsDto>();
	FoodsListActivity$GoodsListAdapter goodsAdapter;
	/**
	 * Goods categories that back the popup's second column; this is a different list from the
	 * local list of first-column strings in showTypePopup.
	 */
	List<GoodsTypeDto> typeList;
	// 商品分类：默认-1，全部
	int typeId = -1;
	FoodsListActivity$SecondeListViewAdapter secondAdapter, thirdAdapter;
	FoodsListActivity$TypeListAdapter typeAdapter;
	String cachedName = "";
	String cachedLabel = "";
	private String lastQuery = "";
	/**
	 * Children of the category passed in by the intent. The strip's adapter is built on this same
	 * list, so filling it in initViews before the adapter is created fills the strip.
	 */
	List<GoodsTypeDto> thirdLevelTypes = new ArrayList<>();
	FoodsListActivity$HorizontalListviewAdapter horizontalAdapter;
	private String intentAction;
	/**
	 * Address type code sent to the goods API and mapped to a title in initViews. "-1" remains
	 * only when the intent action is neither OrderFragment nor HomeFragment, because both of those
	 * actions overwrite it with the intent extra.
	 */
	String addressType = "-1";
	/**
	 * Coordinates are kept as strings, the form they are stored in preferences and sent to the
	 * goods API in; an address picked through LocationActivity replaces them.
	 */
	private String longitude;
	private String latitude;
	private LatLng latLng;
	/**
	 * Created only when the stored coordinates are non-empty, which is why onDestroy checks for
	 * null.
	 */
	private GeoCoder geoCoder = null;
	private net.tsz.afinal.FinalBitmap imageLoader = null;
	/**
	 * Decoded on the first loadImage call and then reused as both the loading and the failure
	 * image for every row.
	 */
	private Bitmap placeholderBitmap = null;
	private GoodsTypeDto selectedType;


	// ///////////////////////////////////////////////////
	// 初始化
	// ///////////////////////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view is set first because initViews binds fields from this layout.
		// readIntent then runs before initViews, since initViews reads addressType, intentAction,
		// selectedType and selectedPosition. The catalog request is started before both and does
		// not depend on them.
		setContentView(R.layout.activity_foods_list);

		// 加载商品分类
		this.loadGoodsTypes();
		// 读取 Intent 传递参数
		this.readIntent(getIntent());
		// 初始化视图
		this.initViews();

	}

	/**
	 * typeId falls back to -1 when the extra is missing. Only the OrderFragment action brings a
	 * preselected category and its position, and HomeFragment brings only the address type. Any
	 * other action leaves selectedPosition at 0 and selectedType null.
	 */
	private void readIntent(Intent pIntent) {
		intentAction = pIntent.getAction();
		typeId = pIntent.getIntExtra("com.talviren.kitchen.EXTRA_TYPE_ID", -1);

		if ("OrderFragment".equals(intentAction)) {
			selectedType=(GoodsTypeDto) pIntent.getParcelableExtra("com.talviren.kitchen.EXTRA_GOODS_TYPE_DTO");
			// Reads from getIntent() rather than pIntent; the two are the same object when
			// readIntent is called from onCreate.
			addressType = getIntent().getStringExtra(	"com.talviren.kitchen.EXTRA_GET_TYPE_ID");
			// Becomes -1 when the extra is absent, which initViews treats as no preselection.
			selectedPosition=pIntent.getIntExtra("com.talviren.kitchen.EXTRA_CATE_TYPE_POSITION", -1);
		} else if ("HomeFragment".equals(intentAction)) {
			addressType = getIntent().getStringExtra(	"com.talviren.kitchen.EXTRA_GET_TYPE_ID");
			
		}
		
		Log.d(TAG, "typeId="+typeId);
	}

	private void initViews()  {
		// ButterKnife.bind must run first, because every view field used below is filled by it.
		ButterKnife.bind(this);
		// 标题赋值
		String strType = "";
		// Maps the address type code to a title, and an unknown code leaves the title empty.
		// addressType must be non-null here, since a switch on a null String throws
		// NullPointerException.
		switch (addressType) {
		case "0":
			strType = "上门送";
			break;
		case "1":
			strType = "上门吃";
			break;
		case "2":
			strType = "上门取";
			break;
		case "3":
			strType = "上门做";
			break;
		case "-1":
			strType = "全部";
			break;
		}
		Log.d(TAG, "分类：strType=" + strType + ",addressType=" + addressType);
		tvTtittle.setText(strType);

		// Launches from the home screen or the near-kitchen entry hide the sub-category strip and
		// show the "all" label; every other launch shows the strip.
		if("HomeFragment".equals(intentAction)||"near_kitchen".equals(intentAction))
		{
			tvSelectDetail.setText("全部");
			horizLayout.setVisibility(View.GONE);
		}else
		{
			horizLayout.setVisibility(View.VISIBLE);
		}

		// The strip is filled and the subtitle set only when the intent carried a category that
		// has children and a position of 0 or more. In that case the strip's highlight starts at
		// that position.
		if(selectedPosition>=0&&selectedType!=null&&selectedType.getChildList().size()>0)
		{
			thirdLevelTypes.addAll(selectedType.getChildList());
			Log.d(TAG, "goodstypedto="+selectedType+
					",position="+selectedPosition+",thirdList="+thirdLevelTypes);
			tvSelectDetail.setText(selectedType.getName()==null?"全部":selectedType.getName());
			selectedHorizPosition=selectedPosition;
		}
		//根据坐标获取地址信息
		prefs = getSharedPreferences("com.talviren.kitchen.EXTRA_SHARE_PREFERENCES",
				Context.MODE_PRIVATE);
		// Both values default to "0", so on a first run the geocode and the distance origin use
		// 0,0 instead of being skipped; the emptiness check only skips stored empty strings.
		// Non-numeric stored text makes parseDouble throw NumberFormatException.
		latitude=prefs.getString("com.talviren.kitchen.EXTRA_LATITUDE", "0");
		longitude=prefs.getString("com.talviren.kitchen.EXTRA_LONGTITUDE", "0");
		if(latitude!=null&&longitude!=null&&(!latitude.isEmpty())&&(!longitude.isEmpty()))
		{
			// 初始化解码器
			geoCoder = GeoCoder.newInstance();
			// 设定检索结果监听器
			geoCoder.setOnGetGeoCodeResultListener(this);
			// The reverse geocode answers asynchronously through onGetReverseGeoCodeResult, which
			// writes the address into tvLocation.
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
			.location(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))));
		}

		if(latitude!=null&&longitude!=null&&(!latitude.isEmpty())&&(!longitude.isEmpty()))
			latLng=new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
		
		// 设置列表控件：适配器、加载事件
		goodsAdapter = new FoodsListActivity$GoodsListAdapter(this, this, this.goodsList);
		// goodsAdapter wraps goodsList itself, so changes to that list appear once the adapter is
		// notified.
		mListView.setAdapter(goodsAdapter);
		// Pull-to-refresh is handled by FoodsListRefreshListener, which receives this activity.
		mListView.setOnRefreshListener(new FoodsListRefreshListener(this));
		// 加载数据
		this.loadGoods(true);
		// 列表控件:点击事件，跳转到菜品详情
		mListView.getRefreshableView().setOnItemClickListener(this);

		etSearch.setOnEditorActionListener(new FoodsListEditorActionListener(this));
		//设置三级商品分类列表
				horizontalAdapter=new FoodsListActivity$HorizontalListviewAdapter
						(this, this, thirdLevelTypes);
				// The strip's adapter shares thirdLevelTypes, filled above, and reads
				// selectedHorizPosition to decide which item to highlight.
				horizontal_listview.setAdapter(horizontalAdapter);

	}

	// ///////////////////////////////////////////////////
	// 数据
	// ///////////////////////////////////////////////////
	/**
	 * 加载网络图片，加载中和加载失败时显示默认图片
	 */
	final void loadImage(ImageView iv, String imgUrl) {
		// The placeholder is decoded on the first call only, since it stays non-null afterwards.
		if (placeholderBitmap == null)
			placeholderBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.img_food_default);
		// The same placeholder is passed as both the loading image and the failure image.
		this.getImageLoader().display(iv, imgUrl, placeholderBitmap,
				placeholderBitmap);
	}

	/**
	 * 获取网络图片加载器，首次调用时创建
	 */
	public net.tsz.afinal.FinalBitmap getImageLoader() {
		// Created on first use and then cached, so all rows share a single loader.
		if (imageLoader == null)
			imageLoader = net.tsz.afinal.FinalBitmap.create(this);
		return imageLoader;
	}

	@Override
	protected void onDestroy() {
		// 释放地址解析器
		if (geoCoder != null)
			geoCoder.destroy();
		// The geocoder is released before the base class finishes destroying the activity.
		super.onDestroy();
	}

	/**
	 * 加载数据
	 *
	 * @param pullDown
	 *            是否刷新：刷新则从头开始加载
	 */
	void loadGoods(boolean pullDown) {
		// 获取当前用户Id
		UserSession session = UserSession.getInstance(this);
		// Nothing is requested unless a user is logged in; otherwise an error toast asks the user
		// to log in again.
		if(session.isLoggedIn()){
			Log.d(TAG, "userDto.getId()=="+session.getUser().getId());
			// The keyword is the trimmed search-box text, and blank input sends an empty string. A
			// pull-down load requests offset 0; any other load requests pageStart with up to 8
			// items, e.g. a pageStart of 16 asks for 8 items starting at 16. The callback also
			// receives pullDown.
			String strKey = etSearch.getText().toString().trim();
			// 关键字
			String key = strKey.length() == 0 ? ""
					: strKey;
			// 调用 Api
			ShopApi.getInstance().getGoodsList(
					!session.isLoggedIn() ? -1 : session.getUser().getId(), typeId,
					addressType, pullDown ? 0 : pageStart, pageSize, latitude,
					longitude, key, new FoodsListGoodsCallback(this, pullDown));
		}else
		{
			ToastUtil.showError(getApplicationContext(), R.string.label_login_again);
		}

		// This is logged whether or not a request was sent, with -1 standing for no user.
		Log.d(TAG, "数据加载:userId="+(session.isLoggedIn()? session.getUser().getId():-1)+
				",addressType=" + addressType + ",typeId=" + typeId+
				",latitude="+latitude+",longtitude="+longitude);
	}

	/**
	 * 加载“商品分类”
	 */
	private void loadGoodsTypes() {
		// The catalog is requested asynchronously, and FoodsListCatalogCallback receives the
		// result together with this activity.
		ShopApi.getInstance().getCatalog(new FoodsListCatalogCallback(this));
	}

	@OnItemClick(R.id.horizontal_listview)
	void horizontal_listview(int position) {
		// The picked index is recorded before redrawing so HorizontalListviewAdapter paints the
		// new item as highlighted.
		this.selectedHorizPosition=position;
		if (horizontalAdapter != null)
			horizontalAdapter.notifyDataSetChanged();
		// The picked sub-category becomes the filter and the list reloads from offset 0; the
		// sub-category's name is then shown in a toast.
		this.typeId = horizontalAdapter.getItem(position).getId();
		this.loadGoods(true);
		ToastUtil.showSuccess(this,horizontalAdapter.getItem(position).getName());
	}

	// ///////////////////////////////////////////////////
	// 事件
	// ///////////////////////////////////////////////////
	@OnClick(R.id.action_search)
	void actionSearch() {
		// Reloads from offset 0 using whatever keyword is currently in the search box.
		this.loadGoods(true);
	}

	@OnClick({R.id.tv_select_detail,R.id.tv_ttittle})
	void selectDetail(){
		showTypePopup();
	}

	@OnClick(R.id.back_button)
	void backButton() {
		this.goBack();
	}

	@OnClick(R.id.location)
	void location(){
		// The chosen address comes back through onActivityResult under REQUEST_CODE_ADDRESS.
		Intent intent=new Intent(this, LocationActivity.class);
		startActivityForResult(intent, REQUEST_CODE_ADDRESS);
	}

	@OnClick(R.id.near_goods)
	void nearGoods(){
		Intent intent = new Intent(this, DetermineLocationActivity.class);
		intent.putExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID", "HomeFragment");
		// Started without waiting for a result, so nothing in this activity reacts to its outcome.
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result for the address request that carries data is applied, whatever resultCode is.
		// The new coordinates replace those read from preferences, the address text is shown, and
		// the list reloads from offset 0.
		if(requestCode==REQUEST_CODE_ADDRESS&&data!=null)
		{
			AddressDto addressDto=data.getParcelableExtra("com.talviren.kitchen.EXTRA_GET_ADDRESS_ID");
			latitude=addressDto.getLatitude();
			longitude=addressDto.getLongtitude();
			tvLocation.setText(addressDto.getAddress());
			loadGoods(true);
		}
	}

	/**
	 * Forward geocoding is not used; only reverse geocode results are handled.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// 显示坐标对应的地址
		if (result == null || result.getAddressDetail() == null)
			return;
		ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
		String city = addressDetail.city;
		String district = addressDetail.district;
		String province = addressDetail.province;
		String street = addressDetail.street;
		String streetNumber = addressDetail.streetNumber;
		// The address parts are joined with no separator, from province down to street number.
		tvLocation.setText(province + city + district + street + streetNumber);
	}

	@OnClick(R.id.iv_search)
	void search() {
		// The search icon toggles the search bar. Hiding the bar also clears its text, so later
		// loads send no keyword.
		if (rlSearch.getVisibility() == View.VISIBLE) {
			rlSearch.setVisibility(View.GONE);
			etSearch.setText("");
		} else
			rlSearch.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.d(TAG, "商品列表点击跳转 position=" + position);
		// Row positions are shifted by the list's header views, e.g. with one header a tap at
		// position 3 opens goodsList item 2. A tap on the header itself clamps to 0 and opens the
		// first item.
		position = position - mListView.getRefreshableView().getHeaderViewsCount();
		if (position < 0)
			position = 0;
		this.startActivity(
				new Intent(this, FoodsDetailActivity.class).putExtra(
						"com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", goodsList.get(position)).
				setAction("FoodsListActivity"));
		// Applies the slide animation to the detail screen right after starting it.
		this.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}
	/**
	 * 显示选择类别
	 * */
	private void showTypePopup(){
		// A new popup view, holder and set of adapters are built on every call.
		View view = LayoutInflater.from(this).inflate(R.layout.activity_foods_list_item, null);
		final PopupWindow pw = new PopupWindow(view);
		pw.setFocusable(true);
		FoodsListActivity$ViewHolder viewHolder=new FoodsListActivity$ViewHolder(this, view);
		// The first column lists the entries of the order_type string array.
		String[] types = this.getResources().getStringArray(R.array.order_type);
		ArrayList<String> typeList = new ArrayList<>();

		for (int i = 0; i < types.length; i++) {
			typeList.add(types[i]);
		}

		final ListView litviewOne = viewHolder.litviewOne;
		final ListView listviewTwo = viewHolder.listviewTwo;
		final ListView listviewThree = viewHolder.listviewThree;
		// The second and third columns start INVISIBLE, which keeps their space in the layout.
		listviewTwo.setVisibility(View.INVISIBLE);
		listviewThree.setVisibility(View.INVISIBLE);
		typeAdapter=new FoodsListActivity$TypeListAdapter(this, this, typeList);

		litviewOne.setAdapter(typeAdapter);

		// The second column is backed by the typeList field of GoodsTypeDto categories, not by the
		// local string list of the same name built above.
		secondAdapter=new FoodsListActivity$SecondeListViewAdapter(this, this, this.typeList);

		listviewTwo.setAdapter(secondAdapter);
		//高度设为屏幕的一半
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The popup is half the screen height, e.g. 1920 px gives a 960 px popup.
		pw.setHeight((int) ((metrics.heightPixels) * 0.5));
		pw.setWidth(LayoutParams.MATCH_PARENT);
		// Combined with the background drawable set next, this lets a touch outside the popup
		// dismiss it.
		pw.setOutsideTouchable(true);
		pw.setBackgroundDrawable(new ColorDrawable());
		pw.setAnimationStyle(R.style.AnimBottom);

		int[] location=new int[2];
		// Gravity.NO_GRAVITY makes x and y absolute screen coordinates, so x of 0 is the left
		// edge.
		topView.getLocationOnScreen(location);
		//location[1] 为 topView 左上角的 Y 坐标，弹窗显示在 topView 下方
		pw.showAtLocation(topView, Gravity.NO_GRAVITY, 0, location[1]+topView.getHeight());
		// Click handlers are attached after the popup is shown. The first-column handler gets the
		// second column, the second-column handler gets the third column and the popup, and the
		// third-column handler gets the popup.
		litviewOne.setOnItemClickListener(new FoodsListLevelOneItemClickListener(this, listviewTwo));

		listviewTwo.setOnItemClickListener(new FoodsListTypeItemClickListener(this, listviewThree, pw));

		listviewThree.setOnItemClickListener(new FoodsListSecondItemClickListener(this, pw));
	}
}
