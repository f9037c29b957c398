/*
 * Shows the user's collected stores in a list so that one can be chosen. onCreate shows the
 * loading dialog and requests the shop collection list, with a callback handed this activity. It
 * then attaches an item click listener that was built with this activity during field
 * initialisation.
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
import com.fenvatro.quavifen.ui.adapter2.ChooseStoreAdapter;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;
import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;

/**
 * 收藏商家列表界面
 *
 */
public class ChooseStoreActivity extends QuavifenBaseActivity {

    private TopBar topBar;
    /**
     * Static and public, so one value is shared by every instance and can be read from other
     * classes.
     */
    public static String storeId;

    ListView storeList;
    private UserApi storeApi;
    LoadingDialog loadingDialog;
    ArrayList<ShopCollection> stores = null;
    public ChooseStoreAdapter storeAdapter;
    int selectedIndex = 0;

    private AdapterView.OnItemClickListener itemClickListener = new ChooseStoreItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared activity_base layout must contain the lv_store_collection list, because it is
        // looked up below.
        setContentView(R.layout.activity_base);

        storeApi = new UserApi(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        storeList = findViewById(R.id.lv_store_collection);

        storeApi.getCollectionShopList(SessionManager.getInstance().getUser().getUid(), new ChooseStoreLoadCallback(ChooseStoreActivity.this));

        storeList.setOnItemClickListener(itemClickListener);
        if (topBar == null) {
            topBar = createTopBar();
        }
        topBar.resetToDefault();
        topBar.setLeftVisible(true);
        topBar.setTitle("选择收藏的商家");

    }
}
