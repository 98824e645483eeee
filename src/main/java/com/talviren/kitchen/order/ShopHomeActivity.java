/*
 * Shows one merchant's page: a header with merchant info and service-type tabs, a pull-to-refresh
 * goods list loaded page by page through ShopApi, and an in-memory cart keyed by goods id.
 * onCreate reads the merchant from the intent and finishes at once when none is found, so
 * initViews and every later handler may assume merchant is set. A tab click swaps goodsList from a
 * per-category cache or reloads it. ListViewAdapter reads goodsList and cartItems straight from
 * the activity, so every change to either must be followed by notifyDataSetChanged, and cart
 * changes also by updateTotals.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.chat.ChatDetailActivity;
import com.talviren.kitchen.chat.MessageCenterActivity;
import com.talviren.kitchen.dto.CardItem;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.ui.ShareDialog;
import com.talviren.kitchen.util.ToastUtil;

import net.tsz.afinal.FinalBitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家主页：商家信息、按服务方式分类的商品列表、购物车（+/-）、合计，下单进入 PlaceOrderActivity。
 * 由 EXTRA_HOME_MERCHANT_DTO（商家）打开；或 action "FoodsDetailActivity" + EXTRA_ORDER_GOODS_DTO
 * （商品，已放入购物车一份）打开。
 */
