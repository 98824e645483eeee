/*
 * Fills R.id.content with one of two child fragments, chosen from the merchant record that
 * MerchantManager reads, and listens for the merchant push broadcast. onCreateView reuses one
 * inflated root, makes the choice, and registers KitchenPushReceiver at most once per instance.
 * onResume makes the choice again, so a merchant record changed in the meantime shows on return.
 * fetchUserInfo asks UserApi for the logged-in user's info by phone, and LoginCallback takes the
 * result.
 */
package com.talviren.kitchen.main.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.db.MerchantManager;

public class EnterTheKitchenFragment extends Fragment {
    private View rootView;
    private KitchenLoginFragment loginFragment = new KitchenLoginFragment();
    /**
     * Both children are created once and reused by every replace; unloginFragment receives the
     * loginFragment instance itself.
     */
    private KitchenUnloginFragment unloginFragment = new KitchenUnloginFragment(loginFragment);

    /**
     * Stays null until registerPushReceiver runs; the null check in onCreateView keeps a recreated
     * view from registering a second receiver.
     */
    private KitchenPushReceiver receiver;

    /**
     * 没有商家信息或是企业时显示KitchenUnloginFragment，
     * 个人时显示loginFragment
     */
    final void showFragmentByType() {
        MerchantManager merchant = new MerchantManager(getContext());
        MerchantDto merchantDto = merchant.getMerchant();
        Log.d(this.getClass().getCanonicalName(), "EnterTheKitchenFragment 商家详情：merchantdto=" + merchantDto);
        // When no merchant is stored, unloginFragment is shown. This branch uses commit(), which
        // throws if the activity's state has already been saved, unlike the
        // commitAllowingStateLoss calls below.
        if (merchantDto == null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, unloginFragment).commit();
            return;
        }
        // The constant sits on the left of equals, so a null or unknown type matches neither
        // branch and leaves the current content as it is.
        if (YesNo.YES.getCode().equals(merchantDto.getType())) {
            Log.d(this.getClass().getCanonicalName(), "企业");
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, unloginFragment).commitAllowingStateLoss();
        } else if (YesNo.NO.getCode().equals(merchantDto.getType())) {
            Log.d(this.getClass().getCanonicalName(), "个人");
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, loginFragment).commitAllowingStateLoss();
        }
    }

    final void fetchUserInfo() {
        UserSession userSession = UserSession.getInstance(getContext());
        if (userSession.isLoggedIn() && userSession.getUser() != null) {
            UserDto user = userSession.getUser();
            UserApi.getInstance().getUserInfo(user.getPhone(), new LoginCallback(this));
        }
    }

    private void registerPushReceiver() {
        receiver = new KitchenPushReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talviren.kitchen.EXTRA_PUSH_MSG_MERCHANT");
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps broadcasts sent by other apps from
        // reaching this receiver.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(receiver, intentFilter, android.content.Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_enter_kitchen, container, false);
        }
        // A kept rootView may still sit in the previous container, so it is detached first; a view
        // that already has a parent can't be added to another.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        ButterKnife.bind(this, rootView);
        showFragmentByType();

        if (receiver == null) {
            registerPushReceiver();
        }
        ((MyApplication) getActivity().getApplication()).addActivity(getActivity());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(receiver);
        ((MyApplication) getActivity().getApplication()).removeActivity(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        showFragmentByType();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }



}
