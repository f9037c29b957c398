/*
 * Stand-in shop server (stands for the shop's own web service): its state in memory, seeded from
 * stubserver/seed.json, and the look-ups and book entries its handlers share.
 */
package stubserver;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.ShopServer.Fail;

/**
 * Holds every list and map the handlers read and change, filled once from the seed.json resource
 * (a missing or unreadable resource throws IllegalStateException), and offers look-ups that throw
 * Fail when an id is unknown. ShopServer calls the handlers, and reads avatars, only while holding
 * the lock on this object, so newId, the carts and the funds and score logs are changed by one
 * request at a time.
 */
final class Store {

	final List<JsonObject> cities, areas, shopClasses, shops, goodsClasses, goods, sendTypes, users, memberships,
			slides, versions, shares;
	final Map<String, Integer> keywords = new LinkedHashMap<>();
	final List<JsonObject> carts = new ArrayList<>(), orders = new ArrayList<>(), addresses = new ArrayList<>(),
			comments = new ArrayList<>(), wishes = new ArrayList<>(), messages = new ArrayList<>(),
			advices = new ArrayList<>(), scoreLog = new ArrayList<>(), fundsLog = new ArrayList<>(),
			payments = new ArrayList<>();
	final Map<String, Set<String>> goodsCollections = new HashMap<>(), shopCollections = new HashMap<>(),
			signIns = new HashMap<>();
	final Map<String, String> verifyCodes = new HashMap<>();
	final Map<String, byte[]> avatars = new HashMap<>();
	private int nextId = 1000;

	Store() {
		JsonObject seed;
		try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"),
				StandardCharsets.UTF_8)) {
			seed = JsonParser.parseReader(reader).getAsJsonObject();
		} catch (Exception e) {
			throw new IllegalStateException("stubserver/seed.json", e);
		}
		cities = objects(seed, "cities");
		areas = objects(seed, "areas");
		shopClasses = objects(seed, "shopClasses");
		shops = objects(seed, "shops");
		goodsClasses = objects(seed, "goodsClasses");
		goods = objects(seed, "goods");
		sendTypes = objects(seed, "sendTypes");
		users = objects(seed, "users");
		memberships = objects(seed, "memberships");
		slides = objects(seed, "slides");
		versions = objects(seed, "versions");
		shares = objects(seed, "shares");
		for (JsonElement word : Json.list(seed, "keywords")) {
			keywords.put(word.getAsString(), 0);
		}
	}

	private static List<JsonObject> objects(JsonObject seed, String key) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : Json.list(seed, key)) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	String newId() {
		return String.valueOf(++nextId);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static JsonObject find(List<JsonObject> list, String key, String value) {
		for (JsonObject o : list) {
			if (Json.str(o, key).equals(value)) {
				return o;
			}
		}
		return null;
	}

	JsonObject user(String uid) {
		JsonObject user = find(users, "uid", uid);
		if (user == null) {
			throw new Fail("用户不存在");
		}
		return user;
	}

	JsonObject shop(String id) {
		JsonObject shop = find(shops, "id", id);
		if (shop == null) {
			throw new Fail("商家不存在");
		}
		return shop;
	}

	JsonObject goods(String id) {
		JsonObject item = find(goods, "id", id);
		if (item == null) {
			throw new Fail("商品不存在");
		}
		return item;
	}

	JsonObject order(String id) {
		JsonObject order = find(orders, "orderid", id);
		if (order == null) {
			throw new Fail("订单不存在");
		}
		return order;
	}

	Set<String> set(Map<String, Set<String>> map, String uid) {
		return map.computeIfAbsent(uid, k -> new LinkedHashSet<>());
	}

	/** The member discount (e.g. 9.5 for 95%) the user has at a shop, or 10. */
	double rebate(String uid, String shopId) {
		for (JsonObject card : memberships) {
			if (Json.str(card, "uid").equals(uid) && Json.str(card, "mshopid").equals(shopId)) {
				return Double.parseDouble(Json.str(shop(shopId), "rebate"));
			}
		}
		return 10;
	}

	void message(String uid, String from, String text) {
		messages.add(Json.obj("id", newId(), "uid", uid, "from", from, "message", text, "time", now()));
	}

	/** Books e-coin in (flag 1) or out (flag 0) of the user's balance. */
	void funds(JsonObject user, double amount, int flag, String orderid, String source, String note) {
		double balance = Json.num(user, "funds") + (flag == 1 ? amount : -amount);
		user.addProperty("funds", Json.round(balance));
		fundsLog.add(Json.obj("uid", Json.str(user, "uid"), "orderid", orderid, "source", source, "money",
				Json.money(amount), "time", now(), "note", note, "flag", flag));
	}

	void score(JsonObject user, int amount, String source, String note) {
		user.addProperty("score", Json.integer(user, "score") + amount);
		scoreLog.add(Json.obj("uid", Json.str(user, "uid"), "flag", 1, "note", note, "score",
				String.valueOf(amount), "source", source, "time", now()));
	}
}
