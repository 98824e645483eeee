/*
 * Confirms the shipment of an order from the express dialog. It closes the dialog first and then
 * acts only if a merchant is stored. It reads the chosen company from companyList at
 * activity.selectedLogisticsIndex and the trimmed number from the input. A missing number or a
 * company id of 0 or below shows an error toast; otherwise sendGoods is called with a
 * DeliveredCallback.
 */
package com.talviren.kitchen.order;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.dto.ExpressCompanyDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.util.ToastUtil;

import java.util.List;

class OrderDetailExpressConfirmListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    private final Dialog dialog;
    private final List companyList;
    private final EditText numberInput;
    private final OrderDto orderDto;

    OrderDetailExpressConfirmListener(OrderDetailActivity activity, Dialog dialog, List companyList, EditText numberInput, OrderDto orderDto) {
        this.activity = activity;
        this.dialog = dialog;
        this.companyList = companyList;
        this.numberInput = numberInput;
        this.orderDto = orderDto;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before validation, so an error toast appears with the dialog already
        // gone.
        dialog.dismiss();
        MerchantManager merchantMgr = new MerchantManager(activity);
        MerchantDto merchant = merchantMgr.getMerchant();
        // Without a stored merchant, the click only closes the dialog.
        if (merchant != null) {
            int id = -1;
            // A negative index means no company was chosen; id then stays -1 and fails the check
            // below. Entries in companyList must be ExpressCompanyDto for the cast.
            if (activity.selectedLogisticsIndex >= 0) {
                id = ((ExpressCompanyDto) companyList.get(activity.selectedLogisticsIndex)).getId();
            }
            String orderNo = numberInput.getText().toString().trim();
            // The number is checked before the company, so when both are missing only the number
            // error shows.
            if (!TextUtils.isEmpty(orderNo) && orderNo != null) {
                if (id <= 0) {
                    ToastUtil.showError(activity.getApplicationContext(), "请选择物流公司");
                } else {
                    ApiClient.getInstance().sendGoods(merchant.getId(), id, orderDto.getId(), orderNo, new DeliveredCallback(activity));
                }
            } else {
                ToastUtil.showError(activity.getApplicationContext(), "请填写订单号");
            }
        }
    }

}
