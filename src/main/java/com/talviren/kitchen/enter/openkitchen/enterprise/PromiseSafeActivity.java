/*
 * Shows the food-safety promise text fetched from the server. On submit it records the promise in
 * the shared CertificationActivity.registMerDto and returns result code 103, which the
 * certification page shows as signed.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.RegistMerDto;

/**
 * 签署食品安全承诺书页面
 */
public class PromiseSafeActivity extends BaseActivity {

    @Bind(R.id.mContent)
    TextView mContent;
    @Bind(R.id.mTitle)
    TextView mTitle;

    /**
     * 初始化
     */
    private void initialize() {
        ButterKnife.bind(this);

        //获取承诺书数据
        ApiClient.getInstance().getPromise(new PromiseSafeFuncInfoCallback(PromiseSafeActivity.this));
    }

    @OnClick(R.id.back_button_layout)
    void backButton() {
        closePage();
    }

    @OnClick(R.id.mSubmit)
    public void onClick() {
        RegistMerDto registMerDto = CertificationActivity.registMerDto;
        // Stores the literal "0" as the promise value. CertificationActivity sends this field
        // unchanged in both of its submission paths.
        registMerDto.setPromise("0");
        CertificationActivity.registMerDto = registMerDto;

        setResult(103);
        closePage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promise);
        initialize();
    }
}
