/*
 * Collects a star rating and an optional comment for each goods line of an order and submits them
 * together. onCreate requires an order with at least one goods entry. It then binds views and
 * builds arrays parallel to the goods list: goods ids, levels starting at 0 and comments starting
 * null. submitEvaluation sends these arrays after checking that every level is above 0 and the
 * user is logged in.
 */
package com.talviren.kitchen.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.android.common.logging.Log;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.dto.OrderGoodsDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;

import java.util.List;

public class EvaluationActivity extends BaseActivity {
	private final String TAG = "EvaluationActivity";
	@Bind(R.id.titleleft)
	ImageView back_iv;
	@Bind(R.id.listview)
	ListView mListView;
	@Bind(R.id.sure)
	TextView sure;
	List<OrderGoodsDto> goods;
	private OrderDto order;
	private int[] goodsIds;
	int[] levels; // 每个商品的星星等级
	String[] comments;
	private EvaluationActivity$EvaluateAdapter adapter;

	@OnClick(R.id.titleleft)
	void back() {
		// Closes with result code 31 and the evaluation extra set to false, hiding the keyboard
		// first.
		setResult(31, new Intent().putExtra("com.talviren.kitchen.EXTRA_EVALUATION_ID", false));
		hideKeyboard(this);
		finishWithAnimation();
	}

	@OnClick(R.id.sure)
	void sure() {
		hideKeyboard(this);
		submitEvaluation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation);

		if (!readOrder(getIntent())) {
			finish();
			return;
		}

		setupList();

	}

	private void setupList() {
		ButterKnife.bind(this);
		goods = order.getGoodsCount();
		goodsIds = new int[goods.size()];
		for (int i = 0; i < goods.size(); i++) {
			goodsIds[i] = goods.get(i).getGoodsId();
		}
		levels = new int[goods.size()];
		comments = new String[goods.size()];
		// The adapter reads goods from this activity, so goods must be set before the list gets
		// its adapter.
		adapter = new EvaluationActivity$EvaluateAdapter(this, this);
		mListView.setAdapter(adapter);
		setListHeight(mListView);
	}

	/**
	 * Sizes the list to show every row without scrolling itself. It sums each row's height
	 * measured with unspecified size, plus one divider between each pair of rows: three 120px rows
	 * with a 2px divider give 360 + 2 × 2 = 364.
	 */
	public void setListHeight(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) {
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0); // 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			listView.setLayoutParams(params);
		}
	}

	private boolean readOrder(Intent intent) {
		order = (OrderDto) intent.getParcelableExtra("com.talviren.kitchen.EXTRA_ORDER_DTO");
		Log.d(TAG, "接收上一个界面传递过来的Orderdto=" + order);
		// A null order, a null goods list and an empty goods list are all rejected.
		if (order != null && order.getGoodsCount() != null && order.getGoodsCount().size() > 0) {
			return true;
		}
		return false;
	}

	private void submitEvaluation() {

		for (int i = 0; i < levels.length; i++) {
			android.util.Log.d(TAG, "星星等级：level=" + levels[i]);
			// The first goods still at its starting level of 0 stops the whole submit with a
			// toast, and no request is sent.
			if (levels[i] <= 0) {
				ToastUtil.showError(getApplicationContext(), "请设置等级");
				return;
			}
		}

		UserSession session = UserSession.getInstance(this);
		if (session.isLoggedIn()) {
			UserDto user = session.getUser();
			// The arrays are sent in goods order, and comment entries never filled are still null.
			ShopApi.getInstance().commentOrder(order.getId().intValue(), user.getId().intValue(), goodsIds, levels, comments, new EvaluationSubmitCallback(this));
		} else {
			ToastUtil.showError(EvaluationActivity.this, R.string.please_login_first);
		}
	}

}
