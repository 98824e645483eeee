/*
 * Lets the user choose an opening type and accept the service terms before registration continues.
 * Tapping a type card repaints both cards and records shopType as 1 or 2, and tapping the
 * agreement text toggles its selected state. The next button checks agreement first, then
 * shopType, and starts PersonalActivity or CertificationActivity with request code 1.
 * onActivityResult passes result codes 101 and 102 on to this screen's caller and finishes. Views
 * and listeners come from OpenKitchenActivity$$ViewBinder, invoked in onCreate.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.enter.openkitchen.enterprise.CertificationActivity;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.web.WikiActivity;

/**
 * 入驻商家—类型选择
 */
public class OpenKitchenActivity extends BaseActivity {

    private final String TAG = OpenKitchenActivity.class.getSimpleName();

    /**
     * 类型 1个人 2商家
     */
    private int shopType;

    @Bind(R.id.shop_private_chef)
    View privateChef;

    @Bind(R.id.shop_merchants_settled)
    View merchantsSettled;

    /**
     * 协议选中与未点中
     */
    @Bind(R.id.item_agree_textview)
    TextView mAgree;

    @OnClick(R.id.icon_back)
    void backButton() {
        goBack();
    }

    /**
     * A result code of 101 or 102 from any screen started here is copied to this activity's own
     * result and closes it, so the outcome reaches whoever opened this screen; requestCode is not
     * consulted and any other code keeps the user here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 101:
                setResult(101);
                finish();
                break;
            case 102:
                setResult(102);
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({ R.id.shop_private_chef, R.id.shop_merchants_settled, R.id.item_agree_textview, R.id.shop_next_button,
            R.id.shop_chef_wiki })
    public void onClick(View view) {
        switch (view.getId()) {
            // shopType starts at 0 and changes only in these two cases; each tap colors the chosen
            // card orange and resets the other to white, so exactly one card looks selected after
            // the first tap.
            case R.id.shop_private_chef:
                privateChef.setBackgroundColor(getResources().getColor(R.color.orange_100));
                merchantsSettled.setBackgroundColor(getResources().getColor(R.color.white_100));
                shopType = 1;
                break;
            case R.id.shop_merchants_settled:
                merchantsSettled.setBackgroundColor(getResources().getColor(R.color.orange_100));
                privateChef.setBackgroundColor(getResources().getColor(R.color.white_100));
                shopType = 2;
                break;
            // The selected flag is the only record of agreement; the next-button case reads it
            // before looking at shopType.
            case R.id.item_agree_textview:
                if (mAgree.isSelected()) {
                    mAgree.setSelected(false);
                } else {
                    mAgree.setSelected(true);
                }
                break;
            case R.id.shop_chef_wiki:
                // The action string tells WikiActivity which screen opened it; PersonalActivity
                // sets the same value for its wiki link.
                Intent mintent = new Intent(this, WikiActivity.class);
                mintent.setAction("OpenKitchenActivity");
                startActivity(mintent);
                break;
            case R.id.shop_next_button:
                // Without agreement the tap ends here with an error toast, whatever shopType
                // holds.
                if (!mAgree.isSelected()) {
                    ToastUtil.showError(this, "您还未同意服务条款");
                    break;
                }
                // With shopType 0 only a toast is shown; 1 opens PersonalActivity and 2 opens
                // CertificationActivity tagged with this screen's action, both under request code
                // 1 so their results come back to onActivityResult.
                switch (shopType) {
                    case 0:
                        ToastUtil.showError(this, "请选择开店类型");
                        break;
                    case 1:
                        startActivityForResult(new Intent(this, PersonalActivity.class), 1);
                        break;
                    case 2:
                        startActivityForResult(new Intent(this, CertificationActivity.class).setAction("OpenKitchenActivity"), 1);
                        break;
                    default:
                        break;
                }
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, because the binder's required lookups
     * search the layout just inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_kitchen);
        ButterKnife.bind(this);
    }

}
