/*
 * Form screen for adding or editing a delivery address. Intent extras choose the mode: initView
 * prefills the fields from a passed address, and onValidationSucceeded picks submitEdit or
 * submitNew. The location and region fields are filled from the map and address-picker screens
 * through onActivityResult, and both submit paths use them. Saving runs the annotated rules
 * through the validator, then the phone check, then an API call whose callback receives this
 * activity. Leaving sets result 21 with a flag that tells the caller whether to reload.
 */
package com.talviren.kitchen.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.talviren.kitchen.R;

public class AddNewAddressActivity extends BaseActivity implements ValidationListener {

  @NotEmpty(sequence = 0, message = "请填写您的地址", trim = true)
  @Bind(R.id.address_real)
  TextView address_real;
  @Bind(R.id.go2)
  ImageView go2;
  @Bind(R.id.tittle)
  TextView tittle;
  @Bind(R.id.save)
  TextView save;
  @NotEmpty(sequence = 0, message = "请填写您的名字", trim = true)
  @Bind(R.id.consignee_real)
  EditText consignee_real;
  /**
   * The phone must be non-empty and exactly 11 characters here. The digit and prefix checks happen
   * later in isValidPhone.
   */
  @NotEmpty(sequence = 0, message = "请填写您的联系电话", trim = true)
  @Bind(R.id.phone_real)
  @Length(sequence = 1, min = 11, max = 11, message = "请正确填写您的联系电话")
  EditText phone_real;
  /**
   * Stays null until a map or picker result arrives. submitNew refuses to save without it, while
   * submitEdit falls back on the passed address's coordinates.
   */
  private BDLocation location;
  @Bind(R.id.gps_location)
  RelativeLayout gps_location;
  @Bind(R.id.back_iv)
  ImageView back_iv;

  private Validator validator;
  /**
   * The address passed in for editing; it is null when the caller sent none.
   */
  AddressDto addressDto;
  @Bind(R.id.address)
  TextView address;

  /**
   * 用户id
   */
  private int userId;
  /**
   * Request code for the address picker. onActivityResult tells results apart by resultCode, not
   * by this value.
   */
  public final int requestCode = 101;
  /**
   * These region parts come from the edited address or the picker result and are sent to the API
   * as they are; they stay null if neither has run.
   */
  private String province;
  private String city;
  private String area;
  private String addressDetail;

  public AddNewAddressActivity() {
    // Read once when the activity object is created; only submitNew uses it.
    userId = UserSession.getInstance(this).getUser().getId();
  }

  private void submitEdit() {
    String consigneeName = consignee_real.getText().toString();
    String consigneePhone = phone_real.getText().toString();

    if (isValidPhone(consigneePhone)) {
      Log.d("AddNewAddressActivity", "location==" + location);
      // The id of the address to modify; it defaults to -1 when the extra is absent.
      int formFlag = getIntent().getIntExtra("com.talviren.kitchen.EXTRA_ADDRESS_ID", -1);
      // With no new pick, the coordinates come from the passed address's latitude and longtitude
      // strings, parsed to double; a non-numeric string throws NumberFormatException.
      UserApi.getInstance().modifyReceivingAddress(formFlag, consigneeName, consigneePhone,
          province, city, area, addressDetail,
          location == null ? Double.parseDouble(addressDto.getLatitude()) : location.getLatitude(),
          location == null ? Double.parseDouble(addressDto.getLongtitude()) : location.getLongitude(), new SaveAddressCallback(this));
    }

  }

  /**
   * After a save or delete: result 21 with EXTRA_IS_DELETE_ID true makes the address list reload,
   * then this page closes.
   */
  void reloadAddress() {
    setResult(21, new Intent().putExtra("com.talviren.kitchen.EXTRA_IS_DELETE_ID", true));
    goBack();
  }

  private void showToast(final int res) {
    ToastUtil.showError(getApplicationContext(), res);
  }

