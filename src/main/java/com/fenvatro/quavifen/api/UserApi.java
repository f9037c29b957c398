package com.fenvatro.quavifen.api;

import android.content.Context;

import com.fenvatro.quavifen.model.mine.AppVersionInfo;
import com.fenvatro.quavifen.model.mine.AreaBean;

import quavifen.lib.net.ApiRequest;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * 用户模块 接口
 */
public final class UserApi extends BaseApi {

	public UserApi(Context context) {
		super(context);
	}

	/**
	 * 地址选择相关
	 * 
	 * @param parentid
	 *            省市id(1：为根，默认传省份列表
	 */
	public final ApiRequest<?> getAreas(int parentid,
			final ResponseCallback<ArrayList<AreaBean>> responseCallback) {
		// Pass parentid 1 to get the province list. Deeper levels take the id of the chosen
		// parent, and each reply is parsed as ArrayList<AreaBean>.
		ApiRequest<?> kDataRequest = createRequest(getApiUrl(), "get.base.area",
				responseCallback);
		kDataRequest.addParam("parentid", parentid);
		return kDataRequest.setParser(new AreaListParser(this));
	}

	/**
	 * 更新相关
	 */
	public final ApiRequest<?> getAppVersions(
			final ResponseCallback<ArrayList<AppVersionInfo>> responseCallback) {
		ApiRequest<?> kDataRequest = createRequest(getApiUrl(), "get.user.version",
				responseCallback);
		// type is always 0 and version always empty, so the request never tells the server which
		// version the client runs.
		kDataRequest.addParam("type", 0);
		kDataRequest.addParam("version", "");
		return kDataRequest.setParser(new AppVersionListParser(this));
	}

	/**
	 * 收货地址
	 * 
	 * @param uaid
	 *            地址ID（当此参数为0的时候添加地址,否则修改,修改时需要传所原地址USERADD_ID）
	 * @param province
	 *            所在省份ID
	 * @param city
	 *            所在城市ID
	 * @param county
	 *            所在地区ID(当此参数为-1的时候不传）
	 * @param address
	 *            详细地址
	 * @param name
	 *            收货人姓名
	 * @param zipcode
	 *            邮政编码
	 * @param phone
	 *            收货人电话
	 * @param mobilephone
	 *            手机号码
	 * @param iddefault
	 *            1:默认地址
	 */
	public final ApiRequest<?> setUserAddress(String uid, long uaid, int province,
			int city, int county, String address, String name, String zipcode,
			String phone, String mobilephone, String iddefault,
			final ResponseCallback<Void> responseCallback) {
		// Province and city are always sent. Only county can be left out, by passing -1.
		ApiRequest<?> kDataRequest = createRequest(getApiUrl(), "set.user.address",
				responseCallback);
		// 用户UID
		kDataRequest.addParam("uid", uid);
		// 地址ID（当此参数为0的时候添加地址,否则修改,修改时需要传所原地址USERADD_ID)
		kDataRequest.addParam("uaid", uaid);
		// 所在省份ID
		kDataRequest.addParam("provinceid", province);
		// 所在城市D
		kDataRequest.addParam("cityid", city);
		// 所在地区ID(当此参数为-1的时候不传）
		if (county != -1)
			kDataRequest.addParam("countyid", county);
		// 详细地址
		kDataRequest.addParam("address", address);
		// 收货人姓名
		kDataRequest.addParam("realname", name);
		// 邮政编码
		kDataRequest.addParam("zipcode", zipcode);
		// 收货人电话
		kDataRequest.addParam("phone", phone);
		// 手机号码
		kDataRequest.addParam("mobilephone", mobilephone);
		// 1:默认地址
		kDataRequest.addParam("iddefault", iddefault);
		// No parser is set, in line with the Void callback. The same holds for every write call
		// that returns Void.
		return kDataRequest.setParser(null);
	}

	/**
	 * 用户服务建议
	 * 
	 * @param uid
	 * @param message
	 *            建议信息
	 */
	public final ApiRequest<?> setServiceAdvice(String uid, String message,
			final ResponseCallback<Void> responseCallback) {
		ApiRequest<?> kDataRequest = createRequest(getApiUrl(), "set.service.advice",
				responseCallback);
		// uid and message go out exactly as given. No length or empty check happens here.
		kDataRequest.addParam("uid", uid);
		kDataRequest.addParam("message", message);
		return kDataRequest.setParser(null);
	}
}
