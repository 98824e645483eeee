/*
 * Shows one goods item that the launching screen passes as a parcelable GoodsDto. onCreate reads
 * it with parseIntent and closes the screen if it is absent, requests the collect status when that
 * status is empty, then initViews binds the views, fills the carousel, text and merchant block,
 * and requests the first page of comments. goods, merchant and fromAction are shared state read by
 * the click handlers, which open the shop, map, chat, comments or message screens, or add and
 * remove a collection. onScrolled fades in the top bar while scrolling.
 */
package com.talviren.kitchen.order;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.base.BaseListAdapter;
import com.talviren.kitchen.chat.ChatDetailActivity;
import com.talviren.kitchen.chat.MessageCenterActivity;
import com.talviren.kitchen.dto.GoodsCommentDto;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.GoodsStudyDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.order.adapter.EvalListAdapter;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.ui.LocationDistanceHelper;
import com.talviren.kitchen.ui.ShareDialog;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.view.GalleryView;
import com.talviren.kitchen.view.NotifyingScrollView;
import com.talviren.kitchen.view.ScrollViewListener;

import net.tsz.afinal.FinalBitmap;

import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FoodsDetailActivity extends BaseActivity implements
		ScrollViewListener {
	public final String TAG = "FoodsDetailActivity";

	@Bind(R.id.gallery)
	GalleryView galleryview;// 广告
	@Bind(R.id.back_iv)
	ImageView back_iv;// 返回
	@Bind(R.id.goods_name)
	TextView goods_name;// 商品名字
	@Bind(R.id.share)
	ImageView share;// 分享
	@Bind(R.id.all_evaluation)
	TextView all_evaluation;// 查看所有评论
	@Bind(R.id.collection)
	TextView collection;// 收藏
	@Bind(R.id.come_in_look)
	TextView come_in_look;// 进店看看
	@Bind(R.id.want_to_buy)
	TextView want_to_buy;// 我要购买
	@Bind(R.id.chat_one)
	TextView chat_one;// 聊一聊
	@Bind(R.id.msg_center)
	ImageView msg_center;// 消息中心
	@Bind(R.id.lin_)
	LinearLayout dotLayout;// 轮播指示点
	@Bind(R.id.top_bar)
	RelativeLayout top_bar;// 头
	@Bind(R.id.eva_list)
	ListView evaList;// 显示评论的listveiw
	@Bind(R.id.scrollView)
	NotifyingScrollView scrollView;// 滚动控制

	/**
	 * Its height is one of the parts summed in onScrolled to decide when the title appears.
	 */
	@Bind(R.id.layout_view)
	View mLayout;
	/**
	 * Shown in the top bar only once onScrolled's percent1 reaches 1.
	 */
	@Bind(R.id.title_name)
	TextView mTitleName;// 商家名称
	@Bind(R.id.foods_name)
	TextView mFoodsList;// 商品配料
	@Bind(R.id.make)
	TextView mMake;// 商品制作信息
	@Bind(R.id.main_fig)
	ImageView mMainFigure;
	@Bind(R.id.head_img)
	ImageView mHeadImg;
	@Bind(R.id.name)
	TextView mMerName;
	@Bind(R.id.loc)
	TextView mNameAddress;
	@Bind(R.id.distance)
	TextView mDistance;

	@Bind(R.id.eval_interlayer3)
	LinearLayout mNotEvalLyt;
	@Bind(R.id.coll_count)
	TextView mCollCount;// 收藏数量
	@Bind(R.id.taste)
	TextView mTaste;// 试吃点评
	@Bind(R.id.taste_count)
	TextView mTasteCount;// 试吃数量
	@Bind(R.id.price)
	TextView mPrice;// 价格
	@Bind(R.id.score)
	TextView mScore;// 评分
	@Bind(R.id.eval_count)
	TextView mEvalCount;// 评价数量
	@Bind(R.id.score2)
	TextView mScore2;// 评分
	@Bind(R.id.sample)
	TextView mSample;
	@Bind(R.id.quality)
	TextView mQuality;

	@Bind(R.id.evaluation_layout)
	LinearLayout mEvalLyt;

	/**
	 * With pageIndex this sets the single page of comments that loadComments requests; nothing in
	 * this class changes pageIndex, so the request is for page index 0 with five records.
	 */
	private final int pageSize = 5;// 每页显示的记录数
	private int pageIndex = 0;// 从第一页开始查询
	List<GoodsCommentDto> commentList = new ArrayList<GoodsCommentDto>();

	private ShareDialog shareHelper;
	private MerchantManager merchantHelper;
	/**
	 * Set by parseIntent and non-null after onCreate's check; the collection handlers change its
	 * collect status in place.
	 */
	GoodsDto goods;
	/**
	 * Chosen in fillGoodsInfo and null before then or when no merchant is known; openMapNavigation
	 * and chat_one read it.
	 */
	private MerchantDto merchant;
	/**
	 * The launching intent's action, compared with screen names to pick the merchant source, the
	 * shop button's target and the buy flow.
	 */
	private String fromAction;
	private FinalBitmap imageLoader;
	private Bitmap placeholder;
	private Bitmap headPlaceholder;

	EvalListAdapter evalAdapter;
	@Bind(R.id.sample_date)
	TextView mSampleDate;
	@Bind(R.id.tile_school)
	TextView mTileSchool;
	@Bind(R.id.array_list_view)
	ListView mListView;
	private CateSchoolAdapter studyAdapter;

	/**
	 * Created on first use and shared by loadImage and loadImageFallback, including the calls from
	 * the adapter rows.
	 */
	private FinalBitmap getImageLoader() {
		if (imageLoader == null) {
			imageLoader = FinalBitmap.create(this);
		}
		return imageLoader;
	}

	void showTip(final int resourceId) {
		ToastUtil.showSuccess(getApplicationContext(), resourceId);
	}

	private void loadImage(final ImageView imageView, final String url) {
		// The head placeholder is decoded once and used both while loading and on failure; if
		// decoding throws, it stays null and decoding is retried on the next call.
		if (headPlaceholder == null) {
			try {
				headPlaceholder = BitmapFactory.decodeResource(getResources(),
						R.drawable.head_pic_normal);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		getImageLoader().display(imageView, url, headPlaceholder, headPlaceholder);
	}

	/**
	 * 设置ListView的高度
	 * 
	 */
	public static void setListViewHeight(ListView listView) {
		// A null adapter leaves the height unchanged.
		int totalHeight = 0;

		// 重新计算ListView的高度
		ListAdapter la = listView.getAdapter();
		if (la != null) {
			for (int i = 0, len = la.getCount(); i < len; i++) {
				View item = la.getView(i, null, listView);

				// measure(0, 0) passes an unspecified width and height, so each freshly built row
				// reports the height it wants.
				item.measure(0, 0); // 计算子项View 的宽高
				totalHeight += item.getMeasuredHeight(); // 统计所有子项的总高度
			}

			// Example: rows of 120, 80 and 100 px with a 2 px divider give 300 + 2 × 2 = 304. One
			// row adds no divider, and an empty adapter sets height 0. The fixed height lets the
			// list show every row at once.
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight
					+ (listView.getDividerHeight() * Math.max(0, la.getCount() - 1));
			listView.setLayoutParams(params);
		}
	}

	/**
	 * 添加收藏
	 */
	private void addCollect(UserSession us) {
		// Nothing is sent when goods is null; the caller has already checked that the user is
		// logged in.
		if (goods != null) {
			ApiClient.getInstance().collectGoods(goods.getId(),
					us.getUser().getId(),
					new GoodsCollectCallback(this));
		}
	}

	/**
	 * 取消收藏
	 */
	private void removeCollect(UserSession us) {
		if (goods != null) {
			ApiClient.getInstance().cancelCollectGoods(goods.getId(),
					us.getUser().getId(),
					new FoodsDetailUnfavoriteCallback(this));
		}
	}

	/**
	 * 显示提示信息
	 */
	final void showTipText(String text) {
		ToastUtil.showError(getApplicationContext(), text);
	}

	/**
	 * 显示提示信息
	 */
	void showTipRes(int resourceId) {
		ToastUtil.showError(getApplicationContext(), resourceId);
	}

	/**
	 * 解析初始化参数
	 */
	private boolean parseIntent(Intent intent) {
		// The action records which screen launched this one. A false return, when the goods extra
		// is missing, makes onCreate finish the activity.
		this.fromAction = intent.getAction();
		this.goods = intent
				.getParcelableExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO");
		Log.d(TAG, "接收从homefragment传递过来的商品dto" + " goodsDto=" + goods);
		return goods != null;
	}

	/**
	 * 获取商品的收藏状态
	 */
	private void fetchCollectStatus() {
		// Requests the goods detail for the current user through FoodsDetailInfoCallback. goods
		// must already be set, since its id is read without a check; logged-out users get only a
		// login toast.
		UserSession us = UserSession.getInstance(this);
		if (us.isLoggedIn()) {
			UserDto user = us.getUser();
			ShopApi.getInstance().getGoodsDetail(goods.getId(),
					user.getId(), new FoodsDetailInfoCallback(this));
		} else {
			ToastUtil.showError(FoodsDetailActivity.this,
					R.string.pls_login);
		}

	}

	/**
	 * 更新收藏图标
	 */
	private void updateCollectIcon(String collectStatus) {
		// YES and any other value, including null, both show the shouchang icon with the cancel
		// text; only NO shows shouchang_r with the collect text.
		if (YesNo.YES.getCode().equals(collectStatus)) {
			Drawable drawable = getResources().getDrawable(
					R.drawable.shouchang);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first; without bounds the icon would not show.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			collection.setCompoundDrawables(null, drawable, null, null);
			collection.setText(R.string.cancel_collection);
		} else if (YesNo.NO.getCode().equals(collectStatus)) {
			Drawable drawable = getResources().getDrawable(
					R.drawable.shouchang_r);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			collection.setCompoundDrawables(null, drawable, null, null);
			collection.setText(R.string.collection);
		} else {
			Drawable drawable = getResources().getDrawable(
					R.drawable.shouchang);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			collection.setCompoundDrawables(null, drawable, null, null);
			collection.setText(R.string.cancel_collection);
		}
	}

	/**
	 * 初始化控件
	 */
	final void initViews() {
		// Order matters: ButterKnife.bind must run before updateCollectIcon and the fill steps
		// touch any view, and goods must already be set. After binding, the top bar is made fully
		// transparent until the first scroll event.
		merchantHelper = new MerchantManager(this);
		shareHelper = new ShareDialog(FoodsDetailActivity.this);
		ButterKnife.bind(this);
		updateCollectIcon(goods.getCollectStatus());
		// 广告滚动
		initGallery();
		// 头部样式
		top_bar.setBackgroundColor(0x00ffffff);
		// 滚动帮助
		scrollView.setScrollViewListener(this);
		// 填充数据
		fillGoodsInfo();
		// 填充评论
		loadComments();
	}

	/**
	 * 初始化轮播图片
	 */
	final void initGallery() {
		// When goods has no pictures, images stays empty and urls stays null; GalleryView.start
		// receives both together with the dot layout and the selected and normal dot drawables.
		int[] images = new int[] {};
		String[] urls = null;
		if (goods.getGoodsPic() != null && goods.getGoodsPic().size() > 0) {
			urls = new String[goods.getGoodsPic().size()];
			for (int i = 0; i < goods.getGoodsPic().size(); i++) {
				urls[i] = goods.getGoodsPic().get(i).getImgUrl();
			}
		}
		galleryview.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
		galleryview
				.start(this, urls, images, 2000, dotLayout,
						R.drawable.banner_dot_selected,
						R.drawable.banner_dot_normal, null, null);
	}

	/**
	 * 填充商品信息
	 */
	final void fillGoodsInfo() {
		// 商品名称
		goods_name.setText(goods.getName());
		// 商品价格
		mPrice.setText(getString(R.string.rmb_price, goods.getPrice() == null ? 0d : goods.getPrice()));
		// 收藏商品
		mCollCount.setText(getString(R.string.collect_count, goods.getCount() <= 0 ? 0 : goods.getCount()));
		// 商品试吃数据
		mTasteCount.setText(getString(R.string.taste_count, goods.getSellCount() == null ? 0 : goods.getSellCount()));
		// 商品评分
		mScore.setText(goods.getAllScore() <= 0 ? "0" : goods.getAllScore() + "");
		// 商家信息
		if ("CateActivity".equals(fromAction)) {
			// 从CateActivity跳转过来
			merchant = merchantHelper.getMerchant();
		} else {
			// 其他页面跳转过来
			merchant = goods.getMerchant();
		}
		// merchant comes from MerchantManager when the action is CateActivity and from goods
		// otherwise; when it is null, the head image, names and distance keep their layout values.
		if (merchant != null) {

			if (merchant.getImg() != null) {
				loadImage(mHeadImg, merchant.getImg());
			} else {
				mHeadImg.setImageResource(R.drawable.head_pic_normal);
			}

			mMerName
					.setText(merchant.getMerchantName() == null ? "" : merchant
							.getMerchantName());
			// 标题
			mTitleName
					.setText(merchant.getMerchantName() == null ? "" : merchant
							.getMerchantName());
			// 商家姓名和籍贯
			mNameAddress.setText(new StringBuilder()
					.append(merchant.getUserName() == null ? "" : merchant
							.getUserName())
					.append(" ")
					.append(merchant.getHomeProvince() == null ? ""
							: merchant.getHomeProvince())
					.append(" ")
					.append(merchant.getHomeCity() == null ? "" : merchant
							.getHomeCity()).append("人").toString());

			// 商家距离和地址
			double sd = LocationDistanceHelper
					.calculateDistance(merchant, this);
			// The distance is shown in meters below 1000 and in kilometers above that, with one
			// decimal, followed by the address. Example: 850.27 gives 850.3米 and 2345 gives 2.3公里.
			DecimalFormat df = new DecimalFormat("###.0");
			String distance = null;
			if (sd < 1000) {
				distance = df.format(sd);
				distance = new StringBuilder().append(distance).append("米  ")
						.append(merchant.getAddress() == null ? "" : merchant.getAddress()).toString();
			} else {
				distance = df.format(sd / 1000);
				distance = new StringBuilder().append(distance)
						.append("公里  ")
						.append(merchant.getAddress() == null ? "" : merchant.getAddress()).toString();
			}
			mDistance.setText(distance);
		}

		// 商品配料名称
		mFoodsList.setText(goods.getInstruction());

		mMake.setText(goods.getMake());// 商品制作信息

		mTaste.setText(goods.getTaste());
		mSample.setText(goods.getSample());
		mQuality.setText(goods.getQuality());

		// A null sample date shows as 0; otherwise string concatenation turns the value into text.
		String string2 = goods.getSampleDate()== null? "0":goods.getSampleDate()+"";
		mSampleDate.setText(string2);

		// 商品主图
		if (goods.getGoodsPic() != null && (goods.getGoodsPic().size() > 0)) {
			// Only the first picture becomes the main figure; with no pictures the view keeps its
			// layout image.
			loadImageFallback(mMainFigure, goods.getGoodsPic().get(0)
					.getImgUrl());
		}

		List<GoodsStudyDto> pictures = goods.getPictures();
		Log.d(TAG, "美食学堂：" + pictures);
		// The school title is hidden when there are no pictures, but the adapter is still built
		// from that list, which may be null.
		if (pictures != null && pictures.size() > 0) {
			mTileSchool.setVisibility(View.VISIBLE);
		} else {
			mTileSchool.setVisibility(View.GONE);
		}
		studyAdapter = new CateSchoolAdapter(this ,this, pictures);
		mListView.setAdapter(studyAdapter);
		// Must follow setAdapter, because setListViewHeight measures rows through the list's
		// current adapter.
		setListViewHeight(mListView);

	}

	/**
	 * Also used by CateSchoolAdapter rows. The zhanwei placeholder is decoded on first use and
	 * reused while loading and on failure.
	 */
	final void loadImageFallback(final ImageView imageView, final String url) {
		if (placeholder == null) {
			placeholder = BitmapFactory.decodeResource(getResources(),
					R.drawable.zhanwei);
		}
		getImageLoader().display(imageView, url, placeholder, placeholder);
	}

	/**
	 * 打开百度地图客户端，发起导航
	 */
	private void openMapNavigation() {
		// Needs the user's latitude, longitude and address saved in this preferences file; if any
		// is missing, the tap does nothing. The merchant must also have a city and an address, or
		// a toast says navigation cannot start.
		SharedPreferences sp = getSharedPreferences(
				"com.talviren.kitchen.EXTRA_SHARE_PREFERENCES", Context.MODE_PRIVATE);
		// 我当前位置的坐标
		String latitude = sp.getString("com.talviren.kitchen.EXTRA_LATITUDE", null);
		String longtitude = sp.getString("com.talviren.kitchen.EXTRA_LONGTITUDE",
				null);
		String address = sp.getString("com.talviren.kitchen.EXTRA_ADDRESS", null);
		if (latitude != null && longtitude != null && address != null) {
			if (merchant != null && merchant.getCity() != null
					&& merchant.getAddress() != null) {
				String addr = merchant.getAddress();
				String region = merchant.getCity();
				try {
					// Intent.getIntent parses the intent: URI. The #Intent part sets the scheme
					// and the map app's package. The origin name, destination and region are
					// URI-encoded; the coordinates are inserted as stored.
					Intent intent = Intent.getIntent("intent://map/direction?"
							+ "origin=latlng:" + latitude + ","
							+ longtitude + "|name:"
							+ Uri.encode(address) + "&destination=" + Uri.encode(addr) + "&mode=driving"
							+ "&region=" + Uri.encode(region)
							+ "&referer=Autohome|GasStation"
							+ "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
					// When no app takes the intent, a toast asks the user to install the map.
					try {
						startActivity(intent);
						Log.e("GasStation", "百度地图客户端已经安装");
					} catch (ActivityNotFoundException notFound) {
						Log.e("GasStation", "没有安装百度地图客户端");
						showTipText("请先安装百度地图！");
					}
				} catch (URISyntaxException e) {
					// A URI that cannot be parsed is only logged; the user sees no message.
					e.printStackTrace();
				}
			} else {
				showTipText("商家信息不全，无法发起导航");
			}
		}
	}

	/**
	 * 加载评论
	 */
	private void loadComments() {
		// The reply goes to FoodsDetailCommentCallback, which holds this activity.
		ShopApi.getInstance().getGoodsComments(goods.getId(), "1", pageIndex,
				pageSize, new FoodsDetailCommentCallback(this));

	}

	/**
	 * 切换收藏和未收藏状态
	 */
	final void toggleCollect() {
		// Example: YES becomes NO, NO becomes YES, and null or any other value becomes NO; the
		// icon is then redrawn from the new value.
		if (goods != null) {
			if (YesNo.YES.getCode().equals(goods.getCollectStatus())) {
				goods.setCollectStatus(YesNo.NO.getCode());
			} else if (YesNo.NO.getCode().equals(goods.getCollectStatus())) {
				goods.setCollectStatus(YesNo.YES.getCode());
			} else {
				goods.setCollectStatus(YesNo.NO.getCode());
			}
			updateCollectIcon(goods.getCollectStatus());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before initViews so that ButterKnife.bind finds the views. With no
		// goods, the screen finishes and returns before any later line reads goods.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foods_detail);
		if (!parseIntent(getIntent())) {
			this.finish();
			return;
		}
		// The status request is sent before the views are bound. initViews still draws the icon
		// from the empty status, which updateCollectIcon shows the same way as collected.
		if (goods.getCollectStatus() == null
				|| TextUtils.isEmpty(goods.getCollectStatus())) {
			fetchCollectStatus();
		}
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		shareHelper.cancelRequest();
	}

	// 把dp转换成px
	protected int dpToPx(float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 77 dp at density 1.5 gives
		// 115.5 + 0.5 = 116 px.
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	@Override
	public void onScrolled(ScrollView scrollView, int x, int y, int oldx,
			int oldy) {
		// percent is the scroll offset as a share of the gallery height minus the bar height,
		// capped at 1 below. Example: gallery 600 px, bar 100 px, y 250 gives 0.5.
		float percent = (float) y / (galleryview.getHeight() - top_bar.getHeight());
		// percent1 reaches 1 once the page has scrolled past the gallery, name, price, layout,
		// head image, merchant name and 77 dp of extra space, less the bar height.
		float percent1 = (float) y
				/ ((float) galleryview.getHeight()
						+ goods_name.getHeight() + mPrice.getHeight()
						+ mLayout.getHeight() + mHeadImg.getHeight()
						+ mMerName.getHeight() + dpToPx(77) - top_bar
						.getHeight());

		if (percent > 1) {
			percent = 1;
		}

		// top_bar透明度
		int alpha = (int) ((255 - 96) * percent);
		// The alpha runs from 0x60 (96) at the top to 255 at full scroll. Example: percent 0.5
		// gives (int)(159 × 0.5) = 79, plus 96 = 175.
		alpha += 0x60;

		Log.d(getClass().getSimpleName(), "percent=" + percent + ", alpha="
				+ alpha + ",percent1=" + percent1);
		// The alpha goes into the top byte over the fixed grey 0x434343; at 255 the int is
		// negative, which is still a valid ARGB colour.
		top_bar.setBackgroundColor((alpha << 24) + (0x434343 & 0x00ffffff));
		if (percent1 >= 1.0) {
			mTitleName.setVisibility(View.VISIBLE);
			Log.d(TAG, "头部商家名称设置:");
		} else {
			mTitleName.setVisibility(View.GONE);
		}
	}
	
	@OnClick(R.id.all_evaluation)
	void all_evaluation() {
		// The goods id is passed as an int under the goods-id extra.
		Intent intent = new Intent(this, AllEvaluationActivity.class);
		intent.putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_ID", goods.getId().intValue());
        startActivity(intent);
        overridePendingTransition(R.anim.activity_left_in_anim, R.anim.activity_left_out_anim);
	}
	
	@OnClick(R.id.chat_one)
	void chat_one() {
		// Uses the merchant resolved in fillGoodsInfo; a missing merchant or user id makes the
		// button do nothing. The chat screen receives the id as a string, with chatType 1.
		Integer userId = merchant != null ? merchant.getUserId() : null;
		if (userId != null) {
			if (UserSession.getInstance(this).isLoggedIn()) {
				Intent chat = new Intent(this,
						ChatDetailActivity.class);
				chat.putExtra("userId", userId + "");
				chat.putExtra("chatType", 1);
				startActivity(chat);
				overridePendingTransition(R.anim.activity_left_in_anim, R.anim.activity_left_out_anim);
			} else {
				showTipRes(R.string.pls_login);
			}
		}
	}
	
	@SuppressLint("NewApi")
	@OnClick(R.id.collection)
	void collection() {
		UserSession us = UserSession.getInstance(this);
		if (us.isLoggedIn()) {
			// Requires login. The icon is redrawn before the request is sent, and goods' status is
			// changed here only when unknown, so that it counts as not collected.
			if (YesNo.YES.getCode().equals(goods.getCollectStatus())) {
				Drawable drawable = getResources().getDrawable(R.drawable.shouchang_r);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				collection.setCompoundDrawables(null, drawable, null, null);
				removeCollect(us);
			} else if (YesNo.NO.getCode().equals(goods.getCollectStatus())) {
				Drawable drawable = getResources().getDrawable(R.drawable.shouchang);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				collection.setCompoundDrawables(null, drawable, null, null);
				addCollect(us);
			} else {
				goods.setCollectStatus(YesNo.NO.getCode());
				Drawable drawable = getResources().getDrawable(R.drawable.shouchang);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				collection.setCompoundDrawables(null, drawable, null, null);
				addCollect(us);
			}
		} else {
			showTipRes(R.string.pls_login);
		}
	}
	
	
	@OnClick(R.id.back_iv)
	void back_iv() {
		goBack();
	}
	
	
	@OnClick(R.id.distance)
	void distance() {
		openMapNavigation();
	}
	
	@OnClick(R.id.come_in_look)
	void come_in_look() {
		// Only when the screen was opened from CampaignActivity or FoodsListActivity does this
		// open ShopHomeActivity with goods' merchant; from any other screen it goes back instead.
		if ("CampaignActivity".equals(fromAction)
				|| "FoodsListActivity".equals(fromAction)) {
			Intent intent = new Intent(FoodsDetailActivity.this,
					ShopHomeActivity.class);
			intent.putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO",
					goods.getMerchant());
			startActivity(intent);
		    overridePendingTransition(R.anim.activity_left_in_anim, R.anim.activity_left_out_anim);
		} else {
			goBack();
		}
	}
	
	@OnClick(R.id.want_to_buy)
	void want_to_buy() {
		// A null or zero stock blocks buying with a toast.
		if (goods.getStock() != null && goods.getStock() > 0) {
			// When opened from ShopHomeActivity, the goods go back to that screen as the RESULT_OK
			// result instead of opening a new shop screen.
			if ("ShopHomeActivity".equals(fromAction)) {
				Intent data = new Intent();
				data.putExtra(
						"com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO",
						goods);
				setResult(RESULT_OK, data);
				goBack();
			} else {
				Intent intent = new Intent(FoodsDetailActivity.this,
						ShopHomeActivity.class);
				// The action is set to this screen's name, the same kind of value this class reads
				// back as fromAction.
				intent.setAction("FoodsDetailActivity");
				intent.putExtra(
						"com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO",
						goods);
				startActivity(intent);
			    overridePendingTransition(R.anim.activity_left_in_anim, R.anim.activity_left_out_anim);
			}
		} else {
			ToastUtil.showError(getApplicationContext(), "该商品库存不足，无法下单");
		}
	}
	
	@OnClick(R.id.msg_center)
	void msg_center() {
		ToastUtil.showSuccess(this, "消息中心");
		startActivity(new Intent(FoodsDetailActivity.this, MessageCenterActivity.class));
		overridePendingTransition(R.anim.activity_left_in_anim, R.anim.activity_left_out_anim);
	}
	
	@OnClick(R.id.share)
	void share() {
		shareHelper.showShareDialog();
	}

	/**
	 * A static nested class that keeps the activity so rows can share its image loader and
	 * placeholder through loadImageFallback.
	 */
	public static class CateSchoolAdapter extends
			BaseListAdapter<GoodsStudyDto> {

		private LayoutInflater inflater;
		final FoodsDetailActivity activity;

		public CateSchoolAdapter(FoodsDetailActivity activity, Context context, List<GoodsStudyDto> dataList) {
			super(context, dataList);
			this.activity = activity;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated and given a ViewHolder only when none is recycled; a recycled
			// row reuses the holder stored in its tag.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.foodsdetail_tile_school_item, parent, false);
				holder = new ViewHolder(this, convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			GoodsStudyDto studyDto = getItem(position);
			// Empty or null content hides the text view so the row shows only the image.
			if (!TextUtils.isEmpty(studyDto.getContent())) {
				holder.mContent.setVisibility(View.VISIBLE);
				holder.mContent.setText(studyDto.getContent());
			} else {
				holder.mContent.setVisibility(View.GONE);
			}
			// Rows with no image URL show the zhanwei placeholder directly, without a load
			// request.
			if (studyDto.getImgUrl() != null) {
				activity.loadImageFallback(holder.mImg, studyDto.getImgUrl());
			} else {
				holder.mImg.setImageResource(R.drawable.zhanwei);
			}

			return convertView;
		}

		/**
		 * Holds one row's image and text. ButterKnife.bind(this, root) fills them, so root must
		 * contain the img and content ids.
		 */
		static class ViewHolder {
			final CateSchoolAdapter adapter;

			public ViewHolder(CateSchoolAdapter adapter, View root) {
				this.adapter = adapter;
				ButterKnife.bind(this, root);
			}

			@Bind(R.id.img)
			ImageView mImg;
			@Bind(R.id.content)
			TextView mContent;
		}

	}

}
