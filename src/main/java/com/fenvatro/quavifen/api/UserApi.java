/*
 * Builds the requests of the user module, from login and registration to addresses, favourites,
 * wishes and membership. Calls whose reply is decoded attach a parser built with this instance as
 * owner, which is how each parser reaches the shared Gson. The rest, apart from setUserAvatar,
 * attach a null parser. getApiUrl() and getBaseUrl() return the same string, so methods using
 * either spelling reach the same endpoint.
 */
package com.fenvatro.quavifen.api;

import android.content.Context;

import com.fenvatro.quavifen.model.login.User;
import com.fenvatro.quavifen.model.login.UserInfo;
import com.fenvatro.quavifen.model.mine.AccountBean;
import com.fenvatro.quavifen.model.mine.AddressBean;
import com.fenvatro.quavifen.model.mine.AdviceBean;
import com.fenvatro.quavifen.model.mine.AppVersionInfo;
import com.fenvatro.quavifen.model.mine.AreaBean;
import com.fenvatro.quavifen.model.mine.GoodsCollection;
import com.fenvatro.quavifen.model.mine.MembershipBean;
import com.fenvatro.quavifen.model.mine.Regist;
import com.fenvatro.quavifen.model.mine.ShopCollection;
import com.fenvatro.quavifen.model.mine.WishBean;
import com.fenvatro.quavifen.model.mine.WishListBean;

import quavifen.lib.net.ApiRequest;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * 用户模块 接口
 * Each method builds one request on getBaseUrl(): the method string first, then the parameters,
 * then the parser that shapes the callback's result.
 */
public final class UserApi extends BaseApi {

	public UserApi(Context context) {
		// All listener setup, the ToastErrorListener included, happens in BaseApi's constructor.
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
		// No default is applied here: to get the top-level list the caller passes the root id
		// itself, and a child id for the level below.
		ApiRequest<?> request = createRequest(getApiUrl(), "get.base.area",
				responseCallback);
		request.addParam("parentid", parentid);
		return request.setParser(new AreaListParser(this));
	}

	/**
	 * 更新相关
	 */
	public final ApiRequest<?> getAppVersions(
			final ResponseCallback<ArrayList<AppVersionInfo>> responseCallback) {
		ApiRequest<?> request = createRequest(getApiUrl(), "get.user.version",
				responseCallback);
		// type is fixed at 0 and version at an empty string, so callers cannot choose either; both
		// still go out as parameters.
		request.addParam("type", 0);
		request.addParam("version", "");
		return request.setParser(new AppVersionListParser(this));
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
		// province and city are always sent, even when 0. Only county is optional: county -1 drops
		// countyid, while county 0 sends countyid=0.
		ApiRequest<?> request = createRequest(getApiUrl(), "set.user.address",
				responseCallback);
		// 用户UID
		request.addParam("uid", uid);
		// 地址ID（当此参数为0的时候添加地址,否则修改,修改时需要传所原地址USERADD_ID)
		request.addParam("uaid", uaid);
		// 所在省份ID
		request.addParam("provinceid", province);
		// 所在城市D
		request.addParam("cityid", city);
		// 所在地区ID(当此参数为-1的时候不传）
		if (county != -1)
			request.addParam("countyid", county);
		// 详细地址
		request.addParam("address", address);
		// 收货人姓名
		request.addParam("realname", name);
		// 邮政编码
		request.addParam("zipcode", zipcode);
		// 收货人电话
		request.addParam("phone", phone);
		// 手机号码
		request.addParam("mobilephone", mobilephone);
		// 1:默认地址
		request.addParam("iddefault", iddefault);
		// A null parser is set, so no reply body is decoded here.
		return request.setParser(null);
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
		ApiRequest<?> request = createRequest(getApiUrl(), "set.service.advice",
				responseCallback);
		request.addParam("uid", uid);
		// Neither uid nor message is checked here; whatever the caller passes is sent as given.
		request.addParam("message", message);
		return request.setParser(null);
	}

