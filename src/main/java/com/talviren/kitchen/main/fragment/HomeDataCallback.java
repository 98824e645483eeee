/*
 * Loads the home screen data for HomeFragment and keeps the pull-to-refresh spinner in step with
 * the request. onStart turns the spinner on. onSuccess clears the banner, merchant, activity and
 * goods lists, refills each one the response supplies, rebuilds the banner gallery from the banner
 * urls and notifies the list adapter. onFinish stops the spinner and removes the pending message 0
 * with hasLocation cleared, so HomeMessageCallback's locate timeout no longer acts after the data
 * has arrived.
 */
package com.talviren.kitchen.main.fragment;

import android.util.Log;
import android.widget.ImageView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.HomeDataResponse;

class HomeDataCallback extends BaseApiCallback<HomeDataResponse> {
    final HomeFragment fragment;
    private final boolean refresh;

    public HomeDataCallback(HomeFragment fragment, boolean refresh) {
        super(fragment.getContext(), HomeDataResponse.class);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onStart() {
        // The spinner serves as the progress indicator here, so the base loading flag is cleared
        // before super.onStart runs.
        setShowLoading(false);
        if (!fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(true);
        }
        super.onStart();
    }

    @Override
    public void onSuccess(Object context, HomeDataResponse resp) {
        Log.d("HomeFragment", "获取首页成功:resp=" + resp);
        // banners, merchants, activities and goods are replaced on every success.
        fragment.banners.clear();
        fragment.merchants.clear();
        fragment.activities.clear();
        fragment.goods.clear();
        if (resp.getBannerList() != null && resp.getBannerList().size() > 0) {
            fragment.banners.addAll(resp.getBannerList());
            // The array holds one url per banner in list order, so a gallery position maps back to
            // the same banners index in HomeBannerClickListener.
            String[] urls = new String[fragment.banners.size()];
            for (int index = 0; index < fragment.banners.size(); index++) {
                urls[index] = fragment.banners.get(index).getUrl();
            }
            if (urls == null || urls.length <= 0) {
                urls = null;
            }
            fragment.galleryView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            // Banner taps go to a new HomeBannerClickListener, which reads this same
            // fragment.banners list.
            fragment.galleryView.showImages(fragment.getContext(), urls, fragment.emptyArray, 2000, fragment.dotLayout, R.drawable.dot_background, R.drawable.dot_alpha_background, new HomeBannerClickListener(fragment), null);
        }
        if (resp.getMerchantList() != null && resp.getMerchantList().size() > 0) {
            fragment.merchants.addAll(resp.getMerchantList());
        }
        // An empty activity list adds nothing, so this branch needs no size check.
        if (resp.getActivityList() != null) {
            fragment.activities.addAll(resp.getActivityList());
        }
        if (resp.getGoodsList() != null && resp.getGoodsList().size() > 0) {
            fragment.goods.addAll(resp.getGoodsList());
        }
        if (fragment.listAdapter != null) {
            fragment.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.refreshLayout.setRefreshing(false);
        // Clearing hasLocation and removing message 0 ends any locate timeout that
        // HomeRefreshListener left pending.
        fragment.hasLocation = false;
        fragment.messageHandler.removeMessages(0);
    }

    @Override
    public void onFailure(Object context, HomeDataResponse resp) {
        fragment.showError(resp.getReMsg());
    }
}
