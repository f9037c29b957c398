/*
 * Builds order requests: each method asks createRequest for a request named by a method string and
 * adds its arguments as parameters. It then attaches a parser for the list type its callback
 * expects. The caller gets back whatever setParser returns, with the parser already set.
 */
package com.fenvatro.quavifen.api;

import android.content.Context;

import com.fenvatro.quavifen.model.mine.BarCodeInfo;
import com.fenvatro.quavifen.model.mine.OrderDetailBean;
import com.fenvatro.quavifen.model.mine.OrderListBean;

import quavifen.lib.net.ApiRequest;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

public final class OrderApi extends BaseApi {

  public OrderApi(Context context) {
    super(context);
  }

  /**
   * 交易 订单详细信息
   * 
   * @param orderid 订单号
   */
  public final ApiRequest<?> getOrderDetail(String orderid,  
      final ResponseCallback<ArrayList<OrderDetailBean>> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "get.trade.listdetail", responseCallback);
    request.addParam("orderid", orderid);
    return request.setParser(new OrderDetailListParser(this));
  }

  /**
   * 交易 订单列表
   * 
   * @param uid 买家ID
   * @param mshopid 卖家ID
   * @param type 类型
   * @param pageindex 开始索引
   * @param pagesize 查询条数
   */
  public final ApiRequest<?> getOrderList(String uid, String mshopid, int type, int pageindex, int pagesize,
      final ResponseCallback<ArrayList<OrderListBean>> responseCallback) {
    ApiRequest<?> request = createRequest(getApiUrl(), "get.trade.list", responseCallback);
    request.addParam("uid", uid);
    request.addParam("mshopid", mshopid);
    // type, pageindex and pagesize are ints passed through unchecked, so zero or negative values
    // reach the server as given.
    request.addParam("type", type);
    request.addParam("pageindex", pageindex);
    request.addParam("pagesize", pagesize);
    return request.setParser(new OrderListParser(this));
  }

  /**
   * 获取二维码
   * 
   * @param mobile 电话
   * @param cityid 城市ID
   * @param oprice 交易金额
   * @param mshopid 卖家ID
   * @param remark 备注
   */
  public final ApiRequest<?> setTradeQrCode(String mobile, String cityid, String oprice, String mshopid,
      String remark, final ResponseCallback<ArrayList<BarCodeInfo>> responseCallback) {
    // Every value, the amount oprice included, is a String, so it is sent exactly as the caller
    // formatted it, such as "12.50".
    ApiRequest<?> request = createRequest(getApiUrl(), "set.trade.qrcode", responseCallback);
    request.addParam("mobile", mobile);
    request.addParam("cityid", cityid);
    request.addParam("oprice", oprice);
    request.addParam("mshopid", mshopid);
    request.addParam("remark", remark);
    // The callback expects a BarCodeInfo list, and BarCodeListParser is the parser attached for
    // it.
    return request.setParser(new BarCodeListParser(this));
  }
}
