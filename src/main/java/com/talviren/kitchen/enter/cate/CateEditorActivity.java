/*
 * Edits one picture entry and its caption for a goods item, working directly on static state held
 * by CateAddActivity (picList, goodsDto, goodsId) and CateSchoolActivity (studyList). The intent
 * action chooses one of four modes: add_picture, editor_picture, cate_school and school_editor.
 * handleIntent derives position from that action, and setupViews then fills the screen from the
 * list entry at that position. The add and reduce buttons move copyPosition, which the two edit
 * modes send as the entry's order. Saving either uploads through ImageUploader or calls
 * ApiClient.editCateStudy. Picked photos and save-way text come back through onActivityResult and
 * are written into the shared list entry.
 */
package com.talviren.kitchen.enter.cate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.GoodsPicDto;
import com.talviren.kitchen.dto.GoodsStudyDto;
import com.talviren.kitchen.ui.ImageUploader;
import com.talviren.kitchen.ui.PhotoPicker;
import com.talviren.kitchen.util.ToastUtil;

import java.io.File;

import net.tsz.afinal.FinalBitmap;

/**
 * 首页美食编辑
 */
public class CateEditorActivity extends BaseActivity{

    private final String logTag = "CateEditorActivity";

    int position;//从美食首页或者学堂传递过来的图片位置
    /**
     * Starts equal to position and is moved by the add and reduce buttons; editCateStudy receives
     * it, while lists and DTOs are still indexed by position.
     */
    int copyPosition;
    private PhotoPicker imagePicker;
    private ImageUploader uploader;
    String action;
    private String imagePath;
    /**
     * Static, so it is shared by every instance; setupViews resets it to false, and the back
     * button and back key exit directly only when it is true.
     */
    public static boolean isSaved = false;

    /**
     * Request code for the CateSaveWayActivity started by layout; onActivityResult matches it
     * before reading the returned text.
     */
    private final int requestCode = 15;

    private FinalBitmap imageLoader;

    @Bind(R.id.jiayige)
    ImageView mAdd;
    @Bind(R.id.content)
    TextView mContent;
    @Bind(R.id.count)
    TextView mCount;
    @Bind(R.id.cate_delete_tv)
    ImageView mDeleteImg;
    @Bind(R.id.editor_iv)
    ImageView mImg;
    @Bind(R.id.main_figure_tv)
    TextView mMainFigure;
    @Bind(R.id.jianyige)
    ImageView mReduce;

    /**
     * Created on first use and reused for every later image load.
     */
    private FinalBitmap getImageLoader() {
        if (imageLoader == null) {
            imageLoader = FinalBitmap.create(this);
        }
        return imageLoader;
    }
    
    /**
     * Must run after ButterKnife.bind because two branches change mReduce and mAdd. add_picture
     * points at the last picList entry (-1 on an empty list), and cate_school points one past the
     * end of studyList, the slot a new entry will fill. The two edit modes take the index from the
     * intent extra, defaulting to -1.
     */
    private void handleIntent(Intent intent) {
    	action = intent.getAction();
    	if("add_picture".equals(action)) {
			imagePath = intent.getStringExtra("com.talviren.kitchen.EXTRA_CATE_IMG_PATH");
			position = CateAddActivity.picList.size() - 1;
			mReduce.setEnabled(false);
			mReduce.setImageResource(R.drawable.ic_reduce_enable_normal);
			mAdd.setEnabled(false);
			Log.i(logTag, "cateAddActivity第一次添加图片：size="+CateAddActivity.picList.size());
    	} else if("editor_picture".equals(action)) {
    		position = intent.getIntExtra("com.talviren.kitchen.EXTRA_CATE_IMG_POSITION",-1);
    		Log.i(logTag, "首页美食编辑图片：position="+position);
    	} else if("cate_school".equals(action)) {
    		position = CateSchoolActivity.studyList == null ? 0:CateSchoolActivity.studyList.size();
    		mReduce.setEnabled(false);
			mReduce.setImageResource(R.drawable.ic_reduce_enable_normal);
			mAdd.setEnabled(false);
		} else if("school_editor".equals(action)) {
			position = intent.getIntExtra("com.talviren.kitchen.EXTRA_CATE_IMG_POSITION",-1);
			Log.d(logTag, "传递过来的position="+position);
		}
    	copyPosition = position;
    }
    
