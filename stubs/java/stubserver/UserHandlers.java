/*
 * Stand-in shop server (stands for the shop's own web service): users (login, register, verify
 * codes, password, info, avatar), score and funds logs, membership cards, addresses, collections,
 * wishes and replies, messages, sign-ins, feedback, invitations, app versions and address areas.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.ShopServer.Fail;
import stubserver.ShopServer.Params;

final class UserHandlers {

	private UserHandlers() {
	}

	private static final Random RANDOM = new Random();

	static void register(ShopServer server) {
		Store s = server.store;
		server.on("get.base.area", p -> areas(s, p));
		server.on("get.user.version", p -> versions(s, p));
		server.on("set.user.address", p -> saveAddress(s, p));
		server.on("set.service.advice", p -> {
			JsonObject user = s.user(p.need("uid"));
			s.advices.add(Json.obj("aid", s.newId(), "uid", Json.str(user, "uid"), "realname", Json.str(user, "realname"),
					"telphone", Json.str(user, "mobile"), "message", p.need("message"), "state", "0", "hour", Store.now(),
					"admintime", "", "adminremark", ""));
			return null;
		});
		server.on("set.user.wishing", p -> makeWish(s, p));
		server.on("get.user.info", p -> Json.arr(userInfo(s, p, s.user(p.need("uid")))));
		server.on("update.shop.wishing", p -> replyWish(s, p));
		server.on("set.user.info", p -> {
			s.user(p.need("uid")).addProperty("realname", p.need("realname"));
			return null;
		});
		server.on("set.user.resetpwd", p -> {
			JsonObject user = Store.find(s.users, "username", p.need("username"));
			if (user == null) {
				throw new Fail("用户不存在");
			}
			if (!p.need("vcode").equals(s.verifyCodes.get(Json.str(user, "username")))) {
				throw new Fail("验证码错误");
			}
			user.addProperty("pwd", password(p, "newpwd"));
			s.verifyCodes.remove(Json.str(user, "username"));
			return null;
		});
		server.on("set.user.avatar", p -> {
			JsonObject user = s.user(p.need("uid"));
			String name = p.need("name").replaceAll("[^A-Za-z0-9._-]", "_");
			s.avatars.put(name, p.body);
			user.addProperty("icon", "/avatar/" + name);
			return null;
		});
		server.on("get.user.scorelog", p -> account(s, p));
		server.on("get.user.login", p -> {
			JsonObject user = Store.find(s.users, "username", p.need("username"));
			if (user == null || !Json.str(user, "pwd").equals(p.need("pwd"))) {
				throw new Fail("用户名或密码错误");
			}
			String uid = Json.str(user, "uid");
			return Json.arr(Json.obj("uid", uid, "username", Json.str(user, "username"), "funds",
					Json.money(Json.num(user, "funds")), "paypwd", Json.str(user, "paypwd"), "mshopid",
					Json.str(user, "mshopid"), "status", 1, "icon", p.url(Json.str(user, "icon")), "msg", "登录成功",
					"realname", Json.str(user, "realname"), "Integral", Json.str(user, "score"), "itemCollection",
					s.set(s.goodsCollections, uid).size(), "shopCollection", s.set(s.shopCollections, uid).size()));
		});
		server.on("get.collection.itemlist", p -> collectedGoods(s, p));
		server.on("update.user.address", p -> {
			JsonObject address = address(s, Json.str(s.user(p.need("uid")), "uid"), p.need("uaid"));
			s.addresses.remove(address);
			if (Json.bool(address, "default")) {
				JsonObject next = TradeHandlers.defaultAddress(s, Json.str(address, "uid"));
				if (next != null) {
					next.addProperty("default", true);
				}
			}
			return null;
		});
		server.on("get.collection.shoplist", p -> collectedShops(s, p));
		server.on("set.user.register", p -> {
			String username = p.need("username");
			if (Store.find(s.users, "username", username) != null) {
				throw new Fail("该用户名已注册");
			}
			boolean mail = username.contains("@");
			if (!mail && !username.matches("1\\d{10}")) {
				throw new Fail("请输入正确的手机号或邮箱");
			}
			s.users.add(Json.obj("uid", s.newId(), "username", username, "pwd", password(p, "pwd"), "paypwd", "",
					"realname", "", "mshopid", "0", "funds", 0, "frostfunds", 0, "score", 0, "icon", "", "email",
					mail ? username : "", "mobile", mail ? "" : username, "sex", "", "qq", "", "birthtime", "", "industry",
					"", "area", "", "linkaddress", "", "idcard", "", "grade", "普通会员"));
			return null;
		});
		server.on("get.user.address", p -> addresses(s, p));
		server.on("get.service.advice", p -> {
			String uid = Json.str(s.user(p.need("uid")), "uid");
			JsonArray result = new JsonArray();
			for (int i = s.advices.size() - 1; i >= 0; i--) {
				if (Json.str(s.advices.get(i), "uid").equals(uid)) {
					JsonObject advice = s.advices.get(i).deepCopy();
					advice.remove("uid");
					result.add(advice);
				}
			}
			return result;
		});
		server.on("get.user.verifycode", p -> {
			String phone = p.need("phonenumber");
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			s.verifyCodes.put(phone, code);
			return Json.arr(Json.obj("code", code));
		});
		server.on("get.user.wishing", p -> wishes(s, p, "userid", Json.str(s.user(p.need("uid")), "uid")));
		server.on("get.shop.wishing", p -> wishes(s, p, "mshopid", Json.str(s.shop(p.need("mshopid")), "id")));
		server.on("get.user.vip", p -> {
			String uid = Json.str(s.user(p.need("uid")), "uid");
			JsonArray result = new JsonArray();
			for (JsonObject card : s.memberships) {
				if (Json.str(card, "uid").equals(uid)) {
					JsonObject shop = s.shop(Json.str(card, "mshopid"));
					result.add(Json.obj("name", Json.str(shop, "name") + "会员卡", "shop", Json.str(shop, "name"), "mshopid",
							Json.integer(shop, "id"), "logo", p.url(Json.str(shop, "logo")), "rebate",
							Json.str(shop, "rebate")));
				}
			}
			return result;
		});
		server.on("get.user.invitation", p -> {
			String uid = p.get("uid");
			return Json.arr(Json.obj("url", p.url("/invite" + (uid.isEmpty() ? "" : "?uid=" + Json.str(s.user(uid), "uid")))));
		});
		server.on("get.user.messages", p -> {
			String uid = Json.str(s.user(p.need("uid")), "uid");
			List<JsonObject> mine = new ArrayList<>();
			for (int i = s.messages.size() - 1; i >= 0; i--) {
				if (Json.str(s.messages.get(i), "uid").equals(uid)) {
					mine.add(s.messages.get(i));
				}
			}
			int size = p.optInt("pageSize", 10), from = (Math.max(p.optInt("pageIndex", 1), 1) - 1) * size;
			JsonArray result = new JsonArray();
			for (int i = from; i < Math.min(mine.size(), from + size); i++) {
				JsonObject m = mine.get(i);
				result.add(Json.obj("id", Json.str(m, "id"), "from", Json.str(m, "from"), "message",
						Json.str(m, "message"), "time", Json.str(m, "time")));
			}
			return result;
		});
		server.on("search.user.signin", p -> {
			JsonObject user = s.user(p.need("uid"));
			Set<String> days = s.set(s.signIns, Json.str(user, "uid"));
			String month = Store.today().substring(0, 8);
			JsonArray list = new JsonArray();
			for (String day : days) {
				if (day.startsWith(month)) {
					list.add(Integer.parseInt(day.substring(8)));
				}
			}
			return Json.obj("score", Json.integer(user, "score"), "signIn", days.contains(Store.today()), "signList", list);
		});
		server.on("set.user.signin", p -> {
			JsonObject user = s.user(p.need("uid"));
			if (!s.set(s.signIns, Json.str(user, "uid")).add(Store.today())) {
				throw new Fail("今天已经签到过了");
			}
			s.score(user, 1, "签到", "每日签到");
			return null;
		});
	}

	private static String password(Params p, String key) {
		String pwd = p.need(key);
		if (pwd.length() < 6 || pwd.length() > 16 || pwd.contains(" ")) {
			throw new Fail("密码须为 6-16 位且不含空格");
		}
		return pwd;
	}

	private static JsonElement areas(Store s, Params p) {
		String parent = p.need("parentid");
		JsonArray result = new JsonArray();
		for (JsonObject area : s.areas) {
			if (Json.str(area, "parentid").equals(parent)) {
				result.add(Json.obj("id", Json.integer(area, "id"), "name", Json.str(area, "name")));
			}
		}
		return result;
	}

	private static JsonElement versions(Store s, Params p) {
		List<JsonObject> list = new ArrayList<>(s.versions);
		list.sort((a, b) -> Json.integer(b, "version") - Json.integer(a, "version"));
		JsonArray result = new JsonArray();
		for (JsonObject v : list) {
			result.add(Json.obj("name", Json.str(v, "name"), "version", Json.integer(v, "version"), "time",
					Json.str(v, "time"), "bewrite", Json.str(v, "bewrite"), "url", p.url("/download/" + Json.str(v, "file")),
					"urltype", 0, "type", 0, "isupdate", Json.integer(v, "isupdate")));
		}
		return result;
	}

	private static JsonObject userInfo(Store s, Params p, JsonObject user) {
		String uid = Json.str(user, "uid");
		return Json.obj("uid", uid, "username", Json.str(user, "username"), "funds", Json.money(Json.num(user, "funds")),
				"frostfunds", Json.money(Json.num(user, "frostfunds")), "integral", Json.str(user, "score"), "birthtime",
				Json.str(user, "birthtime"), "paypwd", Json.str(user, "paypwd"), "mshopid", Json.str(user, "mshopid"),
				"shopapply", "0", "icon", p.url(Json.str(user, "icon")), "msg", "", "realname", Json.str(user, "realname"),
				"email", Json.str(user, "email"), "industry", Json.str(user, "industry"), "area", Json.str(user, "area"),
				"linkaddress", Json.str(user, "linkaddress"), "sex", Json.str(user, "sex"), "qq", Json.str(user, "qq"),
				"mobile", Json.str(user, "mobile"), "idcard", Json.str(user, "idcard"), "itemCollection",
				s.set(s.goodsCollections, uid).size(), "shopCollection", s.set(s.shopCollections, uid).size(),
				"gradeOrder", Json.str(user, "grade"));
	}

	private static JsonElement account(Store s, Params p) {
		JsonObject user = s.user(p.need("uid"));
		String uid = Json.str(user, "uid");
		JsonArray scores = new JsonArray(), funds = new JsonArray();
		for (int i = s.scoreLog.size() - 1; i >= 0; i--) {
			JsonObject e = s.scoreLog.get(i);
			if (Json.str(e, "uid").equals(uid)) {
				JsonObject row = e.deepCopy();
				row.remove("uid");
				scores.add(row);
			}
		}
		for (int i = s.fundsLog.size() - 1; i >= 0; i--) {
			JsonObject e = s.fundsLog.get(i);
			if (Json.str(e, "uid").equals(uid)) {
				JsonObject row = e.deepCopy();
				row.remove("uid");
				funds.add(row);
			}
		}
		return Json.obj("scoreList", scores, "efundList", funds, "score", Json.str(user, "score"), "efund",
				Json.money(Json.num(user, "funds")));
	}

	private static String areaName(Store s, String id) {
		JsonObject area = Store.find(s.areas, "id", id);
		if (area == null) {
			throw new Fail("地区错误");
		}
		return Json.str(area, "name");
	}

	private static JsonObject address(Store s, String uid, String uaid) {
		for (JsonObject a : s.addresses) {
			if (Json.str(a, "uid").equals(uid) && Json.str(a, "uaid").equals(uaid)) {
				return a;
			}
		}
		throw new Fail("地址不存在");
	}

	private static JsonElement saveAddress(Store s, Params p) {
		String uid = Json.str(s.user(p.need("uid")), "uid");
		String uaid = p.get("uaid").isEmpty() ? "0" : p.get("uaid");
		JsonObject address;
		if (uaid.equals("0")) {
			address = Json.obj("uaid", Integer.parseInt(s.newId()), "uid", uid, "default", false);
		} else {
			address = address(s, uid, uaid);
		}
		String county = p.get("countyid").isEmpty() || p.get("countyid").equals("-1") ? "" : p.get("countyid");
		address.addProperty("provinceid", Integer.parseInt(p.need("provinceid")));
		address.addProperty("province", areaName(s, p.get("provinceid")));
		address.addProperty("cityid", Integer.parseInt(p.need("cityid")));
		address.addProperty("city", areaName(s, p.get("cityid")));
		address.addProperty("countyid", county.isEmpty() ? 0 : Integer.parseInt(county));
		address.addProperty("county", county.isEmpty() ? "" : areaName(s, county));
		address.addProperty("address", p.need("address"));
		address.addProperty("receivename", p.need("realname"));
		address.addProperty("postalcode", p.get("zipcode"));
		address.addProperty("phone", p.get("phone"));
		address.addProperty("mobilephone", p.need("mobilephone"));
		boolean makeDefault = p.get("iddefault").equals("1") || TradeHandlers.defaultAddress(s, uid) == null;
		if (makeDefault) {
			for (JsonObject a : s.addresses) {
				if (Json.str(a, "uid").equals(uid)) {
					a.addProperty("default", false);
				}
			}
			address.addProperty("default", true);
		}
		if (uaid.equals("0")) {
			s.addresses.add(address);
		}
		return null;
	}

	private static JsonElement addresses(Store s, Params p) {
		String uid = Json.str(s.user(p.need("uid")), "uid");
		boolean onlyDefault = p.get("isDefault").equals("1");
		JsonArray result = new JsonArray();
		for (JsonObject a : s.addresses) {
			if (Json.str(a, "uid").equals(uid) && (!onlyDefault || Json.bool(a, "default"))) {
				result.add(a.deepCopy());
			}
		}
		return result;
	}

	private static JsonElement collectedGoods(Store s, Params p) {
		JsonArray result = new JsonArray();
		for (String id : s.set(s.goodsCollections, Json.str(s.user(p.need("uid")), "uid"))) {
			JsonObject item = s.goods(id);
			JsonArray imgs = Json.list(item, "imgs");
			result.add(Json.obj("id", Json.integer(item, "id"), "name", Json.str(item, "name"), "cid",
					Json.str(item, "shopid"), "salePrice", Json.money(Json.num(item, "price")), "imgurl",
					imgs.size() == 0 ? "" : p.url(imgs.get(0).getAsString()), "eFunds", Json.num(item, "efunds"),
					"issubscription", true));
		}
		return result;
	}

	private static JsonElement collectedShops(Store s, Params p) {
		JsonArray result = new JsonArray();
		for (String id : s.set(s.shopCollections, Json.str(s.user(p.need("uid")), "uid"))) {
			JsonObject shop = s.shop(id);
			JsonArray pics = Json.list(shop, "pics");
			result.add(Json.obj("name", Json.str(shop, "name"), "address", Json.str(shop, "address"), "tel",
					Json.str(shop, "tel"), "pic", pics.size() == 0 ? "" : p.url(pics.get(0).getAsString()),
					"issubscription", "1", "id", id, "sid", id));
		}
		return result;
	}

	private static JsonElement makeWish(Store s, Params p) {
		JsonObject user = s.user(p.need("userid"));
		JsonObject shop = s.shop(p.need("mshopid"));
		String content = p.need("content");
		if (content.length() > 100) {
			throw new Fail("心愿不能超过 100 字");
		}
		s.wishes.add(Json.obj("wishingsid", s.newId(), "userid", Json.str(user, "uid"), "mshopid", Json.str(shop, "id"),
				"content", content, "wishingtime", Store.now(), "reply", "", "isReply", "false", "op", ""));
		int count = 0;
		for (JsonObject w : s.wishes) {
			if (Json.str(w, "mshopid").equals(Json.str(shop, "id"))) {
				count++;
			}
		}
		for (JsonObject owner : s.users) {
			if (Json.str(owner, "mshopid").equals(Json.str(shop, "id"))) {
				s.message(Json.str(owner, "uid"), Json.str(user, "realname"), "新心愿: " + content);
			}
		}
		return Json.arr(Json.obj("msg", "许愿成功", "count", count));
	}

	private static JsonElement replyWish(Store s, Params p) {
		JsonObject wish = Store.find(s.wishes, "wishingsid", p.need("wid"));
		if (wish == null) {
			throw new Fail("心愿不存在");
		}
		String op = p.need("op");
		if (!op.equals("0") && !op.equals("1")) {
			throw new Fail("参数错误 op");
		}
		wish.addProperty("reply", p.need("content"));
		wish.addProperty("isReply", "true");
		// The app reads op as isSatisfied: "True" when the wish was accepted (op 1).
		wish.addProperty("op", op.equals("1") ? "True" : "False");
		s.message(Json.str(wish, "userid"), Json.str(s.shop(Json.str(wish, "mshopid")), "name"),
				"回复了您的心愿: " + p.get("content"));
		return null;
	}

	private static JsonElement wishes(Store s, Params p, String key, String value) {
		JsonArray result = new JsonArray();
		for (int i = s.wishes.size() - 1; i >= 0; i--) {
			JsonObject w = s.wishes.get(i);
			if (Json.str(w, key).equals(value)) {
				JsonObject user = s.user(Json.str(w, "userid"));
				JsonObject shop = s.shop(Json.str(w, "mshopid"));
				JsonArray pics = Json.list(shop, "pics");
				result.add(Json.obj("shop", Json.str(shop, "name"), "op", Json.str(w, "op"), "avatar",
						p.url(Json.str(user, "icon")), "img", pics.size() == 0 ? "" : p.url(pics.get(0).getAsString()),
						"content", Json.str(w, "content"), "wishingsid", Json.str(w, "wishingsid"), "wishingtime",
						Json.str(w, "wishingtime"), "userid", Json.str(w, "userid"), "reply", Json.str(w, "reply"),
						"isReply", Json.str(w, "isReply"), "mshopid", Json.integer(shop, "id"), "username",
						Json.str(user, "realname").isEmpty() ? Json.str(user, "username") : Json.str(user, "realname")));
			}
		}
		return result;
	}
}
