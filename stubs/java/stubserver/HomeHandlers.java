/*
 * Stand-in shop server (stands for the shop's own web service): shops, shop classes, cities,
 * banners, search, goods, comments, share-orders, collections and the shop's goods management.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.ShopServer.Fail;
import stubserver.ShopServer.Params;

final class HomeHandlers {

	private HomeHandlers() {
	}

	static void register(ShopServer server) {
		Store s = server.store;
		server.on("get.shop.list", p -> shopList(s, p));
		server.on("get.base.slideshow", p -> slideShows(s, p));
		server.on("get.base.city", p -> cities(s, p));
		server.on("get.shop.class", p -> shopClasses(s, p));
		server.on("search.item.list", p -> searchGoods(s, p));
		server.on("get.base.keyword", p -> keywords(s));
		server.on("get.shop.activitieslist", p -> shopActivities(s, p));
		server.on("get.item.comment", p -> goodsComments(s, p));
		server.on("get.shop.detail", p -> shopDetail(s, p));
		server.on("set.item.list", p -> updateGoods(s, p));
		server.on("set.collection.item", p -> toggle(s.set(s.goodsCollections, Json.str(s.user(p.need("uid")), "uid")),
				Json.str(s.goods(p.need("pid")), "id")));
		server.on("get.shop.itemlist", p -> shopItemList(s, p));
		server.on("get.item.share", p -> goodsShares(s, p));
		server.on("set.collection.shop", p -> toggle(s.set(s.shopCollections, Json.str(s.user(p.need("uid")), "uid")),
				Json.str(s.shop(p.need("mshopid")), "id")));
		server.on("get.item.list", p -> goodsDetail(s, p));
	}

	private static JsonElement toggle(Set<String> set, String id) {
		if (!set.remove(id)) {
			set.add(id);
		}
		return null;
	}

	/** Distance in metres between two points on the earth. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private static boolean inClass(JsonObject shop, String classId) {
		return classId.isEmpty() || classId.equals("0") || Json.str(shop, "classid").equals(classId)
				|| Json.str(shop, "subclassid").equals(classId);
	}

	private static boolean onShelf(JsonObject item) {
		return Json.integer(item, "status") == 1;
	}

	private static <T> List<T> page(List<T> list, int pageIndex, int pageSize) {
		int from = (Math.max(pageIndex, 1) - 1) * pageSize;
		return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + pageSize));
	}

	private static JsonArray urls(Params p, JsonArray paths) {
		JsonArray a = new JsonArray();
		for (JsonElement path : paths) {
			a.add(p.url(path.getAsString()));
		}
		return a;
	}

	private static String firstImage(Params p, JsonObject item) {
		JsonArray imgs = Json.list(item, "imgs");
		return imgs.size() == 0 ? "" : p.url(imgs.get(0).getAsString());
	}

	private static JsonElement shopList(Store s, Params p) {
		String classId = p.get("classid"), cityId = p.get("cityid"), title = p.get("title");
		boolean located = !p.get("lat").isEmpty() && !p.get("lng").isEmpty();
		double lat = p.optNum("lat", 0), lng = p.optNum("lng", 0);
		int order = p.optInt("order", 0), range = p.optInt("distance", 0);
		// A radius in metres; the app's lists send it empty (no limit).
		double limit = range <= 0 ? Double.MAX_VALUE : range;
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject shop : s.shops) {
			double metres = located ? distance(lat, lng, Json.num(shop, "lat"), Json.num(shop, "lng")) : 0;
			if (inClass(shop, classId) && (cityId.isEmpty() || cityId.equals("0") || Json.str(shop, "cityid").equals(cityId)
					|| Json.str(shop, "areaid").equals(cityId))
					&& (title.isEmpty() || Json.str(shop, "name").contains(title) || Json.str(shop, "landmark").contains(title))
					&& metres <= limit) {
				JsonObject row = shop.deepCopy();
				row.addProperty("metres", metres);
				found.add(row);
			}
		}
		if (order == 4 && located) {
			found.sort(Comparator.comparingDouble(o -> Json.num(o, "metres")));
		} else if (order == 3) {
			found.sort(Comparator.comparingDouble(o -> -Json.num(o, "starlevel")));
		} else if (order == 2) {
			found.sort(Comparator.comparingInt(o -> -activeNum(s, Json.str(o, "id"))));
		}
		JsonArray result = new JsonArray();
		for (JsonObject shop : page(found, p.optInt("pageindex", 1), p.optInt("pagesize", 10))) {
			result.add(shopJson(s, p, shop, located ? distanceText(Json.num(shop, "metres")) : ""));
		}
		return result;
	}

	static String distanceText(double metres) {
		return metres < 1000 ? Math.round(metres) + "m" : String.format(Locale.ROOT, "%.1fkm", metres / 1000);
	}

	private static int activeNum(Store s, String shopId) {
		int n = 0;
		for (JsonObject item : s.goods) {
			if (Json.str(item, "shopid").equals(shopId) && onShelf(item) && !Json.str(item, "rebate").isEmpty()) {
				n++;
			}
		}
		return n;
	}

	private static String subClassName(Store s, JsonObject shop) {
		for (JsonObject c : s.shopClasses) {
			for (JsonElement sub : Json.list(c, "subs")) {
				if (Json.str(sub.getAsJsonObject(), "id").equals(Json.str(shop, "subclassid"))) {
					return Json.str(sub.getAsJsonObject(), "name");
				}
			}
		}
		return "";
	}

	private static JsonObject shopJson(Store s, Params p, JsonObject shop, String distance) {
		JsonArray goods = new JsonArray();
		for (JsonObject item : s.goods) {
			if (Json.str(item, "shopid").equals(Json.str(shop, "id")) && onShelf(item) && goods.size() < 3) {
				goods.add(Json.obj("goodId", Json.integer(item, "id"), "goodName", Json.str(item, "name"), "goodImgUrl",
						urls(p, Json.list(item, "imgs")), "goodPrice", Json.money(Json.num(item, "price")), "goodBuyCount",
						Json.str(item, "buycount")));
			}
		}
		return Json.obj("shopId", Json.integer(shop, "id"), "shopName", Json.str(shop, "name"), "shopLatitude",
				Json.num(shop, "lat"), "shopLongitude", Json.num(shop, "lng"), "shopDistance", distance, "shopStarlevel",
				Json.num(shop, "starlevel"), "shopActiveNum", activeNum(s, Json.str(shop, "id")), "shopLandmark",
				Json.str(shop, "landmark"), "shopSecondClassifyName", subClassName(s, shop), "shopPicsList",
				urls(p, Json.list(shop, "pics")), "shopGoodsList", goods);
	}

	private static JsonElement slideShows(Store s, Params p) {
		String cityId = p.get("cityid");
		JsonArray result = new JsonArray();
		for (JsonObject slide : s.slides) {
			if (Json.str(slide, "cityid").equals(cityId)) {
				String tag = Json.str(slide, "tag");
				result.add(Json.obj("image", p.url(Json.str(slide, "image")), "action", Json.integer(slide, "action"),
						"tag", Json.integer(slide, "action") == 1 ? p.url(tag) : tag));
			}
		}
		return result;
	}

	private static JsonElement cities(Store s, Params p) {
		String parent = p.get("parentid").isEmpty() ? "0" : p.get("parentid");
		String title = p.get("title"), classId = p.get("ccid");
		JsonArray result = new JsonArray();
		for (JsonObject city : s.cities) {
			String name = Json.str(city, "name");
			if (!Json.str(city, "parentid").equals(parent)
					|| !(title.isEmpty() || name.contains(title) || title.contains(name))) {
				continue;
			}
			int num = 0;
			for (JsonObject shop : s.shops) {
				String where = Json.str(shop, parent.equals("0") ? "cityid" : "areaid");
				if (where.equals(Json.str(city, "id")) && inClass(shop, classId)) {
					num++;
				}
			}
			result.add(Json.obj("name", name, "id", Json.integer(city, "id"), "num", num, "abc", Json.str(city, "abc")));
		}
		return result;
	}

	private static JsonElement shopClasses(Store s, Params p) {
		JsonArray result = new JsonArray();
		for (JsonObject c : s.shopClasses) {
			int num = 0;
			for (JsonObject shop : s.shops) {
				if (inClass(shop, Json.str(c, "id"))) {
					num++;
				}
			}
			JsonArray subs = new JsonArray();
			for (JsonElement sub : Json.list(c, "subs")) {
				subs.add(Json.obj("subId", Json.integer(sub.getAsJsonObject(), "id"), "subName",
						Json.str(sub.getAsJsonObject(), "name")));
			}
			result.add(Json.obj("shopClassId", Json.integer(c, "id"), "shopClassName", Json.str(c, "name"),
					"shopClassIcon", p.url(Json.str(c, "icon")), "shopClassNum", num, "shopSubClassifyList", subs));
		}
		return result;
	}

	private static JsonElement searchGoods(Store s, Params p) {
		String keyword = p.get("keyword"), classId = p.get("classid"), cityId = p.get("cityid");
		if (!keyword.isEmpty()) {
			s.keywords.merge(keyword, 1, Integer::sum);
		}
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject item : s.goods) {
			JsonObject shop = s.shop(Json.str(item, "shopid"));
			if (onShelf(item) && Json.str(item, "name").contains(keyword) && inClass(shop, classId)
					&& (cityId.isEmpty() || cityId.equals("0") || Json.str(shop, "cityid").equals(cityId))) {
				found.add(item);
			}
		}
		int order = p.optInt("order", 0);
		if (order == 1) {
			found.sort(Comparator.comparingDouble(o -> Json.num(o, "price")));
		} else if (order == 2) {
			found.sort(Comparator.comparingDouble(o -> -Json.num(o, "price")));
		} else if (order == 3) {
			found.sort(Comparator.comparingInt(o -> -Json.integer(o, "buycount")));
		}
		JsonArray result = new JsonArray();
		for (JsonObject item : page(found, p.optInt("pageindex", 1), p.optInt("pagesize", 10))) {
			JsonObject shop = s.shop(Json.str(item, "shopid"));
			result.add(Json.obj("goodId", Json.integer(item, "id"), "goodTitle", Json.str(item, "name"), "goodImgUrl",
					firstImage(p, item), "goodSalePrice", Json.money(Json.num(item, "price")), "saleCount",
					Json.str(item, "buycount"), "goodsLatitude", Json.num(shop, "lat"), "goodsLongitude",
					Json.num(shop, "lng")));
		}
		return result;
	}

	private static JsonElement keywords(Store s) {
		List<Map.Entry<String, Integer>> words = new ArrayList<>(s.keywords.entrySet());
		words.sort((a, b) -> b.getValue() - a.getValue());
		JsonArray result = new JsonArray();
		for (Map.Entry<String, Integer> word : words) {
			result.add(Json.obj("keyWord", word.getKey()));
		}
		return result;
	}

	private static JsonElement shopActivities(Store s, Params p) {
		String shopId = p.get("msid");
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject item : s.goods) {
			if (onShelf(item) && (shopId.isEmpty() || Json.str(item, "shopid").equals(shopId))) {
				found.add(item);
			}
		}
		found.sort(Comparator.comparingInt(o -> Json.integer(o, "taxis")));
		JsonArray result = new JsonArray();
		for (JsonObject item : page(found, p.optInt("pageIndex", 1), p.optInt("pageSize", 10))) {
			JsonObject shop = s.shop(Json.str(item, "shopid"));
			result.add(Json.obj("msid", Json.integer(shop, "id"), "rebate", Json.str(item, "rebate"), "id",
					Json.integer(item, "id"), "pics", firstImage(p, item), "name", Json.str(item, "name"), "salePrice",
					Json.money(Json.num(item, "price")), "eFunds", Json.str(item, "efunds"), "buyCount",
					Json.str(item, "buycount"), "taxis", Json.str(item, "taxis"), "begintime", Json.str(item, "begintime"),
					"endtime", Json.str(item, "endtime"), "mshopname", Json.str(shop, "name")));
		}
		return result;
	}

	private static JsonElement goodsComments(Store s, Params p) {
		String pid = Json.str(s.goods(p.need("pid")), "id");
		JsonArray result = new JsonArray();
		for (int i = s.comments.size() - 1; i >= 0; i--) {
			JsonObject c = s.comments.get(i);
			if (Json.str(c, "pid").equals(pid)) {
				JsonObject user = s.user(Json.str(c, "uid"));
				result.add(Json.obj("imgUrl", p.url(Json.str(user, "icon")), "realname", Json.str(user, "realname"),
						"fen", Json.num(c, "fen"), "content", Json.str(c, "content"), "releasedtime", Json.str(c, "time")));
			}
		}
		return result;
	}

	private static JsonElement shopDetail(Store s, Params p) {
		JsonObject shop = s.shop(p.need("id"));
		String uid = p.get("uid");
		boolean collected = s.shopCollections.containsKey(uid) && s.shopCollections.get(uid).contains(Json.str(shop, "id"));
		return Json.arr(Json.obj("shopName", Json.str(shop, "name"), "shopAddress", Json.str(shop, "address"), "shopTel",
				Json.str(shop, "tel"), "shopUrl", p.url("/shop/" + Json.str(shop, "id")), "shopIntroduce",
				Json.str(shop, "introduce"), "shopAdPic", p.url(Json.str(shop, "adpic")), "shopPicsList",
				urls(p, Json.list(shop, "pics")), "shopStarlevel", Math.round(Json.num(shop, "starlevel")), "shopLatitude",
				Json.num(shop, "lat"), "shopLongitude", Json.num(shop, "lng"), "collection", collected));
	}

	private static JsonElement updateGoods(Store s, Params p) {
		JsonObject item = s.goods(p.need("pid"));
		String name = p.need("name");
		double price = p.needNum("price");
		String status = p.need("status");
		if (price < 0 || !(status.equals("1") || status.equals("0"))) {
			throw new Fail("参数错误");
		}
		item.addProperty("name", name);
		item.addProperty("price", price);
		item.addProperty("rebate", p.get("discount"));
		item.addProperty("status", Integer.parseInt(status));
		return null;
	}

	private static JsonElement shopItemList(Store s, Params p) {
		String shopId = Json.str(s.shop(p.need("mshopid")), "id");
		String classId = p.get("classid"), status = p.get("status");
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject item : s.goods) {
			if (Json.str(item, "shopid").equals(shopId)
					&& (classId.isEmpty() || classId.equals("10000") || Json.str(item, "ccid").equals(classId))
					&& (!(status.equals("1") || status.equals("0")) || Json.str(item, "status").equals(status))) {
				found.add(item);
			}
		}
		Comparator<JsonObject> byTime = Comparator.comparing(o -> Json.str(o, "time"));
		found.sort(p.get("asc").equals("1") ? byTime : byTime.reversed());
		JsonArray items = new JsonArray();
		for (JsonObject item : page(found, p.optInt("pageIndex", 1), p.optInt("pageSize", 10))) {
			items.add(Json.obj("id", Json.integer(item, "id"), "state", Json.str(item, "status"), "img",
					firstImage(p, item), "name", Json.str(item, "name"), "salePrice", Json.money(Json.num(item, "price")),
					"buyCount", Json.str(item, "buycount"), "time", Json.str(item, "time"), "rebate",
					Json.str(item, "rebate")));
		}
		JsonArray classes = new JsonArray();
		for (JsonObject c : s.goodsClasses) {
			if (Json.str(c, "mshopid").equals(shopId)) {
				classes.add(c.deepCopy());
			}
		}
		return Json.obj("items", items, "class", classes);
	}

	private static JsonElement goodsShares(Store s, Params p) {
		String pid = Json.str(s.goods(p.need("pid")), "id");
		JsonArray result = new JsonArray();
		int n = 0;
		for (JsonObject share : s.shares) {
			n++;
			if (Json.str(share, "pid").equals(pid)) {
				JsonObject user = s.user(Json.str(share, "uid"));
				result.add(Json.obj("icon", p.url(Json.str(user, "icon")), "realname", Json.str(user, "realname"),
						"shareTime", Json.str(share, "time"), "title", Json.str(share, "title"), "imgurl",
						p.url(Json.str(share, "img")), "shareid", n));
			}
		}
		return result;
	}

	private static JsonElement goodsDetail(Store s, Params p) {
		JsonObject item = s.goods(p.need("pid"));
		JsonObject shop = s.shop(Json.str(item, "shopid"));
		String uid = p.get("uid");
		boolean collected = s.goodsCollections.containsKey(uid) && s.goodsCollections.get(uid).contains(Json.str(item, "id"));
		JsonArray props = new JsonArray();
		for (JsonElement e : Json.list(item, "props")) {
			JsonObject group = e.getAsJsonObject();
			props.add(Json.obj("caid", Json.str(group, "caid"), "name", Json.str(group, "name"), "Propertys",
					Json.list(group, "values").deepCopy()));
		}
		List<String> imgs = new ArrayList<>();
		for (JsonElement img : urls(p, Json.list(item, "imgs"))) {
			imgs.add(img.getAsString());
		}
		return Json.arr(Json.obj("salePrice", Json.num(item, "price"), "groupPrice", Json.num(item, "groupprice"), "Stock",
				Json.integer(item, "stock"), "BuyCount", Json.integer(item, "buycount"), "EFunds", Json.num(item, "efunds"),
				"MaxBought", Json.integer(item, "maxbought"), "MiniBuyNum", Json.integer(item, "minbuy"), "Express",
				Json.num(item, "express"), "Name", Json.str(item, "name"), "GoodsItem", Json.str(item, "item"),
				"IsFreeDelivery", Json.integer(item, "freedelivery"), "ShopAddress", Json.str(shop, "address"), "ShopTel",
				Json.str(shop, "tel"), "ShopName", Json.str(shop, "name"), "SupplierId", Json.str(shop, "id"),
				"Description", Json.str(item, "description"), "GoodsProperty", props, "GoodsType",
				Json.integer(item, "type"), "isgx", false, "isCollection", collected, "ImgUrl", String.join(",", imgs),
				"GoodsUrl", p.url("/goods/" + Json.str(item, "id")), "Intro", Json.str(item, "intro")));
	}
}
