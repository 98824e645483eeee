/*
 * Chef home screen. When the view is created it binds views and loads the stored merchant from
 * MerchantManager; onResume loads it again. The header (image, name, province and city) is filled
 * only for a merchant whose type equals the YesNo.NO code. The merchant field is shared with the
 * click handlers: it gates the set-shop and own-store actions. Each other click starts its feature
 * activity with a slide transition. The host activity is registered with MyApplication when the
 * view is created and removed in onDestroy.
 */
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
import net.tsz.afinal.FinalBitmap;

/**
 * 厨师登录首页Fragment
 * 
 */
public class KitchenLoginFragment extends Fragment {

	/**
	 * Besides labelling, this is sent as the intent action when the wiki activity is opened.
	 */
	private final String tag = "KitchenLoginFragment";
	
	@Bind(R.id.store_address) TextView mAddress;
	@Bind(R.id.head_iv) ImageView mHeadImg;
	@Bind(R.id.store_name) TextView mStoreName;
	@Bind(R.id.kitchen_login_set_shop) View setShop;
	
	/**
	 * Created lazily in getImageLoader with the fragment's context.
	 */
	private FinalBitmap imageLoader;
	/**
	 * Decoded once on the first loadImage call and reused after that.
	 */
	private Bitmap placeholder;
	private MerchantDto merchant;
	
	private FinalBitmap getImageLoader() {
		if (imageLoader == null) {
			imageLoader = FinalBitmap.create(getContext());
		}
		return imageLoader;
	}
	
	private void loadImage(ImageView imageView, String path){
		if (placeholder == null) {
			placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.default_item_icon);
		}
		// The placeholder serves as both the loading bitmap and the failure bitmap.
		getImageLoader().display(imageView, path, placeholder, placeholder);
	}
	
	private void loadMerchantInfo() {
		MerchantManager manager = new MerchantManager(getContext());
		// merchant is assigned even when the type check below fails, so click handlers may act on
		// a merchant whose header was never filled.
		merchant = manager.getMerchant();
    	// Putting the constant first means a null type gives false and throws nothing; other types
    	// leave the header views as they were.
    	if (merchant != null && YesNo.NO.getCode().equals(merchant.getType())) {
    		if (merchant.getImg() != null) {
        		loadImage(mHeadImg, merchant.getImg());
    		} else {
    			mHeadImg.setImageResource(R.drawable.default_item_icon);
    		}
        	String shopName = merchant.getMerchantName();
    		// A null name shows an empty text.
    		mStoreName.setText(shopName == null?"":shopName);
    		String province = merchant.getHomeProvince();
    		String city = merchant.getHomeCity();
    		// The address is set only when both are present, for example "P C"; if either is null,
    		// the earlier text stays.
    		if (province != null && city != null) {
        		mAddress.setText(new StringBuilder(province).append(" ").append(city).toString());
    		}
    	}
	}
	
	@OnClick(R.id.self_store_fly)
	void selfStoreFly() {
		// Nothing happens when no merchant is stored.
		if (merchant != null) {
			startActivity(new Intent(getContext(), ShopHomeActivity.class).putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO", merchant));
			getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		}
	}
	
	@OnClick({
		R.id.add_cate_tv, R.id.kitchen_login_set_shop, R.id.kitchen_login_cate,
		R.id.kitchen_login_deliver, R.id.kitchen_login_activits, 
		R.id.kitchen_login_store_order, R.id.kitchen_login_intro, R.id.kitchen_login_baike
	})
	public void onClick(View v) {
		//转场动画
        switch (v.getId()) {
			case R.id.add_cate_tv:
				startActivity(new Intent(getActivity(), CateSelectActivity.class));
				break;
			case R.id.kitchen_login_set_shop:
				if (merchant != null) {
					startActivity(new Intent(getActivity(), SetShopActivity.class));
				} else {
					// Returning here also skips the slide transition below.
					return;
				}
				break;
			case R.id.kitchen_login_cate:
				startActivity(new Intent(getActivity(), CateActivity.class));
				break;
			case R.id.kitchen_login_deliver:
				startActivity(new Intent(getActivity(), DeliverActivity.class));
				break;
			case R.id.kitchen_login_activits:
				startActivity(new Intent(getActivity(), ActivitsActivity.class));
				break;
			case R.id.kitchen_login_store_order:
				startActivity(new Intent(getActivity(), StoreOrderActivity.class).setAction("enterprise"));//企业交易
				break;
			case R.id.kitchen_login_intro:
				startActivity(new Intent(getActivity(), SetShopIntroActivity.class));
				break;
			case R.id.kitchen_login_baike:
				startActivity(new Intent(getActivity(), WikiActivity.class).setAction(tag));
				break;
			default:
				break;
		}
        // Runs after every case except the early return for a missing merchant.
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_kitchen_login, container, false);
		ButterKnife.bind(this, view);
		// The merchant is loaded here, once the bound views exist, because loadMerchantInfo writes
		// to them.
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
		// Reloads from storage so the header shows any merchant saved since the view was created.
		loadMerchantInfo();
	}
}
