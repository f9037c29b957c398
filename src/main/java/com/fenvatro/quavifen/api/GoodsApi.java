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

/**
 * Goods and shop detail requests. Ids that are zero or negative, and uids that are null or empty,
 * are sent as empty strings rather than dropped.
 */
public final class GoodsApi extends BaseApi {

    public GoodsApi(final Context context) {
        super(context);
    }

    /**
     * 功能描述：获取店铺的促销商品
     */
    public final ApiRequest<?> getShopActivities(final int mshopid, final int pageIndex ,
                                               final ResponseCallback<ArrayList<ShopDetailsDiscountGood>> listener) {
        ApiRequest<ArrayList<ShopDetailsDiscountGood>> gil = newRequest(
                getBaseUrl(), "get.shop.activitieslist", listener);
        // The shop id goes under the key "msid", not "mshopid" as in other requests.
        if (mshopid > 0) {
            gil.addParam("msid", mshopid);
        } else {
            gil.addParam("msid", "");
        }
        gil.addParam("pageIndex", pageIndex);
        gil.addParam("pageSize", 10);
        gil.enableCache();
        // 1000 × 60 × 60 × 24 = 86,400,000, one day in milliseconds. This is set through
        // setCacheExpiry, not setCacheDuration.
        gil.setCacheExpiry(1000 * 60 * 60 * 24);
        return gil.setParser(new ShopDetailsDiscountGoodListParser(this));
    }

    /**
     * 功能描述：获取商品的评论列表
     * 方法名：getGoodsComments
     */
    public final ApiRequest<?> getGoodsComments(final int pid,
                                              final ResponseCallback<ArrayList<GoodsComment>> listener) {
        ApiRequest<ArrayList<GoodsComment>> gil = newRequest(
                getBaseUrl(), "get.item.comment", listener);
        if (pid > 0) {
            gil.addParam("pid", pid);
        } else {
            gil.addParam("pid", "");
        }
        gil.enableCache();
        return gil.setParser(new GoodsCommentListParser(this));
    }

    /**
     * 功能描述：获取商铺明细详情
     * 方法名：getShopDetail
     */
    public final ApiRequest<?> getShopDetail(final int id, final String uid,
                                           final ResponseCallback<ArrayList<ShopDetail>> listener) {
        ApiRequest<ArrayList<ShopDetail>> gil = newRequest(
                getBaseUrl(), "get.shop.detail", listener);

        if (id > 0) {
            gil.addParam("id", id);
        } else {
            gil.addParam("id", "");
        }
        if (uid != null && uid.length() > 0) {
            gil.addParam("uid", uid);
        } else {
            gil.addParam("uid", "");
        }
        // The coordinates are always sent empty for shop details.
        gil.addParam("lng", "");
        gil.addParam("lat", "");
        gil.enableCache();
        // 60000 milliseconds, one minute.
        gil.setCacheExpiry(60000);
        return gil.setParser(new ShopDetailListParser(this));
    }

    /**
     * 功能描述：修改商品属性
     * 方法名：updateGoodsItem
     */
    public final ApiRequest<?> updateGoodsItem(final int pid, final String title,
                                             final String price, final String discountPrice, final String status,
                                             final ResponseCallback<Void> responseCallback) {
        ApiRequest<Void> gil = newRequest(getBaseUrl(),
                "set.item.list", responseCallback);
        gil.addParam("pid", pid);
        // title is sent as "name" and discountPrice as "discount". There are no null checks, so
        // every value goes as given.
        gil.addParam("name", title);
        gil.addParam("price", price);
        gil.addParam("discount", discountPrice);
        gil.addParam("status", status);
        return gil.setParser(null);
    }

    /**
     * 功能描述：添加商品收藏
     * 方法名：addCollectionItem
     */
    public final ApiRequest<?> addCollectionItem(final long pid, final String uid,
                                        final ResponseCallback<Void> responseCallback) {
        ApiRequest<Void> gil = newRequest(getBaseUrl(),
                "set.collection.item", responseCallback);
        // pid is a long here. Zero or negative goes as an empty string.
        if (pid > 0) {
            gil.addParam("pid", pid);
        } else {
            gil.addParam("pid", "");
        }
        if (uid != null && uid.length() > 0) {
            gil.addParam("uid", uid);
        } else {
            gil.addParam("uid", "");
        }
        return gil.setParser(null);
    }

    /**
     * 功能描述：查询店铺内商品列表
     */
    public final ApiRequest<?> getShopItemList(final String mshopid,
                                             final int classid, final int pageIndex, final int status,
                                             final int asc, final ResponseCallback<StoreManageGoodsResponse> responseCallback) {
        ApiRequest<StoreManageGoodsResponse> gil = newRequest(
                getBaseUrl(), "get.shop.itemlist", responseCallback);
        gil.addParam("mshopid", mshopid);
        // A classid of 10000 leaves the parameter out entirely, where other checks send an empty
        // string.
        if (classid != 10000) {
            gil.addParam("classid", classid);

        }
        gil.addParam("pageIndex", pageIndex);
        // The page size is fixed at 10. pageIndex, status and asc are sent unchanged.
        gil.addParam("pageSize", 10);
        gil.addParam("status", status);
        gil.addParam("asc", asc);
        return gil.setParser(new StoreManageGoodsResponseParser(this));
    }

    /**
     * 功能描述：获取分享清单
     *
     * @param pid 商品ID
     */
    public final ApiRequest<?> getGoodsShares(final int pid,
                                            final ResponseCallback<ArrayList<GoodsShareOrder>> responseCallback) {
        ApiRequest<ArrayList<GoodsShareOrder>> gil = newRequest(getBaseUrl(), "get.item.share", responseCallback);
        if (pid > 0) {
            gil.addParam("pid", pid);
        } else {
            gil.addParam("pid", "");
        }
        gil.enableCache();
        return gil.setParser(new GoodsShareOrderListParser(this));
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
        ApiRequest<Void> gil = newRequest(
                getBaseUrl(), "set.collection.shop", listener);
        if (mshopid > 0) {
            gil.addParam("mshopid", mshopid);
        } else {
            gil.addParam("mshopid", "");
        }
        // Null and empty uid both become an empty "uid" value, as the note above allows for users
        // who are not logged in.
        if (uid != null && uid.length() > 0) {
            gil.addParam("uid", uid);
        } else {
            gil.addParam("uid", "");
        }
        return gil.setParser(null);
    }

    /**
     * 功能描述：查询商品详情
     * 方法名：getGoodsList
     */
    public final ApiRequest<?> getGoodsList(final int pid, final String uid,
                                          final ResponseCallback<ArrayList<GoodsDetail>> listener) {
        ApiRequest<ArrayList<GoodsDetail>> gil = newRequest(getBaseUrl(),
                "get.item.list", listener);

        if (pid > 0) {
            gil.addParam("pid", pid);
        } else {
            gil.addParam("pid", "");
        }

        if (uid != null && uid.length() > 0) {
            gil.addParam("uid", uid);
        } else {
            gil.addParam("uid", "");
        }
        // Details are cached with no expiry set here.
        gil.enableCache();
        return gil.setParser(new GoodsDetailListParser(this));
    }

}
