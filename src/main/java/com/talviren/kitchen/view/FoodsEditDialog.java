/*
 * Shows a title-less action dialog for one food item, built from dialog_foods_edit and bound by
 * ButterKnife. All five buttons share one handler, OnClick, which first dismisses the dialog and
 * then maps the clicked view's id to a SlideCallback method. The under_goods button maps to
 * onSelectShelve.
 */
package com.talviren.kitchen.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;

/**
 * 商品操作对话框：查看、编辑、下架、删除、取消。选择交给 SlideCallback，点击后对话框关闭。
 * 下架只对在售（isSales 为 "0"，即 YesNo.YES）的商品显示。
 */
public class FoodsEditDialog extends Dialog {

	@Bind(R.id.see)
	TextView see;
	@Bind(R.id.edit)
	TextView edit;
	@Bind(R.id.under_goods)
	TextView underGoods;
	@Bind(R.id.delete)
	TextView delete;
	@Bind(R.id.cancel_tv)
	TextView cancel;

	private final SlideCallback callback;

	public FoodsEditDialog(Activity activity, SlideCallback callback, String isSales) {
		super(activity, R.style.MyDialog);
		this.callback = callback;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_foods_edit);
		ButterKnife.bind(this);
		// Visibility is decided once, at construction. Calling equals on the literal means a null
		// isSales simply hides the button.
		underGoods.setVisibility("0".equals(isSales) ? View.VISIBLE : View.GONE);
		setCanceledOnTouchOutside(true);
	}

	@OnClick({ R.id.see, R.id.edit, R.id.under_goods, R.id.delete, R.id.cancel_tv })
	void OnClick(View view) {
		// Dismissal comes first, so the dialog closes on every button, including cancel, even when
		// no callback was given.
		dismiss();
		if (callback == null) {
			return;
		}
		switch (view.getId()) {
		case R.id.see:
			callback.onSelectSee();
			break;
		case R.id.edit:
			callback.onSelectEdit();
			break;
		case R.id.under_goods:
			callback.onSelectShelve();
			break;
		case R.id.delete:
			callback.onSelectDelete();
			break;
		// cancel_tv lands here, so cancelling does nothing beyond the dismissal above.
		default:
			break;
		}
	}
}
