/*
 * Shows the logged-in user's collected goods in a pull-to-refresh list that can be pulled at both
 * ends. loadGoods requests a page of 20 from ApiClient.getCollectionList, starting at offset 0 on
 * refresh or at pageOffset otherwise. CollectionListCallback receives the result together with the
 * refresh flag. The adapter reads goodsList directly, so that list and pageOffset are the state
 * shared with the callback and the adapter. Tapping a row opens FoodsDetailActivity with the
 * goods, and loadImage shows pictures behind a shared placeholder.
 */
package com.talviren.kitchen.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.order.FoodsDetailActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import net.tsz.afinal.FinalBitmap;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	@Bind(R.id.collection_listview)
	PullToRefreshListView listview;
	private final String logTag = "MyCollectionActivity";

	private final int pageSize = 20;
	/**
	 * Used only for non-refresh loads; this class never changes it.
	 */
	int pageOffset = 0;

	/**
	 * Package-visible and read live by the adapter, so row positions map straight onto this list.
	 */
	List<GoodsDto> goodsList = new ArrayList<GoodsDto>();
	MyCollectionActivity$CollectionAdapter adapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.d(logTag,
				"商品列表监听:position=" + position
						+ "listview.getRefreshableView().getHeaderViewsCount()="
						+ listview.getRefreshableView().getHeaderViewsCount());
		// Header views shift the list's positions; with one header, a tap at 1 maps to goodsList
		// index 0, and a tap on the header gives -1, which is ignored.
		position = position - listview.getRefreshableView().getHeaderViewsCount();
		Log.d(logTag, "商品列表监听2:position=" + position);
		if (position >= 0) {
			// The tapped goods object travels as an extra under a fixed key, and the intent action
			// is set to this class's log tag.
			startActivity(
					new Intent(this, FoodsDetailActivity.class).putExtra(
							"com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO",
							goodsList.get(position)).setAction(logTag));
			overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
		}
	}

	@OnClick(R.id.back)
	void backButton() {
		closeActivity();
	}

	@OnClick(R.id.home)
	void homeButton() {
		// Result code 45 is set before closing, which lets the caller tell this exit apart from
		// the back button.
		setResult(45);
		closeActivity();
	}

	private FinalBitmap imageLoader = null;

	/**
	 * Created on first use and then reused for every row.
	 */
	private FinalBitmap getImageLoader() {
		if (imageLoader == null) {
			imageLoader = FinalBitmap.create(this);
		}
		return imageLoader;
	}

	final void loadImage(ImageView view, String url) {
		// The placeholder is decoded once and passed as both the loading image and the failure
		// image.
		if (placeholderBitmap == null) {
			placeholderBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.order_listitem_icon_foods);
		}
		getImageLoader().display(view, url, placeholderBitmap, placeholderBitmap);

	}

	private Bitmap placeholderBitmap = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collection_activity);
		ButterKnife.bind(this);
		initList();
	}

	void showToast(String message) {
		ToastUtil.showError(getApplicationContext(), message);
	}

	private void initList() {
		adapter = new MyCollectionActivity$CollectionAdapter(this, this);
		listview.setAdapter(adapter);
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		listview.setOnRefreshListener(new CollectionRefreshListener(this));
		listview.getRefreshableView().setOnItemClickListener(this);
		// The first page is requested as soon as the list is set up.
		loadGoods(true);
	}

	void loadGoods(final boolean refresh) {
		UserSession session = UserSession.getInstance(this);
		// Without a logged-in session, no request is made and the list keeps its current contents.
		if (session.isLoggedIn()) {
			UserDto user = session.getUser();
			// getId's boxed value is unboxed into an int here.
			int id = user.getId();
			Log.d(logTag, "id=" + id);
			// A refresh always starts at offset 0 and ignores pageOffset.
			ApiClient.getInstance().getCollectionList(id, refresh ? 0 : pageOffset,
					pageSize, new CollectionListCallback(this, refresh));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the foreground requests the first page again.
		loadGoods(true);
	}

}
