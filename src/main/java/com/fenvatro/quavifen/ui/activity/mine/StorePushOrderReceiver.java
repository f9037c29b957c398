package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.push.PushOrder;
import com.google.gson.reflect.TypeToken;

final class StorePushOrderReceiver extends TypeToken<PushOrder> {

        final StoreActivity.StoreMessageReceiver receiver;

        StorePushOrderReceiver(StoreActivity.StoreMessageReceiver receiver) {
            this.receiver = receiver;
        }
    }
