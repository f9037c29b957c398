package com.fenvatro.quavifen.api;

import android.content.Context;

import com.fenvatro.quavifen.model.shopcar.PayPriceBean;
import com.fenvatro.quavifen.model.shopcar.UnionPayTn;

import quavifen.lib.net.ApiRequest;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

public final class TradeApi extends BaseApi {

  public TradeApi(Context context) {
    super(context);
  }

  /**
   * 商品，或发货中的退换货
   * 
   * @param orderid 订单号
   * @param uid 店铺ID
   */
  public final ApiRequest<?> setTradeConfirm(String orderid, String uid, final ResponseCallback<Void> responseCallback) {
    // Only the order id and uid are sent. All values in this class are passed through as strings,
    // with no validation here.
    ApiRequest<?> request = createRequest(getApiUrl(), "set.trade.confirm", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    // No parser, to match the Void callback. The remaining Void calls in this class follow the
    // same pattern.
    return request.setParser(null);
  }

  /**
   * 关闭订单并退款后，修改商城产品和商城订单状态为关闭
   * 
   * @param orderid 订单号
   * @param uid 店铺ID
   * @param remark 备注
   */
  public final ApiRequest<?> setTradeCancel(String orderid, String uid, String remark,
      final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "set.trade.cancel", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    request.addParam("remark", remark);
    return request.setParser(null);
  }

  /**
   * 支付网关
   * 
   * @param orderids 订单号,多个用","号分隔
   * @param userid 用户普通会员ID
   * 
   * @param paycode 支付方式代码
   * 
   * @param emoney 使用E币金额(如果使用金额>0,则使用第三方支付时，需要补差额。)
   */
  public final ApiRequest<?> setTradeGotoPay(String orderids, String userid, String paycode,
      String emoney, final ResponseCallback<ArrayList<UnionPayTn>> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "set.trade.gotopay", responseCallback);
    // Callers must join several order ids with "_" themselves. Nothing here splits, trims or
    // deduplicates them.
    request.addParam("orderids", orderids);
    request.addParam("userid", userid);
    request.addParam("paycode", paycode);
    // emoney is a string passed as is. By the doc, a value above 0 leaves a balance to be paid
    // through the third-party method.
    request.addParam("emoney", emoney);
    // Unlike the other write calls in this class, the reply is parsed, as a list of UnionPayTn.
    return request.setParser(new UnionPayTnListParser(this));
  }

  /**
   * 申请退款
   * 
   * @param orderid 订单号
   * @param uid 店铺ID
   * @param mshopid 店铺ID
   * @param reason 退款理由
   * @param question 退款问题
   */
  public final ApiRequest<?> setTradeRefund(String orderid, String uid, String mshopid, String reason,
      String question, final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "set.trade.refund", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    // uid and mshopid go under separate keys even though both are documented as shop IDs. Keep
    // both.
    request.addParam("mshopid", mshopid);
    request.addParam("reason", reason);
    request.addParam("question", question);

    return request.setParser(null);
  }

  /**
   * 申请换货
   * 
   * @param orderid 订单号
   * @param uid 店铺ID
   * @param mshopid 店铺ID
   * @param reason 退款理由
   * @param question 退款问题
   * @param rec_add_type 收货改变 1：不改变,2：改变
   * @param mobilephone 手机号码(收货方式为2必传)
   * @param name 收货人(收货方式为2必传)
   * @param zipcode 邮编(收货方式为2必传)
   * @param address 收货地址(收货方式为2必传)
   */
  public final ApiRequest<?> setTradeExchangeItem(String orderid, String uid, String mshopid,
      String reason, String question, String rec_add_type, String mobilephone, String name,
      String zipcode, String address, final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "set.trade.exchangeitem", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    request.addParam("mshopid", mshopid);
    request.addParam("reason", reason);
    request.addParam("question", question);
    // With rec_add_type "2" the server needs mobile, name, zipcode and address. This method always
    // sends all four and never checks them.
    request.addParam("rec_add_type", rec_add_type);
    // The key is "mobile", not "mobilephone" as in set.user.address. Keys must match the server
    // exactly.
    request.addParam("mobile", mobilephone);
    request.addParam("name", name);
    request.addParam("zipcode", zipcode);
    request.addParam("address", address);
    // tel is always sent as the four-letter text "null", not left out.
    request.addParam("tel", "null");
    return request.setParser(null);
  }

  /**
   * 提交商品评论
   * 
   */

