package stubserver;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

/**
 * Test set-up for the order screens' tests: calls the stand-in server's method strings in-process
 * (as the checkout, or the other party of an order, would) to bring an order to the status a test
 * starts from, and reads an order's status back.
 */
public final class OrderSeeds {

	private OrderSeeds() {
	}

	/** Calls one method string with these key/value pairs; fails on an error answer. */
	public static JsonObject call(ShopServer server, String method, String... keyValues) {
		Map<String, String> fields = new HashMap<>();
		fields.put("method", method);
		for (int i = 0; i < keyValues.length; i += 2) {
			fields.put(keyValues[i], keyValues[i + 1]);
		}
		JsonObject root = server.answer(new ShopServer.Params(fields, "http://127.0.0.1", new byte[0]));
		if (root.get("hasError").getAsBoolean()) {
			throw new AssertionError(method + ": " + root.get("message").getAsString());
		}
		return root;
	}

	/**
	 * The buyer orders one item of each of these goods (comma-separated pids) from the shop with
	 * this delivery type (seed ids: 1 consume in shop, 2 shop's staff, 3 pick-up); online payment
	 * leaves it unpaid (1001), the wallet pays it at once, cash on delivery waits for the shop's
	 * check (1011). Returns the id.
	 */
	public static String placeOrder(ShopServer server, String uid, String pids, String shopId, int sendType,
			boolean online, boolean wallet) {
		JsonObject root = call(server, "get.trade.neworder", "uid", uid, "cityid", "1", "isInvoice", "0", "mobile",
				"13800138000", "payMent_" + shopId, String.valueOf(sendType), "payType_" + shopId, online ? "1" : "0",
				"remark_" + shopId, "", "wallet_" + shopId, wallet ? "1" : "0", "cartInfo",
				"[{\"pid\":\"" + pids.replace(",", "\",\"attrids\":\"\",\"quetity\":1},{\"pid\":\"")
						+ "\",\"attrids\":\"\",\"quetity\":1}]", "deliverInfo",
				"{\"receivename\":\"张小明\",\"mobilephone\":\"13800138000\",\"province\":\"广东省\",\"city\":\"广州市\","
						+ "\"county\":\"天河区\",\"address\":\"体育西路 1 号\"}");
		return root.getAsJsonArray("data").get(0).getAsJsonObject().get("orderid").getAsString();
	}

	/** The order's status code as the server keeps it. */
	public static int status(ShopServer server, String orderId) {
		JsonObject root = call(server, "get.trade.listdetail", "orderid", orderId);
		return root.getAsJsonArray("data").get(0).getAsJsonObject().get("statuscode").getAsInt();
	}

	/** The order's detail as the server answers it (list/detail keys). */
	public static JsonObject detail(ShopServer server, String orderId) {
		return call(server, "get.trade.listdetail", "orderid", orderId).getAsJsonArray("data").get(0)
				.getAsJsonObject();
	}
}
