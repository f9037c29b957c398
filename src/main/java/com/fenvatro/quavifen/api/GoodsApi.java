/*
 * Builds requests for the shop and goods methods of the server. Each method creates an ApiRequest
 * through the inherited newRequest, passing the base URL, a server method name and the caller's
 * callback. It then adds parameters, turns on caching for some reads, and attaches the parser that
 * will read the response. Where a method checks an id, a non-positive id, or a null or empty user
 * id, is sent as an empty string, so the key is still present. Methods whose callback takes Void
 * set a null parser.
 */
package com.fenvatro.quavifen.api;

import android.content.Context;

import com.fenvatro.quavifen.model.homepage.ShopDetail;
import com.fenvatro.quavifen.model.shore.GoodsComment;
import com.fenvatro.quavifen.model.shore.GoodsDetail;
import com.fenvatro.quavifen.model.shore.GoodsShareOrder;
import com.fenvatro.quavifen.model.shore.ShopDetailsDiscountGood;
import com.fenvatro.quavifen.model.shore.StoreManageGoodsResponse;

import quavifen.lib.net.ApiRequest;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

public final class GoodsApi extends BaseApi {

    public GoodsApi(final Context context) {
        super(context);
    }

    /**
     * 功能描述：获取店铺的促销商品
     */
    public final ApiRequest<?> getShopActivities(final int mshopid, final int pageIndex ,
                                               final ResponseCallback<ArrayList<ShopDetailsDiscountGood>> listener) {
        ApiRequest<ArrayList<ShopDetailsDiscountGood>> request = newRequest(
                getBaseUrl(), "get.shop.activitieslist", listener);
        // A non-positive shop id still sends msid, but with an empty value: mshopid 0 gives
        // msid="", while 12 gives msid=12.
        if (mshopid > 0) {
            request.addParam("msid", mshopid);
        } else {
            request.addParam("msid", "");
        }
        request.addParam("pageIndex", pageIndex);
        // The page size is fixed at 10, so pageIndex alone steps through the results in blocks of
        // ten.
        request.addParam("pageSize", 10);
        request.enableCache();
        // 1000*60*60*24 = 86,400,000, which is one day in milliseconds; this expiry applies only
        // to this request.
        request.setCacheExpiry(1000 * 60 * 60 * 24);
        return request.setParser(new ShopDetailsDiscountGoodListParser(this));
    }

    /**
     * 功能描述：获取商品的评论列表
     * 方法名：getGoodsComments
     */
    public final ApiRequest<?> getGoodsComments(final int pid,
                                              final ResponseCallback<ArrayList<GoodsComment>> listener) {
        ApiRequest<ArrayList<GoodsComment>> request = newRequest(
                getBaseUrl(), "get.item.comment", listener);
        // Uses the same empty-string fallback: a pid of zero or below is sent as pid="".
        if (pid > 0) {
            request.addParam("pid", pid);
        } else {
            request.addParam("pid", "");
        }
        // Caching is enabled with no explicit expiry, so the request's own default decides how
        // long comments stay cached.
        request.enableCache();
        return request.setParser(new GoodsCommentListParser(this));
    }

    /**
     * 功能描述：获取商铺明细详情
     * 方法名：getShopDetail
     */
    public final ApiRequest<?> getShopDetail(final int id, final String uid,
                                           final ResponseCallback<ArrayList<ShopDetail>> listener) {
        ApiRequest<ArrayList<ShopDetail>> request = newRequest(
                getBaseUrl(), "get.shop.detail", listener);

        if (id > 0) {
            request.addParam("id", id);
        } else {
            request.addParam("id", "");
        }
        // A null or an empty uid becomes an empty string; the length check runs only after the
        // null check, so a null uid never throws here.
        if (uid != null && uid.length() > 0) {
            request.addParam("uid", uid);
        } else {
            request.addParam("uid", "");
        }
        // Longitude and latitude are always sent empty, because this method takes no coordinate
        // inputs.
        request.addParam("lng", "");
        request.addParam("lat", "");
        request.enableCache();
        // Shop detail is cached for 60000, which is one minute in the same millisecond unit as the
        // one-day expiry in getShopActivities.
        request.setCacheExpiry(60000);
        return request.setParser(new ShopDetailListParser(this));
    }

