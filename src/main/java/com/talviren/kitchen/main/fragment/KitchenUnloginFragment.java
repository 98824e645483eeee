/*
 * Shows the kitchen tab's entry screen either for logged-out users or for logged-in users, using
 * the merchant record read through MerchantManager, with register, login, open-kitchen and
 * enterprise actions. onCreateView inflates the layout once and caches it in rootView, sets which
 * buttons show through refreshButtons, and requests banners through ApiClient. onResume starts the
 * gallery and repeats refreshButtons, and onStop stops the gallery. Clicks launch other screens or
 * swap loginFragment into R.id.content, and results from launched activities change button
 * visibility directly.
 */
package com.talviren.kitchen.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.BannerDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.enter.openkitchen.OpenKitchenActivity;
import com.talviren.kitchen.enter.setshop.SetShopActivity;
import com.talviren.kitchen.types.CheckStatus;
import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.login.LoginActivity;
import com.talviren.kitchen.login.RegesitActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.view.GalleryView;
import com.talviren.kitchen.web.WikiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * "未登陆或者企业私厨的页面展示"
 *
 */
public class KitchenUnloginFragment extends Fragment {
	@Bind(R.id.galleryview)
	GalleryView galleryview;
	@Bind(R.id.tv_regsit)
	Button tvRegsit;
	@Bind(R.id.dot_layout)
	LinearLayout dotLayout;
	@Bind(R.id.tv_open_kitchen)
	Button tvOpenKitchen;
	@Bind(R.id.tv_login)
	TextView tvLogin;
	@Bind(R.id.tv_enterprise)
	Button tvEnterprise;
	@Bind(R.id.m_describe)
	TextView mDescribe;
	int[] dotImageIds;
	private View rootView;
	private KitchenLoginFragment loginFragment;
	List<BannerDto> banners = new ArrayList<>();

	/**
	 * The no-argument constructor creates its own KitchenLoginFragment, which the kitchen-manage
	 * click and result code 101 later place in R.id.content.
	 */
	public KitchenUnloginFragment() {
		this(new KitchenLoginFragment());
	}

	public KitchenUnloginFragment(KitchenLoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	private void loadBanners() {
		ApiClient.getInstance().getNotRegisteredKitchen(new NotRegistKitCallback(this));
	}

	/**
	 * Rebinds the annotated fields to the given root on each call, then picks which buttons show.
	 * Logged out shows login and register. Logged in with no merchant, or with a type other than
	 * YesNo.YES, shows only open-kitchen. A YES merchant shows the enterprise button labelled by
	 * its status, except for NOT_PASS_CHECK, which shows open-kitchen instead.
	 */
	private void refreshButtons(View rootView) {
		ButterKnife.bind(this, rootView);
		UserSession session = UserSession.getInstance(getContext());
		if (session.isLoggedIn()) {
			MerchantManager merchantManager = new MerchantManager(getContext());
			MerchantDto merchantDto = merchantManager.getMerchant();
			Log.d(getClass().getCanonicalName(), "merchant=" + (merchantDto == null ? "null" : "not null"));
			if (merchantDto != null && YesNo.YES.getCode().equals(merchantDto.getType())) {
				tvLogin.setVisibility(View.GONE);
				tvRegsit.setVisibility(View.GONE);
				tvOpenKitchen.setVisibility(View.GONE);
				tvEnterprise.setVisibility(View.VISIBLE);
				// A status matching none of the three codes leaves the enterprise button visible
				// with whatever text it already had.
				if (CheckStatus.CHECKING.getCode().equals(merchantDto.getStatus())) {
					tvEnterprise.setText(R.string.enterprise_profile);
				} else if (CheckStatus.PASS_CHECK.getCode().equals(merchantDto.getStatus())) {
					tvEnterprise.setText(R.string.kitchen_manage);
				} else if (CheckStatus.NOT_PASS_CHECK.getCode().equals(merchantDto.getStatus())) {
					tvOpenKitchen.setVisibility(View.VISIBLE);
					tvEnterprise.setVisibility(View.GONE);
				}
			} else {
				tvLogin.setVisibility(View.GONE);
				tvRegsit.setVisibility(View.GONE);
				tvOpenKitchen.setVisibility(View.VISIBLE);
				tvEnterprise.setVisibility(View.GONE);
			}
		} else {
			tvLogin.setVisibility(View.VISIBLE);
			tvRegsit.setVisibility(View.VISIBLE);
			tvOpenKitchen.setVisibility(View.GONE);
			tvEnterprise.setVisibility(View.GONE);
		}
	}

	@OnClick({ R.id.tv_regsit, R.id.tv_login, R.id.tv_open_kitchen, R.id.tv_enterprise, R.id.m_enter_to_sale })
	public void OnClick(View view) {
		switch (view.getId()) {
		case R.id.tv_regsit:
			// 注册页面跳转
			startActivity(new Intent(getActivity(), RegesitActivity.class));
			break;
		case R.id.tv_login:
			startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
			break;
		case R.id.tv_open_kitchen:
			startActivityForResult(new Intent(getActivity(), OpenKitchenActivity.class), 0);
			break;
		// This branch keys off the label that refreshButtons set: a kitchen_manage label
		// (PASS_CHECK) replaces the content with loginFragment, and any other label opens
		// SetShopActivity.
		case R.id.tv_enterprise:
			// 厨房管理：进入厨房首页；企业资料：店铺设置页（显示审核状态）
			if (getString(R.string.kitchen_manage).equals(tvEnterprise.getText().toString())) {
				getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, loginFragment).commit();
			} else {
				startActivity(new Intent(getActivity(), SetShopActivity.class));
			}
			break;
		case R.id.m_enter_to_sale:
			// 跳转到百科内容的页面
			startActivity(new Intent(getActivity(), WikiActivity.class).setAction("AboveKitchenActivity"));
			getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
			break;
		}
		// Runs after every branch, so each navigation gets the slide animation.
		getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
	}

