/*
 * Sends the account, profile, phone, password and receiving-address requests as HTTP POSTs through
 * one shared FinalHttp client and hands each response to the caller's callback. Most public
 * methods put their arguments into AjaxParams and call send, which lets AppParams add its common
 * parameters and posts to the https base URL plus the Endpoint path. deleteReceivingAddresses
 * builds a UTF-8 form body by hand so the id key can repeat. It posts that body to an http base
 * URL without the common parameters. Callers get the single instance from getInstance.
 */
package com.talviren.kitchen.api;

import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.resp.GetReceivingAddressResponse;
import com.talviren.kitchen.resp.LoginResponse;
import com.talviren.kitchen.resp.UpLoadImgResponse;
import com.talviren.kitchen.resp.UserInfoResponse;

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

public class UserApi {
	
	/**
	 * Lazily created by getInstance. It is separate from ShopApi's instance, so the two classes do
	 * not share a FinalHttp client.
	 */
	private static UserApi instance = null;
	private FinalHttp client = null;
	
	private UserApi(){
		client = new FinalHttp();
	}
	
	/**
	 * Double-checked creation: the check inside the lock stops two threads that both saw null from
	 * building two instances.
	 */
	public static UserApi getInstance(){
		if(instance == null){
			synchronized (UserApi.class) {
				if(instance == null){
					instance = new UserApi();
				}
			}
		}
		
		return instance;
	}

	
	/**
	 * BaseApiCallback arguments reach this AjaxCallBack<String> parameter, so that type must
	 * extend it. The caller's params object gains the common parameters before the POST.
	 */
	private void send(Endpoint url, AjaxParams params,AjaxCallBack<String> callback) {
		AppParams.addCommonParams(params);

		// The URL is the https base plus the endpoint path, passed through Backend.url.
		getClient().post(Backend.url("https://www.api-host.example/Kitchen" + url.getPath()), params, callback);
	}

	public void getReceivingAddress(int id,BaseApiCallback<GetReceivingAddressResponse> callback){

		AjaxParams params = new AjaxParams();
		params.put("id", id+"");

		send(Endpoint.GOODS_ADDRESS, params, callback);
	}
	
