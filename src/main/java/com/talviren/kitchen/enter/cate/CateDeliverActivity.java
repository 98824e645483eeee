/*
 * Shows the stored merchant's address, description and two fees as the delivery screen for the
 * goods item being added. Info loads in initAll and again in onResume, so changes made in
 * DeliverActivity show on return. Saving only sets RESULT_OK, which CateAddActivity turns into its
 * selected label.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.enter.deliver.DeliverActivity;
import com.talviren.kitchen.ui.ImageUploader;

import java.util.HashMap;

public class CateDeliverActivity extends BaseActivity {

    @Bind(R.id.merchant_distance)
    TextView mDistance;

    @Bind(R.id.merchant_address)
    TextView mAddress;

    @Bind(R.id.exp_money)
    TextView mExpMoney;

    @Bind(R.id.del_money)
    TextView mDelMoney;

    private HashMap<String, Boolean> checkedMap
            = new HashMap<>();

    private GoodsDto goodsDto;

    private final int deliverRequest = 0x19;
    private ImageUploader presenter;

    private void initAll() {

        ButterKnife.bind(this);

        presenter = new ImageUploader(this);

        showMerchantInfo();
    }

    private void showMerchantInfo() {

        // Reads the static goods shared by CateAddActivity; here it is only logged.
        goodsDto = CateAddActivity.goodsDto;
        Log.d(getClass().getCanonicalName(), "交货方式中的goodsDto="+goodsDto);

        MerchantManager merchantManager = new MerchantManager(this.getApplicationContext());
        MerchantDto merchantDto = merchantManager.getMerchant();
        com.baidu.android.common.logging.Log.d(getClass().getCanonicalName(), "merchantDto="+merchantDto);
        // Null text fields become empty strings and null fees become 0.0 before formatting with
        // del_money, so a merchant with no send fee shows a zero amount.
        mAddress.setText(merchantDto.getSelfAddress()==null?"":merchantDto.getSelfAddress());
        mDistance.setText(merchantDto.getDescription()==null?"":merchantDto.getDescription());
        mDelMoney.setText(getString(R.string.del_money,merchantDto.getSendFee()==null?0.0:merchantDto.getSendFee().doubleValue()));
        mExpMoney.setText(getString(R.string.del_money, merchantDto.getFreight() == null ? 0.0 : merchantDto.getFreight().doubleValue()));
    }

    @OnClick(R.id.pop_back)
    void backButton() {

        closeWithAnimation();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cate_deliver);

        initAll();

    }

    @Override
    protected void onResume() {
        super.onResume();

        showMerchantInfo();

    }

    @OnClick(R.id.cate_deliver_save_button)
    void saveButton() {

        // Only the result code goes back, with no data, which is all the caller checks to mark
        // delivery as chosen.
        setResult(RESULT_OK);
        closeWithAnimation();

    }

    @OnClick(R.id.cate_deliver_title_layout)
    void titleLayout() {
        // Its result is not handled here; onResume reloads the merchant info when this screen
        // comes back.
        Intent intent = new Intent(this,DeliverActivity.class);
        startActivityForResult(intent,deliverRequest);
        overridePendingTransition(R.anim.choose_cate_open,
                R.anim.choose_cate_action);
    }

}