public class ShopHomeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private static final String TAG = "ShopHomeActivity";
	/** 打开商品详情（详情页“我要购买”把商品作为结果返回） */
	private static final int REQUEST_GOODS_DETAIL = 41;
	/**
	 * Page size for every goods request; a pull up asks for the next 20 starting at goodsCount.
	 */
	private static final int PAGE_SIZE = 20;

	@Bind(R.id.merchant_detail_listview)
	PullToRefreshListView listview;
	@Bind(R.id.top_bar)
	View mTopBar;
	@Bind(R.id.mer_name_tv)
	TextView mName;
	@Bind(R.id.buy_count)
	TextView mTotalCount;
	@Bind(R.id.count_price)
	TextView mTotalPrice;

	/** 列表头：商家图片、名称、公告、分类标签 */
	View headerView;
	ImageView headerImage;
	View searchBar;
	View tabLayout;

	MerchantDto merchant;
	/** 当前分类的商品（适配器直接读取） */
	List<GoodsDto> goodsList = new ArrayList<GoodsDto>();
	/** 按分类缓存的商品列表，键为 categoryId */
	Map<String, List<GoodsDto>> goodsCache = new HashMap<String, List<GoodsDto>>();
	/** 当前分类：null 为全部，其余为服务方式 "0".."3" */
	String categoryId = null;
	/** 已加载的商品数，上拉时作为下一页的起点 */
	int goodsCount = 0;
	ListViewAdapter goodsAdapter;
	/** 购物车，键为商品 id */
	HashMap<Integer, CardItem> cartItems = new HashMap<Integer, CardItem>();

	private ShareDialog shareHelper;
	private FinalBitmap imageLoader;
	/**
	 * Decoded on the first loadImage call and then reused as both the loading image and the error
	 * image.
	 */
	private Bitmap placeholderBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_home);
		// Finishing before initViews keeps every later step from dereferencing a null merchant.
		if (!parseIntent(getIntent())) {
			finish();
			return;
		}
		initViews();
		// Loads the first page for the "all" category, because categoryId is still null here.
		handleListRefresh(true);
	}

	/**
	 * 解析初始化参数
	 */
	private boolean parseIntent(Intent intent) {
		// From the detail page the merchant comes from the goods itself. That goods goes into the
		// cart with count 1 before any view exists, so updateTotals in initViews then shows 1.
		if ("FoodsDetailActivity".equals(intent.getAction())) {
			GoodsDto goods = intent.getParcelableExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO");
			if (goods != null) {
				merchant = goods.getMerchant();
				cartItems.put(goods.getId(), new CardItem(goods, 1));
			}
		} else {
			merchant = intent.getParcelableExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO");
		}
		Log.d(TAG, "商家：merchant=" + merchant);
		// A null goods extra, a null merchant extra or a merchant without an id all give false.
		return merchant != null && merchant.getId() != null;
	}

	private void initViews() {
		// Must run before mName and the other bound fields are used below.
		ButterKnife.bind(this);
		headerView = LayoutInflater.from(this).inflate(R.layout.item_merchant_detail_head, null);
		headerImage = (ImageView) headerView.findViewById(R.id.head_img);
		searchBar = headerView.findViewById(R.id.search_bar);
		tabLayout = headerView.findViewById(R.id.radio);
		TextView headName = (TextView) headerView.findViewById(R.id.merchant_name_tv);
		TextView notice = (TextView) headerView.findViewById(R.id.notice_tv);
		headName.setText(merchant.getMerchantName() == null ? "" : merchant.getMerchantName());
		notice.setText(merchant.getNotice() == null ? "" : merchant.getNotice());
		mName.setText(merchant.getMerchantName() == null ? "" : merchant.getMerchantName());
		mName.setVisibility(View.GONE);
		loadImage(headerImage, merchant.getImg());
		// One listener instance is shared by every child of the tab RadioGroup.
		ShopHomeClickListener tabClick = new ShopHomeClickListener(this);
		RadioGroup tabs = (RadioGroup) tabLayout;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setOnClickListener(tabClick);
		}

		ListView list = listview.getRefreshableView();
		// The header is added before setAdapter, which older platform versions of ListView
		// require.
		list.addHeaderView(headerView);
		goodsAdapter = new ListViewAdapter(this, this);
		listview.setAdapter(goodsAdapter);
		// BOTH allows a pull down and a pull up; handleListRefresh maps them to a reload from 0 or
		// to the next page.
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		listview.setOnRefreshListener(new RefreshListener(this));
		listview.setOnScrollListener(new TopBarScrollListener(this));
		list.setOnItemClickListener(this);
		shareHelper = new ShareDialog(this);
		updateTotals();
	}

	private FinalBitmap getImageLoader() {
		if (imageLoader == null) {
			imageLoader = FinalBitmap.create(this);
		}
		return imageLoader;
	}

	void loadImage(ImageView imageView, String url) {
		if (placeholderBitmap == null) {
			placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
		}
		getImageLoader().display(imageView, url, placeholderBitmap, placeholderBitmap);
	}

	/**
	 * 加载商品：下拉（true）从头加载，上拉（false）加载下一页
	 */
	void handleListRefresh(boolean refresh) {
		// A pull down restarts at 0, and a pull up continues from goodsCount. For example, with 40
		// goods loaded it asks for start 40 and size 20.
		int start = refresh ? 0 : goodsCount;
		ShopApi.getInstance().getMerchantGoods(merchant.getId(), categoryId, start, PAGE_SIZE,
				new GoodsListCallback(this, refresh));
	}

	/**
	 * 分类标签点击：按选中的服务方式切换商品列表，已加载过的分类从缓存读取
	 */
	void handleClick() {
		String selected;
		int checkedId = ((RadioGroup) tabLayout).getCheckedRadioButtonId();
		if (checkedId == R.id.shop_home_tab_send) {
			selected = "0";
		} else if (checkedId == R.id.shop_home_tab_eat) {
			selected = "1";
		} else if (checkedId == R.id.shop_home_tab_take) {
			selected = "2";
		} else if (checkedId == R.id.shop_home_tab_make) {
			selected = "3";
		} else {
			selected = null;
		}
		// Null-safe equality; tapping the tab that is already selected returns without reloading.
		if (selected == null ? categoryId == null : selected.equals(categoryId)) {
			return;
		}
		categoryId = selected;
		List<GoodsDto> cached = goodsCache.get(categoryId);
		// A cache hit shows the stored list with no request. It also sets goodsCount to the list's
		// size so that a later pull up continues after it.
		if (cached != null) {
			goodsList = cached;
			goodsCount = goodsList.size();
			goodsAdapter.notifyDataSetChanged();
		} else {
			// A cache miss clears the list and redraws before the request, so the previous
			// category's goods don't stay visible while loading.
			goodsList = new ArrayList<GoodsDto>();
			goodsCount = 0;
			goodsAdapter.notifyDataSetChanged();
			handleListRefresh(true);
		}
	}

	/** 购物车中的商品总数 */
	int getCartCount() {
		int count = 0;
		for (CardItem item : cartItems.values()) {
			// Counts units, not lines: two of one goods plus one of another gives 3.
			count += item.getCount();
		}
		return count;
	}

	/** 购物车合计金额 */
	double getTotalPrice() {
		double total = 0;
		for (CardItem item : cartItems.values()) {
			Double price = item.getGoodsDto().getPrice();
			// A null price counts as 0. For example, 2 at 12.5 plus 1 with a null price gives
			// 25.0.
			total += (price == null ? 0 : price) * item.getCount();
		}
		return total;
	}

	private void updateTotals() {
		mTotalCount.setText(getCartCount() + "");
		// The total is formatted with the order_delivery_fee string, the same one each list row
		// uses for its price.
		mTotalPrice.setText(getString(R.string.order_delivery_fee, getTotalPrice()));
	}

	// 把dp转换成px
	int dpToPx(float dp) {
		final float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel; 3dp at density 1.5 gives 4.5 +
		// 0.5 = 5px.
		return (int) (dp * scale + 0.5f);
	}

	/** 点击商品：打开商品详情，详情页“我要购买”返回该商品 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions count the header rows. For example, with two headers, position 2 is
		// goodsList index 0.
		position = position - listview.getRefreshableView().getHeaderViewsCount();
		// Taps on header rows or past the end of goodsList fall outside this range and are
		// ignored.
		if (position < 0 || position >= goodsList.size()) {
			return;
		}
		Intent intent = new Intent(this, FoodsDetailActivity.class);
		intent.setAction("ShopHomeActivity");
		intent.putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", goodsList.get(position));
		// The chosen goods comes back in onActivityResult under this same request code.
		startActivityForResult(intent, REQUEST_GOODS_DETAIL);
		overridePendingTransition(R.anim.activity_left_in_anim, R.anim.activity_left_out_anim);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_GOODS_DETAIL && resultCode == RESULT_OK && data != null) {
			GoodsDto goods = data.getParcelableExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO");
			if (goods == null) {
				return;
			}
			// The cart is keyed by goods id, so buying goods that is already in the cart adds to
			// its existing line.
			CardItem ci = cartItems.get(goods.getId());
			if (ci == null) {
				cartItems.put(goods.getId(), new CardItem(goods, 1));
			} else if (goods.getStock() != null && ci.getCount() < goods.getStock()) {
				ci.setCount(ci.getCount() + 1);
			} else {
				ToastUtil.showError(getApplicationContext(), "库存不足");
			}
			// The list and the totals redraw in every branch, including the toast branch.
			goodsAdapter.notifyDataSetChanged();
			updateTotals();
		}
	}

	@OnClick(R.id.back_iv)
	void back_iv() {
		goBack();
	}

	@OnClick(R.id.chat_one)
	void chat_one() {
		Integer userId = merchant.getUserId();
		// Without a merchant user id the tap does nothing at all.
		if (userId != null) {
			if (UserSession.getInstance(this).isLoggedIn()) {
				Intent chat = new Intent(this, ChatDetailActivity.class);
				// The user id is passed as a String extra, not as an Integer.
				chat.putExtra("userId", userId + "");
				chat.putExtra("chatType", 1);
				startActivity(chat);
				overridePendingTransition(R.anim.activity_left_in_anim, R.anim.activity_left_out_anim);
			} else {
				ToastUtil.showError(getApplicationContext(), R.string.pls_login);
			}
		}
	}

	@OnClick(R.id.msg_center)
	void msg_center() {
		startActivity(new Intent(this, MessageCenterActivity.class));
		overridePendingTransition(R.anim.activity_left_in_anim, R.anim.activity_left_out_anim);
	}

	@OnClick(R.id.share)
	void share() {
		shareHelper.showShareDialog();
	}

	/** 下单：把购物车交给 PlaceOrderActivity */
	@OnClick(R.id.palace_order)
	void palace_order() {
		// An empty cart stops here with a toast, and PlaceOrderActivity is not opened.
		if (getCartCount() <= 0) {
			ToastUtil.showError(getApplicationContext(), "请先选择商品");
			return;
		}
		Intent intent = new Intent(this, PlaceOrderActivity.class);
		// HashMap is Serializable, so this call uses the Serializable overload of putExtra.
		intent.putExtra("com.talviren.kitchen.EXTRA_GOODS_COUNT_DTO", cartItems);
		startActivity(intent);
		overridePendingTransition(R.anim.activity_left_in_anim, R.anim.activity_left_out_anim);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// shareHelper is still null when onCreate finished before initViews.
		if (shareHelper != null) {
			shareHelper.cancelRequest();
		}
	}

	/**
	 * 商品列表：图片、名称、价格、销量、库存，+/- 修改购物车
	 */
	public static class ListViewAdapter extends BaseAdapter {
		/**
		 * The adapter reads goodsList and cartItems through this reference on each call. That is
		 * how reassigning activity.goodsList shows up on the next notifyDataSetChanged.
		 */
		final ShopHomeActivity activity;
		private final LayoutInflater inflater;

		public ListViewAdapter(ShopHomeActivity activity, Context context) {
			this.activity = activity;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return activity.goodsList.size();
		}

		@Override
		public GoodsDto getItem(int position) {
			return activity.goodsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply the position, not the goods id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and their child views are looked up again on each bind.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_shop_home, parent, false);
			}
			ImageView img = (ImageView) convertView.findViewById(R.id.img_pic);
			TextView name = (TextView) convertView.findViewById(R.id.goods_name_tv);
			TextView price = (TextView) convertView.findViewById(R.id.goods_price_tv);
			TextView sold = (TextView) convertView.findViewById(R.id.goods_count_tv);
			TextView stockTip = (TextView) convertView.findViewById(R.id.stock_tip_tv);
			ImageView minus = (ImageView) convertView.findViewById(R.id.reduce);
			TextView countView = (TextView) convertView.findViewById(R.id.num);
			ImageView add = (ImageView) convertView.findViewById(R.id.add_img);

			GoodsDto goods = getItem(position);
			name.setText(goods.getName() == null ? "" : goods.getName());
			price.setText(activity.getString(R.string.order_delivery_fee, goods.getPrice() == null ? 0 : goods.getPrice()));
			sold.setText(activity.getString(R.string.shop_home_sold, goods.getSellCount() == null ? 0 : goods.getSellCount()));
			// The stock tip shows when the stock is null or at most 0.
			stockTip.setVisibility(goods.getStock() == null || goods.getStock() <= 0 ? View.VISIBLE : View.GONE);
			// Only the first picture is shown. With no pictures the default drawable is set
			// explicitly, so a recycled row doesn't keep the previous goods' image.
			if (goods.getGoodsPic() != null && !goods.getGoodsPic().isEmpty()) {
				activity.loadImage(img, goods.getGoodsPic().get(0).getImgUrl());
			} else {
				img.setImageResource(R.drawable.default_head);
			}

			CardItem ci = activity.cartItems.get(goods.getId());
			int count = ci == null ? 0 : ci.getCount();
			countView.setText("" + count);
			// The minus button is enabled only when this goods is in the cart with a count above
			// 0.
			if (count > 0) {
				minus.setEnabled(true);
				minus.setImageResource(R.drawable.ic_goods_add);
			} else {
				minus.setEnabled(false);
				minus.setImageResource(R.drawable.ic_goods_add_disabled);
			}
			// 两个监听都按数量更新减号按钮的状态
			add.setOnClickListener(new AddGoodsClickListener(this, position, minus, countView));
			minus.setOnClickListener(new RemoveGoodsClickListener(this, position, minus, countView));
			return convertView;
		}
	}
}
