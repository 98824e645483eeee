/*
 * Shows one web page chosen from the action of the Intent that started the activity. onCreate
 * stores that action, then initContent binds the views, sets the title and URL for the matching
 * action, and hands the URL to showPage. showPage loads the page with JavaScript on and a client
 * that keeps links in the view. The back key first walks back through the WebView's history and
 * only then leaves the activity.
 */
package com.talviren.kitchen.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.Backend;
import com.talviren.kitchen.base.BaseActivity;

public class WikiActivity extends BaseActivity {

	@Bind(R.id.mName)
	TextView mName;
	@Bind(R.id.wikiWeb)
	WebView wikiWeb;

	/**
	 * Stays null when the Intent carries no action, and then no branch below matches.
	 */
	private String action = null;


	/**
	 * 初始化View内容
	 */
	private void initContent() {
		// The views must be bound before any branch writes to mName.
		ButterKnife.bind(this);

		String pageUrl = null;
		if ("KitchenLoginFragment".equals(action)) {
			mName.setText("开店百科");
			pageUrl = "http://www.app-host.example/Kitchen/html/espd.html";
		} else if ("AboveKitchenActivity".equals(action)) {
			mName.setText("私厨介绍");
			pageUrl = "http://www.app-host.example/Kitchen/html/shop_e.html";
		} else if ("RegesitActivity".equals(action)) {
			mName.setText("私厨用户协议");
			pageUrl = "http://www.app-host.example/Kitchen/html/protocol.html";
		} else if ("OpenKitchenActivity".equals(action)) {
			mName.setText("商家服务协议");
			pageUrl = "http://www.app-host.example/Kitchen/html/merchant.html";
		} else if ("OrderDetailActivity".equals(action)) {
			// Only the tracking branch reads an extra, and the order number is appended to the
			// query string; the other pages are fixed addresses.
			String orderId = getIntent().getStringExtra("com.talviren.kitchen.EXTRA_ORDER_NUMBER");
			mName.setText("查看物流");
			pageUrl = "http://m.kuaidi100.com/index_all.html?postid=" + orderId;
		}

		showPage(pageUrl);
	}

	/**
	 * 显示页面
	 *
	 * @param url 网页地址
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void showPage(String url) {
		// A null url from an unmatched action leaves the view blank and the title as the layout
		// set it.
		if (url != null) {
			wikiWeb.loadUrl(Backend.url(url));
			wikiWeb.getSettings().setJavaScriptEnabled(true);
			wikiWeb.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			wikiWeb.setWebViewClient(new WikiWebViewClient(this));
		}
	}


	@OnClick(R.id.back)
	void backButton() {
		finishPage();
	}

	/* (non Javadoc)
	 * @see com.talviren.kitchen.base.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wiki);
		Intent intent = getIntent();
		action = intent.getAction();
		initContent();
	}

	/**
	 * 键盘点击事件监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		/* 如果点击的是返回键，而且当前页可以返回 */
		if ((keyCode == KeyEvent.KEYCODE_BACK) && wikiWeb.canGoBack()) {
			wikiWeb.goBack(); // goBack()表示返回WebView的上一页面
			// Returning true consumes the key so the activity stays open; with no page history the
			// default handling below runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
