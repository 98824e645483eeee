/*
 * Shows a bottom share sheet and holds the state that its listeners share: the ShareManager
 * singleton, initialised with the context in the constructor, and progressHandler, which each
 * ShareCallback replaces and clears. showShareDialog inflates the layout, wires the outer area and
 * the close view to dismiss the sheet, and wires five options to listeners that dismiss it and
 * share through shareManager. cancelRequest lets the host close any share progress still showing.
 */
package com.talviren.kitchen.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.util.ProgressDialogHelper;
import com.talviren.share.ShareManager;

/**
 * 分享弹出窗口
 */
public class ShareDialog {
	private Context context;
	ShareManager shareManager;
	ProgressDialogHelper progressHandler;

	public ShareDialog(Context context) {
		this.context = context;
		shareManager = ShareManager.getInstance();
		shareManager.init(context);
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Assumes the context is an Activity; showShareDialog calls this to read the display width.
	 */
	public Activity getActivity() {
		return (Activity) context;
	}

	public void showShareDialog() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout shareLayout = (RelativeLayout) layoutInflater.inflate(R.layout.share_dialog, null);

		final Dialog dialog = new Dialog(getContext(), R.style.ShareDialogStyle);

		View shareLayout1 = shareLayout.findViewById(R.id.share_layout);

		TextView textViewSend = (TextView) shareLayout.findViewById(R.id.ramenzh);
		TextView textViewSendRing = (TextView) shareLayout.findViewById(R.id.circlefriend);
		TextView textViewSendBlog = (TextView) shareLayout.findViewById(R.id.blog);
		TextView textViewFour = (TextView) shareLayout.findViewById(R.id.qq);
		TextView textViewDotsFive = (TextView) shareLayout.findViewById(R.id.qzone);
		TextView textView6 = (TextView) shareLayout.findViewById(R.id.delete);

		// 点击取消
		shareLayout1.setOnClickListener(new CancelClickListener(this, dialog));
		textViewSend.setOnClickListener(new ShareOptionOneClickListener(this, dialog));
		textViewSendRing.setOnClickListener(new ShareOptionTwoClickListener(this, dialog));
		textViewSendBlog.setOnClickListener(new ShareOptionThreeClickListener(this, dialog));
		textViewFour.setOnClickListener(new ShareOptionFourClickListener(this, dialog));
		textViewDotsFive.setOnClickListener(new ShareOptionFiveClickListener(this, dialog));
		textView6.setOnClickListener(new CloseClickListener(this, dialog));

		LayoutParams params = dialog.getWindow().getAttributes();
		params.gravity = Gravity.BOTTOM | Gravity.CENTER;
		params.x = 0;
		params.y = 0;

		// Minimum width equals the display width, so the sheet spans the screen as far as the
		// dialog style allows.
		shareLayout.setMinimumWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth() + 0);
		// Applies the edited gravity and zero offsets to the dialog window.
		dialog.onWindowAttributesChanged(params);

		dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(shareLayout);
		// Shown only while the activity is not finishing; showing a dialog on a finishing activity
		// can fail because its window token is gone.
		if (context instanceof Activity && !((Activity) context).isFinishing()) {
			dialog.show();
		}
	}

	public void cancelRequest() {
		// Does nothing when no progress helper is set, for example before any share or after
		// ShareCallback.onFinish.
		if (null != progressHandler) {
			progressHandler.dismiss();
			progressHandler = null;
		}
	}

}
