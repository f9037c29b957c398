/*
 * Builds requests for the shopping-cart and checkout flow. These cover fetching delivery methods,
 * adding, listing, updating and removing cart items, pricing the cart, checking out a shop and
 * creating orders. Each method creates an ApiRequest with newRequest, fills in its parameters and
 * attaches the matching parser, and the methods with a Void callback set a null parser. Cart
 * contents travel as ready-made strings added with putParam, while plain ids mostly use addParam.
 * Unlike GoodsApi and HomeApi, no method here checks ids for null or sign, and none enables
 * caching.
 */
package com.fenvatro.quavifen.api;

import android.content.Context;

import com.fenvatro.quavifen.model.shopcar.CheckOut;
import com.fenvatro.quavifen.model.shopcar.NewOrderBean;
import com.fenvatro.quavifen.model.shopcar.SendTypeBean;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;
import com.fenvatro.quavifen.model.shopcar.TotalPrice;

import quavifen.lib.net.ApiRequest;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ShopCarApi extends BaseApi {

    public ShopCarApi(final Context context) {
        super(context);
    }

    /**
     * 功能描述：获取送货方式
     *
     * @param storeID    店铺ID
     * @param payType    支付方式
     * @param listener 回调方法
     */
    public final ApiRequest<?> getSendTypes(final String storeID, final int payType,
                                          final ResponseCallback<ArrayList<SendTypeBean>> listener) {
        ApiRequest<ArrayList<SendTypeBean>> request = newRequest(
                getBaseUrl(), "get.trade.sendtype", listener);
        // storeID is sent as mshopid and payType as oPayType, with neither value checked.
        request.addParam("mshopid", storeID);
        request.addParam("oPayType", payType);
        return request.setParser(new SendTypeParser(this));
    }

    /**
     * 功能描述：添加到购物车
     * 方法名：addToCart
     */
    public final ApiRequest<?> addToCart(final String uid, final ShopCarGoods goods,
                                       final ResponseCallback<Void> listener) {
        ApiRequest<Void> request = newRequest(getBaseUrl(),
                "set.trade.shopcart", listener);
        request.addParam("uid", uid);
        // Every value comes from goods, so goods must not be null. The item count goes under the
        // key quetity and the attribute ids under attrids.
        request.addParam("mshopid", goods.getShopId());
        request.addParam("shopName", goods.getShopName());
        request.addParam("pid", goods.getGoodsId());
        request.addParam("goodName", goods.getGoodsName());
        request.addParam("imgurl", goods.getGoodsImage());
        request.addParam("quetity", goods.getGoodsNum());
        request.addParam("attrids", goods.getGoodsAttributeId());
        request.addParam("attrname", goods.getGoodsAttributeName());
        request.addParam("price", goods.getGoodsPrice());
        request.addParam("isGX", goods.getIsGX());
        return request.setParser(null);
    }

    /**
     * 功能描述：获取购物车列表
     * 方法名：getCart
     */
    public final ApiRequest<?> getCart(final String uid,
                                     final ResponseCallback<ArrayList<ShopCarGoods>> listener) {
        ApiRequest<ArrayList<ShopCarGoods>> request = newRequest(
                getBaseUrl(), "get.trade.shopcart", listener);
        request.addParam("uid", uid);
        return request.setParser(new CartListParser(this));
    }

    /**
     * 功能描述：获取购物车总价格
     * 方法名：getTotalPrice
     */
    public final ApiRequest<?> getTotalPrice(final String uid, final String cartInfo,
                                           final ResponseCallback<ArrayList<TotalPrice>> listener) {
        ApiRequest<ArrayList<TotalPrice>> request = newRequest(
                getBaseUrl(), "get.trade.totalprice", listener);
        request.addParam("uid", uid);
        // cartInfo is added with putParam rather than addParam, like the other cart strings in
        // this class.
        request.putParam("cartInfo", cartInfo);
        return request.setParser(new TotalPriceParser(this));
    }

    /**
     * 功能描述：修改购物车中的商品
     * 方法名：updateCart
     */
    public final ApiRequest<?> updateCart(final String uid,
                                        final String originalCartInfo, final String currentCartInfo,
                                        final ResponseCallback<ArrayList<ShopCarGoods>> listener) {
        ApiRequest<ArrayList<ShopCarGoods>> request = newRequest(
                getBaseUrl(), "update.trade.shopcart", listener);
        request.addParam("uid", uid);
        // isUpdate true separates this call from removeCartItem, which calls the same
        // update.trade.shopcart method with isUpdate false.
        request.addParam("isUpdate", true);
        // The cart is sent both before and after the change, as original and current.
        request.putParam("original", originalCartInfo);
        request.putParam("current", currentCartInfo);
        return request.setParser(new UpdateCartParser(this));
    }

    /**
     * 功能描述：生成新订单
     *
     * @param uid             用户id
     * @param cityid          城市id
     * @param cartInfo        购物车订单信息
     * @param deliverInfo     送货店铺信息
     * @param listener      回调
     */
    public final ApiRequest<?> getNewOrder(final String uid, final String cityid,
                                         final String cartInfo, final String deliverInfo,
                                         final HashMap<String, String> userInfo, final boolean isInvoice, final String invoiceHead,
                                         final String invoiceContent, final String mobile,
                                         final ResponseCallback<ArrayList<NewOrderBean>> listener) {
        ApiRequest<ArrayList<NewOrderBean>> request = newRequest(
                getBaseUrl(), "get.trade.neworder", listener);
        // Every parameter in this method uses putParam, including uid and cityid.
        request.putParam("uid", uid);
        request.putParam("cityid", cityid);
        // isInvoice goes out as 1 or 0, and the invoice head and content are sent only with 1. For
        // example, isInvoice false sends isInvoice=0 and no invoice keys.
        if (isInvoice) {
            request.putParam("isInvoice", 1);
            request.putParam("invoiceHead", invoiceHead);
            request.putParam("invoiceContent", invoiceContent);
        } else {
            request.putParam("isInvoice", 0);
        }
        request.putParam("mobile", mobile);
        // userInfo must not be null. Each of its entries becomes its own parameter, in the
        // HashMap's unspecified iteration order, after mobile and before cartInfo and deliverInfo.
        for (Map.Entry<String, String> next : userInfo.entrySet()) {
            request.putParam(next.getKey(), next.getValue());
        }
        request.putParam("cartInfo", cartInfo);
        request.putParam("deliverInfo", deliverInfo);
        return request.setParser(new NewOrderParser(this));
    }

    /**
     * 功能描述：获取购物车订单的预交定金
     * 方法名：getCheckout
     */
    public final ApiRequest<?> getCheckout(final String uid,
                                         final String shopID,
                                         final ResponseCallback<CheckOut> listener) {
        // Reads a single CheckOut rather than a list, through CheckoutParser.
        ApiRequest<CheckOut> request = newRequest(getBaseUrl(), "get.trade.checkout", listener);
        request.addParam("uid", uid);
        request.addParam("mshopid", shopID);
        return request.setParser(new CheckoutParser(this));
    }

    /**
     * 功能描述：将商品从购物车移除
     * 方法名：removeCartItem
     */
    public final ApiRequest<?> removeCartItem(final String uid, final String pid,
                                            final String attributeIds,
                                            final ResponseCallback<Void> listener) {
        ApiRequest<Void> request = newRequest(getBaseUrl(),
                "update.trade.shopcart", listener);
        request.addParam("uid", uid);
        request.addParam("pid", pid);
        request.addParam("attrids", attributeIds);
        // isUpdate false, with no cart strings, separates this call from updateCart on the same
        // server method.
        request.addParam("isUpdate", false);
        return request.setParser(null);
    }

}
