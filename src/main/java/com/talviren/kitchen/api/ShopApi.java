/*
 * Sends the shop, goods, merchant and order requests as HTTP POSTs through one shared FinalHttp
 * client, handing each response to the caller's callback. Each public method turns its arguments
 * into form fields, often leaving a field out when it holds a sentinel such as -1, "-1", zero or
 * null. Most of them then call send, which lets AppParams add its common parameters and posts to a
 * fixed base URL plus a ShopEndpoint path. addOrder and commentOrder instead build a UTF-8 form
 * body by hand so a key can repeat, and post it without the common parameters.
 */
package com.talviren.kitchen.api;

import android.util.Log;

import com.talviren.kitchen.resp.ActivityGoodsResponse;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.resp.CatalogResponse;
import com.talviren.kitchen.resp.EvaluationResponse;
import com.talviren.kitchen.resp.GoodsInfoResponse;
import com.talviren.kitchen.resp.GoodsListResponse;
import com.talviren.kitchen.resp.HomeDataResponse;
import com.talviren.kitchen.resp.MerchantInfoResponse;
import com.talviren.kitchen.resp.MerchantListResponse;
import com.talviren.kitchen.resp.OrderDetailResponse;
import com.talviren.kitchen.resp.OrderListForMerchantResponce;
import com.talviren.kitchen.resp.OrderListResponse;
import com.talviren.kitchen.resp.PayInfoResponse;

import com.talviren.kitchen.util.AppParams;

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

public class ShopApi {

	private static ShopApi instance = null;
	/**
	 * Created once in the private constructor; every request from this class goes through it, so a
	 * setting changed through getClient applies to all later calls.
	 */
	private FinalHttp client = null;

	private ShopApi() {
		client = new FinalHttp();
	}

	/**
	 * Every BaseApiCallback passed here must be a subtype of AjaxCallBack<String>. The common
	 * parameters are added into the caller's own params object, so that object holds them
	 * afterwards.
	 */
	private void send(ShopEndpoint url, AjaxParams params, AjaxCallBack<String> callback) {
		AppParams.addCommonParams(params);

		getClient().post(Backend.url("http://www.api-host.example/Kitchen" + url.getPath()), params, callback);
	}

	/**
	 * Double-checked creation: the first check skips the lock once the instance exists, and the
	 * check inside the lock stops two threads that both saw null from building two instances.
	 */
	public static ShopApi getInstance() {
		if (instance == null) {
			synchronized (ShopApi.class) {
				if (instance == null) {
					instance = new ShopApi();
				}
			}
		}

		return instance;
	}

	public FinalHttp getClient() {
		return client;
	}

	public void getHomeData(double latitude, double longitude,
			BaseApiCallback<HomeDataResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("latitude", latitude + "");
		// The key is spelled longtitude here and in every other location request in this class;
		// the coordinates go out as the decimal text of the doubles.
		params.put("longtitude", longitude + "");
		send(ShopEndpoint.INDEX, params, callback);
	}

	public void getUserOrders(int userId, int type, int start, int limit,
			BaseApiCallback<OrderListResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("userId", userId+"");
		// A type of zero or below is left out, e.g. type 0 sends only userId, start and limit.
		if(type> 0){
			params.put("type", type + "");
		}

		params.put("start", start + "");
		params.put("limit", limit + "");
		send(ShopEndpoint.USER_ORDER_LIST, params, callback);
	}

	public void getActivityGoods(int limitId, int start, int limit,
								 BaseApiCallback<ActivityGoodsResponse> callback) {

		AjaxParams params = new AjaxParams();
		// The limitId argument is sent under the key activityId.
		params.put("activityId", limitId + "");
		params.put("start", start + "");
		params.put("limit", limit + "");
		send(ShopEndpoint.ACTIVTIY_GOODS_LIST, params, callback);
	}

	public void getGoodsDetail(int goodsId, int userId,
			BaseApiCallback<GoodsInfoResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("id", goodsId + "");
		params.put("userId", userId + "");
		send(ShopEndpoint.GOODS_DETAIL, params, callback);
	}

