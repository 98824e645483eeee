/*
 * Edits the merchant's shop profile. onCreate loads the locally stored merchant and fills the head
 * image, name, address and introduction views. Each tapped row starts another screen, picker or
 * dialog, and the answer comes back through onActivityResult keyed by request code. The name
 * returns under 50, the introduction under 51 and the address under 31. The head image goes
 * through a pick step (1 or 2) and then a crop step (3) that saves and displays the bitmap.
 * Tapping btn_other sends gender, province, city and introduction to ApiClient under merchantId;
 * the nick name is not part of that request.
 */
package com.talviren.kitchen.enter.setshop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.view.CityPickerPopup;
import com.talviren.kitchen.widget.ActionDialog;
import com.talviren.kitchen.widget.wheel.OnWheelChangedListener;
import com.talviren.kitchen.widget.wheel.WheelView;
import net.tsz.afinal.FinalBitmap;

import java.io.FileNotFoundException;
import java.io.IOException;

public class SetShopIntroActivity extends BaseActivity implements OnWheelChangedListener{
	@Bind(R.id.et_personal_introduce_real)
	TextView etPersonalIntroduceReal;
	@Bind(R.id.layout)
	View layout;
	@Bind(R.id.tv_address_real)
	TextView tvAddressReal;
	@Bind(R.id.tv_name_real)
	TextView tvNameReal;
	@Bind(R.id.iv_head)
	ImageView iv_Head;

	/**
	 * Chooses how the crop step returns its image: true asks for the bitmap inside the result
	 * intent, false has the cropper write to the source Uri. startCrop and case 3 of
	 * onActivityResult both branch on this flag, so they must see the same value.
	 */
	boolean returnData = false;
	
	/**
	 * Held so saveShopInfo can send them. They are set from the stored merchant and overwritten by
	 * any request-31 result that carries an intent.
	 */
	String province;
	String city;
	/**
	 * Starts as "0" until loadShopInfo copies the stored merchant's value. Nothing else in this
	 * class assigns it, so saveShopInfo resends the loaded value.
	 */
	private String gender = "0";
	private String personalIntroduce;
	private String nickName;
	private MerchantDto merchant;
	int merchantId;
	Uri imageUri;
	
	/**
	 * A new picker is created on each tv_address tap. It is null before the first tap.
	 */
	CityPickerPopup popupWindow;