  /**
   * 判断手机号码是否格式正确
   */
  private boolean isValidPhone(final String phone) {
    // The checks stop at the first failure, and each shows its own toast, so only one message
    // appears.
    if (TextUtils.isEmpty(phone)) {
      showToast(R.string.phone_empty);
      return false;
    }
    if (!TextUtils.isDigitsOnly(phone)) {
      showToast(R.string.phone_not_digits);
      return false;
    }
    if (phone.length() != 11) {
      showToast(R.string.phone_length_error);
      return false;
    }
    // Each alternative is 1, then a three-digit prefix, then seven digits, which fits the length
    // check of 11 above. For example, 13812345678 matches through 3[5-9] and one more digit, while
    // 12345678901 fails and shows the format error.
    final String fixedPattern = "^1(34[0-8]|(3[5-9]|5[017-9]|8[278])\\d|705)\\d{7}$";
    final String mvnoPattern1 = "^1((3[0-2]|5[256]|8[56])\\d|709)\\d{7}$";
    final String mvnoPattern2 = "^1((33|53|8[09])\\d|349|700)\\d{7}$";
    // The parts are joined with '|' and each keeps its own ^ and $ anchors, so a number passes if
    // it fits any one of the three.
    final String chinaPattern = new StringBuilder(fixedPattern).append("|").append(mvnoPattern1).append("|")
        .append(mvnoPattern2).toString();
    final Pattern pattern2 = Pattern.compile(chinaPattern);
    final Matcher matcher = pattern2.matcher(phone);
    boolean isChinaPhone = matcher.matches();
    if (!isChinaPhone) {
      showToast(R.string.phone_format_error);
      return false;
    }
    return true;
  }

  /**
   * 添加地址
   */
  private void submitNew() {
    // A new address needs picked coordinates, because unlike editing there is no stored fallback.
    if (location == null) {
      ToastUtil.showError(getApplicationContext(), "定位失败，请重新选择地址");
      return;
    }
    String consigneeName = consignee_real.getText().toString();
    String consigneePhone = phone_real.getText().toString();

    if (isValidPhone(consigneePhone)) {
      Log.d("AddNewAddressActivity", "id==" + userId + " name==" + consigneeName + " province==" + province + " city==" + city + " area==" + area
          + " addressStr==" + addressDetail + " location.getLatitude()==" + location.getLatitude() + " location.getLongitude()" + location.getLongitude());
      UserApi.getInstance().addReceivingAddress(userId, consigneeName, consigneePhone, province, city, area, addressDetail, location.getLatitude(), location.getLongitude(), new DeleteAddressCallback(this));
    }

  }

  private void initView() {
    // Binding must come first because the lines below write to the bound views.
    ButterKnife.bind(this);
    String flagValue = getIntent().getStringExtra("com.talviren.kitchen.EXTRA_GET_ADDRESS_ID");
    addressDto = getIntent().getParcelableExtra("com.talviren.kitchen.EXTRA_PERSONAL_MSG_ID");
    int formFlag = getIntent().getIntExtra("com.talviren.kitchen.EXTRA_IS_ADD_ID", 0);

    // When ShoppingAddressActivity is the caller and EXTRA_IS_ADD_ID is 0, the screen is in edit
    // mode and needs the address extra. The GPS row is hidden, the fields and region parts are
    // filled, and the delete icon is shown. With 1, only the GPS row is hidden. Any other caller
    // keeps the GPS row.
    if ("ShoppingAddressActivity".equals(flagValue) && formFlag == 0) {
      gps_location.setVisibility(View.GONE);
      // String.valueOf keeps a null province from throwing; any later null part is appended as the
      // text "null".
      address_real.setText(new StringBuilder(String.valueOf(addressDto.getProvince())).append(addressDto.getCity()).append(addressDto.getArea()).append(addressDto.getAddress()).toString());
      consignee_real.setText(addressDto.getName());
      phone_real.setText(addressDto.getPhone());
      tittle.setText("修改地址");
      province = addressDto.getProvince();
      city = addressDto.getCity();
      area = addressDto.getArea();
      addressDetail = addressDto.getAddress();
      go2.setVisibility(View.VISIBLE);
    } else if ("ShoppingAddressActivity".equals(flagValue) && formFlag == 1) {
      gps_location.setVisibility(View.GONE);
    }
    /**
     * 设置监听
     */
    validator = new Validator(this);
    validator.setValidationListener(this);
  }

