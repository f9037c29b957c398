/*
 * Shows the goods the user has collected. onCreate wires the list and its item click listener and
 * sets up the top bar. It then shows the loading dialog and requests the collected item list for
 * the session user, with a callback handed this activity. The package-private list, data and
 * loading dialog are within that callback's reach.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.GoodsCollection;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter2.GoodsCollectionAdapter;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;
import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;

/**
 * 收藏商品列表界面
 *
 */
public class CollectionActivity extends QuavifenBaseActivity {

    private TopBar topBar;
    private UserApi goodsApi;
    LoadingDialog loadingDialog;

    ListView goodsList = null;
    ArrayList<GoodsCollection> goods = null;
    public GoodsCollectionAdapter goodsAdapter;

    /**
     * Field initialisers run before onCreate, so this listener holds the activity before any view
     * exists. It is attached only after the list is found.
     */
    private AdapterView.OnItemClickListener itemClickListener = new CollectionGoodsItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_goods);

        goodsApi = new UserApi(this);
        loadingDialog = new LoadingDialog(this);
        goodsList = findViewById(R.id.lv_goods_collection);
        goodsList.setOnItemClickListener(itemClickListener);

        if (topBar == null) {
            topBar = createTopBar();
        }
        topBar.resetToDefault();
        topBar.setLeftVisible(true);
        topBar.setTitle("收藏商品");

        loadingDialog.show();
        goodsApi.getCollectionItemList(SessionManager.getInstance().getUser().getUid(),
                new CollectionGoodsLoadCallback(CollectionActivity.this));
    }
}