    /**
     * 功能描述：修改商品属性
     * 方法名：updateGoodsItem
     */
    public final ApiRequest<?> updateGoodsItem(final int pid, final String title,
                                             final String price, final String discountPrice, final String status,
                                             final ResponseCallback<Void> responseCallback) {
        // No input is checked: pid, name, both prices and status go out exactly as passed, and
        // this write enables no caching.
        ApiRequest<Void> request = newRequest(getBaseUrl(),
                "set.item.list", responseCallback);
        request.addParam("pid", pid);
        request.addParam("name", title);
        request.addParam("price", price);
        request.addParam("discount", discountPrice);
        request.addParam("status", status);
        // No parser is set, which matches the Void callback type.
        return request.setParser(null);
    }

    /**
     * 功能描述：添加商品收藏
     * 方法名：addCollectionItem
     */
    public final ApiRequest<?> addCollectionItem(final long pid, final String uid,
                                        final ResponseCallback<Void> responseCallback) {
        ApiRequest<Void> request = newRequest(getBaseUrl(),
                "set.collection.item", responseCallback);
        // pid is a long here, unlike the int ids elsewhere; zero or below is still sent as an
        // empty string.
        if (pid > 0) {
            request.addParam("pid", pid);
        } else {
            request.addParam("pid", "");
        }
        if (uid != null && uid.length() > 0) {
            request.addParam("uid", uid);
        } else {
            request.addParam("uid", "");
        }
        return request.setParser(null);
    }

    /**
     * 功能描述：查询店铺内商品列表
     */
    public final ApiRequest<?> getShopItemList(final String mshopid,
                                             final int classid, final int pageIndex, final int status,
                                             final int asc, final ResponseCallback<StoreManageGoodsResponse> responseCallback) {
        ApiRequest<StoreManageGoodsResponse> request = newRequest(
                getBaseUrl(), "get.shop.itemlist", responseCallback);
        // mshopid is a String and is added without any null or empty check.
        request.addParam("mshopid", mshopid);
        // When classid equals 10000, the classid key is left out entirely rather than sent empty;
        // any other value, including zero or a negative, is sent as is.
        if (classid != 10000) {
            request.addParam("classid", classid);

        }
        request.addParam("pageIndex", pageIndex);
        // The page size is fixed at 10, while status and asc pass through unchanged.
        request.addParam("pageSize", 10);
        request.addParam("status", status);
        request.addParam("asc", asc);
        return request.setParser(new StoreManageGoodsResponseParser(this));
    }

    /**
     * 功能描述：获取分享清单
     *
     * @param pid 商品ID
     */
    public final ApiRequest<?> getGoodsShares(final int pid,
                                            final ResponseCallback<ArrayList<GoodsShareOrder>> responseCallback) {
        ApiRequest<ArrayList<GoodsShareOrder>> request = newRequest(getBaseUrl(), "get.item.share", responseCallback);
        if (pid > 0) {
            request.addParam("pid", pid);
        } else {
            request.addParam("pid", "");
        }
        // Caching is enabled with no explicit expiry, as for the comment list.
        request.enableCache();
        return request.setParser(new GoodsShareOrderListParser(this));
    }

    /**
     * 功能描述：店铺收藏
     *
     * @param mshopid 店铺ID
     * @param uid     用户ID，如果用户不登录，UID传null或者空
     * @param listener 回调方法
     */
    public final ApiRequest<?> addCollectionShop(final int mshopid, final String uid,
                                               final ResponseCallback<Void> listener) {
        ApiRequest<Void> request = newRequest(
                getBaseUrl(), "set.collection.shop", listener);
        if (mshopid > 0) {
            request.addParam("mshopid", mshopid);
        } else {
            request.addParam("mshopid", "");
        }
        // A null uid and an empty uid both end up as uid="", so either form from a logged-out
        // caller is handled the same way.
        if (uid != null && uid.length() > 0) {
            request.addParam("uid", uid);
        } else {
            request.addParam("uid", "");
        }
        return request.setParser(null);
    }

    /**
     * 功能描述：查询商品详情
     * 方法名：getGoodsList
     */
    public final ApiRequest<?> getGoodsList(final int pid, final String uid,
                                          final ResponseCallback<ArrayList<GoodsDetail>> listener) {
        ApiRequest<ArrayList<GoodsDetail>> request = newRequest(getBaseUrl(),
                "get.item.list", listener);

        // Only one pid is queried, but the callback still receives a list; a non-positive pid is
        // sent empty.
        if (pid > 0) {
            request.addParam("pid", pid);
        } else {
            request.addParam("pid", "");
        }

        if (uid != null && uid.length() > 0) {
            request.addParam("uid", uid);
        } else {
            request.addParam("uid", "");
        }
        // The details are cached under the request's default expiry, since none is set here.
        request.enableCache();
        return request.setParser(new GoodsDetailListParser(this));
    }

}
