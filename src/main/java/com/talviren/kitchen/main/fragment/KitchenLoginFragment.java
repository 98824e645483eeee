package com.talviren.kitchen.main.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.enter.activits.ActivitsActivity;
import com.talviren.kitchen.enter.cate.CateActivity;
import com.talviren.kitchen.enter.cate.CateSelectActivity;
import com.talviren.kitchen.enter.deliver.DeliverActivity;
import com.talviren.kitchen.enter.setshop.SetShopActivity;
import com.talviren.kitchen.enter.setshop.SetShopIntroActivity;
import com.talviren.kitchen.order.ShopHomeActivity;
import com.talviren.kitchen.order.StoreOrderActivity;
import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.web.WikiActivity;
import net.a.a.a_2;

/**
 * 厨师登录首页Fragment
 * 
 */
public class KitchenLoginFragment extends Fragment {

	private final String tag = "KitchenLoginFragment";
	
	@Bind(R.id.tv_kitchen_address) TextView mAddress;
	@Bind(R.id.civ_kitchen_logo) ImageView mHeadImg;
	@Bind(R.id.tv_kitchen_store_name) TextView mStoreName;
	@Bind(R.id.rl_kitchen_set_shop) View setShop;
	
	private a_2 imageLoader;
	private Bitmap placeholder;
	private MerchantDto merchant;
	
	private a_2 getImageLoader() {
		if (imageLoader == null) {
			imageLoader = a_2.a(getContext());
		}
		return imageLoader;
	}
	
	private void loadImage(ImageView imageView, String path){
		if (placeholder == null) {
			placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.default_item_icon);
		}
		getImageLoader().a(imageView, path, placeholder, placeholder);
	}
	
	private void loadMerchantInfo() {
		MerchantManager manager = new MerchantManager(getContext());
		merchant = manager.getMerchant();
    	if (merchant != null && YesNo.NO.getCode().equals(merchant.getType())) {
    		if (merchant.getImg() != null) {
        		loadImage(mHeadImg, merchant.getImg());
    		} else {
    			mHeadImg.setImageResource(R.drawable.default_item_icon);
    		}
        	String shopName = merchant.getMerchantName();
    		mStoreName.setText(shopName == null?"":shopName);
    		String province = merchant.getHomeProvince();
    		String city = merchant.getHomeCity();
    		if (province != null && city != null) {
        		mAddress.setText(new StringBuilder(province).append(" ").append(city).toString());
    		}
    	}
	}
	
	@OnClick(R.id.rl_kitchen_login_self_store)
	void selfStoreFly() {
		if (merchant != null) {
			startActivity(new Intent(getContext(), ShopHomeActivity.class).putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO", merchant));
			getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		}
	}
	
	@OnClick({
		R.id.rl_kitchen_login_setting_pwd, R.id.rl_kitchen_set_shop, R.id.rl_kitchen_login_direct_rec,
		R.id.rl_kitchen_login_account, R.id.rl_kitchen_login_activity, 
		R.id.rl_kitchen_login_enterprise, R.id.rl_kitchen_login_set_shop, R.id.rl_kitchen_login_help
	})
	public void onClick(View v) {
		//转场动画
        switch (v.getId()) {
			case R.id.rl_kitchen_login_setting_pwd:
				startActivity(new Intent(getActivity(), CateSelectActivity.class));
				break;
			case R.id.rl_kitchen_set_shop:
				if (merchant != null) {
					startActivity(new Intent(getActivity(), SetShopActivity.class));
				} else {
					return;
				}
				break;
			case R.id.rl_kitchen_login_direct_rec:
				startActivity(new Intent(getActivity(), CateActivity.class));
				break;
			case R.id.rl_kitchen_login_account:
				startActivity(new Intent(getActivity(), DeliverActivity.class));
				break;
			case R.id.rl_kitchen_login_activity:
				startActivity(new Intent(getActivity(), ActivitsActivity.class));
				break;
			case R.id.rl_kitchen_login_enterprise:
				startActivity(new Intent(getActivity(), StoreOrderActivity.class).setAction("enterprise"));//企业交易
				break;
			case R.id.rl_kitchen_login_set_shop:
				startActivity(new Intent(getActivity(), SetShopIntroActivity.class));
				break;
			case R.id.rl_kitchen_login_help:
				startActivity(new Intent(getActivity(), WikiActivity.class).setAction(tag));
				break;
			default:
				break;
		}
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_kitchen_login, container, false);
		ButterKnife.bind(this, view);
		loadMerchantInfo();
		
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
		loadMerchantInfo();
	}
}
