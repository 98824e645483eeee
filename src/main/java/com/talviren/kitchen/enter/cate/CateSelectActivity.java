/*
 * Lets the user pick a dish category in two steps: first a root list, then the children of the
 * chosen root. The list shows names. Tapping a root swaps names for that root's children. Tapping
 * a child either returns its id and joined title to the caller or opens CateAddActivity with them,
 * depending on the intent's action. Which level is showing is tracked by the visibility of the two
 * header views.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.GoodsTypeDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择直辖菜品一的隶属，即美食种类<br>
 *
 */
public class CateSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private final String logTag = "CateSelectActivity";
	
	@Bind(R.id.listview) ListView listView;
	@Bind(R.id.level1_tv) TextView mLevel1;
	@Bind(R.id.level2_tv) TextView mLevel2;
	@Bind(R.id.title_tv) TextView tvTitle;

	CateSelectActivity$ListViewAdapter adapter;
	List<GoodsTypeDto> rootTypes = new ArrayList<GoodsTypeDto>();
	private List<GoodsTypeDto> childTypes= new ArrayList<GoodsTypeDto>();
	List<String> names = new ArrayList<String>();
	
	private String level1Title, level2Title;
	private String action;
	
	private void initViews() {
		ButterKnife.bind(this);
		adapter = new CateSelectActivity$ListViewAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		loadTypes();
	}

	private void readAction(Intent intent) {
		/* 获取出入的Action信息，以进入对应的页面 */
		action = intent.getAction();
	}

	/**
	 * Static relay that lets code outside this class show an error toast.
	 */
	static void access$4500(CateSelectActivity activity, String msg) {
		activity.showToast(msg);
	}
	
	void showToast(String msg) {
		ToastUtil.showError(getApplicationContext(), msg);
	}

	private void loadTypes() {
		UserSession session = UserSession.getInstance(this);
		// The catalog is requested only for a logged-in session; otherwise the list stays empty.
		if (session.isLoggedIn()) {
			ShopApi.getInstance().getCatalog(new CatalogCallback(this));
		}
	}
	
	// 返回button
	@OnClick(R.id.back_iv)
	void backButton() {
		goBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_food_item);
		
		readAction(getIntent());
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.d(logTag, "position=" + position);
		// 点击1级列表item显示2级列表内容
		if(mLevel1.getVisibility() == View.VISIBLE) {
			mLevel1.setVisibility(View.GONE);
			mLevel2.setVisibility(View.VISIBLE);
			tvTitle.setText("送餐上门");
			names.clear();
			childTypes.addAll(rootTypes.get(position).getChildList());
			for(int i=0; i<childTypes.size(); i++) {
				names.add(childTypes.get(i).getName());
			}
			adapter.notifyDataSetChanged();
			level1Title = rootTypes.get(position).getName();
		}
		// 点击2级列表item响应事件，选择了的美食种类,返回到CateAddActivity
		else if(mLevel2.getVisibility() == View.VISIBLE) {
			// Hiding mLevel2 leaves neither header visible, so further taps do nothing before
			// finish closes the screen.
			mLevel2.setVisibility(View.GONE);
			level2Title = childTypes.get(position).getName();
			Log.d(logTag, "美食类别：title+title2=" + (level1Title + "●" + level2Title));
			int typeId = childTypes.get(position).getId();
			// When started with the action CateAddActivity, the screen hands back its choice as a
			// result. Any other action, including none, starts a new CateAddActivity instead. For
			// a root named Meat and a child named Pork, the title extra is "Meat●Pork".
			if("CateAddActivity".equals(action)) {	
				Intent type = new Intent();
				type.putExtra("com.talviren.kitchen.EXTRA_TYPE_ID", typeId);
				type.putExtra("com.talviren.kitchen.EXTRA_TYPE_STRING", level1Title + "●" + level2Title);
				setResult(RESULT_OK, type);
			} else {
				startActivity(new Intent(this, CateAddActivity.class)
									.putExtra("com.talviren.kitchen.EXTRA_TYPE_ID", typeId)
									.putExtra("com.talviren.kitchen.EXTRA_TYPE_STRING", level1Title + "●" + level2Title));
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}
			// finish runs in both branches, so the screen closes once a child is picked.
			finish();
		}
	}
}