	/**
	 * Splits content into lines of 19 characters, each followed by a newline, with a shorter final
	 * line for any remainder. For a length of 40, size is 2 and mus is 2, giving slices 0-19,
	 * 19-38 and 38-40. An empty string returns an empty string, and a null argument throws.
	 */
	public String wrapText(String content) {
		int length = content.length();
		int size = length / 19;// 得到行数
		int mus = length % 19;
		StringBuilder builder = new StringBuilder();
		int i = 1;
		for (i = 1; i < size + 1; i++) {
			builder.append(content.subSequence((i - 1) * 19, (i) * 19)).append("\n");
		}
		// After the loop, i equals size + 1, so (i - 1) * 19 is where the full lines ended.
		if (mus > 0) {
			builder.append(content.subSequence((i - 1) * 19, length)).append("\n");
		}
		return builder.toString();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d(getClass().getCanonicalName(), " onActivityCreated() ");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, since every launch above uses request code 0. Code 505 hides
		// login and register and shows open-kitchen, and code 102 swaps open-kitchen for
		// enterprise.
		switch (resultCode) {
		case 505:
			ToastUtil.showSuccess(getContext(), "登陆");
			tvLogin.setVisibility(View.GONE);
			tvRegsit.setVisibility(View.GONE);
			tvOpenKitchen.setVisibility(View.VISIBLE);
			break;
		case 101:
			// Replaces whatever is in the kitchen tab's content with the login fragment passed to
			// the constructor.
			getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, loginFragment).commit();
			break;
		case 102:
			tvOpenKitchen.setVisibility(View.GONE);
			tvEnterprise.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A cached rootView is reused on later calls and first detached from its old parent,
		// because a View that already has a parent cannot be added to another container.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.kitchen_unlogin_fragment, null);
			refreshButtons(rootView);
			loadBanners();
			((MyApplication) getActivity().getApplication()).addActivity(getActivity());
			Log.d(getClass().getCanonicalName(), "未登录或者企业私厨的页面展示");
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	/**
	 * Removes the host activity from MyApplication, pairing with the addActivity call made when
	 * the view was first created.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		((MyApplication) getActivity().getApplication()).removeActivity(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		// galleryview is bound by refreshButtons in onCreateView, which runs before onResume; this
		// start pairs with the stop in onStop.
		galleryview.start();
		// Re-reads the session and merchant on every resume, so changes made in other screens show
		// up.
		refreshButtons(rootView);
		Log.d(getClass().getCanonicalName(), " onResume() ");
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.d(getClass().getCanonicalName(), " onStart() ");
	}

	@Override
	public void onStop() {
		super.onStop();
		galleryview.stop();
	}
}