  @OnClick(R.id.address_lyt)
  void address() {
    // The picker's reply is handled in onActivityResult, which goes by resultCode, not by this
    // request code.
    startActivityForResult(new Intent(this, WriteTheAddressActivity.class), requestCode);
  }

  @OnClick(R.id.back_iv)
  void back_iv() {
    goBack();
    setResult(21, new Intent().putExtra("com.talviren.kitchen.EXTRA_IS_DELETE_ID", false));
  }

  @OnClick(R.id.go2)
  void go2() {
    // Only confirming reaches DeleteConfirmListener. Cancel has a null listener, so the dialog
    // just closes.
    new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title).setMessage("确定删除？")
        .setPositiveButton(android.R.string.ok, new DeleteConfirmListener(this)).setNegativeButton(android.R.string.cancel, null).setCancelable(true).create().show();
  }

  @OnClick(R.id.gps_location)
  void gps_location() {
    // The extra names this page as the caller for the map screen. Request code 12 matches the
    // resultCode branch below that stores only a location.
    startActivityForResult(new Intent(this, DetermineLocationActivity.class).putExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID", "AddNewAddressActivity"), 12);

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A return without data changes nothing, and no stored location or region is touched.
    if (data == null) {
      Log.d("AddNewAddressActivity", "没有数据返回");
      return;
    }
    // resultCode 12 updates only the coordinates and keeps the region text. 31 also replaces
    // province, city, area and detail and rewrites the shown address.
    if (resultCode == 12) {
      location = data.getParcelableExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID");
      Log.d("AddNewAddressActivity", "REQUST_ADDRESS_FOR_MAP");
    } else if (resultCode == 31) {
      location = data.getParcelableExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID");
      // With resultCode 31 the address extra must be present, because its fields are read without
      // a null check.
      AddressDto ads = data.getParcelableExtra("com.talviren.kitchen.EXTRA_LOCATION_DETAIL_ADDRESSDTO");
      province = ads.getProvince();
      city = ads.getCity();
      area = ads.getArea();
      addressDetail = ads.getAddress();
      address_real.setText(new StringBuilder(String.valueOf(province)).append(city).append(area).append(addressDetail).toString());
      Log.d("AddNewAddressActivity", "REQUST_ADDRESS");
    }

    Log.d("AddNewAddressActivity", "location==" + location);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_new_address);
    initView();
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Shows only the first non-empty message from a field's first failed rule, then stops, so each
    // save attempt gives at most one toast.
    for (ValidationError error : errors) {
      String msg = error.getFailedRules().get(0).getMessage(this);
      if (msg == null || TextUtils.isEmpty(msg))
        continue;
      ToastUtil.showError(AddNewAddressActivity.this, msg);
      break;
    }
  }

  @Override
  public void onValidationSucceeded() {
    // Edit or add is chosen by EXTRA_IS_EDIT_ID, which is a different extra from the
    // EXTRA_IS_ADD_ID used in initView. Any value but 1 adds a new address.
    int formFlag = getIntent().getIntExtra("com.talviren.kitchen.EXTRA_IS_EDIT_ID", 0);
    if (formFlag == 1) {
      submitEdit();
    } else {
      submitNew();
    }
  }

  /**
   * 保存
   */
  @OnClick(R.id.save)
  void save() {
    Log.d("AddNewAddressActivity", "开始检查");
    // validate() checks the annotated fields and calls one of the two listener methods above.
    validator.validate();
    setResult(21, new Intent().putExtra("com.talviren.kitchen.EXTRA_IS_DELETE_ID", true));
  }

}
