/*
 * Supplies home-page data in two ways. Two static helpers build lists locally with no network
 * call: shop categories come from app resources, and cities come from a fixed string. The instance
 * methods create ApiRequest objects through newRequest, passing the base URL, a server method name
 * and a callback, then add parameters, optionally enable caching and attach a parser. Most
 * optional numeric inputs are sent as an empty string when they are not positive, so each key
 * still appears. getNearbyShops is a thin wrapper that fixes most of the arguments of getShopList.
 */
package com.fenvatro.quavifen.api;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.HotSearchKeyWord;
import com.fenvatro.quavifen.model.homepage.SearchGood;
import com.fenvatro.quavifen.model.homepage.Shop;
import com.fenvatro.quavifen.model.homepage.ShopClassify;
import com.fenvatro.quavifen.model.homepage.SignData;
import com.fenvatro.quavifen.model.homepage.SlideShow;
import com.fenvatro.quavifen.model.homepage.UserMessage;
import com.fenvatro.quavifen.model.location.CityBean;

import quavifen.lib.net.ApiRequest;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

public final class HomeApi extends BaseApi {

    /**
     * 3*24*60*60*1000 = 259,200,000, which is three days in milliseconds. The int product stays
     * below 2,147,483,647, so it does not overflow before being widened to long. Only getShopList
     * uses this value.
     */
    private long cacheDuration = 3 * 24 * 60 * 60 * 1000;

    public HomeApi(final Context context) {
        super(context);
    }

    /**
     * 功能描述：获取店铺类别列表
     */
    public static ArrayList<ShopClassify> getShopClassifies(final Context context) {
        ArrayList<ShopClassify> classList = new ArrayList<>();
        Resources resources = context.getResources();
        // The three resource arrays run in parallel: index i of the ids, names and images
        // describes one category, so they must have the same length. The loop is bounded by the
        // names array, so a shorter id array throws ArrayIndexOutOfBoundsException.
        int[] shopIDs = resources.getIntArray(R.array.shop_ids);
        String[] shopNames = resources.getStringArray(R.array.shop_names);
        TypedArray shopImages = resources.obtainTypedArray(R.array.shop_images);
        for (int i = 0; i < shopNames.length; i++) {
            ShopClassify shopClass = new ShopClassify();
            shopClass.setShopClassName(shopNames[i]);
            // getResourceId returns the default 0 when index i holds no resource, which leaves
            // that category with an icon id of 0.
            shopClass.setShopLocalIconId(shopImages.getResourceId(i, 0));
            shopClass.setShopClassId(shopIDs[i]);
            classList.add(shopClass);
        }
        // A TypedArray must be recycled once reading is finished and must not be used afterwards;
        // this call comes after the loop, so every index has already been read.
        shopImages.recycle();
        return classList;
    }
    /**
     * 功能描述：获取城市列表
     */
    public static ArrayList<CityBean> getCities() {
        // Entries are separated by commas, each written as id:name. Each id must parse as an int
        // and each entry needs a colon; otherwise parseInt throws NumberFormatException or
        // values[1] throws ArrayIndexOutOfBoundsException.
        String url = "1:广州市,707:惠州市,7:佛山市,8:深圳市,936:江门市,9:东莞市";
        String[] result = url.split(",");
        ArrayList<CityBean> cityList = new ArrayList<>();
        for (int i = 0; i < result.length; i++) {
            String[] values = result[i].split(":");
            CityBean city = new CityBean();
            // The first entry "1:…" splits into values[0] = "1" and the name, which gives a
            // CityBean with cityid 1.
            city.setCityid(Integer.parseInt(values[0]));
            city.setName(values[1]);
            // add(i, city) inserts at the current end, because i equals the list size on every
            // pass, so the list keeps the order of the string.
            cityList.add(i, city);
        }
        return cityList;
    }

    /**
     * 功能描述：获取附近商铺列表
     */
    public final ApiRequest<?> getNearbyShops(final int cityId,
                                     final double longitude, final double latitude, final int pageIndex,
                                     final ResponseCallback<ArrayList<Shop>> listener) {
        // The fixed arguments classId 0, title null, distance 0 and type 0 all become empty
        // parameters inside getShopList. The sort order is sent as order=4 and the page size is
        // 10; only the city, the coordinates and the page vary.
        return getShopList(0, cityId, null, 4, longitude, latitude, 0, 10, pageIndex, 0, listener);
    }