	public void getGoodsList(int userId, int typeId, String addressType,
							 int start, int limit, String latitude, String longitude,String search,
			BaseApiCallback<GoodsListResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("userId", userId + "");
		// A typeId of -1 or an addressType of "-1" drops that field. addressType is compared
		// against the constant, so a null value does not throw at this check.
		if(typeId != -1){
			params.put("typeId", typeId + "");
		}
		if(!"-1".equals(addressType)){
			params.put("addressType", addressType);
		}
		params.put("start", start + "");
		params.put("limit", limit + "");
		params.put("latitude", latitude);
		params.put("longtitude", longitude);
		// search must not be null, since length() is called on it; an empty string leaves the
		// field out.
		if (search.length()!= 0){
			params.put("search", search);
		}
		// Logs the parameters at debug level under the tag OrderHttpHelper, before send adds the
		// common ones.
		Log.d("OrderHttpHelper","params=="+params);
		send(ShopEndpoint.GOODS_LIST, params, callback);
	}

	public void payOrder(int orderId, int userId,String payType, int reduceShare,
			BaseApiCallback<PayInfoResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("orderId", orderId + "");
		params.put("userId", userId + "");
		params.put("payType", payType);
		// A positive reduceShare is sent under the key rice; zero or below omits it.
		if (reduceShare > 0) {
			params.put("rice", reduceShare + "");
		}
		send(ShopEndpoint.ORDER_PAY, params, callback);
	}

	public void addOrder(int merchantId, int userId, int[] goodsId,
			int[] goodsCount, String mode, int addressId,long distributionDate, String myRequest,
			BaseApiCallback<OrderDetailResponse> callback) {

		// A list of name-value pairs is used instead of AjaxParams, so goodsId and goodsCount can
		// each appear once per array element.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("merchantId", merchantId + ""));
		nvps.add(new BasicNameValuePair("userId", userId + ""));
		// All goodsId values go first, then all goodsCount values, each in array order, e.g.
		// goodsId {3, 7} and goodsCount {1, 2} give goodsId=3&goodsId=7&goodsCount=1&goodsCount=2.
		// Neither array may be null.
		for(int goodsId2 : goodsId){
			nvps.add(new BasicNameValuePair("goodsId", goodsId2+""));
		}
		for(int goodsCount2 : goodsCount){
			nvps.add(new BasicNameValuePair("goodsCount", goodsCount2+""));
		}
		nvps.add(new BasicNameValuePair("mode", mode));
		// addressId is sent only when positive and myRequest only when not null. distributionDate
		// is always sent, as the text of its long value.
		if (addressId > 0) {
			nvps.add(new BasicNameValuePair("addressId", addressId + ""));
		}
		nvps.add(new BasicNameValuePair("distributionDate", distributionDate + ""));
		if (myRequest != null) {
			nvps.add(new BasicNameValuePair("myRequest", myRequest));
		}

		try {
			// Encodes the pairs as an application/x-www-form-urlencoded body in UTF-8 and sends
			// that entity's Content-Type as the only header. This path bypasses send, so AppParams
			// adds nothing.
			HttpEntity requestEntity = new UrlEncodedFormEntity(nvps, "UTF-8");
			getClient().post(Backend.url("http://www.api-host.example/Kitchen" + ShopEndpoint.ADD_ORDER.getPath()),
					new Header[] { requestEntity.getContentType() },
					requestEntity, "text", callback);
		} catch (UnsupportedEncodingException e1) {
			// On an encoding failure the stack trace is printed and nothing is posted, so the
			// callback is never invoked.
			e1.printStackTrace();
		}
	}

	public void commentOrder(int orderId, int userId, int[] goodsId,
			int[] level, String[] comment, BaseApiCallback<BaseResponse> callback) {

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("orderId", orderId + ""));
		nvps.add(new BasicNameValuePair("userId", userId + ""));
		// goodsId must not be null. level and comment may be null, in which case none of their
		// fields are sent.
		for(int goodsId2 : goodsId){
			nvps.add(new BasicNameValuePair("goodsId", goodsId2+""));
		}
		if(level != null){
			for(int level2 : level){
				nvps.add(new BasicNameValuePair("level", level2+""));
			}

		}

