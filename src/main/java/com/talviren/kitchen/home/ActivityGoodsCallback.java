/*
 * Handles the result of a campaign goods request by writing straight into CampaignActivity's
 * goodsList, pageIndex and goodsAdapter. onStart shows the list's refreshing state and onFinish
 * clears it, so the indicator lasts as long as the request. With reload true the list is replaced;
 * with false the new page is appended.
 */
package com.talviren.kitchen.home;

import android.util.Log;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.ActivityGoodsResponse;
import com.talviren.kitchen.util.ToastUtil;

class ActivityGoodsCallback extends BaseApiCallback<ActivityGoodsResponse>
    {
        final CampaignActivity activity;
        private final boolean reload;

        public ActivityGoodsCallback(CampaignActivity activity, boolean reload)
        {
            super(activity, ActivityGoodsResponse.class);
            this.activity = activity;
            this.reload = reload;
            // The base class's loading indicator is switched off, so the list's refreshing state
            // set in onStart is the only progress shown.
            setShowLoading(false);
        }

        @Override
        public void onStart()
        {
            super.onStart();
            activity.listview.setRefreshing();
        }

        @Override
        public void onSuccess(Object context, ActivityGoodsResponse resp)
        {
            Log.i("CampaignActivity", "获取活动商品列表成功:resp=" + resp);
            if (reload)
            {
                activity.goodsList.clear();
            }
            if (resp.getGoodsList() != null)
            {
                activity.goodsList.addAll(resp.getGoodsList());
            }
            // pageIndex becomes the number of goods now held, e.g. a reload returning 20 items
            // gives 20, and a later append of 15 gives 35.
            activity.pageIndex = activity.goodsList.size();
            if (activity.goodsAdapter != null)
            {
                activity.goodsAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFinish()
        {
            super.onFinish();
            activity.listview.onRefreshComplete();
        }

        @Override
        public void onFailure(Object context, ActivityGoodsResponse resp)
        {
            // On failure only the server message is shown; goodsList and pageIndex stay as they
            // were.
            ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
        }

    }
