/*
 * Handles the server reply to a personal kitchen registration started from PersonalActivity,
 * writing results straight into that activity. On success it stores the returned merchant locally,
 * shows a toast, sets result code 101 and closes the page. On failure it only shows the server's
 * message, so the page stays open for another try.
 */
package com.talviren.kitchen.enter.openkitchen;

import com.baidu.android.common.logging.Log;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.resp.MerchantInfoResponse;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 个人注册回调
 */
class PersonalRegisterCallback extends BaseApiCallback<MerchantInfoResponse> {


    /**
     * The page that receives the merchant, the toast and the result code. It is also handed to the
     * base callback as its context.
     */
    final PersonalActivity activity;

    /**
     * 构造函数
     */
    public PersonalRegisterCallback(PersonalActivity activity) {

        super(activity, MerchantInfoResponse.class);
        this.activity = activity;
    }

    /**
     * 个人入驻成功
     */
    @Override
    public void onSuccess(Object context, MerchantInfoResponse resp) {

        Log.d("PersonalActivity", "个人私厨注册成功：resp=" + resp);

        MerchantManager merchantManager = new MerchantManager(activity);
        // Only a non-null merchant replaces activity.merchantDto and is saved, so a reply without
        // one still closes the page but stores nothing.
        if (resp.getMerchantDto() != null) {
            activity.merchantDto = resp.getMerchantDto();

            merchantManager.saveMerchant(activity.merchantDto);
        }

        // 显示成功信息
        activity.showLongToast(R.string.msg_personal);

        activity.setResult(101);
        activity.closePage();
    }

    /**
     * 个人入驻失败
     *
     * @param context 上下文对象
     * @param resp    失败响应
     */
    @Override
    public void onFailure(Object context, MerchantInfoResponse resp) {
        Log.d("PersonalActivity", "个人私厨注册失败:" + resp.getReMsg());
        ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
    }

}
