/*
 * Searches goods or merchants by keyword, with a two-item spinner choosing the mode and a
 * pull-to-refresh list that pages results. selectedType holds the mode (the YesNo.NO code for
 * goods, YES for merchants). search() reads it to choose the API call and offset, and passes the
 * reload flag to SearchMerchantCallback or SearchGoodsCallback. onCreate sets the layout before
 * initViews binds the views and attaches the adapter and listeners.
 */
package com.talviren.kitchen.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.order.FoodsDetailActivity;
import com.talviren.kitchen.order.ShopHomeActivity;
import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.view.SpinnerButton;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import net.tsz.afinal.FinalBitmap;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
	private final String TAG = "SearchActivity";

	@Bind(R.id.cancel)
	TextView cancel;

	@Bind(R.id.search_listview)
	PullToRefreshListView mListView;

	@Bind(R.id.search)
	EditText search;
	
	@Bind(R.id.sb_select)
	SpinnerButton sb_select;

	/**
	 * Created on first use by getImageLoader and then reused.
	 */
	private FinalBitmap imageLoader;
	/**
	 * Decoded once in displayImage and used as both the loading and the failure image.
	 */
	private Bitmap placeholderBitmap;

	/**
	 * Reads merchants and goods directly, so changes to those lists need notifyDataSetChanged.
	 */
	SearchActivity$CateListAdapter adapter;
	/**
	 * Last searched keyword; SearchSpinnerListener checks it to decide whether to search again
	 * after a mode change.
	 */
	String keyword;
	List<MerchantDto> merchants = new ArrayList<MerchantDto>();
	List<GoodsDto> goods = new ArrayList<GoodsDto>();
	/**
	 * Null until initViews sets the goods mode.
	 */
	String selectedType = null;
	/** 厨师偏移量 */
	int merchantOffset = 0;
	/** 美食偏移量 */
	int goodsOffset = 0;
	/**
	 * Page size sent with every merchant and goods request.
	 */
	private final int PAGE_SIZE = 20;

	private FinalBitmap getImageLoader()
	{
		if (imageLoader == null)
		{
			imageLoader = FinalBitmap.create(this);
		}
		return imageLoader;
	}

	final void displayImage(ImageView iv, String url)
	{
		if (placeholderBitmap == null)
		{
			placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.distributor_thumb);
		}
		getImageLoader().display(iv, url, placeholderBitmap, placeholderBitmap);
	}

	void showToast(String message)
	{
		ToastUtil.showError(getApplicationContext(), message);
	}

	/**
	 * Reload requests start at offset 0; otherwise the stored offset for the current mode is sent.
	 * The offsets are not advanced here.
	 */
	void search(boolean relaod)
	{
		// Trimmed, so input of only spaces counts as empty.
		keyword = search.getText().toString().trim();
		// No request is sent for an empty keyword, so this branch resets both lists and offsets
		// itself and ends the refresh indicator directly.
		if (TextUtils.isEmpty(keyword))
		{
			showToast("搜索内容为空");
			merchants.clear();
			goods.clear();
			merchantOffset = 0;
			goodsOffset = 0;
			adapter.notifyDataSetChanged();
			mListView.onRefreshComplete();
			return;
		}
		// Mode picks the call: the YES code searches merchants and the NO code searches goods.
		if (YesNo.YES.getCode().equals(selectedType))
		{// 搜索商家
			ApiClient.getInstance().searchMerchants(keyword, relaod ? 0 : merchantOffset, PAGE_SIZE,
					new SearchMerchantCallback(this, relaod));
		}
		else if (YesNo.NO.getCode().equals(selectedType))
		{// 搜索美食
			ApiClient.getInstance().searchGoods(keyword, relaod ? 0 : goodsOffset, PAGE_SIZE,
					new SearchGoodsCallback(this, relaod));
		}
	}

	private void initViews()
	{
		ButterKnife.bind(this);
		
		// The default is goods mode, matching spinner position 0 in SearchSpinnerListener.
		selectedType = YesNo.NO.getCode();
		initSpinner();
		initSearchListener();
		sb_select.setOnItemSelectedListener(new SearchSpinnerListener(this));
		adapter = new SearchActivity$CateListAdapter(this, this);
		mListView.setAdapter(adapter);
		// BOTH enables pull-down, which reloads from offset 0, and pull-up, which asks for the
		// next page, through SearchRefreshListener.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(new SearchRefreshListener(this));
		// The listener sits on the inner ListView, so positions count header rows and onItemClick
		// removes them.
		mListView.getRefreshableView().setOnItemClickListener(this);
	}

	private void initSearchListener()
	{
		search.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	/** 填充spinner */
	private void initSpinner()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Each spinner item gets a quarter of the screen width, e.g. 1080 px gives 270 px.
		sb_select.setItemWidth(dm.widthPixels/4);
		List<String> items = new ArrayList<String>();
		// items is always empty here, so both labels are always added; their order fixes positions
		// 0 (goods) and 1 (merchants).
		if (items.size() == 0)
		{
			items.add("美食");
			items.add("私厨");
		}
		sb_select.setItems(items);
	}

	@OnClick(R.id.cancel)
	void cacel()
	{
		// Shows a toast and then closes this screen.
		ToastUtil.showSuccess(this, "取消");
		closeActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_search_activity);
		initViews();
	}

	/** 监听item项的点击事件 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Removes header rows from the position, e.g. with one header a tap at position 1 becomes
		// 0; a negative result is raised to 0.
		int pos = position - mListView.getRefreshableView().getHeaderViewsCount();
		if (pos < 0)
		{
			pos = 0;
		}
		Log.d(TAG, "点击的item条目：position=" + pos);
		// Mode picks the target: merchants open ShopHomeActivity with the merchant, and goods open
		// FoodsDetailActivity with the goods entry.
		if (YesNo.YES.getCode().equals(selectedType))
		{// 点击商家
			Intent intent = new Intent(this, ShopHomeActivity.class);
			intent.putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO", merchants.get(pos));
			startActivity(intent);
		}
		else if (YesNo.NO.getCode().equals(selectedType))
		{// 点击美食
			Intent intent = new Intent(this, FoodsDetailActivity.class);
			intent.putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", goods.get(pos));
			startActivity(intent);
		}
		// The same fade transition follows both branches.
		overridePendingTransition(R.anim.activity_fadein, R.anim.activity_stay);
	}
}
