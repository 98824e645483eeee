/*
 * Shows the logged-in user's profile and lets them change head image, gender, nick, phone and
 * password, manage shopping addresses or log out. onCreate binds views, adjusts the screen to the
 * intent action and fills the fields from UserSession. Each row click opens a dialog or another
 * screen, and onActivityResult routes their results by request code. A new head image goes through
 * camera or album, then a 1:1 crop at 300 by 300, and is handed to HeadImgSaveTask. Logging out
 * and a successful password change both clear the session, local chat and merchant data and the
 * EaseMob chat login.
 */
package com.talviren.kitchen.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.login.LoginActivity;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.widget.ActionDialog;
import com.easemob.chat.EMChatManager;
import net.tsz.afinal.FinalBitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 我的资料页面
 */
public class MyProfileActivity extends BaseActivity {
    @Bind(R.id.iv_head_img)
    ImageView mHeadImg;
    @Bind(R.id.tv_phone)
    TextView mPhone;
    @Bind(R.id.tv_gender)
    TextView mGender;
    @Bind(R.id.tv_nick)
    TextView mNick;
    @Bind(R.id.btn_logout)
    Button mLogoutBtn;
    /**
     * Request codes matched in onActivityResult; beside these two, the head image flow uses 1 for
     * camera, 2 for album and 3 for crop, and the nick screen uses 7.
     */
    private final int requestCodePhone = 10;
    private final int requestCodePassword = 11;
    private FinalBitmap imageLoader = null;
    private String action;
    /**
     * Created only by loadUser for a logged-in user, so it stays null otherwise; the phone result
     * checks for that.
     */
    ChatCleaner chatCleaner;
    /**
     * Destination of the crop output when cropReturnData is false; album picks set it to a new
     * cache file before cropping.
     */
    Uri imageUri;
    /** 头像来自相册（true）还是拍照（false） */
    boolean isPick;
    /**
     * When false, the cropper writes its output to imageUri instead of returning a bitmap in the
     * result.
     */
    boolean cropReturnData = false;
    private Bitmap defaultHead;

