/*
 * Stand-in shop server (stands for the shop's own web service): carts, checkout, new orders,
 * payments, order lists and details, the order statuses the buyer's and the shop's actions move,
 * evaluations and QR orders.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.ShopServer.Fail;
import stubserver.ShopServer.Params;

/**
 * Serves the trade method strings that register binds on ShopServer: cart edits, pricing,
 * checkout, one new order per shop, e-coin or online payment, order lists and details,
 * evaluations, QR orders and the status changes that buyers and shops ask for. Orders are
 * JsonObjects in Store.orders with an integer status, named through STATUS_NAMES; each action
 * checks the current status with check, then move sets the next status and messages the buyer,
 * while finish and refund may also book e-coin through Store.funds. newOrder checks every shop's
 * order and the wallet total before it adds any order, and online payments stay in Store.payments
 * until completePayment marks them paid.
 */
final class TradeHandlers {

	private TradeHandlers() {
	}

	private static final Map<Integer, String> STATUS_NAMES = new HashMap<>();
	static {
		String[] names = { "1001", "待付款", "1005", "待消费", "1006", "待配送", "1007", "待自提", "1008", "待发货", "1011",
				"待商家审核", "1012", "审核未通过", "1013", "待配送", "1014", "待消费", "1015", "待自提", "1016", "待发货", "1017", "已发货",
				"1018", "待取货", "1019", "待确认消费", "1020", "退货申请中", "1021", "同意退货", "1022", "退货中", "1023", "已退货",
				"1024", "换货申请中", "1025", "同意换货", "1026", "换货中", "1029", "退款申请中", "1030", "已取消", "1031", "已退款",
				"1032", "换货完成", "1033", "已自提", "1034", "已消费", "1050", "已收货" };
		for (int i = 0; i < names.length; i += 2) {
			STATUS_NAMES.put(Integer.valueOf(names[i]), names[i + 1]);
		}
	}

