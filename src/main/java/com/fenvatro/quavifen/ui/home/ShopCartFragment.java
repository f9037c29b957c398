/*
 * Shows the user's cart grouped by shop, with a select-all box, a total price and a settle button.
 * onCreateView finds the views, wires the adapter, refresh header and click handlers, creates the
 * APIs and session, then calls loadCart. The helper callback classes write into the
 * package-private fields here, so those fields are shared state. Settling opens the order screen
 * for a result, and an OK result reloads the cart.
 */
package com.fenvatro.quavifen.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.AppFlags;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.GoodsApi;
import com.fenvatro.quavifen.api.ShopCarApi;
import com.fenvatro.quavifen.model.shopcar.JsonCartInfo;
import com.fenvatro.quavifen.model.shopcar.ShopCar;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;
import com.fenvatro.quavifen.model.shore.GoodsDetail;
import com.fenvatro.quavifen.ui.activity.shopcar.QueryOrderActivity;
import com.fenvatro.quavifen.ui.cart.adapter.ShopCarAdapter;
import com.fenvatro.quavifen.ui.cart.adapter.ShopCarCallback;
import com.fenvatro.quavifen.widget.purchase.GoodsBuyDialog;

import quavifen.lib.callback.HtmlTextUtils;
import quavifen.lib.ui.LoadingViews;
import quavifen.lib.ui.activity.TopBar;
import quavifen.lib.widget.LoadingProgressDialog;
import quavifen.lib.widget.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车列表页面
 */
public class ShopCartFragment extends BaseFragment implements View.OnClickListener {
    private TopBar titleBar;

    /**
     * The visibility of this view is also what onResume and onHiddenChanged check to decide
     * whether to reload.
     */
    TextView emptyView;

    RefreshListView listView;
    LinearLayout contentLayout;
    CheckBox checkAll;
    TextView totalPrice;
    TextView settleButton;

    ShopCarAdapter adapter;

    GoodsApi goodsDetailRequest;
    ShopCarApi cartRequest;

    LoadingProgressDialog loadingDialog;

    SessionManager userSession;

    /**
     * Cart grouped by shop; callbacks refill it in place, and AttributeSelectCallback indexes into
     * it by shop and goods position.
     */
    ArrayList<ShopCar> shopCarList = new ArrayList<ShopCar>();
    /**
     * Pids of the goods sent to the order screen; filled during settle, and cleared before
     * settling and after an OK order result.
     */
    private ArrayList<String> selectedPids = new ArrayList<String>();

    private boolean hasLoaded = false;
    /**
     * True from the start of loadCart until CartLoadCallback handles the reply; while it is true,
     * loadCart returns at once.
     */
    boolean loading = false;

    Context context;

    private ShopCarCallback adapterListener = new ShopCartAdapterListener(this);

    /**
     * Goods details keyed by numeric goods id, checked by ShopCartAdapterListener before it asks
     * the server.
     */
    HashMap<Integer, GoodsDetail> goodsDetailCache = new HashMap<Integer, GoodsDetail>();

    /**
     * One dialog is kept and reused while the same goods and attribute are being edited.
     */
    private GoodsBuyDialog attributeDialog;

    /**
     * Warning! you must call this method after views are created
     */
    final void loadCart() {
        // Overlapping calls return here, so only one cart request is outstanding at a time.
        if (loading) {
            return;
        }
        loading = true;

        // The screen is put in its empty state before the request, with the total at zero and
        // select-all and settle disabled, so an error reply leaves it that way.
        checkAll.setChecked(false);
        emptyView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        checkAll.setEnabled(false);
        settleButton.setEnabled(false);
        String totalPriceTmpl = getString(R.string.shopcar_total_price);
        // The template must take a floating-point value: a float zero here, a double total in
        // onTotalChanged.
        String priceTxt = String.format(totalPriceTmpl, 0f);
        totalPrice.setText(HtmlTextUtils.highlightText(priceTxt, context,
                R.color.price_highlight));

        if (userSession.isLoggedIn()) {
            loadingDialog.show();
            String uid = userSession.getUser().getUid();
            cartRequest.getCart(uid, new CartLoadCallback(this));
        } else {
            // Without a login the flag is reset at once, because no callback will clear it.
            loading = false;
            showToast("请先登录！");
        }
    }

    final void showAttributeDialog(GoodsDetail goodsDetail, int shopPosition,
                                   ShopCarGoods orderGoods, int goodsPosition) {
        if (attributeDialog == null) {
            createAttributeDialog(goodsDetail, shopPosition, orderGoods,
                    goodsPosition);
        } else {
            // The tag joins the goods id and the item's attribute id; goods 12 with attribute 3
            // gives "123", which is compared, ignoring case, with the kept dialog's tag.
            String tag = goodsDetail.getGoodsId() + orderGoods.getGoodsAttributeId();
            String preTag = attributeDialog.getTag();
            // A different tag builds a new dialog preselected from this item; the same tag reuses
            // the old dialog with whatever state it holds.
            if (!preTag.equalsIgnoreCase(tag)) {
                createAttributeDialog(goodsDetail, shopPosition, orderGoods,
                        goodsPosition);
            }
        }
        attributeDialog.show();
    }