    /**
     * 功能描述：获取搜索的店铺列表
     * 方法名：getShopList
     */
    public final ApiRequest<?> getShopList(final int classId, final int cityId, final String title,
                                  final int sortOrder, final double lng, final double lat,
                                  final int distance, final int pageSize, final int pageIndex,
                                  final int type,
                                  final ResponseCallback<ArrayList<Shop>> responseCallback) {
        ApiRequest<ArrayList<Shop>> request = newRequest(getBaseUrl(),
                "get.shop.list", responseCallback);

        // Every argument below follows the same rule: a positive value, or a non-empty title, is
        // sent, and anything else becomes an empty string. For example, classId 0 with cityId 5
        // gives classid="" and cityid=5.
        if (classId > 0) {
            request.addParam("classid", classId);
        } else {
            request.addParam("classid", "");
        }

        if (cityId > 0) {
            request.addParam("cityid", cityId);
        } else {
            request.addParam("cityid", "");
        }
        if (title != null && title.length() > 0) {
            request.addParam("title", title);
        } else {
            request.addParam("title", "");
        }
        if (sortOrder > 0) {
            request.addParam("order", sortOrder);
        } else {
            request.addParam("order", "");
        }
        // Coordinates are sent only when they are strictly greater than zero; 0.0 or a negative
        // value goes out empty.
        if (lng > 0) {
            request.addParam("lng", lng);
        } else {
            request.addParam("lng", "");
        }
        if (lat > 0) {
            request.addParam("lat", lat);
        } else {
            request.addParam("lat", "");
        }
        if (distance > 0) {
            request.addParam("distance", distance);
        } else {
            request.addParam("distance", "");
        }
        // The keys here are the lower-case pagesize and pageindex, unlike pageSize and pageIndex
        // in other methods; each endpoint keeps its own spelling.
        if (pageSize > 0) {
            request.addParam("pagesize", pageSize);
        } else {
            request.addParam("pagesize", "");
        }
        if (pageIndex > 0) {
            request.addParam("pageindex", pageIndex);
        } else {
            request.addParam("pageindex", "");
        }
        if (type > 0) {
            request.addParam("type", type);
        } else {
            request.addParam("type", "");
        }
        request.enableCache();
        // Applies the three-day cacheDuration field through setCacheDuration, rather than the
        // setCacheExpiry call that GoodsApi uses.
        request.setCacheDuration(cacheDuration);
        return request.setParser(new ShopListParser(this));
    }


    /**
     * 功能描述：根据城市获取轮播图片资源
     */
    public final ApiRequest<?> getSlideShows(final int cityid,
                                           final ResponseCallback<ArrayList<SlideShow>> listener) {
        ApiRequest<ArrayList<SlideShow>> request = newRequest(getBaseUrl(),
                "get.base.slideshow", listener);
        // cityid is sent as given, with no positive check, and caching is enabled without any
        // expiry or duration set here.
        request.addParam("cityid", cityid);
        request.enableCache();
        return request.setParser(new SlideShowListParser(this));
    }

    /**
     * 功能描述:获取城市列表
     */
    public final ApiRequest<?> getCityList(final int parentid, final String title, final int ccid,
                                         final ResponseCallback<ArrayList<CityBean>> responseCallback) {
        ApiRequest<ArrayList<CityBean>> request = newRequest(getBaseUrl(),
                "get.base.city", responseCallback);

        if (title != null && title.length() > 0) {
            request.addParam("title", title);
        } else {
            request.addParam("title", "");
        }
        // Unlike most methods, parentid and ccid use >= 0, so zero is sent as the value 0 and only
        // negative numbers become empty.
        if (parentid >= 0) {
            request.addParam("parentid", parentid);
        } else {
            request.addParam("parentid", "");
        }
        if (ccid >= 0) {
            request.addParam("ccid", ccid);
        } else {
            request.addParam("ccid", "");
        }
        // Uses CityBeanListParserTwo here, while getChildCities calls the same get.base.city
        // method with CityBeanListParser.
        return request.setParser(new CityBeanListParserTwo(this));
    }


