/*
 * Stand-in shop server (stands for the shop's own web service): JSON helpers shared by its handlers.
 */
package stubserver;

import java.util.Collection;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class Json {

	private Json() {
	}

	/** An object from key, value pairs. */
	static JsonObject obj(Object... pairs) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			o.add((String) pairs[i], value(pairs[i + 1]));
		}
		return o;
	}

	static JsonElement value(Object v) {
		if (v == null) {
			return JsonNull.INSTANCE;
		}
		if (v instanceof JsonElement) {
			return (JsonElement) v;
		}
		if (v instanceof Number) {
			return new JsonPrimitive((Number) v);
		}
		if (v instanceof Boolean) {
			return new JsonPrimitive((Boolean) v);
		}
		if (v instanceof Collection) {
			JsonArray a = new JsonArray();
			for (Object item : (Collection<?>) v) {
				a.add(value(item));
			}
			return a;
		}
		return new JsonPrimitive(v.toString());
	}

	static JsonArray arr(Object... items) {
		JsonArray a = new JsonArray();
		for (Object item : items) {
			a.add(value(item));
		}
		return a;
	}

	/** Whether an array holds this value, or an object whose given key holds it. */
	static boolean has(JsonArray a, String key, String value) {
		for (JsonElement e : a) {
			if ((key == null ? e.getAsString() : str(e.getAsJsonObject(), key)).equals(value)) {
				return true;
			}
		}
		return false;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static int integer(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	static double num(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
	}

	static boolean bool(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e != null && !e.isJsonNull() && e.getAsBoolean();
	}

	static JsonArray list(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
	}

	/** Money as text with two decimals. */
	static String money(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}
}