	static void register(ShopServer server) {
		Store s = server.store;
		server.on("get.trade.sendtype", p -> sendTypes(s, p));
		server.on("set.trade.shopcart", p -> addToCart(s, p));
		server.on("get.trade.shopcart", p -> cart(s, p, Json.str(s.user(p.need("uid")), "uid")));
		server.on("get.trade.totalprice", p -> totalPrice(s, p));
		server.on("update.trade.shopcart", p -> updateCart(s, p));
		server.on("get.trade.neworder", p -> newOrder(s, p));
		server.on("get.trade.checkout", p -> checkout(s, p));
		server.on("set.trade.gotopay", p -> goToPay(s, p));
		server.on("get.trade.pay", p -> payPrice(s, p));
		server.on("get.trade.list", p -> orderList(s, p));
		server.on("get.trade.listdetail", p -> Json.arr(orderJson(s, p, s.order(p.need("orderid")))));
		server.on("set.trade.qrcode", p -> qrOrder(s, p));
		server.on("set.item.comment", p -> evaluate(s, p));
		// The buyer's actions.
		server.on("set.trade.confirm", p -> {
			JsonObject order = buyerOrder(s, p);
			int status = Json.integer(order, "status");
			check(order, 1017, 1018, 1019);
			finish(s, order, status == 1017 ? 1050 : status == 1018 ? 1033 : 1034);
			return null;
		});
		server.on("set.trade.cancel", p -> {
			JsonObject order = buyerOrder(s, p);
			check(order, 1001, 1011, 1012, 1013, 1014, 1015, 1016);
			for (JsonElement e : Json.list(order, "lines")) {
				JsonObject line = e.getAsJsonObject();
				JsonObject item = Store.find(s.goods, "id", Json.str(line, "pid"));
				if (item != null) {
					item.addProperty("stock", Json.integer(item, "stock") + Json.integer(line, "qty"));
					item.addProperty("buycount", Json.integer(item, "buycount") - Json.integer(line, "qty"));
				}
			}
			order.addProperty("cancelremark", p.get("remark"));
			move(s, order, 1030);
			return null;
		});
		server.on("set.trade.refund", p -> apply(s, buyerOrder(s, p), p, 1029, 1005, 1006, 1007, 1008));
		server.on("set.trade.returnitem", p -> apply(s, buyerOrder(s, p), p, 1020, 1050));
		server.on("set.trade.exchangeitem", p -> {
			JsonObject order = buyerOrder(s, p);
			if (p.get("rec_add_type").equals("2")) {
				order.addProperty("receivename", p.need("name"));
				order.addProperty("receivemobile", p.need("mobile"));
				order.addProperty("address", p.need("address"));
			}
			order.addProperty("exchangetime", Store.now());
			return apply(s, order, p, 1024, 1050);
		});
		server.on("update.trade.returnitem", p -> sendBack(s, p, 1021, 1022));
		server.on("update.trade.exchangeitem", p -> sendBack(s, p, 1025, 1026));
		// The shop's actions.
		server.on("update.shop.confirm", p -> {
			JsonObject order = shopOrder(s, p);
			int type = p.needInt("type");
			if (type == 1) {
				check(order, 1005, 1014, 1019);
				finish(s, order, 1034);
			} else if (type == 4) {
				check(order, 1007, 1015, 1018);
				finish(s, order, 1033);
			} else if (type == 0) {
				check(order, 1005, 1007, 1014, 1015);
				move(s, order, Arrays.asList(1005, 1014).contains(Json.integer(order, "status")) ? 1019 : 1018);
			} else {
				throw new Fail("参数错误 type");
			}
			order.addProperty("shopremark", p.get("remark"));
			return null;
		});
		server.on("set.shop.delivery", p -> {
			JsonObject order = shopOrder(s, p);
			check(order, 1006, 1008, 1013, 1016);
			if (p.get("sendType").equals("3")) {
				p.need("logisticsCompany");
				p.need("cardNumber");
			}
			order.addProperty("company", p.get("logisticsCompany"));
			order.addProperty("code", p.get("cardNumber"));
			order.addProperty("sender", p.get("sendName"));
			order.addProperty("delivertime", p.get("consignmentTime").isEmpty() ? Store.today() : p.get("consignmentTime"));
			order.addProperty("shopremark", p.get("remark"));
			move(s, order, 1017);
			return null;
		});
		server.on("set.shop.verifyorder", p -> {
			JsonObject order = shopOrder(s, p);
			check(order, 1011);
			String passed = p.need("ispassed");
			if (!(passed.equals("1") || passed.equals("0"))) {
				throw new Fail("参数错误 ispassed");
			}
			order.addProperty("shopremark", p.get("remark"));
			move(s, order, passed.equals("1") ? unpaidStatus(order) : 1012);
			return null;
		});
		server.on("set.shop.confirm", p -> {
			JsonObject order = shopOrder(s, p);
			int type = p.needInt("type");
			order.addProperty("shopremark", p.get("remark"));
			if (type == 1) {
				check(order, 1020);
				move(s, order, 1021);
			} else if (type == 2) {
				check(order, 1020, 1024, 1029);
				move(s, order, Json.integer(order, "prevstatus"));
			} else if (type == 3) {
				check(order, 1024, 1029);
				if (Json.integer(order, "status") == 1029) {
					refund(s, order, 1031);
				} else {
					move(s, order, 1025);
				}
			} else {
				throw new Fail("参数错误 type");
			}
			return null;
		});
		server.on("set.shop.returnconfirm", p -> afterSale(s, p, 1020, 1021));
		server.on("update.shop.returnconfirm", p -> {
			JsonObject order = afterSaleOrder(s, p, 1022);
			refund(s, order, 1023);
			return null;
		});
		server.on("set.shop.exchangeconfirm", p -> {
			JsonObject order = afterSaleOrder(s, p, 1024);
			order.addProperty("returnaddress", p.get("address"));
			order.addProperty("confirmexchangetime", Store.now());
			move(s, order, 1025);
			return null;
		});
		server.on("update.shop.exchangeconfirm", p -> afterSale(s, p, 1026, 1032));
		server.on("update.shop.refund", p -> {
			JsonObject order = shopOrder(s, p);
			check(order, 1029);
			order.addProperty("shopremark", p.get("reason"));
			if (p.get("type").equals("1")) {
				refund(s, order, 1031);
			} else {
				move(s, order, Json.integer(order, "prevstatus"));
			}
			return null;
		});
	}

	static List<String> split(String text, String regex) {
		List<String> parts = new ArrayList<>();
		for (String part : text.split(regex)) {
			if (!part.trim().isEmpty()) {
				parts.add(part.trim());
			}
		}
		return parts;
	}

	private static JsonElement parse(Params p, String key) {
		try {
			return JsonParser.parseString(p.need(key));
		} catch (RuntimeException e) {
			if (e instanceof Fail) {
				throw e;
			}
			throw new Fail("参数错误 " + key);
		}
	}

	/** The chosen attributes of a goods item: ids and names in the item's group order, and the surcharge. */
	private static String[] choose(JsonObject item, String attrids) {
		List<String> wanted = split(attrids, ",");
		List<String> ids = new ArrayList<>(), names = new ArrayList<>();
		double extra = 0;
		for (JsonElement g : Json.list(item, "props")) {
			JsonObject group = g.getAsJsonObject();
			JsonObject hit = null;
			for (JsonElement v : Json.list(group, "values")) {
				if (wanted.contains(Json.str(v.getAsJsonObject(), "ciaid"))) {
					if (hit != null) {
						throw new Fail("商品属性错误");
					}
					hit = v.getAsJsonObject();
				}
			}
			if (hit == null) {
				throw new Fail("请选择" + Json.str(group, "name"));
			}
			ids.add(Json.str(hit, "ciaid"));
			names.add(Json.str(hit, "value"));
			extra += Json.num(hit, "price");
		}
		if (ids.size() != wanted.size()) {
			throw new Fail("商品属性错误");
		}
		return new String[] { String.join(",", ids), String.join(",", names), String.valueOf(extra) };
	}

	private static double unitPrice(JsonObject item, String[] choice) {
		return Json.round(Json.num(item, "price") + Double.parseDouble(choice[2]));
	}

