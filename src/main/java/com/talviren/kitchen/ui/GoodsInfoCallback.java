package com.talviren.kitchen.ui;

import android.app.Activity;

import com.baidu.android.common.logging.Log;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.enter.cate.CateAddActivity;
import com.talviren.kitchen.enter.cate.CateEditorActivity;
import com.talviren.kitchen.resp.GoodsInfoResponse;
import com.talviren.kitchen.util.ToastUtil;

/**
 * Handles updateFood and updateFoodStock responses for an ImageUploader. It reads owner.source
 * when the response arrives.
 */
public class GoodsInfoCallback extends BaseApiCallback<GoodsInfoResponse> {

	final ImageUploader owner;

	public GoodsInfoCallback(ImageUploader imageUploader) {
		super(imageUploader.getContext(), GoodsInfoResponse.class);
		this.owner = imageUploader;
	}

	@Override
	public void onSuccess(Object req, GoodsInfoResponse resp) {
		Log.d(getClass().getCanonicalName(), "添加美食成功:resp=" + resp);
		boolean stayOpen = false;

		// "cate_introduce" needs statusView, which only submitFormWithView sets.
		if ("cate_introduce".equals(owner.source)) {
			owner.statusView.setText("预览");
			
			owner.getActivity().onBackPressed();
		}else if("cate_editor_activity".equals(owner.source)){
			
			owner.getActivity().setResult(Activity.RESULT_OK);
			owner.closeWithAnimation();
			
		}else if("reserve_way".equals(owner.source)||"delivery_way".equals(owner.source)||"shelf_life".equals(owner.source)){
			
			owner.getActivity().setResult(Activity.RESULT_OK);
			owner.closeWithAnimation();
		}else if("goods_select".equals(owner.source)){
			// Only the category changed: the add screen stays open with what is typed in it, and a
			// later save of name and price closes it as usual.
			owner.source = null;
			stayOpen = true;
		}

		// Independent of the source branch above: a returned goods DTO is stored in static fields
		// and the screen is closed, unless only the category changed.
		if(resp.getGoodsDto() != null){
			CateEditorActivity.isSaved = true;
			CateAddActivity.goodsDto = resp.getGoodsDto();
			if (!stayOpen) {
				owner.closeWithAnimation();
			}
		}
		
		
		ToastUtil.showSuccess(owner.getContext(), (CharSequence) "保存成功");
		Log.d(getClass().getCanonicalName(), "修改后的goodsDto="+CateAddActivity.goodsDto);
	}

	@Override
	public void onFailure(Throwable error, int errorNo, String strMsg) {
		super.onFailure(error, errorNo, strMsg);
		Log.d(getClass().getCanonicalName(), "strMsg="+strMsg+",errorNo="+errorNo);
	}
	
	@Override
	public void onFailure(Object req, GoodsInfoResponse resp) {
		// A failure reported by the server shows the response's own message.
		ToastUtil.showError(owner.getContext(), resp.getReMsg());
	}
}
