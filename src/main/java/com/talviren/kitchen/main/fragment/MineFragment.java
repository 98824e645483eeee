/*
 * Shows the logged-in user's name, phone and head image from UserSession, and opens the
 * personal-centre screens through click handlers that ButterKnife binds. onCreateView inflates the
 * layout, binds the views and registers the host activity with MyApplication; onDestroy
 * unregisters it. User info is filled in onActivityCreated and again on every onResume, both
 * reading the same session. The image loader and the default head bitmap are created on first use
 * and kept in fields. Only the profile screen's result is acted on, switching MainActivity back to
 * its first tab.
 */
package com.talviren.kitchen.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.chat.MessageCenterActivity;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.mine.AboveKitchenActivity;
import com.talviren.kitchen.mine.IntegralDescAvtivity;
import com.talviren.kitchen.mine.MyAdviceActivity;
import com.talviren.kitchen.mine.MyCollectionActivity;
import com.talviren.kitchen.mine.MyOrderActivity;
import com.talviren.kitchen.mine.MyProfileActivity;
import com.talviren.kitchen.session.UserSession;

/**
 * 个人资料
 *
 */
public class MineFragment extends Fragment {
	@Bind(R.id.m_rice)
	TextView mRice;
	@Bind(R.id.m_order)
	TextView mOrder;
	@Bind(R.id.m_no_evaluate)
	TextView mNoEvaluate;
	@Bind(R.id.m_my_phone_num)
	TextView mPhone;
	@Bind(R.id.m_my_profile)
	RelativeLayout mMyProfile;
	@Bind(R.id.m_collection)
	TextView mCollection;
	@Bind(R.id.m_advice)
	TextView mAdvice;
	@Bind(R.id.m_head_img)
	ImageView mHeadImg;
	@Bind(R.id.m_above)
	TextView mAbove;
	@Bind(R.id.m_user_name)
	TextView mUserName;
	/**
	 * Created on first use by getImageLoader and reused afterwards.
	 */
	private net.tsz.afinal.FinalBitmap imageLoader = null;
	/**
	 * Decoded from head_portrait on the first loadHeadImage call and kept, so later loads reuse it
	 * instead of decoding again.
	 */
	private Bitmap defaultHeadBitmap ;
	// 界面返回的CODE
	private final int profileRequestCode = 21;

	/**
	 * Does nothing when logged out, so the views keep their earlier contents. A null user name
	 * shows as empty, and a null head image falls back to the head_portrait drawable.
	 */
	private void refreshUserInfo() {
		// Runs from onActivityCreated, after onCreateView has bound the views it writes to.
		UserSession session = UserSession.getInstance(getContext());
		if (session.isLoggedIn()) {
			UserDto userDto = session.getUser();
			Log.d(getClass().getCanonicalName(), "我的个人中心资料显示，userdto=" + userDto);
			mUserName.setText(userDto.getUserName() == null ? "" : userDto.getUserName());
			mPhone.setText(userDto.getPhone());
			if (userDto.getHeadImg() != null) {
				loadHeadImage(mHeadImg, userDto.getHeadImg());
			} else {
				mHeadImg.setImageResource(R.drawable.head_portrait);
			}
		}
	}

