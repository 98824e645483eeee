/*
 * Submit handler for the shipment dialog. It closes the dialog and loads the merchant through
 * MerchantManager. It then resolves the chosen company from companies using the activity's
 * selectedExpressPosition and checks that a tracking number was typed. If both are present it
 * sends the shipment, and ShipResultCallback reloads the orders.
 */
package com.talviren.kitchen.order;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.dto.ExpressCompanyDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.util.ToastUtil;

import java.util.List;

class SubmitShipmentListener implements View.OnClickListener {
    final StoreOrderActivity activity;
    private final Dialog dialog;
    private final List companies;
    private final EditText orderNoEdit;
    private final OrderDto order;

    SubmitShipmentListener(StoreOrderActivity activity, Dialog dialog, List companies, EditText orderNoEdit, OrderDto order) {
        this.activity = activity;
        this.dialog = dialog;
        this.companies = companies;
        this.orderNoEdit = orderNoEdit;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before any check, so a missing number or company is reported by toast
        // after the dialog is gone.
        dialog.dismiss();
        MerchantManager mMerchantManager = new MerchantManager(activity);
        MerchantDto merchantDto = mMerchantManager.getMerchant();
        // With no stored merchant the click does nothing beyond closing the dialog.
        if (merchantDto != null) {
            int companyId = -1;
            // A position of -1, set by ShipClickListener, means no company was tapped; companyId
            // then stays -1 and fails the check below.
            if (activity.selectedExpressPosition >= 0) {
                companyId = ((ExpressCompanyDto) companies.get(activity.selectedExpressPosition)).getId();
            }
            String expressNum = orderNoEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(expressNum) && expressNum != null) {
                // The number is checked before the company, so with both missing only the number
                // toast appears.
                if (companyId <= 0) {
                    ToastUtil.showError(activity.getApplicationContext(), "请选择物流公司");
                } else {
                    ApiClient.getInstance().sendGoods(merchantDto.getId(), companyId, order.getId(), expressNum, new ShipResultCallback(activity));
                }
            } else {
                ToastUtil.showError(activity.getApplicationContext(), "请填写订单号");
            }
        }
    }
}
