/*
 * Collects a merchant's real name and ID number, plus a login account and extra certificate photos
 * for enterprise sign-up, then returns them to the caller with result 101. Each image slot opens a
 * PhotoPicker popup. The picked picture is shown in that slot, compressed, and stored by view id
 * in CertificationActivity's static imageFiles and imagePaths maps. Form values are prefilled
 * from, and written back to, the static CertificationActivity.registMerDto, so entries survive
 * leaving and reopening this page. The intent action chooses the flow: "personal" needs two
 * photos, while "OpenKitchenActivity" and "enterprise" need all five and a valid account.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.RegistMerDto;
import com.talviren.kitchen.ui.PhotoPicker;
import com.talviren.kitchen.util.ToastUtil;

import net.tsz.afinal.FinalBitmap;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class RealNameActivity extends BaseActivity {
    private final String TAG = "RealNameActivity";

    @Bind({R.id.mIdCardIv})
    ImageView mIdCardIv;
    @Bind(R.id.mRealName)
    EditText mRealName;
    @Bind(R.id.mNumber)
    EditText mNumber;
    @Bind(R.id.mAccount)
    EditText mAccount;
    @Bind(R.id.mOk)
    Button mOk;
    @Bind(R.id.mHandCardIv)
    ImageView mHandCardIv;
    @Bind(R.id.mBusinessIv)
    ImageView mBusinessIv;
    @Bind(R.id.layout_1)
    View layout_1;
    @Bind(R.id.mHygieneIv)
    ImageView mHygieneIv;
    @Bind(R.id.mHouseIv)
    ImageView mHouseIv;
    @Bind(R.id.layout_2)
    View layout_2;

    private PhotoPicker photoPicker;
    /**
     * Id of the last tapped image slot; onActivityResult routes the picked picture by it, so it is
     * saved in the instance state.
     */
    private int clickId;
    /**
     * Intent action that selects the personal or enterprise rules in onClick, submitInfo and
     * fillViews.
     */
    private String action;
    
    /**
     * Created on first use by getImageLoader.
     */
    private FinalBitmap imageLoader = null;
    /**
     * Compressed file for each slot, copied from the shared map in submitInfo; a value stays until
     * a later submit overwrites it.
     */
    private File idCardFile;
    private File handCardFile;
    private File businessFile;
    private File hygieneFile;
    private File houseFile;
    /**
     * Original picture path for each slot; stored in registMerDto's Str1 to Str5 so fillViews can
     * show the pictures again.
     */
    private String idCardPath;
    private String handCardPath;
    private String businessPath;
    private String hygienePath;
    private String housePath;

    private void showToast(int resNo) {
        ToastUtil.showError(getApplicationContext(), resNo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the slot id so a picture returned after the activity was recreated still
        // reaches the right image view.
        if (savedInstanceState != null) {
            clickId = savedInstanceState.getInt("clickId");
        }
        setContentView(R.layout.realname_activity);
        // Must run before fillViews, which branches on the action.
        readAction(getIntent());
        // Binding has to follow setContentView, because it finds the views in the inflated layout.
        ButterKnife.bind(this);
       
        fillViews();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("clickId", clickId);
    }

    private void readAction(Intent i) {
        // Reads the action from the launching intent and logs it.
        action = getIntent().getAction();
        Log.d("RealNameActivity", "action=" + action);
    }

    @OnClick(R.id.mBack)
    void backButton() {
        closePage();
    }

    @OnClick({R.id.mIdCardIv, R.id.mHandCardIv, R.id.mBusinessIv, R.id.mHygieneIv, R.id.mHouseIv})
    void idCardButton(View view) {
        // A new picker is created on each tap, and onActivityResult uses the same instance to read
        // the result.
        photoPicker = new PhotoPicker(this);
        PopupWindow popview = photoPicker.showPopup();
        popview.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Records which slot asked for the picture so the result can be routed back to it later.
        clickId = view.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String imgPath = "";
        // After a recreation the picker field is empty, so a new one is made to decode the
        // returned result.
        if (photoPicker == null) {
            photoPicker = new PhotoPicker(this);
        }
        // A null or empty path means no picture was obtained, for example because the user
        // cancelled, so the method just passes the result to the superclass.
        imgPath =  photoPicker.handleActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "图片路径：imgPath=" + imgPath);
        
        if (imgPath==null || TextUtils.isEmpty(imgPath)) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ImageView imagView = null;
        // Picks the image view for the recorded slot; an unknown id leaves it null, so nothing is
        // shown, but the picture is still compressed and stored under that id.
        switch (clickId) {
            case R.id.mIdCardIv:
                imagView = mIdCardIv;
                break;
            case R.id.mHandCardIv:
                imagView = mHandCardIv;
                break;
            case R.id.mBusinessIv:
                imagView = mBusinessIv;
                break;
            case R.id.mHygieneIv:
                imagView = mHygieneIv;
                break;
            case R.id.mHouseIv:
                imagView = mHouseIv;
                break;
        }
        if (imagView != null) {
        	ViewGroup.LayoutParams lp = imagView.getLayoutParams();
 			// The slot is resized to a fixed height of 300 pixels and the parent's full width
 			// before the picture is shown.
 			lp.height = 300;
 			lp.width = ViewGroup.LayoutParams.FILL_PARENT;
 			imagView.setLayoutParams(lp);
        	getImageLoader().display(imagView, imgPath);
        	Log.d(TAG, "height=" + imagView.getHeight());
        }
        // The picker returns null when compression fails; in that case the maps keep any earlier
        // picture for this slot.
        File f = photoPicker.compressToCache(imgPath, 800);
        
        if ( f == null ) {
        	return;
        }
        
        Log.d(TAG, "clickId=" + clickId);
        // put replaces a picture picked earlier for the same slot, so the last pick wins.
        CertificationActivity.imageFiles.put(clickId, f);
        CertificationActivity.imagePaths.put(clickId, imgPath);
        
        Log.d(TAG, "经过压缩后的图片文件：file="+f+",imgPath="+imgPath+",hashMap"+CertificationActivity.imageFiles);
        
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.mOk)
    public void onClick() {
        // Both inputs are trimmed, so an input made only of spaces counts as empty.
        String idNo = mNumber.getText().toString().trim();
        String userName = mRealName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showToast(R.string.tip_user_name);
            return;
        }
        // checkIdCard shows its own toast when it rejects the number.
        if (!checkIdCard(idNo)) return;

        // The enterprise actions pass the account on, while "personal" passes null. With any other
        // action nothing is submitted.
        if ("OpenKitchenActivity".equals(action) || "enterprise".equals(action)) {
            String account = mAccount.getText().toString().trim();
            submitInfo(account, userName, idNo);
        } else if ("personal".equals(action)) {
            submitInfo(null, userName, idNo);
        }
    }

    private void submitInfo(String account, String userName, String idNo) {
    	 // Copies the shared files into per-slot fields; the boxed keys are compared with the
    	 // resource ids through Integer.equals.
    	 Set<Map.Entry<Integer, File>> entries = CertificationActivity.imageFiles.entrySet();
    	 for (Map.Entry<Integer, File> entry : entries) {
 			if (entry.getKey().equals(R.id.mIdCardIv)) {
 				idCardFile = entry.getValue();
			} else if (entry.getKey().equals(R.id.mHandCardIv)) {
				handCardFile = entry.getValue();
			} else if (entry.getKey().equals(R.id.mBusinessIv)) {
				businessFile = entry.getValue();
			} else if (entry.getKey().equals(R.id.mHygieneIv)) {
				hygieneFile = entry.getValue();
			} else if (entry.getKey().equals(R.id.mHouseIv)) {
				houseFile = entry.getValue();
			}
 		} 
    	 
    	
    	 // The same key-to-slot mapping for the original paths.
    	 Set<Map.Entry<Integer, String>> entriesss = CertificationActivity.imagePaths.entrySet();
		  for (Map.Entry<Integer, String> entry : entriesss) {
	 			if (entry.getKey().equals(R.id.mIdCardIv)) {
	 				idCardPath = entry.getValue();
				} else if (entry.getKey().equals(R.id.mHandCardIv)) {
					handCardPath = entry.getValue();
				} else if (entry.getKey().equals(R.id.mBusinessIv)) {
					businessPath = entry.getValue();
				} else if (entry.getKey().equals(R.id.mHygieneIv)) {
					hygienePath = entry.getValue();
				} else if (entry.getKey().equals(R.id.mHouseIv)) {
					housePath = entry.getValue();
				}
	 		} 

        // Enterprise flows need a valid account and all five photos; checkAccount shows its own
        // toast on failure.
        if ("OpenKitchenActivity".equals(action) || "enterprise".equals(action)) {
			if (!checkAccount(account)) {
				return;
			}
			if (idCardFile != null && handCardFile != null && businessFile != null && hygieneFile != null && houseFile != null) {
				// do nothing
			} else {
				showToast(R.string.tip_pictrues_no);
				return;
			}
		} else if ("personal".equals(action)) {
			// The personal flow needs only the ID card and hand-held card photos.
			if (idCardFile == null || handCardFile == null) {
				showToast(R.string.tip_pictrues_no);
				return;
			}
		}
        

        // Writes into the shared DTO, so CertificationActivity and later visits to this page see
        // the values.
        RegistMerDto registMerDto = CertificationActivity.registMerDto;
        registMerDto.setUserName(userName);
        registMerDto.setIdentify(idNo);
        registMerDto.setImgFile1(idCardFile);
        registMerDto.setImgFile2(handCardFile);
        registMerDto.setStr1(idCardPath);
        registMerDto.setStr2(handCardPath);
        
        // Only the enterprise flows store the account and the licence, health and house files and
        // paths.
        if ("OpenKitchenActivity".equals(action) || "enterprise".equals(action)) {
            registMerDto.setAccount(account);
            registMerDto.setLicense(businessFile);
            registMerDto.setHealth(hygieneFile);
            registMerDto.setHouse(houseFile);
            
            registMerDto.setStr3(businessPath);
            registMerDto.setStr4(hygienePath);
            registMerDto.setStr5(housePath);
            
        }
        CertificationActivity.registMerDto = registMerDto;
        // Result code 101 is set before closePage so the caller can tell that the details were
        // submitted.
        setResult(101);
        closePage();
    }

    private boolean checkIdCard(String idNo) {
        boolean isValid = false;
        if (TextUtils.isEmpty(idNo)) {
            showToast(R.string.tip_identify_input);
        } else {
            // Accepts two layouts: 15 digits (leading 1-9, seven digits, month 00-12, day, three
            // digits) or 18 characters (six digits, four-digit year starting 1-9, month, day, then
            // four digits or three digits and X/x). A month of 13 fails in either form.
            String idNumRex = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])((\\d{4})|\\d{3}[Xx])$";
            boolean match = Pattern.compile(idNumRex).matcher(idNo).matches();
            if (!match) {
                showToast(R.string.tip_identify_error);
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Expects CertificationActivity.registMerDto to be non-null, and fills the form from it when
     * the page opens.
     */
    private void fillViews() {
        final RegistMerDto registMerDto = CertificationActivity.registMerDto;

        mRealName.setText(registMerDto.getUserName() == null ? "" : registMerDto.getUserName());
        mNumber.setText(registMerDto.getIdentify() == null ? "" : registMerDto.getIdentify());

        // The personal flow hides both extra sections; the enterprise flows restore the account
        // and the licence, health and house pictures from Str3 to Str5.
        if (!TextUtils.isEmpty(action) && "personal".equals(action)) {
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.GONE);
        } else if ("OpenKitchenActivity".equals(action) || "enterprise".equals(action)) {
            Log.d(TAG, "第一次注册企业私");
            mAccount.setText(registMerDto.getAccount() == null ? "" : registMerDto.getAccount());
            if(registMerDto.getStr3() !=null)
            getImageLoader().display(mBusinessIv,registMerDto.getStr3());
        
            if(registMerDto.getStr4() !=null)
            getImageLoader().display(mHygieneIv, registMerDto.getStr4());
           
            if(registMerDto.getStr5() !=null)
             getImageLoader().display(mHouseIv, registMerDto.getStr5());
          
           
        }
        // The ID card and hand-held card pictures are restored in every flow, from Str1 and Str2.
        if(registMerDto.getStr1() !=null)
        getImageLoader().display(mIdCardIv, registMerDto.getStr1());
        
        if(registMerDto.getStr2() !=null)
        getImageLoader().display(mHandCardIv,registMerDto.getStr2());
       
    }

    private boolean checkAccount(String account) {
        boolean isValid = false;
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.tip_phone_input);
        } else {
            // The first three alternatives accept 11-digit numbers starting with 1, split by their
            // allowed prefixes, for example 1 + 705 + seven digits.
            String phoneRegex = "^1(34[0-8]|(3[5-9]|5[017-9]|8[278])\\d|705)\\d{7}$";
            phoneRegex += "|^1((3[0-2]|5[256]|8[56])\\d|709)\\d{7}$";
            phoneRegex += "|^1((33|53|8[09])\\d|349|700)\\d{7}$";
            // The last alternative accepts a lowercase name@domain address, so an address with
            // capital letters is rejected.
            phoneRegex += "|^[a-z0-9]+([._\\-]*[a-z0-9])*@([a-z0-9]+[-a-z0-9]*[a-z0-9]+.){1,63}[a-z0-9]+$";

            if (!Pattern.compile(phoneRegex).matcher(account).matches()) {
                showToast(R.string.tip_phone_error);
            } else {
                isValid = true;
            }
        }
        return isValid;
    }
    
    /**
     * Creates the bitmap loader once on first use; fillViews and onActivityResult both share this
     * instance.
     */
    public FinalBitmap getImageLoader(){
		// 判断imageloder是否已经实例化
		if (imageLoader == null)
			imageLoader = FinalBitmap.create(RealNameActivity.this);
		return imageLoader;
		
	}
}