	private static JsonElement sendTypes(Store s, Params p) {
		JsonObject shop = s.shop(p.need("mshopid"));
		p.needInt("oPayType");
		JsonArray result = new JsonArray();
		for (JsonElement id : Json.list(shop, "sendtypes")) {
			JsonObject type = Store.find(s.sendTypes, "id", id.getAsString());
			result.add(Json.obj("Remark", Json.str(type, "remark"), "SendType", Json.str(type, "id"), "SendName",
					Json.str(type, "name"), "fee", Json.num(type, "fee")));
		}
		return result;
	}

	private static JsonObject cartLine(Store s, String uid, String pid, String attrids) {
		for (JsonObject line : s.carts) {
			if (Json.str(line, "uid").equals(uid) && Json.str(line, "pid").equals(pid)
					&& Json.str(line, "attrids").equals(attrids)) {
				return line;
			}
		}
		return null;
	}

	private static int quantity(JsonObject item, int qty) {
		if (qty < 1) {
			throw new Fail("商品数量错误");
		}
		if (qty > Json.integer(item, "stock")) {
			throw new Fail("库存不足");
		}
		return qty;
	}

	private static JsonElement addToCart(Store s, Params p) {
		String uid = Json.str(s.user(p.need("uid")), "uid");
		JsonObject item = s.goods(p.need("pid"));
		if (Json.integer(item, "status") != 1) {
			throw new Fail("商品已下架");
		}
		String[] choice = choose(item, p.get("attrids"));
		JsonObject line = cartLine(s, uid, Json.str(item, "id"), choice[0]);
		int qty = p.needInt("quetity") + (line == null ? 0 : Json.integer(line, "quetity"));
		quantity(item, qty);
		if (line == null) {
			s.carts.add(Json.obj("uid", uid, "mshopid", Json.str(item, "shopid"), "pid", Json.str(item, "id"), "attrids",
					choice[0], "quetity", qty));
		} else {
			line.addProperty("quetity", qty);
		}
		return null;
	}

	private static JsonElement cart(Store s, Params p, String uid) {
		JsonArray result = new JsonArray();
		for (JsonObject line : s.carts) {
			if (Json.str(line, "uid").equals(uid)) {
				JsonObject item = s.goods(Json.str(line, "pid"));
				String[] choice = choose(item, Json.str(line, "attrids"));
				JsonArray imgs = Json.list(item, "imgs");
				result.add(Json.obj("goodName", Json.str(item, "name"), "attrname", choice[1], "pid", Json.str(item, "id"),
						"quetity", Json.integer(line, "quetity"), "price", unitPrice(item, choice), "attrids", choice[0],
						"imgurl", imgs.size() == 0 ? "" : p.url(imgs.get(0).getAsString()), "mshopid",
						Json.str(item, "shopid"), "shopName", Json.str(s.shop(Json.str(item, "shopid")), "name"), "isgx",
						false));
			}
		}
		return result;
	}

	private static JsonElement updateCart(Store s, Params p) {
		String uid = Json.str(s.user(p.need("uid")), "uid");
		if (!p.get("isUpdate").equals("true")) {
			JsonObject item = s.goods(p.need("pid"));
			JsonObject line = cartLine(s, uid, Json.str(item, "id"), choose(item, p.get("attrids"))[0]);
			if (line == null) {
				throw new Fail("购物车中没有该商品");
			}
			s.carts.remove(line);
			return null;
		}
		JsonObject original = parse(p, "original").getAsJsonObject();
		JsonObject current = parse(p, "current").getAsJsonObject();
		JsonObject item = s.goods(Json.str(original, "pid"));
		JsonObject line = cartLine(s, uid, Json.str(item, "id"), choose(item, Json.str(original, "attrids"))[0]);
		if (line == null) {
			throw new Fail("购物车中没有该商品");
		}
		String[] choice = choose(item, Json.str(current, "attrids"));
		int qty = quantity(item, Json.integer(current, "quetity"));
		JsonObject same = cartLine(s, uid, Json.str(item, "id"), choice[0]);
		if (same != null && same != line) {
			same.addProperty("quetity", quantity(item, Json.integer(same, "quetity") + qty));
			s.carts.remove(line);
		} else {
			line.addProperty("attrids", choice[0]);
			line.addProperty("quetity", qty);
		}
		return cart(s, p, uid);
	}

	/** The priced lines of a cartInfo blob, each with the member price the user gets at its shop. */
	private static List<JsonObject> priced(Store s, Params p, String uid) {
		List<JsonObject> lines = new ArrayList<>();
		for (JsonElement e : parse(p, "cartInfo").getAsJsonArray()) {
			JsonObject info = e.getAsJsonObject();
			JsonObject item = s.goods(Json.str(info, "pid"));
			if (Json.integer(item, "status") != 1) {
				throw new Fail("商品已下架: " + Json.str(item, "name"));
			}
			String[] choice = choose(item, Json.str(info, "attrids"));
			int qty = quantity(item, Json.integer(info, "quetity"));
			double unit = unitPrice(item, choice);
			double rebate = s.rebate(uid, Json.str(item, "shopid"));
			JsonArray imgs = Json.list(item, "imgs");
			lines.add(Json.obj("pid", Json.str(item, "id"), "mshopid", Json.str(item, "shopid"), "shopName",
					Json.str(s.shop(Json.str(item, "shopid")), "name"), "memberprice", Json.round(unit * rebate / 10),
					"price", unit, "imgurl", imgs.size() == 0 ? "" : p.url(imgs.get(0).getAsString()), "pname",
					Json.str(item, "name"), "finalrebate", rebate < 10 ? String.valueOf(rebate) : "", "groupprice",
					Json.money(Json.num(item, "groupprice")), "attrids", choice[0], "attrname", choice[1], "quetity", qty,
					"efunds", Json.round(Json.num(item, "efunds") * qty)));
		}
		return lines;
	}

