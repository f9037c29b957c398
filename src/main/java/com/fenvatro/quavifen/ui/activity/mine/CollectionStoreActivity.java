/*
 * Shows the user's collected stores, reusing the collected goods layout and its
 * lv_goods_collection list. onCreate attaches an item click listener built with this activity. It
 * shows the loading dialog and requests the shop collection list for the session user, with a
 * callback given this activity. The top bar is set up only after the request is sent.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.ShopCollection;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter2.ShopCollectionAdapter;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;
import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;

/**
 * 收藏商家列表界面
 *
 */
public class CollectionStoreActivity extends QuavifenBaseActivity {

    private TopBar topBar;
    ListView storeList;
    private UserApi storeApi;
    LoadingDialog loadingDialog;
    ArrayList<ShopCollection> stores = null;
    public ShopCollectionAdapter storeAdapter;

    private AdapterView.OnItemClickListener itemClickListener = new CollectionStoreItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_goods);

        storeApi = new UserApi(this);
        loadingDialog = new LoadingDialog(this);
        // The store list is the view with the goods list id, since both screens share
        // activity_collection_goods.
        storeList = findViewById(R.id.lv_goods_collection);
        storeList.setOnItemClickListener(itemClickListener);
        loadingDialog.show();
        storeApi.getCollectionShopList(SessionManager.getInstance().getUser().getUid(),
                new CollectionStoreLoadCallback(CollectionStoreActivity.this));

        if (topBar == null) {
            topBar = createTopBar();
        }
        topBar.resetToDefault();
        topBar.setLeftVisible(true);
        topBar.setTitle("收藏商家");
    }
}