	public void uploadHeadImg(int id,File imgFile,BaseApiCallback<UpLoadImgResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("id", id+"");
		try {
			// If the file cannot be opened, the exception is only printed and the request is still
			// sent, carrying id but no imgFile.
			params.put("imgFile", imgFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		send(Endpoint.UPLOAD_HEADIMG, params, callback);
	}
	
	public void submitFeedback(int id,String content,BaseApiCallback<BaseResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("id", id+"");
		params.put("content", content);
		
		send(Endpoint.FEEDBACK, params, callback);
	}
	
	public void bindNewPhone(int userId,String phone,String code,BaseApiCallback<BaseResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("userId", userId+"");
		params.put("phone", phone);
		params.put("code", code);
		
		send(Endpoint.NEW_PHONE, params, callback);
	}
	
	public void addReceivingAddress(int id,String name,String phone,String  province,
			String city,String area,String address,double latitude,double longitude,
			BaseApiCallback<BaseResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("id", id+"");
		params.put("name", name);
		params.put("phone", phone);
		params.put("province", province);
		params.put("city", city);
		params.put("area", area);
		params.put("address", address);
		// Latitude and longitude go out as the text of the doubles, the latter under the key
		// longtitude. None of the string fields is checked for null.
		params.put("latitude", latitude+"");
		params.put("longtitude", longitude+"");
		
		send(Endpoint.ADD_GOODS_ADDRESS, params, callback);
	}
	
	/**
	 * Sends no fields of its own, only the common parameters that send adds.
	 */
	public void shareStat(BaseApiCallback<BaseResponse> callback){
		
		AjaxParams params = new AjaxParams();		
		send(Endpoint.SHARE_STAT, params, callback);
	}
	
	public void getUserInfo(String phone,BaseApiCallback<LoginResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);	
		send(Endpoint.USER_INFO, params, callback);
	}
	
	public void login(String phone,String loginPwd,BaseApiCallback<LoginResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("loginPwd", loginPwd);
		
		send(Endpoint.LOGIN, params, callback);
	}
	
	public void register(String phone,String loginPwd,String rePwd,BaseApiCallback<LoginResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("loginPwd", loginPwd);
		// This method does not compare rePwd with loginPwd; all three values are sent as given.
		params.put("rePwd", rePwd);
		
		send(Endpoint.REGIST, params, callback);
	}

	/**
	 * ids must not be null. Each element becomes its own id field, e.g. {4, 9} gives id=4&id=9,
	 * while deleteReceivingAddress sends a single id.
	 */
	public void deleteReceivingAddresses(int[] ids,BaseApiCallback<BaseResponse> callback){
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		for(int id : ids){
			nvps.add(new BasicNameValuePair("id", id+""));
		}

		try {
			// The body is form-encoded in UTF-8 and its Content-Type is the only header. This path
			// bypasses send, so no common parameters are added.
			HttpEntity requestEntity = new UrlEncodedFormEntity(nvps, "UTF-8");
			getClient().post(Backend.url("http://www.api-host.example/Kitchen" + Endpoint.DELETE_GOODS_ADDRESS.getPath()),
					new Header[] { requestEntity.getContentType() },
					requestEntity, "text", callback);
		} catch (UnsupportedEncodingException e1) {
			// An encoding failure prints the trace and posts nothing, so the callback is never
			// called.
			e1.printStackTrace();
		}
	}
	
	/**
	 * Exposes the shared client; changes made through it affect every later request from this
	 * class.
	 */
	public FinalHttp getClient() {
		return client;
	}
	public void deleteReceivingAddress(int id,BaseApiCallback<BaseResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("id", id+"");
		
		send(Endpoint.DELETE_GOODS_ADDRESS, params, callback);
	}
	
	public void modifyUserInfo(int id, String userName, String gender,BaseApiCallback<LoginResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("id", id+"");
		// A null or empty userName or gender is left out, e.g. passing only a gender sends id and
		// gender.
		if(userName != null && !"".equals(userName)){
			params.put("userName", userName);
		}
		
		if(gender != null && !"".equals(gender)){
			params.put("gender", gender);
		}

		
		send(Endpoint.MODIFY_USER_INFO, params, callback);
	}
	
	public void modifyReceivingAddress(int id,String name,String phone,String  province,
			String city,String area,String address,double latitude,double longitude,
			BaseApiCallback<BaseResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("id", id+"");
		params.put("name", name);
		params.put("phone", phone);
		params.put("province", province);
		params.put("city", city);
		params.put("area", area);
		params.put("address", address);
		params.put("latitude", latitude+"");
		// Same fields and key spelling as addReceivingAddress, but posted to MODIFY_GOODS_ADDRESS.
		params.put("longtitude", longitude+"");
		
		send(Endpoint.MODIFY_GOODS_ADDRESS, params, callback);
	}
	
	public void getVerifyCode(String phone,String type,BaseApiCallback<BaseResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("type", type);
		
		send(Endpoint.GET_CODE, params, callback);
	}
	
	public void modifyPassword(String phone,String loginPwd,String newPwd,BaseApiCallback<BaseResponse> callback){
		
		
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("loginPwd", loginPwd);
		params.put("newPwd", newPwd);
		
		send(Endpoint.MODIFY_PWD, params, callback);
	}
	
	public void getUserInfoById(int userId,BaseApiCallback<UserInfoResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("userId", userId+"");
		
		send(Endpoint.USER_INFO_ID, params, callback);
	}
	
	public void verifyCode(String phone,String code,BaseApiCallback<BaseResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("code", code);
		
		send(Endpoint.CODE_VERIFY, params, callback);
	}
	
	public void exchange(int userId,BaseApiCallback<UserInfoResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("userId", userId+"");
		
		send(Endpoint.EXCHANGE, params, callback);
	}
	
	public void resetPassword(String phone,String loginPwd,BaseApiCallback<BaseResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("loginPwd", loginPwd);
		
		send(Endpoint.RESET_PWD, params, callback);
	}
	
	public void verifyOldPhone(String phone,String code,BaseApiCallback<BaseResponse> callback){
		
		AjaxParams params = new AjaxParams();
		params.put("phone", phone);
		params.put("code", code);
		
		send(Endpoint.OLD_PHONE, params, callback);
	}
}
