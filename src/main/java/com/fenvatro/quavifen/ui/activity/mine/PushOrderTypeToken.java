/*
 * A Gson TypeToken for PushOrder that also holds the StoreMessageReceiver it was made for.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.push.PushOrder;
import com.google.gson.reflect.TypeToken;

final class PushOrderTypeToken extends TypeToken<PushOrder> {

        final StoreActivity.StoreMessageReceiver receiver;

        PushOrderTypeToken(StoreActivity.StoreMessageReceiver receiver) {
            this.receiver = receiver;
        }
    }
