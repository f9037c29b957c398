package com.fenvatro.quavifen.ui;

import com.fenvatro.quavifen.model.push.PushOrder;

/**
 * Parameterised with PushOrder. It keeps the MessageReceiver it was created for.
 */
final class PushOrderHandler extends com.google.gson.reflect.TypeToken<PushOrder> {
	final MainActivity.MessageReceiver receiver;
	
	PushOrderHandler(MainActivity.MessageReceiver receiver) {
		super();
		this.receiver = receiver;
	}
}