	private static JsonElement totalPrice(Store s, Params p) {
		String uid = Json.str(s.user(p.need("uid")), "uid");
		List<JsonObject> lines = priced(s, p, uid);
		double total = 0;
		for (JsonObject line : lines) {
			total += Json.num(line, "memberprice") * Json.integer(line, "quetity");
		}
		return Json.arr(Json.obj("cartList", lines, "totalPrice", Json.round(total)));
	}

	static JsonObject defaultAddress(Store s, String uid) {
		JsonObject first = null;
		for (JsonObject a : s.addresses) {
			if (Json.str(a, "uid").equals(uid)) {
				if (Json.bool(a, "default")) {
					return a;
				}
				first = first == null ? a : first;
			}
		}
		return first;
	}

	private static JsonElement checkout(Store s, Params p) {
		JsonObject user = s.user(p.need("uid"));
		JsonObject address = defaultAddress(s, Json.str(user, "uid"));
		JsonObject result = new JsonObject();
		for (String key : new String[] { "uaid", "postalcode", "uid", "city", "mobilephone", "phone", "countyid",
				"receivename", "address", "cityid", "county", "provinceid", "province" }) {
			result.addProperty(key, address == null ? "" : Json.str(address, key));
		}
		result.addProperty("default", address != null && Json.bool(address, "default"));
		JsonArray shops = new JsonArray();
		for (String id : split(p.need("mshopid"), ",")) {
			JsonObject shop = s.shop(id);
			shops.add(Json.obj("paytype", Json.integer(shop, "paytype"), "mshopid", Json.str(shop, "id"), "wallet",
					Json.num(user, "funds")));
		}
		result.add("key", shops);
		return result;
	}

	private static JsonElement newOrder(Store s, Params p) {
		JsonObject user = s.user(p.need("uid"));
		String uid = Json.str(user, "uid");
		JsonObject deliver = p.get("deliverInfo").isEmpty() ? new JsonObject() : parse(p, "deliverInfo").getAsJsonObject();
		Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
		Map<String, Integer> wanted = new HashMap<>();
		for (JsonObject line : priced(s, p, uid)) {
			byShop.computeIfAbsent(Json.str(line, "mshopid"), k -> new ArrayList<>()).add(line);
			wanted.merge(Json.str(line, "pid"), Json.integer(line, "quetity"), Integer::sum);
		}
		if (byShop.isEmpty()) {
			throw new Fail("没有要下单的商品");
		}
		for (Map.Entry<String, Integer> w : wanted.entrySet()) {
			quantity(s.goods(w.getKey()), w.getValue());
		}
		// Every shop's order is checked before any is made.
		List<JsonObject> made = new ArrayList<>();
		double walletTotal = 0;
		for (Map.Entry<String, List<JsonObject>> group : byShop.entrySet()) {
			JsonObject shop = s.shop(group.getKey());
			String id = Json.str(shop, "id");
			JsonObject sendType = Store.find(s.sendTypes, "id", p.need("payMent_" + id));
			if (sendType == null || !Json.has(Json.list(shop, "sendtypes"), null, Json.str(sendType, "id"))) {
				throw new Fail("配送方式错误");
			}
			int payType = p.needInt("payType_" + id), allowed = Json.integer(shop, "paytype");
			if (payType != 0 && payType != 1 || allowed != 2 && allowed != payType) {
				throw new Fail("支付方式错误");
			}
			String kind = Json.str(sendType, "kind");
			if ((kind.equals("staff") || kind.equals("courier"))
					&& (Json.str(deliver, "receivename").isEmpty() || Json.str(deliver, "address").isEmpty())) {
				throw new Fail("请填写收货地址");
			}
			double origin = 0, efunds = 0;
			JsonArray lines = new JsonArray();
			for (JsonObject line : group.getValue()) {
				int qty = Json.integer(line, "quetity");
				origin += Json.num(line, "memberprice") * qty;
				efunds += Json.num(line, "efunds");
				lines.add(Json.obj("pid", Json.str(line, "pid"), "title", Json.str(line, "pname"), "attrs",
						Json.str(line, "attrname"), "attrids", Json.str(line, "attrids"), "img", Json.str(line, "imgurl"),
						"price", Json.num(line, "memberprice"), "qty", qty, "efunds", Json.num(line, "efunds")));
			}
			double price = Json.round(origin + Json.num(sendType, "fee"));
			boolean invoice = p.get("isInvoice").equals("1");
			JsonObject order = Json.obj("orderid", Store.today().replace("-", "") + s.newId(), "uid", uid, "mshopid", id,
					"status", payType == 1 ? 1001 : 1011, "prevstatus", 0, "sendtype", Json.str(sendType, "id"), "sendname",
					Json.str(sendType, "name"), "kind", kind, "paytype", payType, "origin", Json.round(origin), "fee",
					Json.num(sendType, "fee"), "price", price, "efunds", Json.round(efunds), "lines", lines, "receivename",
					Json.str(deliver, "receivename"), "receivemobile", Json.str(deliver, "mobilephone").isEmpty()
							? p.get("mobile") : Json.str(deliver, "mobilephone"),
					"address", Json.str(deliver, "province") + Json.str(deliver, "city") + Json.str(deliver, "county")
							+ Json.str(deliver, "address"),
					"remark", p.get("remark_" + id), "isinvoice", invoice ? "1" : "0", "invoicehead",
					invoice ? p.get("invoiceHead") : "", "invoicecontent", invoice ? p.get("invoiceContent") : "", "time",
					Store.now(), "paid", false, "paytime", "", "paycode", "", "emoneypay", 0, "onlinepay", 0, "cashpay", 0,
					"iscomment", "false", "eid", "", "apply", "", "delivertime", "", "receivetime", "", "exchangetime", "",
					"confirmexchangetime", "", "qr", false, "wallet", p.get("wallet_" + id).equals("1"));
			if (Json.bool(order, "wallet")) {
				walletTotal += price;
			}
			made.add(order);
		}
		if (walletTotal > Json.num(user, "funds") + 0.001) {
			throw new Fail("钱包余额不足");
		}
		JsonArray result = new JsonArray();
		for (JsonObject order : made) {
			s.orders.add(order);
			for (JsonElement e : Json.list(order, "lines")) {
				JsonObject line = e.getAsJsonObject();
				JsonObject item = s.goods(Json.str(line, "pid"));
				item.addProperty("stock", Json.integer(item, "stock") - Json.integer(line, "qty"));
				item.addProperty("buycount", Json.integer(item, "buycount") + Json.integer(line, "qty"));
				s.carts.remove(cartLine(s, uid, Json.str(line, "pid"), Json.str(line, "attrids")));
			}
			if (Json.bool(order, "wallet")) {
				s.funds(user, Json.num(order, "price"), 0, Json.str(order, "orderid"), "订单支付", "易币支付");
				order.addProperty("emoneypay", Json.num(order, "price"));
				markPaid(order);
			}
			notifyShop(s, order, "新订单 " + Json.str(order, "orderid"));
			result.add(Json.obj("orderid", Json.str(order, "orderid")));
		}
		return result;
	}