    /**
     * Fills the screen only when a session user exists; otherwise the views keep what the layout
     * gives them.
     */
    private void loadUser() {
        UserSession session = UserSession.getInstance(this);
        if (session.isLoggedIn()) {
            UserDto user = session.getUser();
            chatCleaner = new ChatCleaner(this);
            bindUser(user);
        }
    }
    void showToastResource(int msgId) {
        ToastUtil.showSuccess(getApplicationContext(),msgId);
    }
    /**
     * The action RegesitActivity hides the logout button; any other action, null included, shows
     * it.
     */
    private void handleIntent(Intent intent) {
        action = intent.getAction();
        if ("RegesitActivity".equals(action)) {
            mLogoutBtn.setVisibility(View.GONE);
        } else {
            mLogoutBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a crop request for uri with aspect xa:yb and an outX by outY output, e.g. 1, 1, 300,
     * 300 for a square 300 pixel head. Depending on cropReturnData, the result comes back as a
     * bitmap in the data extra or is written to imageUri. The answer arrives in onActivityResult
     * under requestCode.
     */
    private void startCrop(Uri uri, int xa, int yb, int outX, int outY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", xa);
        intent.putExtra("aspectY", yb);
        intent.putExtra("outputX", outX);
        intent.putExtra("outputY", outY);
        if (cropReturnData) {
            intent.putExtra("return-data", true);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra("return-data", false);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, requestCode);

    }
    /**
     * Decodes the default head once and passes it to FinalBitmap for both the loading and the
     * failure image.
     */
    private void loadImage(ImageView imageView, String url) {
        if (defaultHead == null)
            defaultHead = BitmapFactory.decodeResource(getResources(), R.mipmap.default_user_image);
        getImageLoader().display(imageView, url, defaultHead,defaultHead);
    }
    void showToast(String msg) {
        ToastUtil.showSuccess(getApplicationContext(),msg);
    }

    final FinalBitmap getImageLoader() {
        if (imageLoader == null)
            imageLoader = FinalBitmap.create(this);
        return imageLoader;
    }

    /**
     * Null head image, name or phone fall back to the default picture or empty text. Gender uses
     * YesNo codes: the NO code shows male, any other non-null code female, and null the text 未选择.
     */
    private void bindUser(UserDto userDto) {
        Log.d("MyProfileActivity", "用户信息userdto=" + userDto);
        if (userDto.getHeadImg() != null) {
            loadImage(mHeadImg, userDto.getHeadImg());
        } else {
            mHeadImg.setImageResource(R.mipmap.default_user_image);
        }
        mNick.setText(userDto.getUserName() == null ? "" : userDto.getUserName());
        if (userDto.getGender() != null) {
            if (YesNo.NO.getCode().equals(userDto.getGender())) {
                mGender.setText(R.string.male);
            } else {
                mGender.setText(R.string.female);
            }
        } else {
            mGender.setText("未选择");
        }
        mPhone.setText(userDto.getPhone() == null ? "" : userDto.getPhone());
    }

    private void showAlert(String message) {
        ToastUtil.showError(getApplicationContext(),message);

    }

    /**
     * Loads the stored user by id through chatCleaner, copies only the gender from userDto, saves
     * it, and makes that stored copy the session user, so every other field comes from the store
     * rather than from userDto. chatCleaner must already exist, which loadUser ensures only for a
     * logged-in user.
     */
    final void saveGender(UserDto userDto) {
        UserDto dto = chatCleaner.getUserById(userDto.getId());
        dto.setGender(userDto.getGender());
        chatCleaner.saveUser(dto);
        UserSession session = UserSession.getInstance(MyProfileActivity.this);
        session.setUser(dto);

    }

    //显示选择相册还是拍摄
    public void showChoiceDialog(final int takePhotoRequestCode, final int choicePhotoRequestCode) {
        // The listener is attached after show(); HeadImgChoiceListener gets the dialog and both
        // request codes, which setHeadImg passes as 1 and 2.
        final ActionDialog dialog = new ActionDialog(MyProfileActivity.this,
                R.style.dialog_transparent, getString(R.string.take_photo),
                getString(R.string.choice_photo), getString(R.string.cancel));
        dialog.show();
        dialog.setOnActionListener(new HeadImgChoiceListener(this, dialog, takePhotoRequestCode, choicePhotoRequestCode));
    }

    /**
     * Offers male, female and cancel; GenderChoiceListener gets the dialog and the user whose
     * gender is to change.
     */
    public void showGenderDialog(final UserDto userDto) {
        final ActionDialog dialog = new ActionDialog(MyProfileActivity.this,
                R.style.dialog_transparent, getString(R.string.male),
                getString(R.string.female), getString(R.string.cancel));
        dialog.show();
        dialog.setOnActionListener(new GenderChoiceListener(this, dialog, userDto));
    }

    @OnClick(R.id.btn_back)
    void backButton() {
        // A screen opened with the action RegesitActivity leads on to MainActivity after closing;
        // otherwise it only closes.
        if ("RegesitActivity".equals(action)) {
            goBack();
            startActivity(new Intent(MyProfileActivity.this, MainActivity.class));
        } else {
            goBack();
        }
    }

    @OnClick(R.id.btn_logout)
    void logoutButton() {
        // Clears the session, the chat store and the merchant data, sets RESULT_OK for the caller,
        // then logs out of EaseMob chat before the screen closes.
        UserSession session = UserSession.getInstance(this);
        session.clearUser();
        new ChatCleaner(this).clean();
        MerchantManager merchantManager = new MerchantManager(this);
        merchantManager.clear();
        setResult(RESULT_OK);
        showToast("退出成功");
        EMChatManager.getInstance().logout();
        goBack();
    }

    @OnClick(R.id.ll_gender_line)
    void modifyGender() {
        // The gender dialog opens only for a logged-in user; otherwise the click does nothing.
        UserSession session = UserSession.getInstance(this);
        if (session.isLoggedIn()) {
            UserDto user = session.getUser();
            showGenderDialog(user);
        }
    }

    @OnClick(R.id.ll_modify_password_line)
    void modifyPassword() {
        startActivityForResult(new Intent(MyProfileActivity.this, ModifyPsdActivity.class), requestCodePassword);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R.id.ll_phone_line)
    void modifyPhone() {
        startActivityForResult(new Intent(MyProfileActivity.this, ModifyPhoneActivity.class), requestCodePhone);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R.id.ll_head_img)
    void setHeadImg() {
        // 1 and 2 are the camera and album request codes handled in onActivityResult.
        showChoiceDialog(1, 2);
    }

    @OnClick(R.id.ll_nick_line)
    void setNick() {
        // Request code 7; the nick screen answers with result code 8 and the new name in an extra.
        startActivityForResult(new Intent(MyProfileActivity.this, ModifyNickActivity.class), 7);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R.id.ll_shopping_address_line)
    void setShoppingAddress() {
        Intent intent = new Intent(MyProfileActivity.this, ShoppingAddressActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: //拍照
                // After a successful photo, crops imageUri to a 1:1, 300 by 300 image whose result
                // comes back under code 3.
                if (resultCode == RESULT_OK) {
                    startCrop(imageUri, 1, 1, 300, 300, 3);
                }
                break;
            case 2: //相册
                if (data == null) {  //选择图片取消了

                } else {
                    // 裁剪结果写到自己的文件imageUri（不覆盖所选图片），裁剪后从imageUri读取
                    imageUri = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg"));
                    startCrop(data.getData(), 1, 1, 300, 300, 3);
                }
                break;
            case 3: //裁剪
                if (resultCode != RESULT_OK) {  //裁剪取消了
                    break;
                }
                // The crop is read either from the bitmap in the data extra or from the file at
                // imageUri; either bitmap goes to HeadImgSaveTask through execute.
                if (cropReturnData) {
                    try {
                        Log.d("MyProfileActivity", "获取相册图片并裁剪后的data=" + data.getExtras() + ",uri=" + data.getParcelableExtra("data") + ",uri=" + (data.getData() == null ? "null" : data.getData()));
                        Bitmap bitmap = data.getParcelableExtra("data");
                        Log.d("MyProfileActivity", "获取相册图片并裁剪后的bitmap=" + bitmap);

                        HeadImgSaveTask task = new HeadImgSaveTask(this);
                        task.execute(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // A missing or unreadable file raises FileNotFoundException or
                        // IOException, and each is answered by the error toast 头像设置失败.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                        HeadImgSaveTask task = new HeadImgSaveTask(MyProfileActivity.this);
                        task.execute(bitmap);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        showAlert("头像设置失败");
                    } catch (IOException e) {
                        e.printStackTrace();
                        showAlert("头像设置失败");
                    }
                }
                break;
            case requestCodePassword:
                if (resultCode == RESULT_OK) {
                    // A changed password signs the user out exactly as logoutButton does, then
                    // shows a dialog that leads to login.
                    ChatCleaner mc = new ChatCleaner(this);
                    UserSession session = UserSession.getInstance(this);
                    session.clearUser();
                    mc.clean();
                    MerchantManager merchantManager = new MerchantManager(this);
                    merchantManager.clear();
                    EMChatManager.getInstance().logout();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(MyProfileActivity.this);
                    View view1 = LayoutInflater.from(MyProfileActivity.this).inflate(R.layout.shape_modify_psw_alert, null);
                    builder.setView(view1);
                    final AlertDialog myDialog = builder.create();
                    // Cancelling the dialog, with the back key or with 重新登录, closes this screen and
                    // opens login once.
                    myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                            startActivity(new Intent(MyProfileActivity.this, LoginActivity.class));
                        }
                    });
                    // Outside touches are ignored, so the dialog cannot be dismissed by tapping
                    // past it.
                    myDialog.setCanceledOnTouchOutside(false);
                    view1.findViewById(R.id.re_login).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.cancel();
                        }
                    });
                    myDialog.show();

                }
                break;
            case requestCodePhone:
                // chatCleaner is null when no user was logged in at loadUser, and the phone text
                // is then left unchanged.
                if (chatCleaner == null) {
                    break;
                }
                // The phone is re-read from the local store on any result code, not only
                // RESULT_OK.
                UserDto userDto = chatCleaner.getCurrentUser();
                if (userDto != null) {
                    mPhone.setText(userDto.getPhone() == null ? "" : userDto.getPhone());
                }
                break;
            case 7:
                // Result code 8 from the nick screen carries the new name under
                // EXTRA_USER_NICK_NAME.
                if (resultCode == 8) {
                    String nickName = data.getStringExtra("com.talviren.kitchen.EXTRA_USER_NICK_NAME");
                    mNick.setText(nickName);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        ButterKnife.bind(this);
        // handleIntent touches mLogoutBtn, so it has to follow ButterKnife.bind.
        handleIntent(getIntent());
        loadUser();
    }
}
