/*
 * Stand-in for the shop's own web service, which the app calls and which can't be had here.
 * HTTP on 127.0.0.1: a POST to any path with form fields (or query fields), the method string in
 * the field "method"; the reply is the hex of CryptoUtil.desEncrypt over the URL-encoded JSON
 * {"hasError", "message", "data"}. State lives in memory (Store), seeded from stubserver/seed.json.
 */
package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import quavifen.lib.callback.CryptoUtil;

public class ShopServer {

	/** One method string's work; returns the payload ("data") or throws Fail. */
	interface Handler {
		JsonElement handle(Params p);
	}

	/** A refused request: answered with hasError true and this message. */
	static final class Fail extends RuntimeException {
		Fail(String message) {
			super(message);
		}
	}

	/** The request's fields (query and form body), the server's own address and the raw body. */
	static final class Params {
		final Map<String, String> fields;
		final String base;
		final byte[] body;

		Params(Map<String, String> fields, String base, byte[] body) {
			this.fields = fields;
			this.base = base;
			this.body = body;
		}

		String get(String key) {
			String v = fields.get(key);
			return v == null ? "" : v.trim();
		}

		String need(String key) {
			String v = get(key);
			if (v.isEmpty()) {
				throw new Fail("缺少参数 " + key);
			}
			return v;
		}

		int needInt(String key) {
			try {
				return Integer.parseInt(need(key));
			} catch (NumberFormatException e) {
				throw new Fail("参数错误 " + key);
			}
		}

		int optInt(String key, int fallback) {
			return get(key).isEmpty() ? fallback : needInt(key);
		}

		double needNum(String key) {
			try {
				return Double.parseDouble(need(key));
			} catch (NumberFormatException e) {
				throw new Fail("参数错误 " + key);
			}
		}

		double optNum(String key, double fallback) {
			return get(key).isEmpty() ? fallback : needNum(key);
		}

		/** A link on this server, for relative paths. */
		String url(String path) {
			return path.isEmpty() || path.startsWith("http") ? path : base + path;
		}
	}

	private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	private final Map<String, Handler> handlers = new HashMap<>();
	private final int requestedPort;
	final Store store = new Store();
	private HttpServer http;

	public ShopServer(int port) {
		requestedPort = port;
		HomeHandlers.register(this);
		TradeHandlers.register(this);
		UserHandlers.register(this);
	}

	void on(String method, Handler handler) {
		handlers.put(method, handler);
	}

	public void start() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** The address the app's server setting takes. */
	public String getUrl() {
		return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort() + "/api";
	}

	public void stop() {
		http.stop(0);
	}

	/**
	 * Marks an online payment (the transaction number set.trade.gotopay handed out) as paid. Only a
	 * test calls this, as the payment plug-in's stand-in never pays by itself.
	 */
	public boolean completePayment(String tn) {
		synchronized (store) {
			return TradeHandlers.completePayment(store, tn);
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		byte[] body = exchange.getRequestBody().readAllBytes();
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/avatar/")) {
			byte[] picture;
			synchronized (store) {
				picture = store.avatars.get(path.substring("/avatar/".length()));
			}
			send(exchange, picture == null ? 404 : 200, picture == null ? new byte[0] : picture);
			return;
		}
		Map<String, String> fields = new HashMap<>();
		parseForm(exchange.getRequestURI().getRawQuery(), fields);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			parseForm(new String(body, StandardCharsets.UTF_8), fields);
		}
		String host = exchange.getRequestHeaders().getFirst("Host");
		if (host == null) {
			host = InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort();
		}
		JsonObject root = answer(new Params(fields, "http://" + host, body));
		try {
			String hex = CryptoUtil.desEncrypt(URLEncoder.encode(gson.toJson(root), "UTF-8"));
			send(exchange, 200, hex.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	JsonObject answer(Params p) {
		Handler handler = handlers.get(p.get("method"));
		if (handler == null) {
			return Json.obj("hasError", true, "message", "未知的方法: " + p.get("method"), "data", null);
		}
		try {
			JsonElement data;
			synchronized (store) {
				data = handler.handle(p);
			}
			return Json.obj("hasError", false, "message", "", "data", data);
		} catch (Fail e) {
			return Json.obj("hasError", true, "message", e.getMessage(), "data", null);
		}
	}

	private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		String port = args.length > 0 ? args[0] : System.getProperty("port", "8090");
		ShopServer server = new ShopServer(Integer.parseInt(port));
		server.start();
		System.out.println("Shop server at " + server.getUrl());
	}
}