    private void initTitleBar(){

        if (titleBar == null){
            titleBar = this.getTopBar();
        }

        titleBar.resetToDefault();
        titleBar.setLeftVisible(false);
        titleBar.setTitle(R.string.home_tabs_shoppingcar);
    }

    private void createAttributeDialog(final GoodsDetail goodsDetail,
                                       final int shopPosition, final ShopCarGoods orderGoods,
                                       final int goodsPosition) {
        attributeDialog = new GoodsBuyDialog(context, goodsDetail, true);
        // The dialog starts from the item's current price, attribute and quantity, and its add
        // action goes to AttributeSelectCallback with the positions captured now.
        attributeDialog.setPreselection(orderGoods.getGoodsPrice(),
                orderGoods.getGoodsAttributeId(), orderGoods.getGoodsNum(),
                new AttributeSelectCallback(this, shopPosition, goodsPosition));
        String tag = goodsDetail.getGoodsId() + orderGoods.getGoodsAttributeId();
        attributeDialog.setTag(tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23130 is the request code the settle branch of onClick passes; only an OK result for it
        // reloads the cart and clears the settled pids.
        if ((resultCode == Activity.RESULT_OK)
                && (requestCode == 23130)) {
            loadCart();
            selectedPids.clear();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopcart_select_all: {
                if (checkAll.isChecked()) {
                    adapter.selectAll(true);
                } else {
                    adapter.selectAll(false);
                }
                break;
            }
            case R.id.shopcart_settle: {
                selectedPids.clear();
                if (userSession.isLoggedIn()) { // 如果用户已经登录
                    ArrayList<JsonCartInfo> cartInfoList = adapter
                            .buildCartInfoList();
                    if (cartInfoList.size() > 0) {
                        for (JsonCartInfo cartInfo : cartInfoList) {
                            // A single selected item from the user's own shop stops the whole
                            // settle, even after earlier items' pids were added.
                            if (cartInfo.getMshopid().equals(
                                    userSession.getUser().getShopId())) {
                                // 购物车中有自己名下的商品提示不能下单
                                showToast("对不起，"
                                        + cartInfo.getGoodName() + "是您自己的商品，不能够下单!!!");
                                return;
                            }
                            selectedPids.add(cartInfo.getPid());
                        }
                        Intent queryOrderIntent = new Intent(context,
                                QueryOrderActivity.class);
                        Bundle bundle = new Bundle();
                        // The full list of selected items goes to the order screen as one
                        // serializable extra; the result returns through onActivityResult.
                        bundle.putSerializable("intent_shopcar_data",
                                cartInfoList);
                        queryOrderIntent.putExtras(bundle);
                        startActivityForResult(queryOrderIntent,
                                23130);
                    } else {
                        showToast("请最少选择一件商品");
                    }
                } else {// 如果用户没有登录
                    showToast("请您先登录再下单");
                    SessionManager.startLoginActivity(context);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_main_shopcar, null);
        emptyView = parent.findViewById(R.id.shopcart_confirm_title);
        listView = parent.findViewById(R.id.shopcart_list);
        contentLayout = parent.findViewById(R.id.shopcart_footer);
        checkAll = parent.findViewById(R.id.shopcart_select_all);
        totalPrice = parent.findViewById(R.id.shopcart_total);
        settleButton = parent.findViewById(R.id.shopcart_settle);

        listView.setRefreshHeader(LoadingViews.createHeaderView(),
                new CartRefreshListener(this));

        checkAll.setOnClickListener(this);
        settleButton.setOnClickListener(this);

        adapter = new ShopCarAdapter(context, adapterListener);
        listView.setAdapter(adapter);

        initTitleBar();

        // The session and APIs must exist before loadCart runs, because it uses userSession and
        // cartRequest.
        loadingDialog = LoadingProgressDialog.create(context, "", "数据正在加载中...");
        goodsDetailRequest = new GoodsApi(context);
        cartRequest = new ShopCarApi(context);
        userSession = SessionManager.getInstance();
        loadCart();
        return parent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initTitleBar();

            // The first time onHiddenChanged shows the fragment, it loads again whatever the view
            // state.
            if (!hasLoaded) {
                loadCart();
                hasLoaded = true;
            } else {
                // 全局标记要求刷新购物车
                if (AppFlags.cartChanged) {
                    // The global flag is consumed here: one reload, then the flag is reset.
                    loadCart();
                    AppFlags.cartChanged = false;
                }
                // A visible empty view means no login, an empty cart, or a failed or running load,
                // so this retries. After a reload on the line above, the view is visible and the
                // loading flag makes this call return.
                if (emptyView.getVisibility() == View.VISIBLE) {
                    loadCart();
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Same check as in onHiddenChanged. It reads emptyView, so it relies on onCreateView
        // having already run.
        if (emptyView.getVisibility() == View.VISIBLE) {
            loadCart();
        }
        super.onResume();
    }

}