	private static void notifyShop(Store s, JsonObject order, String text) {
		for (JsonObject owner : s.users) {
			if (Json.str(owner, "mshopid").equals(Json.str(order, "mshopid"))) {
				s.message(Json.str(owner, "uid"), "系统消息", text);
			}
		}
	}

	private static int paidStatus(JsonObject order) {
		return new int[] { 1005, 1006, 1007, 1008 }[Arrays.asList("consume", "staff", "pickup", "courier")
				.indexOf(Json.str(order, "kind"))];
	}

	private static int unpaidStatus(JsonObject order) {
		return new int[] { 1014, 1013, 1015, 1016 }[Arrays.asList("consume", "staff", "pickup", "courier")
				.indexOf(Json.str(order, "kind"))];
	}

	private static void markPaid(JsonObject order) {
		order.addProperty("paid", true);
		order.addProperty("paytime", Store.now());
		order.addProperty("status", paidStatus(order));
	}

	private static List<JsonObject> unpaidOrders(Store s, String ids, String uid) {
		List<JsonObject> orders = new ArrayList<>();
		for (String id : split(ids, "[_,\\s]+")) {
			JsonObject order = s.order(id);
			if (!Json.str(order, "uid").equals(uid)) {
				throw new Fail("订单不存在");
			}
			if (Json.integer(order, "status") != 1001) {
				throw new Fail("订单不是待付款状态");
			}
			orders.add(order);
		}
		if (orders.isEmpty()) {
			throw new Fail("缺少参数 orderids");
		}
		return orders;
	}

	private static JsonElement payPrice(Store s, Params p) {
		JsonObject user = s.user(p.need("uid"));
		double amount = 0;
		for (JsonObject order : unpaidOrders(s, p.need("ordersid"), Json.str(user, "uid"))) {
			amount += Json.num(order, "price");
		}
		return Json.arr(Json.obj("amount", Json.round(amount), "efund", Json.num(user, "funds")));
	}

