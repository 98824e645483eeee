package com.talviren.kitchen.api;

import android.text.TextUtils;
import android.util.Log;

import com.talviren.kitchen.resp.ActivityInfoResponse;
import com.talviren.kitchen.resp.ActivityListResponce;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.resp.CompanyListResponse;
import com.talviren.kitchen.resp.DeliveryListResponce;
import com.talviren.kitchen.resp.DepositListResponse;
import com.talviren.kitchen.resp.FuncInfoResponse;
import com.talviren.kitchen.resp.GoodsIdResponse;
import com.talviren.kitchen.resp.GoodsInfoResponse;
import com.talviren.kitchen.resp.GoodsListResponse;
import com.talviren.kitchen.resp.MerchantInfoResponse;
import com.talviren.kitchen.resp.NearAddressResponse;
import com.talviren.kitchen.resp.NotRegistKitResponse;
import com.talviren.kitchen.resp.SearchGoodsListResponse;
import com.talviren.kitchen.resp.SearchMerListResponse;
import com.talviren.kitchen.resp.VersionInfoResponse;
import com.talviren.kitchen.util.AppParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import net.a.a.j;
import net.a.a.f.a_2;
import net.a.a.f.b_2;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class ApiClient {

	private j httpClient = null;

	private ApiClient() {
		super();
		httpClient = new j();
	}

	/**
	 * 发送请求
	 * 
	 * @param endpoint
	 * @param params
	 * @param responseHandler
	 */
	private void sendRequest(KitchenEndpoint endpoint, b_2 params,
			a_2<String> responseHandler) {

		AppParams.addCommonParams(params);

		// 发送http请求
		getHttpClient().a("http://www.service-host.example/Kitchen" + endpoint.getPath(),
				params, responseHandler);
	}

	private static ApiClient instance = null;

	public static ApiClient getInstance() {

		if (instance == null) {

			synchronized (ApiClient.class) {

				instance = new ApiClient();
			}
		}

		return instance;
	}

	public j getHttpClient() {
		return httpClient;
	}

	/** 提现 **/
	 public void withdrawMoney(int merchantId,double money,String password,BaseApiCallback<MerchantInfoResponse> callback){
		 b_2 params = new b_2();
		 params.a("merchantId", merchantId+"");
		 params.a("money", money+"");
		 params.a("pwd", password);
		 sendRequest(KitchenEndpoint.GET_MONEY, params, callback);
	}
	
	/** 修改或添加菜品的学习内容 **/
	public void editCateStudy(int goodsId,int type,int studyId,int picId,int sort,File file,String filePath,BaseApiCallback<BaseResponse> callback){
		 b_2 params = new b_2();
		 params.a("goodsId", goodsId+"");
		 params.a("type", type+"");
		 params.a("studyId", studyId+"");
		 params.a("picId", picId+"");
		 params.a("sort", sort+"");
		 try {
			 if(file!=null){
				 params.a("stuFile", file);
			 }
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		 if(filePath!=null){
			 params.a("stuContent", filePath);
		 }
		 sendRequest(KitchenEndpoint.EDIT_CATE_STUDY, params, callback);
	}

	/** 删除菜品的学习内容 **/
	public void deleteCateStudy(int goodsId,int type,int studyId,int picId,BaseApiCallback<BaseResponse> callback){
		b_2 params = new b_2();
		params.a("goodsId", goodsId+"");
		params.a("type", type+"");
		params.a("studyId", studyId+"");
		params.a("picId", picId+"");
		sendRequest(KitchenEndpoint.DELETE_CATE_STUDY, params, callback);
	}
	
	/** 获取收藏列表 **/
	public void getCollectionList(int userId,int start,int limit,BaseApiCallback<GoodsListResponse> callback){
		b_2 params = new b_2();
		params.a("userId", userId+"");
		params.a("start", start+"");
		params.a("limit", limit+"");
		sendRequest(KitchenEndpoint.COLLECTION_LIST, params, callback);
	}

	/** 发货 **/
	public void sendGoods(int merchantId,int companyId,int orderId,String number,BaseApiCallback<BaseResponse> callback){
		b_2 params = new b_2();
		params.a("merchantId", merchantId+"");
		if(companyId>0){
			params.a("companyId", companyId+"");
		}
		params.a("orderId", orderId+"");
		if(!TextUtils.isEmpty(number)&&number!=null){
			params.a("number", number);
		}
		sendRequest(KitchenEndpoint.SEND_GOODS, params, callback);
	}
	

	/** 获取我的菜品列表 **/
	public void getMyFoodsList(int merchantId,int status,BaseApiCallback<GoodsListResponse> callback){
		b_2 params = new b_2();
		params.a("merchantId", merchantId+"");
		params.a("status", status+"");
		sendRequest(KitchenEndpoint.MINE_FOODS_LIST, params, callback);
	}
	
	/** 设置商品的推荐 **/
	public void setRecommend(int userId,int goodsId,String type,BaseApiCallback<BaseResponse> callback){
		b_2 params = new b_2();
		params.a("goodsId", goodsId+"");
		params.a("userId", userId+"");
		params.a("type", type);
		sendRequest(KitchenEndpoint.RECOMMAND_SETTING, params, callback);
	}
	
	/** 新增或者修改菜品 **/
	public void updateFood(int goodsId,int typeId,String weight,String name,double price,int distance,String hold,
			String quality,String sampleDate,int index,File file,String content,String instruction,String make,
			String taste,String sample,String oneWord,String[] stuContentArray,File stuFile,String stuContent,BaseApiCallback<GoodsInfoResponse> callback){
		b_2 params = new b_2();
		params.a("goodsId", goodsId+"");
		if(typeId!=0){
			params.a("typeId", typeId+"");
		}
		if(name!=null){
			params.a("name", name);
		}
		if(price!=0){
			params.a("price", price+"");
		}
		if(hold!=null){
			params.a("hold", hold);
		}
		if(quality!=null){
			params.a("quality", quality);
		}
		if(sampleDate!=null){
			params.a("sampleDate", sampleDate);
		}
		
		try {
			if(file!=null){
				params.a("file"+index, file);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			if(content!=null){
				params.a("content"+index, content);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(instruction!=null){
			params.a("instruction", instruction);
		}
		if(make!=null){
			params.a("make", make);
		}
		if(taste!=null){
			params.a("taste", taste);
		}
		if(sample!=null){
			params.a("sample", sample);
		}
		if(oneWord!=null){
			params.a("oneWord", oneWord);
		}
		
		try {
			if(stuFile!=null){
				params.a("stuFile"+index, stuFile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if(stuContent!=null){
				params.a("stuContent"+index, stuContent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendRequest(KitchenEndpoint.ADD_FOODS, params, callback);
	}
	
	/** 获取配送费列表 **/
	public void getDeliveryList(int merchantId,BaseApiCallback<DeliveryListResponce> callback){
		b_2 params = new b_2();
		params.a("merchantId", merchantId+"");
		sendRequest(KitchenEndpoint.DELIVERY_LIST, params, callback);
	}
	
	/** 厨房设置上传商铺图标 **/
	public void updateMerchantImage(int merchantId,File imgFile,BaseApiCallback<MerchantInfoResponse> callback){
		b_2 params = new b_2();
		params.a("merchantId", merchantId+"");
		try {
			params.a("img", imgFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		sendRequest(KitchenEndpoint.MODIFY_INFO, params, callback);
	}
	
	public void updateNickName(int merchantId,String nickName,BaseApiCallback<MerchantInfoResponse> callback){
		b_2 params = new b_2();
		params.a("merchantId", merchantId+"");
		params.a("nickName", nickName);
		sendRequest(KitchenEndpoint.MODIFY_INFO, params, callback);
	}

	/** 配送费设置 **/
	public void setDeliveryFee(int merchantId,String selfAddress,String discount,double distance,String description,String time,String sendFee,
	        String baseFee,String freeFee,String freight,String condition,BaseApiCallback<MerchantInfoResponse> callback){
		b_2 params = new b_2();
		params.a("merchantId", merchantId+"");
		params.a("selfAddress", selfAddress);
		params.a("discount", discount+"");
		params.a("distance", distance+"");
		params.a("description", description);
		params.a("time", time);
		params.a("sendFee", sendFee+"");
		params.a("baseFee", baseFee+"");
		params.a("freeFee", freeFee+"");
		params.a("freight", freight+"");
		params.a("condition", condition+"");
		sendRequest(KitchenEndpoint.DELIVERY, params, callback);
	}
	
	/** 厨房更新个人资料 **/
	public void updateMerchantProfile(int merchantId,String gender,String fromPro,String fromCity,String profile,BaseApiCallback<MerchantInfoResponse> callback){
		b_2 params = new b_2();
		params.a("merchantId", merchantId+"");
		params.a("gender", gender);
		params.a("hometownPro", fromPro);
		params.a("hometownCity",fromCity);
		params.a("introduce",profile);
		sendRequest(KitchenEndpoint.MODIFY_INFO, params, callback);
	}
	
	/** 厨房认证 **/
	public void submitKitchenAuth(int merchantId,String promise,String type, String size, String userNum,
			String phoneNum, File front,File back,String kitAddress,BaseApiCallback<MerchantInfoResponse> callback) {
		b_2 params = new b_2();
		params.a("merchantId", merchantId+"");
		params.a("promise", promise);
		params.a("type",type);
		params.a("size", size);
		params.a("userName", userNum);
		params.a("identify", phoneNum);
		
		try {
			params.a("imgFile1", front);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			params.a("imgFile2", back);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.a("address", kitAddress);
		sendRequest(KitchenEndpoint.KITCHEN_AUTH, params, callback);
	}

	/** 用户注册厨房 **/
	public void registerKitchenUser(int userId, String trueName,
			String nickName, String gender, String homeAddPro,
			String homeAddCity, String address, String provinceSel,
			String cityDet, String areaDet, double latSel, double lngSel,BaseApiCallback<MerchantInfoResponse> callback) {
		b_2 params = new b_2();
		params.a("userId", userId+"");
		params.a("userName", trueName);
		params.a("merchantName", nickName);
		params.a("gender", gender);
		params.a("hometownPro", homeAddPro);
		params.a("hometownCity",homeAddCity);
		params.a("province", address);
		params.a("city", provinceSel);
		params.a("area", cityDet);
		params.a("address", areaDet);
		params.a("latitude", latSel+"");
		params.a("longtitude", lngSel+"");
		sendRequest(KitchenEndpoint.USER_REGISTER_KITCHEN, params, callback);
	}

	/** 厨房设置 更新商铺资料 **/
	public void updateStoreSettings(int merchantId,String nickName,String kitProvince,String kitCity,String kitArea,String kitDetail,String phoneNum,String kitInfo,String lunchTime,String kitNum,
			File imgFile,String isRest,String longtitude,String latitude,BaseApiCallback<MerchantInfoResponse> callback){
		b_2 params = new b_2();
		params.a("merchantId", merchantId+"");
		if(nickName!=null){
			params.a("merchantName", nickName);
		}
		if(kitProvince!=null){
			params.a("province", kitProvince);
		}
		if(kitCity!=null){
			params.a("city", kitCity);
		}
		if(kitArea!=null){
			params.a("area", kitArea);
		}
		if(kitDetail!=null){
			params.a("address", kitDetail);
		}
		if(phoneNum!=null){
			params.a("tel", phoneNum);
		}
		if(kitInfo!=null){
			params.a("notice", kitInfo);
		}
		if(lunchTime!=null){
			params.a("rest", lunchTime);
		}
		if(kitNum!=null){
			params.a("account", kitNum);
		}
		if(imgFile!=null){
			try {
				params.a("imgFile", imgFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(isRest!=null){
			params.a("isRest", isRest);
		}
		if(longtitude!=null){
			params.a("longtitude", longtitude);
		}
		if(latitude!=null){
			params.a("latitude", latitude);
		}
		sendRequest(KitchenEndpoint.STORE_SETTING, params, callback);
	}
	
	/** 菜品补货设置 **/
	public void updateFoodStock(int goodsId,String[] addressType,int stock,String send,BaseApiCallback<GoodsInfoResponse> callback){
     try{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("goodsId", goodsId+""));
		if(stock>0){
    	  params.add(new BasicNameValuePair("stock", stock+""));
      }
      if(send!=null){
    	  params.add(new BasicNameValuePair("send", send));
      }
      if(addressType!=null&&addressType.length>0){
    	  for(String add:addressType){
    		  if(add!=null){
    			  Log.d(getClass().getCanonicalName(), "服务方式："+add+"");
    			  params.add(new BasicNameValuePair("addressType", add));
    		  }
    	  }
      }
		HttpEntity requestEntity = new UrlEncodedFormEntity(params,"UTF-8");
		getHttpClient().a("http://www.service-host.example/Kitchen" + KitchenEndpoint.ADD_FOODS.getPath(), 
				 new Header[]{requestEntity.getContentType()}, requestEntity, "text",callback);
      } catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	   } 
	}
	
	/**
	 * 活动
	 * */
	/** 获取活动列表 **/
	public void getActivityList(BaseApiCallback<ActivityListResponce> callback){
		b_2 params = new b_2();
		sendRequest(KitchenEndpoint.ACTIVITY_LIST, params, callback);
	}
	
	/**
	 * 搜索
	 * */
	/** 获取搜索商家列表 **/
	public void searchMerchants(String searchContent,int start,int limit,BaseApiCallback<SearchMerListResponse> callback){
		b_2 params = new b_2();
		params.a("type", "0");
		params.a("name", searchContent);
		params.a("start", start+"");
		params.a("limit", limit+"");
		sendRequest(KitchenEndpoint.SEARCH, params, callback);
	}
	
	/** 商家注册厨房 **/
	public void registerMerchantKitchen(String udpateWay,int userId, String trueName,
			String perIdentify, String kitNum,
			File frontImg,File backImg,File licenseImg,File healthImg,
			File houseImg, String commitment, String introduce, String size,
			String address,BaseApiCallback<MerchantInfoResponse> callback) {
		b_2 params = new b_2();
		params.a("upgrade", udpateWay);
		params.a("userId", userId+"");
		params.a("userName", trueName);
		params.a("identify", perIdentify);
		params.a("account", kitNum);
		try {
			params.a("imgFile1", frontImg);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		try {
			params.a("imgFile2", backImg);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			params.a("license", licenseImg);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			params.a("health", healthImg);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			params.a("house", houseImg);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.a("promise", commitment);
		params.a("type", introduce);
		params.a("size", size);
		params.a("address", address);
		sendRequest(KitchenEndpoint.MERCHANT_REGISTER_KITCHEN, params, callback);
	}

	/** 参加活动 **/
	public void participateActivity(int activityId,int goodsId,int merchantId,BaseApiCallback<BaseResponse> callback) {
		b_2 params = new b_2();
		params.a("activityId", activityId+"");
		params.a("goodsId", goodsId+"");
		params.a("merchantId", merchantId+"");
		sendRequest(KitchenEndpoint.PARTICIPATE,params,callback);
	}

	/** 收藏商品 **/
	public void collectGoods(int goodsId,int userId,BaseApiCallback<GoodsInfoResponse> callback){
		b_2 params = new b_2();
		params.a("goodsId", goodsId+"");
		params.a("userId", userId+"");
		sendRequest(KitchenEndpoint.GOODS_COLLECTION,params,callback);
	}
	
	/** 菜品管理中菜品的删除 **/
	public void deleteGoods(int goodsId,BaseApiCallback<BaseResponse> callback){
		b_2 params = new b_2();
		params.a("goodsId", goodsId+"");
		sendRequest(KitchenEndpoint.GOODS_DELETE,params,callback);
	}
	
	/** 检测更新 **/
	public void checkUpdate(BaseApiCallback<VersionInfoResponse> callback){
		b_2 params = new b_2();
		sendRequest(KitchenEndpoint.UPDATE, params, callback);
	}
	
	/** 搜索商品列表 **/
	public void searchGoods(String searchContent,int start,int limit,BaseApiCallback<SearchGoodsListResponse> callback){
		b_2 params = new b_2();
		params.a("type", "1");
		params.a("name", searchContent);
		params.a("start", start+"");
		params.a("limit", limit+"");
		sendRequest(KitchenEndpoint.SEARCH, params, callback);
	}
	
	
	/** 取消收藏 **/
	public void cancelCollectGoods(int goodsId,int userId,BaseApiCallback<GoodsInfoResponse> callback){
		b_2 params = new b_2();
		params.a("goodsId", goodsId+"");
		params.a("userId", userId+"");
		sendRequest(KitchenEndpoint.CANCEL_COLLECTION,params,callback);
	}
	/** 推荐快递列表 **/
	public void getExpressAddress(int goodsId,BaseApiCallback<NearAddressResponse> callback){
		b_2 params = new b_2();
		params.a("userId", goodsId+"");
		sendRequest(KitchenEndpoint.GET_EXPRESS_ADD, params, callback);
	}
	
	/** 获取周边未注册厨房 **/
	public void getNotRegisteredKitchen(BaseApiCallback<NotRegistKitResponse> callback){
		b_2 params = new b_2();
		sendRequest(KitchenEndpoint.NOT_REGIST_KITCHEN, params, callback);
	}

	/** 获取goodsId **/
	public void getGoodsId(int merchantId,int typeId,BaseApiCallback<GoodsIdResponse> callback) {
		b_2 params = new b_2();
		params.a("merchantId", merchantId+"");
		params.a("typeId", typeId+"");
		sendRequest(KitchenEndpoint.GOODS_ID,params,callback);
	}

	/** 获取活动详情 **/
	public void getActivityInfo(int activityId,BaseApiCallback<ActivityInfoResponse> callback) {
		b_2 params = new b_2();
		params.a("activityId", activityId+"");
		sendRequest(KitchenEndpoint.ACTIVITY_INFO,params,callback);
	}

	/** 获取物流公司列表 **/
	public void getLogisticsCompanies(BaseApiCallback<CompanyListResponse> callback) {
		b_2 params = new b_2();
		sendRequest(KitchenEndpoint.LOGISTICS_COMPANY_LIST,params,callback);
	}

	/** 查询提现订单列表 **/
	public void getDepositRecords(int merchantId,int start,BaseApiCallback<DepositListResponse> callback) {
		b_2 params = new b_2();
		params.a("merchantId", merchantId+"");
		params.a("type", start+"");
		sendRequest(KitchenEndpoint.RECORD,params,callback);
	}

	/** 获取商家诺言 **/
	public void getPromise(BaseApiCallback<FuncInfoResponse> callback) {
		b_2 params = new b_2();
		sendRequest(KitchenEndpoint.PROMISE,params,callback);
	}

	public void getExplain(BaseApiCallback<FuncInfoResponse> callback) {
		b_2 params = new b_2();
		sendRequest(KitchenEndpoint.EXPLAIN,params,callback);
	}
}
