/*
 * Shows the steps of the dish being built as a list, with the last row used to add a step. Steps
 * come from CateAddActivity.goodsDto and are held in the public static studyList. The adapter
 * draws each row by calling updateItem, and checkedMap decides which rows open their image area.
 * When an editor returns, the list is redrawn, and studyList is dropped when the activity is
 * destroyed.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.GoodsStudyDto;
import net.tsz.afinal.FinalBitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 美食学堂<br>
 *
 */
public class CateSchoolActivity extends BaseActivity {

	private final String logTag = "CateSchoolActivity";
	@Bind(R.id.listview) ListView mListView;
	public static List<GoodsStudyDto> studyList;
	
	private final int requestCodeFirst = 15, requestCodeSecond = 16;
	private FinalBitmap imageLoader;
	private Bitmap defaultBitmap;
	private SchoolStudyAdapter adapter;
	/**
	 * Keys are row positions. updateItem only checks whether a key is present, so the Boolean
	 * values do not change what is drawn.
	 */
	HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
	private HashMap<Integer, String> localImageUrls = new HashMap<Integer, String>();
	
	private FinalBitmap getImageLoader() {
		if(imageLoader == null)
			imageLoader = FinalBitmap.create(this);
		return imageLoader;
	}

	/**
	 * 更新列表项
	 */
	void updateItem(final int position, CateSchoolActivity$ViewHolder holder) {
		// The last adapter position is treated as the add-step row, so it hides the step title and
		// the image area.
		if(position == adapter.getCount()-1) {
			holder.layout.setVisibility(View.GONE);
			holder.mStep.setVisibility(View.GONE);
			holder.addStep.setVisibility(View.VISIBLE);
		} else {
			holder.mStep.setVisibility(View.VISIBLE);
			// Step titles count from one, so position 0 shows step 1.
			holder.mStep.setText(getString(R.string.step_title, position+1));
			holder.addStep.setVisibility(View.GONE);
			if(checkedMap.containsKey(position)) {
				holder.layout.setVisibility(View.VISIBLE);
				// A null entry shows the add-image view in place of the picture and its settings
				// icon.
				if(studyList.get(position) != null) {
					GoodsStudyDto dto = studyList.get(position);
					// A local image path takes priority over the network URL. An empty local path
					// falls through to the network URL.
					if(dto.getLocalImgUrl() != null && !TextUtils.isEmpty(dto.getLocalImgUrl()) ) {
						Log.d(logTag, "加载本地图片:localImg=" + dto.getLocalImgUrl());
						loadImage(holder.mImg, dto.getLocalImgUrl());
					} else if(dto.getImgUrl() != null) {
						loadImage(holder.mImg, dto.getImgUrl());
						Log.d(logTag, "加载网络图片:netImg=" + dto.getImgUrl());
					}
					holder.mImg.setVisibility(View.VISIBLE);
					holder.mSet.setVisibility(View.VISIBLE);
					holder.mAddImg.setVisibility(View.GONE);
				} else {
					holder.mSet.setVisibility(View.GONE);
					holder.mImg.setVisibility(View.GONE);
					holder.mAddImg.setVisibility(View.VISIBLE);
				}
			} else {
				holder.layout.setVisibility(View.GONE);
			}
			// Listeners are recreated on each bind so they carry this row's current position when
			// list rows are recycled.
			holder.mStep.setOnClickListener(new SchoolItemToggleListener(this, position, holder));
			holder.mSet.setOnClickListener(new SchoolItemEditListener(this, position));
		}
	}

	/**
	 * 加载图片
	 */
	private void loadImage( ImageView mImg, String imgUrl) {
		// The placeholder bitmap is decoded once and then passed for both placeholder arguments of
		// display.
		if(defaultBitmap == null)
			defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_image_default);
		getImageLoader().display(mImg, imgUrl, defaultBitmap, defaultBitmap);
	}

	static void access$4500(CateSchoolActivity activity, int position, CateSchoolActivity$ViewHolder holder) {
		activity.updateItem(position, holder);
	}

	private void initViews() {
		// Views are bound and studyList is filled before the adapter is created, so the list sees
		// the loaded steps when it first asks for rows.
		ButterKnife.bind(this);
		loadStudyList();
		adapter = new SchoolStudyAdapter(this, this);
		mListView.setAdapter(adapter);
	}

	/**
	 * 加载美食学堂列表
	 */
	private void loadStudyList() {
		// A null picture list is replaced by a new empty list. That empty list is not written back
		// to goodsDto.
		studyList = CateAddActivity.goodsDto.getPictures();
		if(studyList == null)
			studyList = new ArrayList<GoodsStudyDto>();
		Log.d(logTag, "美食学堂：stuList=" + studyList);
	}

	// 返回
	@OnClick(R.id.back_iv)
	void backButton() {
		goBack();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes, 15 and 16, only redraw the list. The result code and the returned
		// data are ignored.
		switch (requestCode) {
		case requestCodeFirst:
			if(adapter != null)
				adapter.notifyDataSetChanged();
			break;
		case requestCodeSecond:
			if(adapter != null)
				adapter.notifyDataSetChanged();
			break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cate_school);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static list on destroy stops it from outliving this screen. It is reloaded
		// from goodsDto on the next onCreate.
		studyList = null;
	}
}