	private static JsonElement goToPay(Store s, Params p) {
		JsonObject user = s.user(p.need("userid"));
		List<JsonObject> orders = unpaidOrders(s, p.need("orderids"), Json.str(user, "uid"));
		double total = 0;
		for (JsonObject order : orders) {
			total += Json.num(order, "price");
		}
		double emoney = p.optNum("emoney", 0);
		if (emoney < 0 || emoney > total + 0.001) {
			throw new Fail("参数错误 emoney");
		}
		if (emoney > Json.num(user, "funds") + 0.001) {
			throw new Fail("易币余额不足");
		}
		String paycode = p.get("paycode");
		if (paycode.isEmpty() || paycode.equals("null")) {
			if (emoney < total - 0.001) {
				throw new Fail("支付金额不足");
			}
			for (JsonObject order : orders) {
				s.funds(user, Json.num(order, "price"), 0, Json.str(order, "orderid"), "订单支付", "易币支付");
				order.addProperty("emoneypay", Json.num(order, "price"));
				markPaid(order);
				notifyShop(s, order, "订单已付款 " + Json.str(order, "orderid"));
			}
			return new JsonArray();
		}
		if (!paycode.equals("alipay") && !paycode.equals("chinapay")) {
			throw new Fail("不支持的支付方式");
		}
		String tn = System.currentTimeMillis() + s.newId();
		List<String> ids = new ArrayList<>();
		for (JsonObject order : orders) {
			order.addProperty("paycode", paycode);
			ids.add(Json.str(order, "orderid"));
		}
		s.payments.add(Json.obj("tn", tn, "uid", Json.str(user, "uid"), "orderids", ids, "emoney", emoney, "paid", false));
		return Json.arr(Json.obj("tn", tn));
	}

	static boolean completePayment(Store s, String tn) {
		JsonObject payment = Store.find(s.payments, "tn", tn);
		if (payment == null || Json.bool(payment, "paid")) {
			return false;
		}
		JsonObject user = s.user(Json.str(payment, "uid"));
		double emoney = Json.num(payment, "emoney");
		if (emoney > Json.num(user, "funds") + 0.001) {
			return false;
		}
		payment.addProperty("paid", true);
		for (JsonElement id : Json.list(payment, "orderids")) {
			JsonObject order = s.order(id.getAsString());
			if (Json.integer(order, "status") != 1001) {
				continue;
			}
			double price = Json.num(order, "price"), fromFunds = Math.min(emoney, price);
			if (fromFunds > 0) {
				s.funds(user, fromFunds, 0, Json.str(order, "orderid"), "订单支付", "易币支付");
			}
			emoney -= fromFunds;
			order.addProperty("emoneypay", Json.round(fromFunds));
			order.addProperty("onlinepay", Json.round(price - fromFunds));
			markPaid(order);
			notifyShop(s, order, "订单已付款 " + Json.str(order, "orderid"));
		}
		return true;
	}

	private static boolean inType(JsonObject order, int type, boolean shopView) {
		int st = Json.integer(order, "status");
		switch (type) {
		case 1:
			return st == 1001;
		case 2:
		case 7:
			return Arrays.asList(1005, 1006, 1007, 1008, 1011, 1013, 1014, 1015, 1016).contains(st);
		case 3:
			return st >= 1017 && st <= 1019;
		case 5:
			return st >= 1020 && st <= 1031 && st != 1030;
		case 6:
			return shopView ? Arrays.asList(1011, 1020, 1022, 1024, 1026, 1029).contains(st)
					: Arrays.asList(1050, 1032, 1033, 1034).contains(st) && Json.str(order, "iscomment").equals("false");
		default:
			return true;
		}
	}

	private static JsonElement orderList(Store s, Params p) {
		String shopId = p.get("mshopid");
		boolean shopView = !shopId.isEmpty() && !shopId.equals("0") && !shopId.equals("null");
		String uid = shopView ? "" : Json.str(s.user(p.need("uid")), "uid");
		if (shopView) {
			s.shop(shopId);
		}
		int type = p.optInt("type", 0);
		List<JsonObject> found = new ArrayList<>();
		for (int i = s.orders.size() - 1; i >= 0; i--) {
			JsonObject order = s.orders.get(i);
			if ((shopView ? Json.str(order, "mshopid").equals(shopId) : Json.str(order, "uid").equals(uid))
					&& inType(order, type, shopView)) {
				found.add(order);
			}
		}
		int size = p.optInt("pagesize", 10), from = (Math.max(p.optInt("pageindex", 1), 1) - 1) * size;
		JsonArray result = new JsonArray();
		for (int i = from; i < Math.min(found.size(), from + size); i++) {
			result.add(orderJson(s, p, found.get(i)));
		}
		return result;
	}

