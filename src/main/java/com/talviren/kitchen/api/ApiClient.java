/*
 * Turns each Kitchen backend call into a method that packs its arguments into form fields and
 * posts them through one shared FinalHttp client. Callers take the single instance from
 * getInstance, call a method, and get the reply later in the BaseApiCallback they pass, which
 * parses it into the response type that method declares. Every request method except
 * updateFoodStock goes through sendRequest. sendRequest runs AppParams.addCommonParams on the
 * fields and builds the address from the endpoint's path. updateFoodStock builds its own
 * URL-encoded body and posts it directly. Numbers go out as decimal text, so an int 5 becomes "5"
 * and a double 50 becomes "50.0".
 */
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

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class ApiClient {

	/**
	 * Created once in the constructor and used for every request this instance sends, including
	 * the hand-built one in updateFoodStock.
	 */
	private FinalHttp httpClient = null;

	/**
	 * Private so the only way to get an instance is getInstance.
	 */
	private ApiClient() {
		super();
		httpClient = new FinalHttp();
	}

	/**
	 * 发送请求
	 * 
	 * @param endpoint
	 * @param params
	 * @param responseHandler
	 */
	private void sendRequest(KitchenEndpoint endpoint, AjaxParams params,
			AjaxCallBack<String> responseHandler) {

		// Called on the params just before the post, so the per-call methods below only put the
		// fields specific to their endpoint.
		AppParams.addCommonParams(params);

		// 发送http请求
		getHttpClient().post(Backend.url("https://www.service-host.example/Kitchen" + endpoint.getPath()),
				params, responseHandler);
	}

	/**
	 * Stays null until the first getInstance call creates it.
	 */
	private static ApiClient instance = null;

	/**
	 * The outer null test skips the lock once the instance exists. The inner test, repeated under
	 * the class lock, stops a second thread that also saw null from creating another instance.
	 */
	public static ApiClient getInstance() {

		if (instance == null) {

			synchronized (ApiClient.class) {

				if (instance == null) {
					instance = new ApiClient();
				}
			}
		}

		return instance;
	}

	/**
	 * Exposed so code outside sendRequest can post on the same client, as updateFoodStock does.
	 */
	public FinalHttp getHttpClient() {
		return httpClient;
	}

	/** 提现 **/
	 public void withdrawMoney(int merchantId,double money,String password,BaseApiCallback<MerchantInfoResponse> callback){
		 // The password goes out under the field name pwd. The money is the double's text form, so
		 // 50 is sent as "50.0". The reply is parsed as MerchantInfoResponse.
		 AjaxParams params = new AjaxParams();
		 params.put("merchantId", merchantId+"");
		 params.put("money", money+"");
		 params.put("pwd", password);
		 sendRequest(KitchenEndpoint.GET_MONEY, params, callback);
	}
	
	/** 修改或添加菜品的学习内容 **/
	public void editCateStudy(int goodsId,int type,int studyId,int picId,int sort,File file,String filePath,BaseApiCallback<BaseResponse> callback){
		 // The four ids and sort are always sent. stuFile and stuContent are each optional, so one
		 // call can send a new file, text, both or neither.
		 AjaxParams params = new AjaxParams();
		 params.put("goodsId", goodsId+"");
		 params.put("type", type+"");
		 params.put("studyId", studyId+"");
		 params.put("picId", picId+"");
		 params.put("sort", sort+"");
		 try {
			 // If the file cannot be opened, the exception is only printed and stuFile is left
			 // out. The request still goes out with the other fields.
			 if(file!=null){
				 params.put("stuFile", file);
			 }
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		 // Sent as stuContent only when not null; no check is made for an empty string.
		 if(filePath!=null){
			 params.put("stuContent", filePath);
		 }
		 sendRequest(KitchenEndpoint.EDIT_CATE_STUDY, params, callback);
	}

	/** 删除菜品的学习内容 **/
	public void deleteCateStudy(int goodsId,int type,int studyId,int picId,BaseApiCallback<BaseResponse> callback){
		// Carries the same four ids as editCateStudy, without sort or content.
		AjaxParams params = new AjaxParams();
		params.put("goodsId", goodsId+"");
		params.put("type", type+"");
		params.put("studyId", studyId+"");
		params.put("picId", picId+"");
		sendRequest(KitchenEndpoint.DELETE_CATE_STUDY, params, callback);
	}
	
	/** 获取收藏列表 **/
	public void getCollectionList(int userId,int start,int limit,BaseApiCallback<GoodsListResponse> callback){
		// start and limit page through the list; both are sent as given.
		AjaxParams params = new AjaxParams();
		params.put("userId", userId+"");
		params.put("start", start+"");
		params.put("limit", limit+"");
		sendRequest(KitchenEndpoint.COLLECTION_LIST, params, callback);
	}

	/** 发货 **/
	public void sendGoods(int merchantId,int companyId,int orderId,String number,BaseApiCallback<BaseResponse> callback){
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId+"");
		// A companyId of 0 or below is not sent at all.
		if(companyId>0){
			params.put("companyId", companyId+"");
		}
		params.put("orderId", orderId+"");
		// TextUtils.isEmpty is already true for null, so number is left out when it is either null
		// or "".
		if(!TextUtils.isEmpty(number)&&number!=null){
			params.put("number", number);
		}
		sendRequest(KitchenEndpoint.SEND_GOODS, params, callback);
	}
	

	/** 获取我的菜品列表 **/
	public void getMyFoodsList(int merchantId,int status,BaseApiCallback<GoodsListResponse> callback){
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId+"");
		params.put("status", status+"");
		sendRequest(KitchenEndpoint.MINE_FOODS_LIST, params, callback);
	}
	
	/** 设置商品的推荐 **/
	public void setRecommend(int userId,int goodsId,String type,BaseApiCallback<BaseResponse> callback){
		// type is passed through as text, unlike the numeric ids.
		AjaxParams params = new AjaxParams();
		params.put("goodsId", goodsId+"");
		params.put("userId", userId+"");
		params.put("type", type);
		sendRequest(KitchenEndpoint.RECOMMAND_SETTING, params, callback);
	}
	
	/** 新增或者修改菜品 **/
	public void updateFood(int goodsId,int typeId,String weight,String name,double price,int distance,String hold,
			String quality,String sampleDate,int index,File file,String content,String instruction,String make,
			String taste,String sample,String oneWord,String[] stuContentArray,File stuFile,String stuContent,BaseApiCallback<GoodsInfoResponse> callback){
		// Only goodsId is always sent. Every other field is added only when it has a value, so a
		// call can change just the fields it passes. For typeId and price, zero counts as no
		// value.
		AjaxParams params = new AjaxParams();
		params.put("goodsId", goodsId+"");
		if(typeId!=0){
			params.put("typeId", typeId+"");
		}
		if(name!=null){
			params.put("name", name);
		}
		// Compares a double with 0: a price of 0.0 is not sent, while 9.5 goes out as "9.5".
		if(price!=0){
			params.put("price", price+"");
		}
		if(hold!=null){
			params.put("hold", hold);
		}
		if(quality!=null){
			params.put("quality", quality);
		}
		if(sampleDate!=null){
			params.put("sampleDate", sampleDate);
		}
		
		try {
			if(file!=null){
				// The picture, its text and the study file and text all take index as a suffix.
				// For example, index 2 gives file2, content2, stuFile2 and stuContent2, so each
				// call fills one numbered slot.
				params.put("file"+index, file);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			if(content!=null){
				params.put("content"+index, content);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(instruction!=null){
			params.put("instruction", instruction);
		}
		if(make!=null){
			params.put("make", make);
		}
		if(taste!=null){
			params.put("taste", taste);
		}
		if(sample!=null){
			params.put("sample", sample);
		}
		if(oneWord!=null){
			params.put("oneWord", oneWord);
		}
		
		try {
			if(stuFile!=null){
				// Each optional part has its own try, so a study file that cannot be opened drops
				// only that part and the request is still sent.
				params.put("stuFile"+index, stuFile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if(stuContent!=null){
				params.put("stuContent"+index, stuContent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendRequest(KitchenEndpoint.ADD_FOODS, params, callback);
	}
	
	/** 获取配送费列表 **/
	public void getDeliveryList(int merchantId,BaseApiCallback<DeliveryListResponce> callback){
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId+"");
		sendRequest(KitchenEndpoint.DELIVERY_LIST, params, callback);
	}
	
	/** 厨房设置上传商铺图标 **/
	public void updateMerchantImage(int merchantId,File imgFile,BaseApiCallback<MerchantInfoResponse> callback){
		// Posts to MODIFY_INFO, as updateNickName and updateMerchantProfile do. Each of these
		// sends only its own fields beside merchantId.
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId+"");
		// Not checked for null. If the file cannot be opened, the exception is printed and only
		// merchantId goes out.
		try {
			params.put("img", imgFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		sendRequest(KitchenEndpoint.MODIFY_INFO, params, callback);
	}
	
	public void updateNickName(int merchantId,String nickName,BaseApiCallback<MerchantInfoResponse> callback){
		// nickName is sent under the same name, with no null check.
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId+"");
		params.put("nickName", nickName);
		sendRequest(KitchenEndpoint.MODIFY_INFO, params, callback);
	}

	/** 配送费设置 **/
	public void setDeliveryFee(int merchantId,String selfAddress,String discount,double distance,String description,String time,String sendFee,
	        String baseFee,String freeFee,String freight,String condition,BaseApiCallback<MerchantInfoResponse> callback){
		// Every field is sent on every call, with no null checks, unlike updateStoreSettings. In
		// Java, null + "" is the text "null", so a null String argument goes out as that word
		// instead of being left out. distance follows the double rule, so 3 becomes "3.0".
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId+"");
		params.put("selfAddress", selfAddress);
		params.put("discount", discount+"");
		params.put("distance", distance+"");
		params.put("description", description);
		params.put("time", time);
		params.put("sendFee", sendFee+"");
		params.put("baseFee", baseFee+"");
		params.put("freeFee", freeFee+"");
		params.put("freight", freight+"");
		params.put("condition", condition+"");
		sendRequest(KitchenEndpoint.DELIVERY, params, callback);
	}
	
	/** 厨房更新个人资料 **/
	public void updateMerchantProfile(int merchantId,String gender,String fromPro,String fromCity,String profile,BaseApiCallback<MerchantInfoResponse> callback){
		// fromPro and fromCity go out as hometownPro and hometownCity, and profile as introduce.
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId+"");
		params.put("gender", gender);
		params.put("hometownPro", fromPro);
		params.put("hometownCity",fromCity);
		params.put("introduce",profile);
		sendRequest(KitchenEndpoint.MODIFY_INFO, params, callback);
	}
	
	/** 厨房认证 **/
	public void submitKitchenAuth(int merchantId,String promise,String type, String size, String userNum,
			String phoneNum, File front,File back,String kitAddress,BaseApiCallback<MerchantInfoResponse> callback) {
		// userNum is sent as userName and phoneNum as identify.
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId+"");
		params.put("promise", promise);
		params.put("type",type);
		params.put("size", size);
		params.put("userName", userNum);
		params.put("identify", phoneNum);
		
		// The two pictures are attached in separate tries as imgFile1 and imgFile2. A failure on
		// the front image does not stop the back image or the request.
		try {
			params.put("imgFile1", front);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			params.put("imgFile2", back);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("address", kitAddress);
		sendRequest(KitchenEndpoint.KITCHEN_AUTH, params, callback);
	}

	/** 用户注册厨房 **/
	public void registerKitchenUser(int userId, String trueName,
			String nickName, String gender, String homeAddPro,
			String homeAddCity, String address, String provinceSel,
			String cityDet, String areaDet, double latSel, double lngSel,BaseApiCallback<MerchantInfoResponse> callback) {
		// The arguments are shifted one place against the field names: address fills province,
		// provinceSel fills city, cityDet fills area and areaDet fills address. Callers must pass
		// values in that order. The coordinates are doubles turned into text, so 31.2 becomes
		// "31.2", and the longitude field name is spelled longtitude.
		AjaxParams params = new AjaxParams();
		params.put("userId", userId+"");
		params.put("userName", trueName);
		params.put("merchantName", nickName);
		params.put("gender", gender);
		params.put("hometownPro", homeAddPro);
		params.put("hometownCity",homeAddCity);
		params.put("province", address);
		params.put("city", provinceSel);
		params.put("area", cityDet);
		params.put("address", areaDet);
		params.put("latitude", latSel+"");
		params.put("longtitude", lngSel+"");
		sendRequest(KitchenEndpoint.USER_REGISTER_KITCHEN, params, callback);
	}

	/** 厨房设置 更新商铺资料 **/
	public void updateStoreSettings(int merchantId,String nickName,String kitProvince,String kitCity,String kitArea,String kitDetail,String phoneNum,String kitInfo,String lunchTime,String kitNum,
			File imgFile,String isRest,String longtitude,String latitude,BaseApiCallback<MerchantInfoResponse> callback){
		// Only merchantId is always sent. Each other field is added only when not null, so callers
		// pass null for anything they leave unchanged. Several names differ from the arguments:
		// nickName becomes merchantName, phoneNum tel, kitInfo notice, lunchTime rest and kitNum
		// account.
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId+"");
		if(nickName!=null){
			params.put("merchantName", nickName);
		}
		if(kitProvince!=null){
			params.put("province", kitProvince);
		}
		if(kitCity!=null){
			params.put("city", kitCity);
		}
		if(kitArea!=null){
			params.put("area", kitArea);
		}
		if(kitDetail!=null){
			params.put("address", kitDetail);
		}
		if(phoneNum!=null){
			params.put("tel", phoneNum);
		}
		if(kitInfo!=null){
			params.put("notice", kitInfo);
		}
		if(lunchTime!=null){
			params.put("rest", lunchTime);
		}
		if(kitNum!=null){
			params.put("account", kitNum);
		}
		// The image is optional here, unlike updateMerchantImage, and a file that cannot be opened
		// only drops this field.
		if(imgFile!=null){
			try {
				params.put("imgFile", imgFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(isRest!=null){
			params.put("isRest", isRest);
		}
		// Coordinates arrive here as text and are sent unchanged, unlike the doubles in
		// registerKitchenUser.
		if(longtitude!=null){
			params.put("longtitude", longtitude);
		}
		if(latitude!=null){
			params.put("latitude", latitude);
		}
		sendRequest(KitchenEndpoint.STORE_SETTING, params, callback);
	}
	
	/** 菜品补货设置 **/
	public void updateFoodStock(int goodsId,String[] addressType,int stock,String send,BaseApiCallback<GoodsInfoResponse> callback){
     // Builds the body as a list of name-value pairs instead of AjaxParams, so addressType can
     // repeat. It skips sendRequest, so AppParams.addCommonParams is not applied, and it posts to
     // the ADD_FOODS path.
     try{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("goodsId", goodsId+""));
		// A stock of 0 or below is not sent.
		if(stock>0){
    	  params.add(new BasicNameValuePair("stock", stock+""));
      }
      if(send!=null){
    	  params.add(new BasicNameValuePair("send", send));
      }
      // Each non-null entry becomes its own pair. For example, {"a", null, "b"} sends
      // addressType=a&addressType=b.
      if(addressType!=null&&addressType.length>0){
    	  for(String add:addressType){
    		  if(add!=null){
    			  Log.d(getClass().getCanonicalName(), "服务方式："+add+"");
    			  params.add(new BasicNameValuePair("addressType", add));
    		  }
    	  }
      }
		// If the UTF-8 encoding is not supported, the exception is printed, nothing is posted, and
		// the callback is never called.
		HttpEntity requestEntity = new UrlEncodedFormEntity(params,"UTF-8");
		getHttpClient().post(Backend.url("http://www.service-host.example/Kitchen" + KitchenEndpoint.ADD_FOODS.getPath()), 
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
		// Sends no fields of its own, only those added in sendRequest.
		AjaxParams params = new AjaxParams();
		sendRequest(KitchenEndpoint.ACTIVITY_LIST, params, callback);
	}
	
	/**
	 * 搜索
	 * */
	/** 获取搜索商家列表 **/
	public void searchMerchants(String searchContent,int start,int limit,BaseApiCallback<SearchMerListResponse> callback){
		AjaxParams params = new AjaxParams();
		// type "0" makes SEARCH return merchants; searchGoods uses "1" on the same endpoint.
		params.put("type", "0");
		params.put("name", searchContent);
		params.put("start", start+"");
		params.put("limit", limit+"");
		sendRequest(KitchenEndpoint.SEARCH, params, callback);
	}
	
	/** 商家注册厨房 **/
	public void registerMerchantKitchen(String udpateWay,int userId, String trueName,
			String perIdentify, String kitNum,
			File frontImg,File backImg,File licenseImg,File healthImg,
			File houseImg, String commitment, String introduce, String size,
			String address,BaseApiCallback<MerchantInfoResponse> callback) {
		// udpateWay is sent as upgrade, kitNum as account, and introduce as type.
		AjaxParams params = new AjaxParams();
		params.put("upgrade", udpateWay);
		params.put("userId", userId+"");
		params.put("userName", trueName);
		params.put("identify", perIdentify);
		params.put("account", kitNum);
		// Each of the five images has its own try, so a file that cannot be opened drops only that
		// field. The text fields and the request still go out.
		try {
			params.put("imgFile1", frontImg);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		try {
			params.put("imgFile2", backImg);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			params.put("license", licenseImg);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			params.put("health", healthImg);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			params.put("house", houseImg);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("promise", commitment);
		params.put("type", introduce);
		params.put("size", size);
		params.put("address", address);
		sendRequest(KitchenEndpoint.MERCHANT_REGISTER_KITCHEN, params, callback);
	}

	/** 参加活动 **/
	public void participateActivity(int activityId,int goodsId,int merchantId,BaseApiCallback<BaseResponse> callback) {
		AjaxParams params = new AjaxParams();
		params.put("activityId", activityId+"");
		params.put("goodsId", goodsId+"");
		params.put("merchantId", merchantId+"");
		sendRequest(KitchenEndpoint.PARTICIPATE,params,callback);
	}

	/** 收藏商品 **/
	public void collectGoods(int goodsId,int userId,BaseApiCallback<GoodsInfoResponse> callback){
		// cancelCollectGoods sends the same two fields to CANCEL_COLLECTION, and both replies are
		// parsed as GoodsInfoResponse.
		AjaxParams params = new AjaxParams();
		params.put("goodsId", goodsId+"");
		params.put("userId", userId+"");
		sendRequest(KitchenEndpoint.GOODS_COLLECTION,params,callback);
	}
	
	/** 菜品管理中菜品的删除 **/
	public void deleteGoods(int goodsId,BaseApiCallback<BaseResponse> callback){
		AjaxParams params = new AjaxParams();
		params.put("goodsId", goodsId+"");
		sendRequest(KitchenEndpoint.GOODS_DELETE,params,callback);
	}
	
	/** 检测更新 **/
	public void checkUpdate(BaseApiCallback<VersionInfoResponse> callback){
		// Sends only the common fields; the reply is parsed as VersionInfoResponse.
		AjaxParams params = new AjaxParams();
		sendRequest(KitchenEndpoint.UPDATE, params, callback);
	}
	
	/** 搜索商品列表 **/
	public void searchGoods(String searchContent,int start,int limit,BaseApiCallback<SearchGoodsListResponse> callback){
		AjaxParams params = new AjaxParams();
		// type "1" selects goods on the SEARCH endpoint that searchMerchants also uses.
		params.put("type", "1");
		params.put("name", searchContent);
		params.put("start", start+"");
		params.put("limit", limit+"");
		sendRequest(KitchenEndpoint.SEARCH, params, callback);
	}
	
	
	/** 取消收藏 **/
	public void cancelCollectGoods(int goodsId,int userId,BaseApiCallback<GoodsInfoResponse> callback){
		AjaxParams params = new AjaxParams();
		params.put("goodsId", goodsId+"");
		params.put("userId", userId+"");
		sendRequest(KitchenEndpoint.CANCEL_COLLECTION,params,callback);
	}
	/** 推荐快递列表 **/
	public void getExpressAddress(int goodsId,BaseApiCallback<NearAddressResponse> callback){
		AjaxParams params = new AjaxParams();
		// The goodsId argument is sent under the field name userId.
		params.put("userId", goodsId+"");
		sendRequest(KitchenEndpoint.GET_EXPRESS_ADD, params, callback);
	}
	
	/** 获取周边未注册厨房 **/
	public void getNotRegisteredKitchen(BaseApiCallback<NotRegistKitResponse> callback){
		AjaxParams params = new AjaxParams();
		sendRequest(KitchenEndpoint.NOT_REGIST_KITCHEN, params, callback);
	}

	/** 获取goodsId **/
	public void getGoodsId(int merchantId,int typeId,BaseApiCallback<GoodsIdResponse> callback) {
		// Both ids are always sent, even when zero.
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId+"");
		params.put("typeId", typeId+"");
		sendRequest(KitchenEndpoint.GOODS_ID,params,callback);
	}

	/** 获取活动详情 **/
	public void getActivityInfo(int activityId,BaseApiCallback<ActivityInfoResponse> callback) {
		AjaxParams params = new AjaxParams();
		params.put("activityId", activityId+"");
		sendRequest(KitchenEndpoint.ACTIVITY_INFO,params,callback);
	}

	/** 获取物流公司列表 **/
	public void getLogisticsCompanies(BaseApiCallback<CompanyListResponse> callback) {
		AjaxParams params = new AjaxParams();
		sendRequest(KitchenEndpoint.LOGISTICS_COMPANY_LIST,params,callback);
	}

	/** 查询提现订单列表 **/
	public void getDepositRecords(int merchantId,int start,BaseApiCallback<DepositListResponse> callback) {
		// The start argument is sent under the field name type.
		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId+"");
		params.put("type", start+"");
		sendRequest(KitchenEndpoint.RECORD,params,callback);
	}

	/** 获取商家诺言 **/
	public void getPromise(BaseApiCallback<FuncInfoResponse> callback) {
		// Sends only the common fields. getExplain does the same against EXPLAIN, and both replies
		// are parsed as FuncInfoResponse.
		AjaxParams params = new AjaxParams();
		sendRequest(KitchenEndpoint.PROMISE,params,callback);
	}

	public void getExplain(BaseApiCallback<FuncInfoResponse> callback) {
		AjaxParams params = new AjaxParams();
		sendRequest(KitchenEndpoint.EXPLAIN,params,callback);
	}
}