	/**
	 * Uses head_portrait as the placeholder so the view is never left blank while url loads or if
	 * it fails.
	 */
	private void loadHeadImage(ImageView imageView, String url) {
		// Decoded once, then passed for both bitmap arguments of a.
		if (defaultHeadBitmap == null) {
			defaultHeadBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.head_portrait);
		}
		// Binds with getActivity(), so this needs the fragment to be attached.
		getImageLoader().display(imageView, url, defaultHeadBitmap, defaultHeadBitmap);
	}

	/**
	 * loadHeadImage and onResume share this one instance, so both display through the same
	 * FinalBitmap.
	 */
	private net.tsz.afinal.FinalBitmap getImageLoader() {
		if (imageLoader == null) {
			imageLoader = net.tsz.afinal.FinalBitmap.create(getActivity());
		}
		return imageLoader;
	}

	/**
	 * getContext() is the host activity here, so the cast lets the slide animation replace the
	 * default transition for the activity just started.
	 */
	@OnClick(R.id.m_above)
	void aboveKitchen() {
		startActivity(new Intent(getContext(), AboveKitchenActivity.class));
		((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
	}

	/**
	 * Same pattern as the other handlers, but reaches the host through getActivity() rather than
	 * casting getContext().
	 */
	@OnClick(R.id.to_chat_center)
	void chatCenter() {
		startActivity(new Intent(getContext(), MessageCenterActivity.class));
		getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
	}

	@OnClick(R.id.m_rice)
	void integralDescr() {
		startActivity(new Intent(getContext(), IntegralDescAvtivity.class));
		((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
	}

	@OnClick(R.id.m_advice)
	void myAdvice() {
		startActivity(new Intent(getContext(), MyAdviceActivity.class));
		((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
	}

	/**
	 * Request code 45 gets no handling in onActivityResult, which checks only profileRequestCode,
	 * so whatever this screen returns is ignored.
	 */
	@OnClick(R.id.m_collection)
	void myCollection() {
		startActivityForResult(new Intent(getContext(), MyCollectionActivity.class), 45);
		((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
	}

	@OnClick(R.id.m_order)
	void myOrder() {
		startActivity(new Intent(getContext(), MyOrderActivity.class));
		((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
	}

	@OnClick(R.id.m_my_profile)
	void myProfile() {
		// Started for a result so onActivityResult can react when the profile screen finishes with
		// RESULT_OK.
		startActivityForResult(new Intent(getContext(), MyProfileActivity.class), profileRequestCode);
		((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Fills the views once on creation; onResume repeats the same reads so changes made in
		// other screens appear on return.
		refreshUserInfo(); // 刷新界面上面信息
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK from the profile screen switches MainActivity to tab 0. Any other result
		// is ignored.
		if (requestCode == profileRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				((MainActivity)getActivity()).tabHost.setCurrentTab(0);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.mine_fragment, container, false);
		// Must run before refreshUserInfo or onResume touch any field, since every view field is
		// set here.
		ButterKnife.bind(this, view);
		((MyApplication) getActivity().getApplication()).addActivity(getActivity());
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((MyApplication) getActivity().getApplication()).removeActivity(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Repeats refreshUserInfo on every resume, but the head image goes through the
		// two-argument a, with no default bitmap.
		UserSession session = UserSession.getInstance(getContext());
		if (session.isLoggedIn()) {
			// The user is read again on each resume instead of cached, so a profile edit is seen
			// as soon as this screen returns.
			UserDto userDto = session.getUser();
			Log.d(getClass().getCanonicalName(), "MineFragment onResume 刷新数据 userDto=" + userDto);
			mUserName.setText(userDto.getUserName() == null ? "" : userDto.getUserName());
			mPhone.setText(userDto.getPhone());
			if (userDto.getHeadImg() != null) {
				// Because this call passes no placeholder, mHeadImg keeps whatever it showed
				// before, for example the default from refreshUserInfo, until the new image
				// arrives.
				getImageLoader().display(mHeadImg, userDto.getHeadImg());
			} else {
				mHeadImg.setImageResource(R.drawable.head_portrait);
			}
		}
	}

	@OnClick(R.id.m_no_evaluate)
	void unEvaluateOrder() {
		// Unlike myOrder, this starts MyOrderActivity with startActivity directly on a built
		// Intent, so the action can be set first.
		Intent requestIntent = new Intent(getContext(), MyOrderActivity.class);
		// This action is the only difference from myOrder, which starts the same activity without
		// one.
		requestIntent.setAction("no_evaluate_order");
		startActivity(requestIntent);
		((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
	}
}