	/**
	 * 设置用户购买意向
	 */
	public final ApiRequest<?> setUserWishing(String userId, int mshopId,
			String content,
			ResponseCallback<ArrayList<WishBean>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "set.user.wishing", callback);
		request.addParam("userid", userId);
		// mshopId is an int here, while getShopWishing takes the shop id as a String; both end up
		// in the mshopid parameter.
		request.addParam("mshopid", mshopId);
		request.addParam("content", content);
		// WishListParser decodes the reply as a list of WishBean, matching the callback type.
		return request.setParser(new WishListParser(this));
	}

	/**
	 * 获取用户信息
	 */
	public final ApiRequest<?> getUserInfo(String userId,
			ResponseCallback<ArrayList<UserInfo>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "get.user.info", callback);
		request.addParam("uid", userId);
		// No other method in this class calls enableCache.
		request.enableCache();
		return request.setParser(new UserInfoListParser(this));
	}

	/**
	 * 更新店铺购买意向
	 */
	public final ApiRequest<?> updateShopWishing(String content,
			String wishId, int op, ResponseCallback<Void> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "update.shop.wishing", callback);
		request.addParam("content", content);
		request.addParam("wid", wishId);
		// op is an int passed through unchecked; this class defines no values for it.
		request.addParam("op", op);
		return request.setParser(null);
	}

	/**
	 * 修改真实姓名
	 */
	public final ApiRequest<?> setUserInfo(String userId, String realName,
			ResponseCallback<Void> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "set.user.info", callback);
		request.addParam("uid", userId);
		// realname is the same key setUserAddress uses for the recipient's name.
		request.addParam("realname", realName);
		return request.setParser(null);
	}

	/**
	 * 忘记密码
	 * <p/>
	 * 输入用户名、验证码、新密码提交
	 */
	public final ApiRequest<?> resetUserPassword(String username, String verifyCode,
			String newPassword, ResponseCallback<Void> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "set.user.resetpwd", callback);
		request.addParam("username", username);
		// Keys differ from the argument names: the code goes out as vcode and the new password as
		// newpwd.
		request.addParam("vcode", verifyCode);
		request.addParam("newpwd", newPassword);
		return request.setParser(null);
	}

	/**
	 * 设置用户头像
	 * <p/>
	 * 请求参数中传递用户的ID和上传图片的文件名
	 */
	public final String setUserAvatar(String userId, String avatarName) {
		// No callback is attached and the ApiRequest itself is not returned; only its URL leaves this
		// method.
		ApiRequest request = createRequest(getBaseUrl(), "set.user.avatar", null);
		request.addParam("uid", userId);
		request.addParam("name", avatarName);
		return request.getUrl();
	}

	/**
	 * 获取用户积分情况
	 */
	public final ApiRequest<?> getUserScoreLog(String userId,
			ResponseCallback<AccountBean> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "get.user.scorelog", callback);
		request.addParam("uid", userId);
		// Unlike the other readers here, the result is one AccountBean rather than a list, decoded
		// by AccountParser.
		return request.setParser(new AccountParser(this));
	}

	/**
	 * 会员登录
	 * <p/>
	 * 输入用户名称和密码
	 */
	public final ApiRequest<?> getUserLogin(String username, String pwd,
			ResponseCallback<ArrayList<User>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "get.user.login", callback);
		request.addParam("username", username);
		request.addParam("pwd", pwd);
		// The login reply is decoded as a list of User, not a single object.
		return request.setParser(new UserListParser(this));
	}

	/**
	 * 获取收藏夹商品列表
	 */
	public final ApiRequest<?> getCollectionItemList(String userId,
			ResponseCallback<ArrayList<GoodsCollection>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "get.collection.itemlist", callback);
		request.addParam("uid", userId);
		return request.setParser(new GoodsCollectionListParser(this));
	}

	/**
	 * 更新用户送货地址
	 *
	 * @param userId   用户ID
	 * @param uaid     送货地址ID
	 */
	public final ApiRequest<?> updateUserAddress(String userId,
			String uaid, ResponseCallback<ArrayList<AddressBean>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "update.user.address", callback);
		request.addParam("uid", userId);
		// uaid is a String here, whereas setUserAddress takes it as a long.
		request.addParam("uaid", uaid);
		return request.setParser(null);
	}

	/**
	 * 获取收藏夹店铺列表
	 */
	public final ApiRequest<?> getCollectionShopList(String userId,
			ResponseCallback<ArrayList<ShopCollection>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "get.collection.shoplist", callback);
		request.addParam("uid", userId);
		return request.setParser(new ShopCollectionListParser(this));
	}

	/**
	 * 会员注册
	 * <p/>
	 * 提交用户名称和密码注册会员
	 *
	 * @param username 用户名称
	 * @param pwd      用户密码
	 */
	public final ApiRequest<?> registerUser(String username,
			String pwd, ResponseCallback<Void> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "set.user.register", callback);
		request.addParam("username", username);
		// Sends the same username and pwd keys as getUserLogin.
		request.addParam("pwd", pwd);
		return request.setParser(null);
	}

	/**
	 * 获取用户地址
	 */
	public final ApiRequest<?> getUserAddress(String userId,
			ResponseCallback<ArrayList<AddressBean>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "get.user.address", callback);
		request.addParam("uid", userId);
		// isDefault is always 0, and its key is spelled differently from the iddefault key that
		// setUserAddress sends.
		request.addParam("isDefault", 0);
		return request.setParser(new AddressListParser(this));
	}

	/**
	 * 获取意见反馈列表
	 */
	public final ApiRequest<?> getServiceAdvice(String userId,
			ResponseCallback<ArrayList<AdviceBean>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "get.service.advice", callback);
		request.addParam("uid", userId);
		return request.setParser(new AdviceListParser(this));
	}

	/**
	 * 获取手机验证码
	 */
	public final ApiRequest<?> getUserVerifyCode(String phoneNumber,
			ResponseCallback<ArrayList<Regist>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "get.user.verifycode", callback);
		// The phone number goes out under the key phonenumber, and the reply is decoded as a list
		// of Regist.
		request.addParam("phonenumber", phoneNumber);
		return request.setParser(new RegistListParser(this));
	}

	/**
	 * 获取购买意向列表
	 */
	public final ApiRequest<?> getUserWishing(String userId,
			ResponseCallback<ArrayList<WishListBean>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "get.user.wishing", callback);
		request.addParam("uid", userId);
		// Keyed by uid; getShopWishing returns the same WishListBean list type but is keyed by
		// mshopid and decoded by a separate parser class.
		return request.setParser(new WishListBeanParser(this));
	}

	/**
	 * 获取店铺购买意向列表
	 */
	public final ApiRequest<?> getShopWishing(String shopId,
			ResponseCallback<ArrayList<WishListBean>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "get.shop.wishing", callback);
		request.addParam("mshopid", shopId);
		return request.setParser(new WishListBeanCollectionParser(this));
	}

	/**
	 * 获取会员卡信息
	 */
	public final ApiRequest<?> getUserVip(String userId,
			ResponseCallback<ArrayList<MembershipBean>> callback) {
		ApiRequest request = createRequest(getBaseUrl(), "get.user.vip", callback);
		request.addParam("uid", userId);
		return request.setParser(new MembershipListParser(this));
	}
}
