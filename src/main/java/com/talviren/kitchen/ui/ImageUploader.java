/*
 * Sends food edits to the server. Every submit and upload method fills a few slots of postRequest,
 * which passes them, with zeros and nulls for the rest, to ApiClient.updateFood; uploadFiles calls
 * updateFoodStock instead. Each request gets a new GoodsInfoCallback bound to this object, which
 * reads source (and, for one source, statusView) when the reply arrives and may finish the
 * activity through closeWithAnimation. Because source is one shared field, a call made before an
 * earlier reply returns changes how that earlier reply is handled.
 */
package com.talviren.kitchen.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.talviren.kitchen.api.ApiClient;

import java.io.File;
import com.talviren.kitchen.R;

/**
 * 图片上传帮助类
 */
public class ImageUploader {

	/**
	 * Tag read by GoodsInfoCallback when the reply arrives: 'goods_select' is reset to null there
	 * and keeps the screen open, while 'cate_editor_activity' sets RESULT_OK and closes.
	 */
	String source;
	private Context context;
	private int position;
	/**
	 * Only assigned by submitFormWithView; GoodsInfoCallback writes preview text into it when
	 * source is 'cate_introduce'.
	 */
	TextView statusView;
	
	public Context getContext() {
		return context;
	}

	public ImageUploader(Context context) {
		super();
		this.context = context;
	}

	public void uploadImage(int foodId, int position, File file, String source,String remark) {
		Log.d(getClass().getCanonicalName(), "上传的图片文件：file=" + file + ",position=" + position);
		this.source = source;
		this.position = position;
		// imgindex is one-based here: position 0 is sent as 1.
		postRequest(foodId, 0, null, null, 0, 0, null, null, null, position + 1, file,remark,null,null,null,null,null,null,null,null);
	}

	public void submitRequest(int foodId,final int bitmapIndex, String source){
		this.source = source;
		postRequest(foodId, bitmapIndex, null, null, 0, 0, null, null, null, 0, null, null,null,null,null,null,null,null,null,null);
	}
	
	public void postRequest(int foodId,
			final int bitmapIndex,
			String foodName,
			String foodDesc,
			double foodPrice,
			int goodTypeID,
			String prodAddr,
			String prodPlace,
			String img,
			int imgindex,
			File imgFile,
			String remark,
			String goodHosption,
			String goodPeriod,
			String goodWayPeestore,
			String goodWayDelivery,
			String goodKeepAlive,
			String[] imgPathList,
			File icon,
			String goodsScore){
		ApiClient.getInstance().updateFood(foodId, 
										   bitmapIndex, 
										   foodName, 
										   foodDesc, 
										   foodPrice, 
										   goodTypeID, 
										   prodAddr, 
										   prodPlace, 
										   img, 
										   imgindex, 
										   imgFile,
										   remark, 
										   goodHosption, 
										   goodPeriod, 
										   goodWayPeestore, 
										   goodWayDelivery, 
										   goodKeepAlive, 
										   imgPathList, 
										   icon, 
										   goodsScore,
										   new GoodsInfoCallback(ImageUploader.this));
	}
	
	/**
	 * Leaves source as the previous call stored it, so the reply is handled by whatever source was
	 * last set.
	 */
	public void submitWithValue(int foodId,String foodDesc,double foodPrice) {
		postRequest(foodId, 0, null, foodDesc, foodPrice, 0, null, null, null, 0, null,null,null,null,null,null,null,null,null,null);
	}
	
	public void submitForm(int foodId,String productAddress, String productPlace, String goodsKeepAlive,String source){
		this.source = source;
		postRequest(foodId, 0, null, null, 0, 0, productAddress, productPlace, goodsKeepAlive, 0, null,null,null,null,null,null,null,null,null,null);
	}
	
	public void submitFormWithView(int foodId,String productAddress, String productPlace, String goodsKeepAlive,String goodsSelect,String deliveryWay,String source,TextView statusView){
		this.source = source;
		this.statusView = statusView;
		postRequest(foodId, 0, null, null, 0, 0, null, null, null, 0, null,null,productAddress,productPlace,goodsKeepAlive,goodsSelect,deliveryWay,null,null,null);
	}
	
	/**
	 * Uses the stock endpoint rather than updateFood, but replies still go to a GoodsInfoCallback.
	 */
	public void uploadFiles(int foodId,String[] bitmaps,int push2shelf,String goodsScore,String source){
		this.source = source;
        ApiClient.getInstance().updateFoodStock(foodId, bitmaps, push2shelf, goodsScore,new GoodsInfoCallback(ImageUploader.this));
        
	}

	/**
	 * Requires the constructor's context to be an Activity; any other Context makes this cast
	 * throw ClassCastException.
	 */
	public Activity getActivity() {
		return (Activity) context;
	}
	
	public void uploadImageAtEnd(int foodId,int position,File file,String source,String remark) {
		this.position = position;
		this.source = source;
		postRequest(foodId, 0, null, null, 0, 0, null, null, null, position + 1, null,null,null,null,null,null,null,null,file,remark);
	}
	
	/**
	 * The transition override comes right after finish so that the closing activity slides out to
	 * the right.
	 */
	public void closeWithAnimation() {
		getActivity().finish();
		getActivity().overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
	}
	
}
