/*
 * Collects a personal chef's registration in three steps shown one at a time: name, gender, ID
 * card photo and agreement; then shop name; then business address. onClick routes every button,
 * and the two next cases hide the current step layout and show the following one only when their
 * inputs pass. onActivityResult fills idCardFront from the photo picker or selectedAddress from
 * the address screen started with request code 1. The submit case sends the collected values
 * through ApiClient.registerKitchenUser when a user is logged in, with PersonalRegisterCallback
 * receiving the reply. GenderDialogListener and onChanged feed picker choices back into this
 * activity.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.android.common.logging.Log;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.home.LocationActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.ui.PhotoPicker;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.view.CityPickerPopup;
import com.talviren.kitchen.web.WikiActivity;
import com.talviren.kitchen.widget.ActionDialog;
import com.talviren.kitchen.widget.wheel.OnWheelChangedListener;
import com.talviren.kitchen.widget.wheel.WheelView;

import net.tsz.afinal.FinalBitmap;

/**
 * 注册、入住商家——厨师个人模式
 */
public class PersonalActivity extends BaseActivity implements OnWheelChangedListener {

    private final String TAG = PersonalActivity.class.getSimpleName();

    /**
     * layout_3----营业地址选择弹出框
     */
    CityPickerPopup addressPicker;

    /**
     * layout_1---厨师个人信息---姓名、性别、身份证
     */
    @Bind(R.id.personal_layout_1)
    View layout_1;

    @Bind(R.id.item_name_edittext)
    EditText mUserName;

    /**
     * 性别选择
     */
    @Bind(R.id.item_gender_text)
    TextView mGender;

    /**
     * 身份证照片
     */
    @Bind(R.id.item_id_card)
    ImageView mIdCard;

    /**
     * Non-null once the ID card has been tapped; from then on onActivityResult treats every
     * request code other than 1 as a photo result.
     */
    PhotoPicker photoPicker;

    /**
     * 协议选中与未点中
     */
    @Bind(R.id.personal_agree_textview)
    TextView mAgree;

    /**
     * layout_2---厨师个人信息2---店铺名称
     */
    @Bind(R.id.personal_layout_2)
    View layout_2;

    @Bind(R.id.item_shopname_edittext)
    EditText mStoreName;

    /**
     * 店铺地址选择
     */
    @Bind(R.id.item_store_address)
    TextView mStoreAddress;

    /**
     * layout_3----营业地址选择
     */
    @Bind(R.id.personal_layout_3)
    View layout_3;

    @Bind(R.id.item_address_edittext)
    TextView mAddress;

    /**
     * 厨师个人----点击事件注册
     */
    @OnClick({ R.id.icon_back, R.id.item_gender, R.id.personal_gender_next, R.id.personal_shopname_next,
            R.id.personal_camera_button, R.id.personal_location_focus, R.id.item_address, R.id.personal_agree_textview,
            R.id.item_wiki, R.id.item_id_card })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                goBack();
                break;
            case R.id.item_gender:
                showGenderDialog();
                break;
            case R.id.item_id_card:
                // Each tap creates a new picker and replaces the field, so only the latest picker
                // interprets the returned image.
                photoPicker = new PhotoPicker(this);
                PopupWindow popview = photoPicker.showPopup();
                // The popup is anchored to the tapped view's window and placed at the bottom
                // centre with no offset.
                popview.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.personal_agree_textview:
                // Flipping the selected state is the only record of agreement; step one's next
                // button requires it to be selected.
                if (mAgree.isSelected()) {
                    mAgree.setSelected(false);
                } else {
                    mAgree.setSelected(true);
                }
                break;
            case R.id.item_wiki:
                // Uses the same action string as OpenKitchenActivity, so WikiActivity receives an
                // identical tag from both screens.
                Intent mintent = new Intent(this, WikiActivity.class);
                mintent.setAction("OpenKitchenActivity");
                startActivity(mintent);
                break;
            case R.id.personal_gender_next:
                // The name is trimmed, so input of only spaces counts as empty; the gender text is
                // compared with the literal prompt, and any other text, such as the strings
                // GenderDialogListener writes, passes.
                String userName = mUserName.getText().toString().trim();
                String gender = mGender.getText().toString();