		if(comment != null){
			for(String comment2 : comment){
				// A null comment entry is sent as an empty string, so each array element still
				// yields one comment field.
				if(comment2 == null)comment2 = "";
				nvps.add(new BasicNameValuePair("comment", comment2));
			}
		}
		try {
			HttpEntity requestEntity = new UrlEncodedFormEntity(nvps, "UTF-8");
			getClient().post(Backend.url("http://www.api-host.example/Kitchen" + ShopEndpoint.COMMENT_ORDER.getPath()),
					new Header[] { requestEntity.getContentType() },
					requestEntity, "text", callback);
		} catch (UnsupportedEncodingException e1) {
			// As in addOrder, an encoding failure prints the trace and leaves the callback
			// uncalled.
			e1.printStackTrace();
		}
	}

	public void getMerchantDetail(int merchantId,BaseApiCallback<MerchantInfoResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId + "");
		send(ShopEndpoint.MERCHANT_DETAIL, params, callback);
	}

	public void getMerchantOrders(int merchantId, Integer timeType, String status,int start, int limit,
								  BaseApiCallback<OrderListForMerchantResponce> callback) {

		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId + "");
		// timeType is unboxed for this comparison, so it must not be null; -1 drops the field.
		// status must not be null either, and the string "-1" drops it.
		if(timeType!=-1){
			params.put("timeType", timeType + "");
		}
		if(!status.equals("-1")){
			params.put("status", status);
		}

		params.put("start", start + "");
		params.put("limit", limit + "");
		Log.d("StoreOrderActivity","params=="+params);
		send(ShopEndpoint.ORDER_LIST_FOR_MERCHANT, params, callback);
	}

	public void getGoodsComments(int goodsId, String showType, int start,
			int limit, BaseApiCallback<EvaluationResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("goodsId", goodsId + "");
		// showType is always sent, under the key type, with no sentinel check.
		params.put("type", showType);

		params.put("start", start + "");
		params.put("limit", limit + "");
		send(ShopEndpoint.GOODS_COMMENT, params, callback);
	}

	public void getCatalog(BaseApiCallback<CatalogResponse> callback) {


		AjaxParams params = new AjaxParams();
		// Sends no fields of its own; the request carries only what AppParams adds.
		send(ShopEndpoint.GOODS_CATALOG, params, callback);
	}

	public void getMerchantList(String latitude, String longitude,
								BaseApiCallback<MerchantListResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("latitude", latitude );
		params.put("longtitude", longitude);
		send(ShopEndpoint.MERCHANT_LIST, params, callback);
	}

	public void deleteOrder(int id, int personId, int typeId,
			BaseApiCallback<BaseResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("id", id + "");
		params.put("personId", personId + "");
		// typeId goes out under the key type.
		params.put("type", typeId + "");
		send(ShopEndpoint.DELETE_ORDER, params, callback);
	}

	public void confirmReceipt(int orderId, int userId,
			BaseApiCallback<BaseResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("orderId", orderId + "");
		params.put("userId", userId + "");
		send(ShopEndpoint.SUBMIT_GAIN_GOODS, params, callback);
	}

	public void getMerchantGoods(int merchantId, String catalogId, int start,
			int limit, BaseApiCallback<GoodsListResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("merchantId", merchantId + "");
		// A null catalogId omits the filter; otherwise it is sent under the key typeId.
		if(catalogId!=null){
			params.put("typeId", catalogId );
		}

		params.put("start", start + "");
		params.put("limit", limit + "");
		send(ShopEndpoint.MERCHANT_GOODS, params, callback);
	}

	public void cancelOrder(int orderId, int id, int typeId,
			BaseApiCallback<BaseResponse> callback) {

		AjaxParams params = new AjaxParams();
		params.put("orderId", orderId + "");
		// The id argument is sent as userId and typeId as type.
		params.put("userId", id + "");
		params.put("type", typeId + "");
		send(ShopEndpoint.CANCEL_ORDER, params, callback);
	}
}