  public final ApiRequest<?> setItemComment(String uid, String orderid, String contents, String pids,
      String fens, String titles, String credit_fen, String env_fen, String service_fen,
      final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "set.item.comment", responseCallback);
    request.addParam("uid", uid);
    request.addParam("orderid", orderid);

    request.addParam("contents", contents);
    request.addParam("pids", pids);
    // The scores, titles and ids are sent as prebuilt strings. No joining, splitting or range
    // check happens here.
    request.addParam("fens", fens); // 分数
    request.addParam("titles", titles); // 评论标题
    request.addParam("credit_fen", credit_fen);
    request.addParam("env_fen", env_fen);
    request.addParam("service_fen", service_fen);

    return request.setParser(null);
  }

  /**
   * 用户支付
   * 
   * @param ordersId 订单号
   * @param uid 店铺ID
   */
  public final ApiRequest<?> getTradePay(String ordersId, String uid,
      final ResponseCallback<ArrayList<PayPriceBean>> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "get.trade.pay", responseCallback);
    // This key is "ordersid", with an s, unlike "orderid" in the other trade calls.
    request.addParam("ordersid", ordersId);
    request.addParam("uid", uid);
    return request.setParser(new PayPriceListParser(this));
  }

  /**
   * 用户申请退款(三天后状态改变)
   * 
   * @param orderid 订单号
   * @param uid 店铺ID
   * @param type 执行状态(=0执行下一步,=1撤销退换货)
   * @param remark 理由
   */
  public final ApiRequest<?> updateShopConfirm(String orderid, String uid, String type, String remark,
      final ResponseCallback<Void> responseCallback) {
    // This is update.shop.confirm, which differs from set.shop.confirm below only in its prefix.
    // Do not swap them.
    ApiRequest<?> request = createRequest(getApiUrl(), "update.shop.confirm", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    // type is a string: "0" moves the process to the next step and "1" withdraws the return or
    // exchange, per the doc above.
    request.addParam("type", type);
    request.addParam("remark", remark);
    return request.setParser(null);
  }

  /**
   * 申请当前订单退货
   * 
   * @param orderid 订单号
   * @param uid 店铺ID
   * @param mshopid 店铺ID
   * @param reason 退货理由
   * @param question 商品问题问题
   */
  public final ApiRequest<?> setTradeReturnItem(String orderid, String uid, String mshopid, String reason,
      String question, final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "set.trade.returnitem", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    request.addParam("mshopid", mshopid);
    request.addParam("reason", reason);
    request.addParam("question", question);
    return request.setParser(null);
  }

  /**
   * 订单发货
   * 
   * @param orderid 订单号
   * @param uid 用户ID
   * @param sendType 发货类型1:直接发货,2物流发货,3:快递发货
   * @param isNotice 是否通知会员(1是,0否)
   * @param logisticsCompany 物流公司(快递名称或物流公司)
   * @param cardNumber 票（卡）号
   * @param sendName 发货人姓名
   * @param consignmentTime 预计发货时间
   * @param remark 备注
   * @param isdisplay 是否公开物流
   */
  public final ApiRequest<?> setShopDelivery(String orderid, String uid, String sendType, String isNotice,
      String logisticsCompany, String cardNumber, String sendName, String consignmentTime,
      String remark, String isdisplay, final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "set.shop.delivery", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    // These keys are camelCase, unlike most others in this class, and must be sent exactly as
    // spelled.
    request.addParam("sendType", sendType);
    request.addParam("isNotice", isNotice);
    request.addParam("logisticsCompany", logisticsCompany);
    request.addParam("cardNumber", cardNumber);
    request.addParam("sendName", sendName);
    request.addParam("consignmentTime", consignmentTime);
    request.addParam("remark", remark);
    request.addParam("isdisplay", isdisplay);
    return request.setParser(null);
  }

  /**
   * 订单退换货处理
   * 
   * @param orderid 订单号
   * @param uid 用户ID
   * @param type (状体值1=同意退货(下面都要为空),2=不同意退货(下面都不能为空),3=同意退货地属于在系统时间后2天执行)
   * @param remark 备注理由
   */
  public final ApiRequest<?> setShopConfirm(String orderid, String uid, String type, String remark,
      final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "set.shop.confirm", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    // The server expects remark empty for type "1" and non-empty for "2". Neither rule is enforced
    // here.
    request.addParam("type", type);
    request.addParam("remark", remark);
    return request.setParser(null);
  }

  /**
   * 退货确认
   * 
   * @param orderid 订单号
   * @param uid 用户ID
   * @param eid 退换货ID
   * @param reason 理由
   */
  public final ApiRequest<?> setShopReturnConfirm(String orderid, String uid, String eid, String reason,
      final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "set.shop.returnconfirm", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    request.addParam("eid", eid);
    request.addParam("reason", reason);
    return request.setParser(null);
  }

  /**
   * 换货确认
   * 
   * @param orderid 订单号
   * @param uid 用户ID
   * @param eid 退换货ID
   * @param reason 理由
   * @param address 收货地址
   */
  public final ApiRequest<?> setShopExchangeConfirm(String orderid, String uid, String eid, String reason,
      String address, final ResponseCallback<Void> responseCallback) {
    // Unlike set.shop.returnconfirm, this call also sends the delivery address for the exchanged
    // goods.
    ApiRequest<?> request = createRequest(getApiUrl(), "set.shop.exchangeconfirm", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    request.addParam("eid", eid);
    request.addParam("address", address);
    request.addParam("reason", reason);
    return request.setParser(null);
  }

  /**
   * 用户申请退货
   * 
   * @param orderid 订单号
   * @param uid 店铺ID
   * @param eid 退换货ID
   * @param company 物流公司
   * @param number 物流单号
   */
  public final ApiRequest<?> updateTradeReturnItem(String orderid, String uid, String eid, String company,
      String number, final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "update.trade.returnitem", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    request.addParam("eid", eid);
    request.addParam("company", company);
    // The tracking number goes out under the key "code", not "number".
    request.addParam("code", number);
    return request.setParser(null);
  }

  /**
   * 用户退换退货(三天后状态改变)
   * 
   * @param orderid 订单号
   * @param uid 店铺ID
   * @param eid 退换货ID
   * @param reason 理由
   */
  public final ApiRequest<?> updateShopReturnConfirm(String orderid, String uid, String eid,
      String reason, final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "update.shop.returnconfirm", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    request.addParam("eid", eid);
    request.addParam("reason", reason);
    return request.setParser(null);
  }

  /**
   * 用户申请换货
   * 
   * @param orderid 订单号
   * @param uid 店铺ID
   * @param eid 退换货ID
   * @param reason 理由
   * @param company 物流公司
   * @param number 物流单号
   */
  public final ApiRequest<?> updateTradeExchangeItem(String orderid, String uid, String eid, String reason,
      String company, String number, final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "update.trade.exchangeitem", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    request.addParam("eid", eid);
    request.addParam("reason", reason);
    request.addParam("company", company);
    // As in updateTradeReturnItem, the tracking number goes out under the key "code".
    request.addParam("code", number);
    return request.setParser(null);
  }

  /**
   * 用户换退换退货(三天后状态改变)
   * 
   * @param orderid 订单号
   * @param uid 店铺ID
   * @param eid 退换货ID
   * @param reason 理由
   */
  public final ApiRequest<?> updateShopExchangeConfirm(String orderid, String uid, String eid,
      String reason, final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "update.shop.exchangeconfirm", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    request.addParam("eid", eid);
    request.addParam("reason", reason);
    return request.setParser(null);
  }

  /**
   * 取消退款申请
   * 
   * @param orderid 订单号
   * @param uid 店铺ID
   * @param type 执行状态
   * @param reason 理由
   */
  public final ApiRequest<?> updateShopRefund(String orderid, String uid, String type,
      String reason, final ResponseCallback<Void> responseCallback) {
    // The meaning of type values is not documented here. The value is forwarded unchanged.
    ApiRequest<?> request = createRequest(getApiUrl(), "update.shop.refund", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    request.addParam("type", type);
    request.addParam("reason", reason);
    return request.setParser(null);
  }

  /**
   * 审核线下订单
   * 
   * @param orderid 订单号
   * @param uid 用户ID
   * @param isPassed 是否通过(1通过,0不通过)
   * @param remark 审核备注
   */
  public final ApiRequest<?> verifyOfflineOrder(String orderid, String uid, String isPassed,
      String remark, final ResponseCallback<Void> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "set.shop.verifyorder", responseCallback);
    request.addParam("orderid", orderid);
    request.addParam("uid", uid);
    request.addParam("ispassed", isPassed);
    request.addParam("remark", remark);
    return request.setParser(null);
  }
}