                // Checks run in order and stop at the first failure with its toast: name, gender,
                // ID photo, agreement; only when all four pass does step one hide and step two
                // appear.
                if (TextUtils.isEmpty(userName)) {
                    showToast(R.string.input_username);
                    break;
                } else if ("选择性别".equals(gender)) {
                    showToast(R.string.input_gender);
                    break;
                } else if (idCardFront == null && idCardBack == null) {
                    showToast(R.string.input_certification);
                    break;
                } else if (!mAgree.isSelected()) {
                    showToastMessage("您还未同意服务条款");
                    break;
                }

                layout_1.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                break;
            case R.id.personal_shopname_next:
                // The trimmed name is kept in storeName and the submit case sends that saved
                // value, so edits made after this tap are not sent unless next is pressed again.
                storeName = mStoreName.getText().toString().trim();
                if (TextUtils.isEmpty(storeName)) {
                    showToast(R.string.input_shopname);
                    break;
                }
                layout_2.setVisibility(View.GONE);
                layout_3.setVisibility(View.VISIBLE);
                // Step three follows the shop name field, so the soft keyboard opened for that
                // field is dismissed here.
                hideKeyboard(this);
                break;
            case R.id.item_address:
                // The new picker is stored in addressPicker so onChanged can update its wheels;
                // this activity is also passed to it as the wheel change listener.
                addressPicker = new CityPickerPopup(PersonalActivity.this,
                        new SelectAddressClickListener(this), this, null,
                        null, null);

