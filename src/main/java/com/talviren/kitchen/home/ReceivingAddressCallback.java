/*
 * Loads the saved receiving addresses into LocationActivity. The same entries go into addressList,
 * which the adapter shows, and savedAddressList, the copy LocationSearchWatcher uses to restore
 * the list when the search text is cleared.
 */
package com.talviren.kitchen.home;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.GetReceivingAddressResponse;

class ReceivingAddressCallback extends BaseApiCallback<GetReceivingAddressResponse>
    {

        final LocationActivity activity;
        public ReceivingAddressCallback(LocationActivity activity)
        {
            super(activity, GetReceivingAddressResponse.class);
            this.activity = activity;
            setShowLoading(false);
        }

        @Override
        public void onSuccess(Object context, GetReceivingAddressResponse resp)
        {
            // 重新设置listview数据
            activity.addressList.clear();
            // Both lists are cleared before the null check, so a response with no address list
            // leaves both empty.
            activity.savedAddressList.clear();
            if (resp.getAddressList() != null)
            {
                activity.addressList.addAll(resp.getAddressList());
                activity.savedAddressList.addAll(resp.getAddressList());
            }
            Log.d("LocationActivity", "addressList==" + activity.addressList);
            activity.adapter.notifyDataSetChanged();
        }

        /**
         * On failure both lists are left as they were, and nothing is shown.
         */
        @Override
        public void onFailure(Object context, GetReceivingAddressResponse resp)
        {
        }
    }
