/*
 * Converts the envelope's data member, null when absent, into the callback's data; a runtime
 * exception becomes a ParseError.
 */
package quavifen.lib.net;

import com.google.gson.JsonElement;

/**
 * 把响应的data成员转换成回调所需的数据
 */
public interface ResponseParser {
	Object parse(JsonElement json);
}
