/*
 * Collects a note on the shelf life and returns it to the calling screen. saveButton refuses empty
 * or whitespace-only text. Otherwise it puts the trimmed text into the result intent under
 * EXTRA_CATE_SAVE_WAY with RESULT_OK and closes the page. The back button closes without calling
 * setResult.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 输入保质期时，对保质期的一些说明
 * 
 */
public class CateSaveWayActivity extends BaseActivity {
	@Bind(R.id.content_et)
	EditText mContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_4_cate_save_way);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.back_iv)
	void backButton() {
		closePage();
	}

	@OnClick(R.id.cate_save_tv)
	void saveButton() {
		String content = mContent.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtil.showError(this, R.string.empty_local_food_content);
		} else {
			Intent intent = new Intent();
			intent.putExtra("com.talviren.kitchen.EXTRA_CATE_SAVE_WAY", content);
			// setResult runs before closePage so the result is in place when the page closes.
			setResult(RESULT_OK, intent);
			ToastUtil.showSuccess(this, R.string.save_success);
			closePage();
		}
	}

}