    /**
     * 功能描述:获取店铺分类
     */
    public final ApiRequest<?> getShopClasses(final ResponseCallback<ArrayList<ShopClassify>> listener) {
        ApiRequest<ArrayList<ShopClassify>> request = newRequest(getBaseUrl(),
                "get.shop.class", listener);
        request.enableCache();
        return request.setParser(new ShopClassifyListParser(this));
    }

    /**
     * 功能描述：店铺商品搜索
     *
     * @param keyword       搜索的关键字
     * @param order         商品排序
     * @param classId       店铺类型编号
     * @param cityId        城市Id
     * @param pageindex     分页
     * @param pagesize      显示的数量
     * @param listener      回调方法
     */
    public final ApiRequest<?> searchGoods(final String keyword, final int order,
                                         final int classId, final int cityId, final int pagesize, final int pageindex,
                                         final ResponseCallback<ArrayList<SearchGood>> listener) {
        ApiRequest<ArrayList<SearchGood>> request = newRequest(getBaseUrl(),
                "search.item.list", listener);
        // keyword is added with no null or empty check, while every argument after it follows the
        // positive-or-empty rule.
        request.addParam("keyword", keyword);
        if (classId > 0) {
            request.addParam("classid", classId);
        } else {
            request.addParam("classid", "");
        }
        if (cityId > 0) {
            request.addParam("cityid", cityId);
        } else {
            request.addParam("cityid", "");
        }
        if (order > 0) {
            request.addParam("order", order);
        } else {
            request.addParam("order", "");
        }
        if (pagesize > 0) {
            request.addParam("pagesize", pagesize);
        } else {
            request.addParam("pagesize", "");
        }
        if (pageindex > 0) {
            request.addParam("pageindex", pageindex);
        } else {
            request.addParam("pageindex", "");
        }
        // Unlike getShopList, this search request does not enable caching.
        return request.setParser(new SearchGoodListParser(this));
    }

    /**
     * 功能描述：查询用户消息
     */
    public final ApiRequest<?> getUserMessages(final String uid, final int pageIndex,
                                             final ResponseCallback<ArrayList<UserMessage>> listener) {
        ApiRequest<ArrayList<UserMessage>> request = newRequest(
                getBaseUrl(), "get.user.messages", listener);
        request.addParam("uid", uid);
        request.addParam("pageIndex", pageIndex);
        // The page size is fixed at 10, and uid is added as given, with no null check.
        request.addParam("pageSize", 10);
        return request.setParser(new UserMessageListParser(this));
    }

    /**
     * 功能描述：获取下级城市列表
     */
    public final ApiRequest<?> getChildCities(final String keysearch,
                                            final ResponseCallback<ArrayList<CityBean>> listener) {
        ApiRequest<ArrayList<CityBean>> request = newRequest(getBaseUrl(), "get.base.city", listener);
        // Both branches send parentid 0; only the title differs, being the search text when
        // present and empty otherwise.
        if (keysearch != null && keysearch.length() > 0) {
            request.addParam("parentid", 0);
            request.addParam("title", keysearch);
        } else {
            request.addParam("parentid", 0);
            request.addParam("title", "");
        }
        return request.setParser(new CityBeanListParser(this));
    }

    /**
     * 功能描述：查询签到次数以及积分
     */
    public final ApiRequest<?> getSignData(final int uid, final ResponseCallback<SignData> responseCallback) {
        ApiRequest<SignData> request = newRequest(getBaseUrl(), "search.user.signin", responseCallback);
        // uid is an int here and is sent as given.
        request.addParam("uid", uid);
        return request.setParser(new SignDataParser(this));
    }

    /**
     * 功能描述：获取热门搜索词
     */
    public final ApiRequest<?> getHotKeywords(final ResponseCallback<ArrayList<HotSearchKeyWord>> responseCallback) {
        // No parameters are added, and the request uses the raw ApiRequest type.
        final ApiRequest request = newRequest(getBaseUrl(), "get.base.keyword", responseCallback);
        return request.setParser(new HotSearchKeyWordListParser(this));
    }

    /**
     * 功能描述：签到
     */
    public final ApiRequest<?> setSignIn(final int uid, final ResponseCallback<Void> responseCallback) {
        // Sign-in sets a null parser to match its Void callback and enables no caching.
        ApiRequest<Void> request = newRequest(getBaseUrl(), "set.user.signin", responseCallback);
        request.addParam("uid", uid);
        return request.setParser(null);
    }

}