	/**
	 * The picker's wheels call this. A province change refills the city wheel, and a city change
	 * refills the area wheel. An area change stores the entry at newValue from the array mapped to
	 * the selected city. Nothing happens while popupWindow is null.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (popupWindow != null) {
			if (wheel == wheel.findViewById(R.id.province)) {
				popupWindow.updateCityWheel(this);
			} else if (wheel == wheel.findViewById(R.id.city)) {
				popupWindow.updateAreaWheel(this);
			} else if (wheel == wheel.findViewById(R.id.area)) {
				popupWindow.selectedArea = popupWindow.areaMap
						.get(popupWindow.selectedCity)[newValue];
			}
		}

	}

	/**
	 * Each case matches a request code that this class, or the photo dialog, starts an activity
	 * with. resultCode is checked only in case 1 and in the Uri branch of case 3.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 50:
			if(data != null){
				// With a null intent, nickName keeps its previous value, so the name view is set
				// back to the old name.
				nickName = data.getStringExtra("com.talviren.kitchen.EXTRA_SET_SHOP_INRTO_CALL");
			}
			Log.d("SetShopIntroActivity", "call=="+nickName+"  data=="+data);
			tvNameReal.setText(nickName);
			break;
		case 31:
			if(data != null){
				province = data.getStringExtra("com.talviren.kitchen.EXTRA_PROVINCE_ID");
				city = data.getStringExtra("com.talviren.kitchen.EXTRA_CITY_ID");
				Log.d("SetShopIntroActivity", "province=="+province+"  city=="+city);
			}
			// Both parts must be non-null, and they are joined with no separator: province "A" and
			// city "B" show as "AB".
			if(province != null && city != null){
				tvAddressReal.setText(province+city);
			}
			break;
		// The new introduction only changes the text view, not personalIntroduce; saveShopInfo
		// rereads the view when sending.
		case 51:
			if(data != null){
			String introduces = data
					.getStringExtra("introduces");
			etPersonalIntroduceReal.setText(introduces);
				Log.d("SetShopIntroActivity", "私厨介绍："+"introduces="+introduces);
			}
			break;
		// Request code 1 expects the image already at imageUri. It crops that image to a 1:1
		// aspect at 300x300 and returns under request code 3.
		case 1:
			if(resultCode == RESULT_OK){
				startCrop(imageUri, 1, 1, 300, 300, 3);
			}
			break;
		// Request code 2 takes the chosen image's Uri from the result intent and crops it the same
		// way.
		case 2:
			if(data != null){
			startCrop(data.getData(),1, 1, 300, 300, 3);
			}
			break;
		// Final image stage. The bitmap comes either from the intent's "data" extra or, on
		// RESULT_OK, from reading imageUri. Either way it is handed to SaveHeadImageTask and shown
		// in the head view at once.
		case 3:
			if (returnData) {
				// The cropped bitmap comes back inside the result intent
				try {
					Log.d("SetShopIntroActivity", 
							"获取相册图片并裁剪后的data="+data.getExtras()+",uri="+data.getParcelableExtra("data")+",uri="+(data.getData() == null?"null":data.getData()));
					Bitmap bitmap = data.getParcelableExtra("data");
					Log.d("SetShopIntroActivity", 
							"获取相册图片并裁剪后的bitmap="+bitmap);
					new SaveHeadImageTask(this).execute(bitmap);
					iv_Head.setImageBitmap(bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(resultCode == RESULT_OK){
				// The cropper wrote its output back to imageUri
				try {
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
					new SaveHeadImageTask(this).execute(bitmap);
					iv_Head.setImageBitmap(bitmap);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * One handler serves six views and dispatches on the view id. The binder reaches it through
	 * debouncing listeners.
	 */
	@OnClick({R.id.btn_back,R.id.btn_other,R.id.iv_head,R.id.tv_address,R.id.tv_name,R.id.layout})
	void onClick(View v){
		switch(v.getId()){
		case R.id.btn_back:
			goBack();
			break;
		case R.id.btn_other:
			saveShopInfo();
			
			break;
		case R.id.iv_head:

			showOptionsDialog(1, 2);

			break;
		// Passes this activity as the wheel listener so that onChanged receives the picker's wheel
		// changes.
		case R.id.tv_address:
			popupWindow = new CityPickerPopup(this,
					new AddressConfirmListener(this), this, null, null, null);
			Rect rect = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
			// Raises the popup by the part of the window outside the visible frame. With a decor
			// height of 1920 and a visible frame 1200 tall, the y offset is 720.
			int contentHeight = getWindow().getDecorView().getHeight();
			popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, contentHeight
					- rect.height());
			break;
		case R.id.tv_name:
			
			// Sends the current name, or "" when none is loaded, and tags the intent with an
			// action string. The edited name returns under request code 50.
			startActivityForResult(new Intent(SetShopIntroActivity.this, 
					SetShopOtherActivity.class).putExtra("com.talviren.kitchen.EXTRA_SET_SHOP_INRTO_CALL", nickName==null?"":nickName)
					.setAction("私厨称呼"), 50);
			overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_left_out);
			break;
		case R.id.layout:
			// Sends the trimmed introduction; the edited text returns in the "introduces" extra
			// under request code 51.
			startActivityForResult(new Intent(SetShopIntroActivity.this,
					SetShopOtherActivity.class).putExtra("com.talviren.kitchen.EXTRA_SET_SHOP_INSTODUCE", 
							etPersonalIntroduceReal.getText().toString().trim()).setAction("instroduce"),
					51);
			overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_left_out);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shows the dialog for choosing where the head image comes from.
	 */
	public void showOptionsDialog(int requstCode1,int requstCode2) {
		// Both request codes go to the dialog's listener. onActivityResult handles code 1 as an
		// image at imageUri and code 2 as a Uri in the result intent.
		final ActionDialog dialog = new ActionDialog(this, R.style.dialog,
				getString(R.string.first_head), getString(R.string.second_head),
				getString(R.string.cancel));
		dialog.show();
		dialog.setOnActionClickListener(new IntroPhotoPickerListener(this, dialog, requstCode1, requstCode2));
	}
	
	/**
	 * Starts the system crop activity for uri. x and y fix the aspect ratio and outputX and
	 * outputY the pixel size, so 1, 1, 300, 300 yields a 300x300 square. The result arrives under
	 * requestCode.
	 */
	private void startCrop(Uri uri,int x,int y,int outputX,int outputY,int requestCode) {
		Intent intentCrop = new Intent("com.android.camera.action.CROP");
		intentCrop.setDataAndType(uri, "image/*");
		intentCrop.putExtra("crop", "true");
		intentCrop.putExtra("aspectX", x);
		intentCrop.putExtra("aspectY", y);
		intentCrop.putExtra("outputX", outputX);
		intentCrop.putExtra("outputY", outputY);
		if (returnData) {
			intentCrop.putExtra("return-data", true);
		} else {
			// The cropped output overwrites the same Uri the image was read from.
			intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			intentCrop.putExtra("return-data", false);			
		}
		intentCrop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intentCrop.putExtra("noFaceDetection", true);
		
		startActivityForResult(intentCrop, requestCode);
	}
	
	
	
	/**
	 * Reads the introduction from the text view at send time, and IntroAvatarCallback receives the
	 * server's answer. Province and city are still null if neither the stored merchant nor an
	 * address result set them.
	 */
	private void saveShopInfo() {
		
		personalIntroduce = etPersonalIntroduceReal.getText().toString();
		
		ApiClient.getInstance().updateMerchantProfile(merchantId, gender, province, city, 
				personalIntroduce, 
				new IntroAvatarCallback(SetShopIntroActivity.this, true));
	}
	
	/**
	 * Fills the screen from the locally stored merchant and does nothing when none is stored. The
	 * image load passes the head view's current width and height, which are 0 if layout has not
	 * run yet, as is the case when called from onCreate.
	 */
	private void loadShopInfo(){
		merchant = new MerchantManager(SetShopIntroActivity.this)
				.getMerchant();
		if(merchant != null){
		FinalBitmap.create(SetShopIntroActivity.this).display(iv_Head, merchant.getImg(), iv_Head.getWidth(), iv_Head.getHeight(), null, null);
		personalIntroduce = merchant.getIntroduce();
		gender = merchant.getGender();
		province = merchant.getHomeProvince();
		city = merchant.getHomeCity();
		nickName = merchant.getNickName();
		if(province != null && city != null){
			tvAddressReal.setText(province+city);
		}
		tvNameReal.setText(nickName==null?"":nickName);
			if (personalIntroduce != null) {
				etPersonalIntroduceReal.setText(merchant.getIntroduce());
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_shop_intro);
		// bind has to come before loadShopInfo, because loadShopInfo writes into the bound views.
		ButterKnife.bind(this);
		merchantId = new MerchantManager(SetShopIntroActivity.this).getMerchant().getId();
		loadShopInfo();
	}
}