    private Bitmap placeholderBitmap = null;

    private void loadImage(ImageView imageView, String path) {
        // Decoded once, then passed both as the loading image and as the failure image.
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_loading_head_portrail);
        }
        this.getImageLoader().display(imageView, path, placeholderBitmap, placeholderBitmap);
    }
    
    private void setupViews() {
    	isSaved = false;
    	uploader = new ImageUploader(this);
    	int allcount;
    	// allcount is the last valid index, clamped to 0 so an empty or missing list does not make
    	// it negative.
    	if("add_picture".equals(action) || "editor_picture".equals(action)) {
    		allcount = CateAddActivity.picList.size()-1;
		} else {
			allcount = CateSchoolActivity.studyList == null ? 0:CateSchoolActivity.studyList.size()-1;
		}
    	allcount = allcount<0?0:allcount;
    	Log.d(logTag, "美食编辑页面，传递过来的list集合大小：allcount="+allcount);
		// At or past the last index the add button is disabled; for example, three pictures and
		// position 2 give allcount 2, so this branch runs. Both checks can apply together, as with
		// a single picture at position 0.
		if(position>=allcount) {
			mReduce.setVisibility(View.VISIBLE);
			mMainFigure.setVisibility(View.GONE);
			mAdd.setEnabled(false);
			mAdd.setImageResource(R.drawable.ic_add_enable_normal);
		}
		if(position<=0) {
			mReduce.setVisibility(View.GONE);
			mMainFigure.setVisibility(View.VISIBLE);
			mReduce.setEnabled(false);
			mReduce.setImageResource(R.drawable.ic_reduce_enable_normal);
		}
    	// Only the two edit modes read an existing entry; add_picture shows the path from the
    	// intent, and cate_school leaves the image empty until a photo is picked.
    	if("add_picture".equals(action)) {
    		if(imagePath != null)
    			loadImage(mImg, imagePath);
    	} else if("editor_picture".equals(action)) {
    		GoodsPicDto picDto = CateAddActivity.picList.get(position);
    		mContent.setText(picDto.getContent() == null?"":picDto.getContent());
			// A local path takes precedence over the remote URL, so a newly picked photo is shown
			// rather than the stored one.
			if(picDto.getLocalImgUrl() != null && !TextUtils.isEmpty(picDto.getLocalImgUrl()))
				loadImage(mImg, picDto.getLocalImgUrl());
			else if(picDto.getImgUrl() != null)
				loadImage(mImg, picDto.getImgUrl());
    		
    	} else if("school_editor".equals(action)) {
    		Log.d(logTag, "美食学堂编辑：GoodsStudyDto="+CateSchoolActivity.studyList.get(position)+",position="+position);
    		GoodsStudyDto studyDto = CateSchoolActivity.studyList.get(position);
    		mContent.setText(studyDto.getContent() == null?"":studyDto.getContent());
			if(studyDto.getLocalImgUrl() != null && !TextUtils.isEmpty(studyDto.getLocalImgUrl()))
				loadImage(mImg, studyDto.getLocalImgUrl());
			else if(studyDto.getImgUrl() != null)
				loadImage(mImg, studyDto.getImgUrl());
		} 
    	// The counter is one-based: position 0 shows 1.
    	mCount.setText((position+1)+"");
    	// Assigned only here, so imagePicker is null until onCreate finishes; editor, saveButton
    	// and onActivityResult all use it.
    	imagePicker = new PhotoPicker(this);
	}
	
	/**
	 * 退出提示框
	 */
	private void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);   
        builder.setMessage("资料未保存，确认退出吗？");   
        builder.setTitle("提示");   
        // Both listeners receive this activity; what confirming does is left to
        // ConfirmExitListener.
        builder.setPositiveButton("确认", new ConfirmExitListener(this));   
        builder.setNegativeButton("取消", new DismissDialogListener(this));   
        builder.create().show();
	}

	/**
	 * 退出前移除本次新增但未保存的图片
	 */
	final void removeUnsavedPicture() {
		// Drops the entry that an add mode created at position; the edit modes leave their entries
		// untouched.
		if("add_picture".equals(action)) {
			CateAddActivity.picList.remove(position);
		} else if("cate_school".equals(action)) {
			GoodsStudyDto studyDto;
			try {
				// The lookup is wrapped so that an out-of-range position, as when no photo was
				// picked for the new slot, leads to nothing being removed.
				studyDto = CateSchoolActivity.studyList.get(position);
			} catch (Exception e) {
				e.printStackTrace();
				studyDto = null;
			}
			if(CateSchoolActivity.studyList.size() > 0 && studyDto != null) {
				CateSchoolActivity.studyList.remove(position);
			}
		}
	}

	@OnClick(R.id.back_iv)
	void backButton(){
		if(isSaved) {
			exitActivity();
		} else {
			showExitDialog();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cate_edit);
		ButterKnife.bind(this);

		handleIntent(getIntent());
		
		setupViews();
	}


	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed; repeats and other keys return false without
        // being passed to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
        	if(isSaved) {
				exitActivity();
			} else {
				showExitDialog();
			}
		    return true;
        }
        return false;
    }
	
	@OnClick(R.id.cate_save_tv)
	void saveButton(){
		String content = mContent.getText().toString().trim();
		// Text equal to this literal is treated as no caption, so null is stored and sent.
		if("请填写".equals(content)) {
			content = null;
		}
		if("add_picture".equals(action)) {
			Log.i(logTag, "cateAddActivity第一次添加图片 保存操作：position="+position);
			// The caption is stored on the entry and the local file is compressed with a limit of
			// 2048 before uploading by position.
			String file = CateAddActivity.picList.get(position).getLocalImgUrl();
			// Kept on the new picture too, so the editor shows it (and sends it back) when reopened.
			CateAddActivity.picList.get(position).setContent(content);
			File imgfile = imagePicker.compressToCache(file,2048);
			uploader.uploadImage(CateAddActivity.goodsId,position,imgfile,"cate_editor_activity",content); 
		} else if("editor_picture".equals(action)) {
			File imgfile = null;
			if(CateAddActivity.picList.get(position).getLocalImgUrl() != null) {
				String file = CateAddActivity.picList.get(position).getLocalImgUrl();
				imgfile = imagePicker.compressToCache(file,2048);
			}
			Log.i(logTag, "copyPosition="+copyPosition);
			// The second argument is 0 here and 1 in school_editor, the same type values delete
			// uses. The server id comes from goodsDto.getGoodsPic() at the same index as picList.
			// imgfile stays null when no local photo was picked.
			ApiClient.getInstance().editCateStudy(CateAddActivity.goodsId,
													0,0, 
													CateAddActivity.goodsDto.getGoodsPic().get(position).getId(), 
													copyPosition, 
													imgfile, 
													content, 
													new SavePictureCallback(this));
		} else if("cate_school".equals(action)) {
			GoodsStudyDto studyDto;
			try {
				studyDto = CateSchoolActivity.studyList.get(position);
			} catch (Exception e) {
				studyDto = null;
				e.printStackTrace();
			}
			// An empty list or an out-of-range position means no photo was picked for the new
			// slot, so an error toast is shown and nothing is sent.
			if(CateSchoolActivity.studyList.size() <= 0 || studyDto == null) {
				ToastUtil.showError(this.getApplicationContext(), "请选择照片");
				return;
			}
			studyDto.setContent(content);
			File imgfile = imagePicker.compressToCache(CateSchoolActivity.studyList.get(position).getLocalImgUrl(),2048);
			uploader.uploadImageAtEnd(CateAddActivity.goodsId,position,imgfile,"cate_editor_activity",content); 
		} else if("school_editor".equals(action)) {
			// Nothing is sent when goodsDto has no pictures; otherwise the server id comes from
			// getPictures() and the local file from studyList, both at position.
			if(CateAddActivity.goodsDto.getPictures().size() > 0) {
				Log.d(logTag, "美食学堂：stuList="+CateAddActivity.picList+",position="+position);
				File imgfile = null;
				if(CateSchoolActivity.studyList.get(position).getLocalImgUrl() != null && !TextUtils.isEmpty(CateSchoolActivity.studyList.get(position).getLocalImgUrl())) {
					String file = CateSchoolActivity.studyList.get(position).getLocalImgUrl();
					imgfile = imagePicker.compressToCache(file,2048);
				} 
				ApiClient.getInstance().editCateStudy(CateAddActivity.goodsId, 
														1, 
														CateAddActivity.goodsDto.getPictures().get(position).getId(), 
														0, 
														copyPosition,
														imgfile, 
														content,
														new SavePictureCallback(this));
			}
		}
	}
	
	@OnClick(R.id.content_lyt)
	void layout(){
		// The text chosen there comes back through onActivityResult under this request code.
		Intent intent = new Intent(CateEditorActivity.this,CateSaveWayActivity.class);
		startActivityForResult(intent,requestCode);
		overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}
	
	@OnClick(R.id.cate_delete_tv)
	void delete(){
		// Only the edit modes can set a non-zero btId; in the add modes, or when the id list is
		// empty, btId stays 0 and nothing is deleted.
		int type = 0,btId = 0;
		if("editor_picture".equals(action)) {// 首页美食编辑操作：type为0
			type = 0;
			if(CateAddActivity.goodsDto.getGoodsPic() != null && CateAddActivity.goodsDto.getGoodsPic().size() > 0){
				btId = CateAddActivity.goodsDto.getGoodsPic().get(position).getId();
			} else {
				btId = 0;
			}
		} else if("school_editor".equals(action)) {// 美食学堂编辑操作：type为1
			type = 1;
			if(CateAddActivity.goodsDto.getPictures() != null && CateAddActivity.goodsDto.getPictures().size() > 0){
				btId = CateAddActivity.goodsDto.getPictures().get(position).getId();
			} else {
				btId = 0;
			}
		}
		if(btId != 0) {
			// goodsPicId is read from the same list and index as btId, so both arguments carry the
			// same id.
			int goodsPicId = 0;
			if("editor_picture".equals(action)) {// 首页美食编辑操作：type为0
				goodsPicId = CateAddActivity.goodsDto.getGoodsPic().get(position).getId();
				type = 0;
			} else if("school_editor".equals(action)) {// 美食学堂编辑操作：type为1
				goodsPicId = CateAddActivity.goodsDto.getPictures().get(position).getId();
				type = 1;
			}
			ApiClient.getInstance().deleteCateStudy(CateAddActivity.goodsId, type, btId, goodsPicId, new DeletePictureCallback(this));
		} 
	}
	
	@OnClick(R.id.jiayige)
	void addButton(){
		// Example: picList size 3 and copyPosition 1 becomes 2, the counter shows 3, reduce is
		// shown, and since 2 >= last index 2 the add button is disabled.
		copyPosition++;
		mCount.setText((copyPosition + 1)+"");
		if(copyPosition > 0) {
			mReduce.setVisibility(View.VISIBLE);
			mMainFigure.setVisibility(View.GONE);
			mReduce.setEnabled(true);
			mReduce.setImageResource(R.drawable.ic_reduce_normal);
		}
		int pos;
		if("add_picture".equals(action) || "editor_picture".equals(action)) {
			pos = CateAddActivity.picList.size()-1;
		} else {
			pos = CateSchoolActivity.studyList.size()-1;
		}
		if(copyPosition >= pos) {
			mAdd.setEnabled(false);
			mAdd.setImageResource(R.drawable.ic_add_enable_normal);
		}
	}
	
	@OnClick(R.id.jianyige)
	void reduceButton(){
		copyPosition--;
		mCount.setText((copyPosition + 1)+"");
		// The limit here is the list size, not the last index, so add is re-enabled whenever
		// copyPosition drops below the size. For example, size 3 and copyPosition 2 going to 1
		// enables add. At 0, reduce is hidden again, so the buttons never take copyPosition below
		// 0.
		int pos;
		if("add_picture".equals(action) || "editor_picture".equals(action)) {
			pos = CateAddActivity.picList.size();
		} else {
			pos = CateSchoolActivity.studyList.size();
		}
		if(copyPosition < pos) {
			mAdd.setEnabled(true);
			mAdd.setImageResource(R.drawable.ic_add_normal);
		}
		if(copyPosition <= 0) {
			mReduce.setVisibility(View.GONE);
			mMainFigure.setVisibility(View.VISIBLE);
			mReduce.setEnabled(false);
			mReduce.setImageResource(R.drawable.ic_reduce_enable_normal);
		} 
	}
	
	@OnClick(R.id.editor_iv)
	void editor(View view){ 
		// The popup opens at the bottom, anchored to the clicked image; a chosen photo comes back
		// through onActivityResult.
		imagePicker.showPopup().showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
	}
	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to the picker first; a non-null string is taken as a picked photo's
		// path, stored on the entry at position and then shown.
		String string = imagePicker.handleActivityResult(requestCode, resultCode, data);
		Log.d(this.getClass().getCanonicalName(), "string="+string);
		if(string != null) {
			if("add_picture".equals(action) || "editor_picture".equals(action)) {
				CateAddActivity.picList.get(position).setLocalImgUrl(string);
			} else if("school_editor".equals(action)) {
				CateSchoolActivity.studyList.get(position).setLocalImgUrl(string);
				Log.d(logTag, "美食学堂添加图片成功后保存：stuList="+CateSchoolActivity.studyList);
			} else if("cate_school".equals(action)) {
				// position started at the list size, so the first pick appends the new DTO at
				// index position. A later pick removes that entry and appends again, so
				// get(position) finds the new DTO as long as the list is not changed elsewhere.
				if(position<CateSchoolActivity.studyList.size()){
					CateSchoolActivity.studyList.remove(position);
				}
				GoodsStudyDto studtyDto = new GoodsStudyDto();
				Log.i(logTag, "studtyDto="+studtyDto+",stulist="+(CateSchoolActivity.studyList == null? "null":"not null"));
				CateSchoolActivity.studyList.add(studtyDto);
				CateSchoolActivity.studyList.get(position).setLocalImgUrl(string);
			}
			loadImage(mImg,string);
		}
		super.onActivityResult(requestCode, resultCode, data);
		
		// Text from CateSaveWayActivity is stored on the entry only in the edit modes; in every
		// mode it is shown in mContent, where saveButton reads it back.
		if(requestCode == CateEditorActivity.this.requestCode && resultCode == Activity.RESULT_OK && data != null){
			String content = data.getStringExtra("com.talviren.kitchen.EXTRA_CATE_SAVE_WAY");
			if("editor_picture".equals(action)) {
				CateAddActivity.picList.get(position).setContent(content);
			} else if("school_editor".equals(action)) {
				CateSchoolActivity.studyList.get(position).setContent(content);
			}
			mContent.setText(content);
		}
	}
	
}