                // The y offset is the decor view height minus the bottom of the visible frame, the
                // strip covered by the keyboard or system bars; for example height 1920 and
                // visible bottom 1080 give 840, lifting the bottom-anchored popup above that
                // strip, and with nothing covering the offset is 0.
                Rect visibleFrame = new Rect();
                this.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                int screenHeight = this.getWindow().getDecorView().getHeight();
                // 底部弹出
                addressPicker.showAtLocation((View) findViewById(R.id.item_address), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, screenHeight - visibleFrame.bottom);
                break;
            case R.id.personal_location_focus:
                // Request code 1 pairs with the address branch of onActivityResult, which also
                // requires result code 31 before reading the address.
                Intent intentLocation = new Intent(this, LocationActivity.class);
                startActivityForResult(intentLocation, 1);
                break;
            case R.id.personal_camera_button:
                // Submission needs an address with both coordinates; selectedAddress is only
                // assigned from the address screen's result, so until then every tap stops with
                // this toast.
                if (selectedAddress == null || selectedAddress.getLatitude() == null || selectedAddress.getLongtitude() == null) {
                    showToast(R.string.input_address);
                    break;
                }
                // 发送注册请求
                UserSession session = UserSession.getInstance(this);
                // With no logged-in user the tap ends silently, without a toast or request.
                if (session.isLoggedIn()) {
                    // Null address parts are sent as empty strings, the name is trimmed again,
                    // storeName is the value saved by step two, and both coordinates, known
                    // non-null from the check above, are converted with Double.valueOf.
                    ApiClient.getInstance().registerKitchenUser(
                            session.getUser().getId(),
                            mUserName.getText().toString().trim(),
                            storeName,
                            mGender.getText().toString(),
                            province, // 家乡省份
                            city,// 家乡城市
                            selectedAddress.getProvince() == null ? "" : selectedAddress.getProvince(),
                            selectedAddress.getCity() == null ? "" : selectedAddress.getCity(),
                            selectedAddress.getArea() == null ? "" : selectedAddress.getArea(),
                            selectedAddress.getAddress() == null ? "" : selectedAddress.getAddress(),
                            Double.valueOf(selectedAddress.getLatitude()),
                            Double.valueOf(selectedAddress.getLongtitude()),
                            new PersonalRegisterCallback(PersonalActivity.this));
                }
                break;
        }
    }

    /**
     * idCardFront receives the chosen photo path in onActivityResult; step one's check reads
     * idCardFront and idCardBack together.
     */
    String idCardFront, idCardBack, businessLicense;

    /**
     * province and city are passed to the registration request just before the shop address parts.
     */
    String province, city, district;

    private String storeName;

    /**
     * 店铺营业地址
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Does nothing until the address picker has been opened once. Each wheel is identified by
        // calling findViewById on itself, which returns the wheel when its own id matches; a
        // province change refreshes the city wheel, a city change refreshes the area wheel, and an
        // area change stores the new choice.
        if (addressPicker != null) {
            if (wheel == wheel.findViewById(R.id.province)) {
                addressPicker.updateCityWheel(this);
            } else if (wheel == wheel.findViewById(R.id.city)) {
                addressPicker.updateAreaWheel(this);
            } else if (wheel == wheel.findViewById(R.id.area)) {
                // newValue indexes the selected city's area array in areaMap; an index past its
                // end throws ArrayIndexOutOfBoundsException, and a city missing from the map
                // throws a NullPointerException.
                addressPicker.selectedArea = addressPicker.areaMap.get(addressPicker.selectedCity)[newValue];
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo branch runs first and returns, so while photoPicker exists every request code
        // other than 1 is handled only as a photo; an empty path from handleActivityResult leaves
        // idCardFront and the image unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // 身份证照片：选中的图片路径
        if (photoPicker != null && requestCode != 1) {
            String imgPath = photoPicker.handleActivityResult(requestCode, resultCode, data);
            if (!TextUtils.isEmpty(imgPath)) {
                idCardFront = imgPath;
                // Loads the image at the chosen path into the ID card view so the user sees what
                // will satisfy step one.
                FinalBitmap.create(this).display(mIdCard, imgPath);
            }
            return;
        }
        // The address is taken only for request code 1 with result code 31 and a non-null Intent;
        // any other combination leaves selectedAddress as it was.
        if (requestCode == 1 && resultCode == 31) {
            if (data != null) {
                // 保存修改的地址
                selectedAddress = (AddressDto) data.getExtras().getParcelable("com.talviren.kitchen.EXTRA_GET_ADDRESS_ID");
                // After logging, the address view shows province, city, area and address joined by
                // single spaces, for example P, C, A and X become "P C A X"; a null part appears
                // as the text "null", since String.valueOf and StringBuilder.append both render
                // null that way.
                Log.d(TAG, "选择地址，接收上一个界面传递过来的地址数据：addressDto=" + selectedAddress);
                // 前台显示用户地址
                mStoreAddress.setText(new StringBuilder(String.valueOf(selectedAddress.getProvince())).append(" ")
                        .append(selectedAddress.getCity()).append(" ").append(selectedAddress.getArea()).append(" ")
                        .append(selectedAddress.getAddress()).toString());
            }
        }
    }

    /**
     * Null until an address result arrives; both the submit check and the request read it.
     */
    private AddressDto selectedAddress = null;

    /**
     * A tap on the step-three container only hides the soft keyboard; the passed view is unused.
     */
    @OnClick(R.id.personal_linearLayout_3)
    void linearLayout(View view) {
        hideKeyboard(this);
    }

    /**
     * 弹出性别选择框，填入选择的性别
     */
    public void showGenderDialog() {
        // The dialog's three options are the man string, the woman string and cancel; show and
        // setDialogListener run together on the UI thread, so the listener is set before any tap
        // is handled.
        final ActionDialog dialog = new ActionDialog(this, R.style.ActionDialog, getString(R.string.man), getString(R.string.woman), getString(R.string.cancel));
        dialog.show();
        dialog.setDialogListener(new GenderDialogListener(this, dialog));
    }

    /**
     * showToast and showToastMessage both use the error style with the application context;
     * showLongToast below uses the success style.
     */
    private void showToast(int resId) {
        ToastUtil.showError(getApplicationContext(), resId);
    }

    /**
     * 提示信息显示
     */
    private void showToastMessage(String message) {
        ToastUtil.showError(getApplicationContext(), message);
    }

    /**
     * Package-private, so other classes in this package can show a success message through this
     * activity.
     */
    final void showLongToast(int resId) {
        ToastUtil.showSuccess(getApplicationContext(), resId);
    }

    MerchantDto merchantDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding follows setContentView so the required lookups find the step layouts and buttons
        // of activity_personal.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // 注入控件
        ButterKnife.bind(this);
    }

}
