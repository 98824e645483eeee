/*
 * Hub page of the kitchen-opening flow. It opens the real-name, place-facilities and
 * food-safety-promise pages, marks each section done from their result codes, then submits
 * everything in one request. The collected data lives in the static registMerDto, which onCreate
 * creates and the child pages fill in, so those pages depend on this activity having been created
 * first. The intent action is copied to every child page and decides both their wording and which
 * API the save button calls. Server replies go to separate callback classes that receive this
 * activity.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.RegistMerDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.ui.DialogHelper;
import com.talviren.kitchen.util.ToastUtil;

import java.io.File;
import java.util.HashMap;

public class CertificationActivity extends BaseActivity {

    @Bind(R.id.mPlace)
    View mPlace;
    @Bind(R.id.tvPlaceStatus)
    TextView tvPlaceStatus;
    @Bind(R.id.mContent)
    TextView mContent;
    @Bind(R.id.tvNameStatus)
    TextView tvNameStatus;
    @Bind(R.id.mSave)
    TextView mSave;
    @Bind(R.id.mPromise)
    View mPromise;
    @Bind(R.id.mTitle)
    TextView mTitle;
    @Bind(R.id.tvPromiseStatus)
    TextView tvPromiseStatus;
    @Bind(R.id.mRealName)
    View mRealName;
    /**
     * Intent action read once in onCreate. It is compared against "OpenKitchenActivity",
     * "enterprise" and "personal".
     */
    String action;

    // 日志标签
    private final String tag = "CertificationActivity";
    /**
     * 数据模型
     */
    public static RegistMerDto registMerDto;

    /**
     * 注册文件
     */
    public static HashMap<Integer, File> imageFiles;
    public static HashMap<Integer, String> imagePaths;
    /**
     * While false, back navigation asks for confirmation instead of closing.
     */
    boolean registered = false;

    /**
     * 加载Action
     */
    private void loadAction() {
        action = getIntent().getAction();//获得上一个界面传递过来的action

    }

    /**
     * 显示消息
     *
     * @param message 消息内容
     */
    void showMessage(String message) {
        ToastUtil.showError(this.getApplicationContext(), message);
    }

    /**
     * 返回销毁：未提交时先确认，已提交（closePage）直接关闭
     */
    public void goBack() {
        // The exit-confirm dialog is passed the string "OpenKitchenActivity". Once registered is
        // true, the base class goBack runs directly.
        if (!registered) {
            DialogHelper.showExitConfirmDialog(CertificationActivity.this, "OpenKitchenActivity");
        } else {
            super.goBack();
        }

    }

    /**
     * One handler serves all five clickable views, switched on view id. Each child page is opened
     * with requestCode 0 and the current action so it can pick its wording, and its result comes
     * back through onActivityResult.
     */
    @OnClick({R.id.back_button_layout, R.id.mSave, R.id.mRealName, R.id.mPlace, R.id.mPromise})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_button_layout://返回上一页
                goBack();
                break;
            case R.id.mRealName://实名认证
                Intent realIntent = new Intent(CertificationActivity.this, RealNameActivity.class);
                realIntent.setAction(action);
                startActivityForResult(realIntent, 0);
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_left_out);
                break;
            case R.id.mPlace://场地设施
                Intent placeIntent = new Intent(CertificationActivity.this, PlaceFacilitieActivity.class);
                placeIntent.setAction(action);
                startActivityForResult(placeIntent, 0);
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_left_out);
                break;
            case R.id.mSave://保存
                // A section counts as done once its status text no longer equals the initial
                // literal. The checks run in page order and stop at the first incomplete one; for
                // example, a missing promise alone shows only the promise message.
                String nameStatus = tvNameStatus.getText().toString().trim();
                String placeStatus = tvPlaceStatus.getText().toString().trim();
                String promiseStatus = tvPromiseStatus.getText().toString().trim();

                if ("待提交".equals(nameStatus)) {//基本信息
                    showMessage("请填写实名认证相关资料!");
                    return;
                }
                if ("待提交".equals(placeStatus)) {
                    showMessage("请填写场所设施相关资料!");
                    return;
                }
                if ("未签署".equals(promiseStatus)) {
                    showMessage("请签署食品安全承诺书!");
                    return;
                }

                // Submission requires a logged-in user. Otherwise the login dialog is shown and
                // this page finishes.
                UserSession userSession = UserSession.getInstance(this);
                if (userSession.isLoggedIn()) {
                    //上传构造参数
                    UserDto userDto = userSession.getUser();//登录成功的用户信息

                    // Both "OpenKitchenActivity" and "enterprise" use registerMerchantKitchen, but only
                    // "enterprise" sends YES as the first argument. An action matching none of the
                    // three branches sends nothing.
                    if ("OpenKitchenActivity".equals(action)
                            || "enterprise".equals(action)) {//开通私厨也属于企业

                        //参数构造
                        String accountId = "";
                        if ("enterprise".equals(action)) {
                            accountId = YesNo.YES.getCode();
                        } else {
                            accountId = YesNo.NO.getCode();
                        }

                        // Sends the user id plus every registMerDto field gathered by the three
                        // child pages. The reply goes to CertificationEnterpriseCallback.
                        ApiClient.getInstance().registerMerchantKitchen(accountId, userDto
                                                .getId(),
                                registMerDto.getUserName(), registMerDto
                                        .getIdentify(),
                                registMerDto.getAccount(), registMerDto
                                        .getImgFile1(),
                                registMerDto.getImgFile2(), registMerDto
                                        .getLicense(),
                                registMerDto.getHealth(), registMerDto
                                        .getHouse(),
                                registMerDto.getPromise(), registMerDto
                                        .getType(),
                                registMerDto.getSize(),
                                registMerDto.getAddress(), new CertificationEnterpriseCallback(CertificationActivity.this));
                    } else if ("personal".equals(action)) {//个人

                        //获取商家ID
                        MerchantManager merchantManager = new MerchantManager(this);
                        // Uses the id of the merchant record held by MerchantManager, the same
                        // store PersonalRegisterCallback saves into.
                        int merchatId = merchantManager.getMerchant().getId();

                        //私厨开通
                        ApiClient.getInstance().submitKitchenAuth(merchatId,
                                registMerDto.getPromise(), registMerDto.getType(),
                                registMerDto.getSize(),
                                registMerDto.getUserName(), registMerDto.getIdentify(),
                                registMerDto.getImgFile1(),
                                registMerDto.getImgFile2(), registMerDto.getAddress(), new CertificationPersonalCallback(CertificationActivity.this));
                    }

                } else {
                    DialogHelper.showLoginDialog(CertificationActivity.this);
                    finish();
                }

                break;
            case R.id.mPromise://食品安全承诺书
                Intent promiseIntent = new Intent(CertificationActivity.this, PromiseSafeActivity.class).setAction(action);
                startActivityForResult(promiseIntent, 0);
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_left_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on resultCode alone, ignoring requestCode and data. Any other code, including a
        // cancelled child page, leaves all three statuses unchanged.
        switch (resultCode) {
            case 101://实名认证提交
                //修改实名认证状态
                tvNameStatus.setText("已提交");
                break;
            // 102 and 103 match what PlaceFacilitieActivity and PromiseSafeActivity pass to
            // setResult. The new text makes the save check treat that section as done.
            case 102://场所设施
                tvPlaceStatus.setText("已提交");
                break;
            case 103://食品安全承诺书
                tvPromiseStatus.setText("已签署");
                break;

            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_certification);

        // Binding must come after setContentView so the views exist, and before anything touches
        // the bound fields.
        ButterKnife.bind(this);

        //注册信息
        registMerDto = new RegistMerDto();
        imageFiles = new HashMap<Integer, File>();
        imagePaths = new HashMap<Integer, String>();


        //读取跳转动作
        loadAction();
        //获取信息
        ApiClient.getInstance().getExplain(new CertificationFuncInfoCallback(CertificationActivity.this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key is routed to goBack, so it gets the same confirmation as the
        // on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }

        return false;

    }

    @Override
    protected void onResume() {
        super.onResume();


    }
}