	/** An order with both the list's and the detail's keys. */
	static JsonObject orderJson(Store s, Params p, JsonObject order) {
		JsonObject shop = s.shop(Json.str(order, "mshopid"));
		JsonArray goods = new JsonArray();
		int number = 0;
		for (JsonElement e : Json.list(order, "lines")) {
			JsonObject line = e.getAsJsonObject();
			number += Json.integer(line, "qty");
			goods.add(Json.obj("attrs", Json.str(line, "attrs"), "cid", Json.integer(line, "pid"), "title",
					Json.str(line, "title"), "imgurl", Json.str(line, "img"), "actualprice",
					Json.money(Json.num(line, "price")), "goodsNum", Json.str(line, "qty"), "eFunds",
					Json.num(line, "efunds")));
		}
		int status = Json.integer(order, "status");
		boolean qr = Json.bool(order, "qr");
		return Json.obj("mshopname", Json.str(shop, "name"), "mshopid", Json.str(shop, "id"), "eid", Json.str(order, "eid"),
				"goods", goods, "pics", p.url(Json.str(shop, "logo")), "price", Json.money(Json.num(order, "price")),
				"statusname", STATUS_NAMES.get(status), "statuscode", status, "statusid", String.valueOf(status),
				"ordertime", Json.str(order, "time"), "orderstime", Json.str(order, "time"), "paymentTime",
				Json.str(order, "paytime"), "payname", Json.integer(order, "paytype") == 1 ? "在线支付" : "线下支付",
				"originPrice", Json.money(Json.num(order, "origin")), "freightPrice", Json.money(Json.num(order, "fee")),
				"shippiing", Json.str(order, "sendname"), "ispayment", Json.bool(order, "paid") ? "1" : "0", "EMoneyPay",
				Json.money(Json.num(order, "emoneypay")), "paymoney", Json.money(qr ? Json.num(order, "onlinepay") : 0),
				"deductionprice", Json.money(Json.num(order, "emoneypay")), "CashPay",
				Json.money(Json.num(order, "cashpay")), "moneyYi", Json.money(Json.num(order, "efunds")), "paymentprice",
				Json.money(Json.num(order, "onlinepay")), "receiveName", Json.str(order, "receivename"),
				"receiveMobilePhone", Json.str(order, "receivemobile"), "address", Json.str(order, "address"), "Paycode",
				Json.str(order, "paycode"), "isComment", Json.str(order, "iscomment"), "number", String.valueOf(number),
				"remark", Json.str(order, "remark"), "isinvoice", Json.str(order, "isinvoice"), "invoicehead",
				Json.str(order, "invoicehead"), "invoiceContent", Json.str(order, "invoicecontent"), "invoiceType",
				Json.str(order, "isinvoice").equals("1") ? "普通发票" : "", "apply", Json.str(order, "apply"),
				"confirmExchangeTime", Json.str(order, "confirmexchangetime"), "exchangeTime",
				Json.str(order, "exchangetime"), "confirmReceivingTime", Json.str(order, "receivetime"), "deliverTimes",
				Json.str(order, "delivertime"), "orderid", Json.str(order, "orderid"));
	}

	private static JsonObject buyerOrder(Store s, Params p) {
		JsonObject order = s.order(p.need("orderid"));
		if (!Json.str(order, "uid").equals(Json.str(s.user(p.need("uid")), "uid"))) {
			throw new Fail("订单不存在");
		}
		return order;
	}

	private static JsonObject shopOrder(Store s, Params p) {
		JsonObject order = s.order(p.need("orderid"));
		if (!Json.str(order, "mshopid").equals(Json.str(s.user(p.need("uid")), "mshopid"))) {
			throw new Fail("订单不存在");
		}
		return order;
	}

	private static void check(JsonObject order, Integer... allowed) {
		if (!Arrays.asList(allowed).contains(Json.integer(order, "status"))) {
			throw new Fail("订单当前状态不能进行此操作");
		}
	}

	/** Moves an order to a status and tells its buyer. */
	private static void move(Store s, JsonObject order, int status) {
		order.addProperty("status", status);
		if (!Json.str(order, "uid").isEmpty()) {
			s.message(Json.str(order, "uid"), Json.str(s.shop(Json.str(order, "mshopid")), "name"),
					"订单 " + Json.str(order, "orderid") + " " + STATUS_NAMES.get(status));
		}
	}

	/** Received, picked up or consumed: paid in cash if not yet paid, and the goods' e-coin is credited. */
	private static void finish(Store s, JsonObject order, int status) {
		if (!Json.bool(order, "paid")) {
			order.addProperty("paid", true);
			order.addProperty("paytime", Store.now());
			order.addProperty("cashpay", Json.num(order, "price"));
		}
		order.addProperty("receivetime", Store.now());
		if (Json.num(order, "efunds") > 0) {
			s.funds(s.user(Json.str(order, "uid")), Json.num(order, "efunds"), 1, Json.str(order, "orderid"), "购物返易币",
					"订单完成");
		}
		move(s, order, status);
	}

	/** Pays back what the buyer paid into the e-coin balance. */
	private static void refund(Store s, JsonObject order, int status) {
		double paid = Json.num(order, "emoneypay") + Json.num(order, "onlinepay") + Json.num(order, "cashpay");
		if (paid > 0 && !Json.str(order, "uid").isEmpty()) {
			s.funds(s.user(Json.str(order, "uid")), Json.round(paid), 1, Json.str(order, "orderid"), "退款", "订单退款");
		}
		move(s, order, status);
	}

	/** A buyer's refund, return or exchange request. */
	private static JsonElement apply(Store s, JsonObject order, Params p, int to, Integer... from) {
		check(order, from);
		if (!p.get("mshopid").isEmpty() && !p.get("mshopid").equals(Json.str(order, "mshopid"))) {
			throw new Fail("参数错误 mshopid");
		}
		order.addProperty("apply", (p.need("reason") + " " + p.get("question")).trim());
		order.addProperty("prevstatus", Json.integer(order, "status"));
		order.addProperty("eid", s.newId());
		notifyShop(s, order, STATUS_NAMES.get(to) + " " + Json.str(order, "orderid"));
		move(s, order, to);
		return null;
	}

