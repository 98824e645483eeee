/*
 * Edits the place-facilities part of the shared CertificationActivity.registMerDto and adjusts its
 * wording to the intent action. It shows the stored type, address and size, and on confirm writes
 * the trimmed inputs back. It then returns result code 102 so the certification page marks this
 * section submitted.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.RegistMerDto;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 场地设施
 */
public class PlaceFacilitieActivity extends BaseActivity {

    @Bind(R.id.etType)
    TextView etType;
    @Bind(R.id.mAddress)
    EditText mAddress;
    @Bind(R.id.mOk)
    Button mOk;
    @Bind(R.id.mSize)
    EditText mSize;
    /**
     * Set from the intent action before the fields are filled. Values other than the three known
     * actions leave the hint and title as the layout defines them.
     */
    private String action;
    @Bind(R.id.mPlace)
    TextView mPlace;

    /**
     * 填充页面数据
     */
    private void populateFields() {
        if (!TextUtils.isEmpty(action) && "personal".equals(action)) {
            etType.setHint("个人厨房");
            mPlace.setText("场所设施");
        } else if ("OpenKitchenActivity".equals(action)
                || "enterprise".equals(action)) {
            etType.setHint("企业餐饮");
            mPlace.setText("场所设施(商家)");
        }
        //注册数据填充
        RegistMerDto registMerDto = CertificationActivity.registMerDto;

        //商家类型
        String type = registMerDto.getType() == null ? "" : registMerDto.getType();
        // Null fields show as empty text, so a fresh registMerDto opens a blank form while a later
        // visit shows what was saved.
        etType.setText(type);
        String address = registMerDto.getAddress() == null ? "" : registMerDto.getAddress();
        mAddress.setText(address);
        String size = registMerDto.getSize() == null ? "" : registMerDto.getSize();
        mSize.setText(size);

    }

    /**
     * 读取Action
     *
     * @param intent 意图
     */
    private void readAction(Intent intent) {
        action = getIntent().getAction();
    }

    @OnClick(R.id.back_button_layout)
    void backButton() {
        closePage();
    }

    @OnClick(R.id.mOk)
    public void onClick() {
        String type = etType.getText().toString().trim();
        String address = mAddress.getText().toString().trim();
        String size = mSize.getText().toString().trim();

        // Address and size are required but type may be empty. On failure the page stays open and
        // the shared data is unchanged.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(size)) {
            ToastUtil.showError(this, R.string.address_or_size_not_empty);
        } else {
            RegistMerDto registMerDto = CertificationActivity.registMerDto;
            registMerDto.setType(type);
            registMerDto.setSize(size);
            registMerDto.setAddress(address);

            CertificationActivity.registMerDto = registMerDto;

            // CertificationActivity.onActivityResult turns result 102 into the submitted status
            // for this section.
            setResult(102);
            closePage();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_place);

        //读取Action
        readAction(getIntent());

        // Binding must come before populateFields, which writes to the bound views. readAction
        // runs first so the action is already known.
        ButterKnife.bind(this);

        populateFields();

    }


}
