/*
 * Gson TypeToken for PushOrder that also keeps a reference to the message receiver that created
 * it.
 */
package com.fenvatro.quavifen.ui;

import com.fenvatro.quavifen.model.push.PushOrder;

final class PushOrderTypeToken extends com.google.gson.reflect.TypeToken<PushOrder> {
	final MainActivity.MessageReceiver receiver;
	
	PushOrderTypeToken(MainActivity.MessageReceiver receiver) {
		super();
		this.receiver = receiver;
	}
}