	private static JsonElement sendBack(Store s, Params p, int from, int to) {
		JsonObject order = buyerOrder(s, p);
		check(order, from);
		if (!p.need("eid").equals(Json.str(order, "eid"))) {
			throw new Fail("参数错误 eid");
		}
		order.addProperty("backcompany", p.need("company"));
		order.addProperty("backcode", p.need("code"));
		notifyShop(s, order, STATUS_NAMES.get(to) + " " + Json.str(order, "orderid"));
		move(s, order, to);
		return null;
	}

	private static JsonObject afterSaleOrder(Store s, Params p, int from) {
		JsonObject order = shopOrder(s, p);
		check(order, from);
		if (!p.need("eid").equals(Json.str(order, "eid"))) {
			throw new Fail("参数错误 eid");
		}
		order.addProperty("shopremark", p.get("reason"));
		return order;
	}

	private static JsonElement afterSale(Store s, Params p, int from, int to) {
		move(s, afterSaleOrder(s, p, from), to);
		return null;
	}

	private static JsonElement evaluate(Store s, Params p) {
		JsonObject order = buyerOrder(s, p);
		check(order, 1050, 1032, 1033, 1034);
		if (!Json.str(order, "iscomment").equals("false")) {
			throw new Fail("订单已评价");
		}
		List<String> pids = split(p.need("pids"), ","), contents = split(p.get("contents"), ","),
				fens = split(p.get("fens"), ",");
		for (int i = 0; i < pids.size(); i++) {
			if (!Json.has(Json.list(order, "lines"), "pid", pids.get(i))) {
				throw new Fail("参数错误 pids");
			}
			double fen;
			try {
				fen = i < fens.size() ? Double.parseDouble(fens.get(i)) : 5;
			} catch (NumberFormatException e) {
				throw new Fail("参数错误 fens");
			}
			s.comments.add(Json.obj("pid", pids.get(i), "uid", Json.str(order, "uid"), "fen", fen, "content",
					i < contents.size() ? contents.get(i) : "", "time", Store.now()));
		}
		JsonObject shop = s.shop(Json.str(order, "mshopid"));
		double mark = (rating(p, "credit_fen") + rating(p, "env_fen") + rating(p, "service_fen")) / 3;
		int ratings = Json.integer(shop, "ratings");
		shop.addProperty("starlevel", Json.round((Json.num(shop, "starlevel") * ratings + mark) / (ratings + 1)));
		shop.addProperty("ratings", ratings + 1);
		order.addProperty("iscomment", "true");
		return null;
	}

	/** An order-wide rating, which the app sends once per goods, comma-separated ("4.0, 4.0"): their mean, 5 if none. */
	private static double rating(Params p, String key) {
		List<String> values = split(p.get(key), ",");
		double sum = 0;
		for (String value : values) {
			try {
				sum += Double.parseDouble(value);
			} catch (NumberFormatException e) {
				throw new Fail("参数错误 " + key);
			}
		}
		return values.isEmpty() ? 5 : sum / values.size();
	}

	private static JsonElement qrOrder(Store s, Params p) {
		JsonObject shop = s.shop(p.need("mshopid"));
		String mobile = p.need("mobile");
		double price = p.needNum("oprice");
		if (price <= 0) {
			throw new Fail("参数错误 oprice");
		}
		JsonObject buyer = Store.find(s.users, "mobile", mobile);
		if (buyer == null) {
			buyer = Store.find(s.users, "username", mobile);
		}
		JsonObject sendType = Store.find(s.sendTypes, "kind", "consume");
		String orderid = Store.today().replace("-", "") + s.newId();
		s.orders.add(Json.obj("orderid", orderid, "uid", buyer == null ? "" : Json.str(buyer, "uid"), "mshopid",
				Json.str(shop, "id"), "status", 1001, "prevstatus", 0, "sendtype", Json.str(sendType, "id"), "sendname",
				Json.str(sendType, "name"), "kind", "consume", "paytype", 1, "origin", price, "fee", 0, "price", price,
				"efunds", 0, "lines", Json.arr(Json.obj("pid", "0", "title", "扫码支付", "attrs", "", "attrids", "", "img", "",
						"price", price, "qty", 1, "efunds", 0)),
				"receivename", buyer == null ? "" : Json.str(buyer, "realname"), "receivemobile", mobile, "address", "",
				"remark", p.get("remark"), "isinvoice", "0", "invoicehead", "", "invoicecontent", "", "time", Store.now(),
				"paid", false, "paytime", "", "paycode", "", "emoneypay", 0, "onlinepay", 0, "cashpay", 0, "iscomment",
				"false", "eid", "", "apply", "", "delivertime", "", "receivetime", "", "exchangetime", "",
				"confirmexchangetime", "", "qr", true, "wallet", false));
		return Json.arr(Json.obj("url", p.url("/qr/pay?orderid=" + orderid + "&type=qrcode"), "orderid", orderid));
	}
}
