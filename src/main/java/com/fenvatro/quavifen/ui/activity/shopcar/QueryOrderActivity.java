/*
 * Order confirmation screen for the cart items passed in the Intent. initViews groups the items by
 * shop into one QueryOrderBean per shop and starts two requests: a checkout query for address and
 * per-shop pay data, and a price query on the cart JSON. applyCheckOut and applyTotalPrice each
 * merge one result and set their own loaded flag. refreshList builds the adapter only when both
 * flags are set, so the two replies may arrive in either order. checkAddress and checkInvoice
 * validate the form, submitOrder sends a single new-order request, and onActivityResult applies
 * delivery choices and address changes returned by other screens.
 */
package com.fenvatro.quavifen.ui.activity.shopcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.ShopCarApi;
import com.fenvatro.quavifen.model.mine.AddressBean;
import com.fenvatro.quavifen.model.shopcar.CheckOut;
import com.fenvatro.quavifen.model.shopcar.JsonCartInfo;
import com.fenvatro.quavifen.model.shopcar.JsonDevliverInfo;
import com.fenvatro.quavifen.model.shopcar.QueryOrderBean;
import com.fenvatro.quavifen.model.shopcar.TotalPrice;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.cart.adapter.OrderTotalListener;
import com.fenvatro.quavifen.ui.cart.adapter.ShopCartOrderAdapter;
import com.fenvatro.quavifen.widget.MyRadioGroup;
import quavifen.lib.callback.DecimalArithmetic;
import quavifen.lib.callback.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class QueryOrderActivity extends QuavifenBaseActivity {

    Context context;
    ArrayList<JsonCartInfo> cartList;
    ArrayList<QueryOrderBean> orderList;
    ShopCartOrderAdapter adapter;
    CheckOut checkOut;
    CheckBox invoiceCheck;
    LinearLayout invoiceLayout;
    EditText invoiceTitleInput;
    TextView totalText;
    /**
     * Starts at 0; refreshList prints its current value in the total line.
     */
    double totalPrice;
    /**
     * Set by applyTotalPrice. refreshList needs both this flag and checkOutLoaded.
     */
    boolean cartLoaded;
    /**
     * Both fields start empty. checkInvoice requires both to be non-empty when an invoice is
     * ticked, and it refreshes invoiceTitle from the input.
     */
    String invoiceTitle;
    String invoiceContent;
    private SessionManager session;
    private ShopCarApi checkoutApi;
    private ListView orderListView;
    private LinearLayout footerView;
    private LinearLayout addressLayout;
    private TextView receiverText;
    private TextView mobileText;
    private TextView addressText;
    private MyRadioGroup invoiceTypeGroup;
    private LinearLayout bottomBar;
    /**
     * Distinct shop ids in the order they first appear in the cart.
     */
    private ArrayList<String> shopIds;
    private com.google.gson.Gson gson;
    private boolean checkOutLoaded;
    private TextView totalPriceText;
    private boolean viewReady;

    /**
     * Passed to every adapter that refreshList builds.
     */
    private OrderTotalListener adapterListener = new AdapterTotalListener(this);

    public QueryOrderActivity() {
        shopIds = new ArrayList<>();
        totalPrice = 0.0D;
        gson = new com.google.gson.Gson();
        checkOutLoaded = false;
        cartLoaded = false;
        invoiceTitle = "";
        invoiceContent = "";
        viewReady = false;
    }

    // Fills each shop's goods, price and efund totals from the priced cart, then syncs the cart prices.
    static void applyTotalPrice(QueryOrderActivity activity, ArrayList<TotalPrice.CartBean> cartBeans) {
        // Each priced item counts toward every order with the same shop id. Example: for shop A,
        // items 2 × 10.5 and 1 × 4 with efunds 1 and 0.5 give countPrice 25.0 and yiBi 1.5.
        for (QueryOrderBean order : activity.orderList) {
            double countPrice = 0.0D;
            double yiBi = 0.0D;
            ArrayList<TotalPrice.CartBean> goodsList = new ArrayList<>();
            for (TotalPrice.CartBean cartBean : cartBeans) {
                if (order.getShopId().equals(cartBean.getMshopid())) {
                    goodsList.add(cartBean);
                    countPrice = DecimalArithmetic.add(countPrice,
                            DecimalArithmetic.multiply(cartBean.getMemberprice(), cartBean.getQuetity()));
                    yiBi = DecimalArithmetic.add(yiBi, cartBean.getEfunds());
                    // The shop name is filled only while the order has none, so the first
                    // non-empty name found is kept.
                    if (order.getShopName() != null && order.getShopName().length() > 0) {
                        continue;
                    }
                    order.setShopName(cartBean.getShopName());
                }
            }
            order.setGoodsList(goodsList);
            order.setCountPrice(countPrice);
            order.setYiBi(yiBi);
        }
        // The flag is set before refreshList, so if the checkout reply is already in, the list is
        // built now.
        activity.cartLoaded = true;
        activity.refreshList();
        // Member prices are copied back onto the cart entries by pid, so submitOrder serialises
        // these prices. If several priced items share a pid, the last one wins.
        for (JsonCartInfo cartInfo : activity.cartList) {
            for (TotalPrice.CartBean cartBean : cartBeans) {
                if (cartInfo.getPid().equals(cartBean.getPid())) {
                    cartInfo.setPrice(cartBean.getMemberprice());
                }
            }
        }
    }

    /**
     * Does its work only when logged in. Otherwise viewReady stays false and onResume calls this
     * again once the user is logged in.
     */
    private void initViews() {
        if (session.isLoggedIn()) {
            orderListView = findViewById(R.id.order_list);
            bottomBar = findViewById(R.id.order_total_linear);
            totalText = findViewById(R.id.order_total_text);
            totalPriceText = findViewById(R.id.order_confirm);
            footerView = (LinearLayout) getLayoutInflater().inflate(
                    R.layout.view_query_order_foot_layout, null);
            addressLayout = footerView
                    .findViewById(R.id.bottom_address_linear);
            receiverText = footerView
                    .findViewById(R.id.receiver_name_text);
            mobileText = footerView
                    .findViewById(R.id.receiver_mobile_text);
            addressText = footerView
                    .findViewById(R.id.address_text);
            invoiceCheck = footerView
                    .findViewById(R.id.receipt_check);
            invoiceLayout = footerView
                    .findViewById(R.id.receipt_linear);
            invoiceTitleInput = footerView
                    .findViewById(R.id.receipt_title_edit);
            invoiceTypeGroup = footerView
                    .findViewById(R.id.order_invoice_type_group);
            // Older ListView versions accept footers only before setAdapter, and refreshList sets
            // the adapter later.
            orderListView.addFooterView(footerView);
            // Hidden until refreshList finds a non-empty order list.
            bottomBar.setVisibility(View.GONE);
            // Set before the Intent is read, so even without cart data onResume will not run
            // initViews again.
            viewReady = true;
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("intent_shopcar_data")) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    cartList = (ArrayList) bundle
                            .getSerializable("intent_shopcar_data");
                    if (cartList != null && cartList.size() > 0) {
                        String shopId;
                        QueryOrderBean order;
                        String deliveryShopIds;
                        for (Iterator<?> iterator = cartList.iterator(); iterator
                                .hasNext(); ) {
                            JsonCartInfo cartInfo = (JsonCartInfo) iterator
                                    .next();

                            // Removes duplicates but keeps first-seen order, so cart shops A, B, A
                            // give [A, B].
                            if (!shopIds.contains(cartInfo.getMshopid())) {
                                shopIds.add(cartInfo.getMshopid());
                            }
                        }

                        orderList = new ArrayList<>();
                        String shopId1;
                        // The loop's update clause adds each order after the body has set its shop
                        // id, which yields one otherwise empty QueryOrderBean per distinct shop.
                        for (Iterator<?> iterator1 = shopIds.iterator(); iterator1
                                .hasNext(); orderList.add(order)) {
                            shopId1 = (String) iterator1.next();
                            order = new QueryOrderBean();
                            order.setShopId(shopId1);
                        }

                        // Despite its name, this variable holds the user id, which is the first
                        // argument to both requests.
                        deliveryShopIds = session.getUser().getUid();
                        shopId = shopIds.toString();
                        // ArrayList.toString gives "[A, B]". Removing the brackets leaves "A, B",
                        // a list separated by a comma and a space.
                        shopId = shopId.substring(1, shopId.length() - 1);
                        checkoutApi.getCheckout(deliveryShopIds, shopId,
                                new CheckoutResultCallback(this));
                        // Both requests are in flight at once; the loaded flags make their
                        // finishing order irrelevant.
                        String cartListJson = gson.toJson(cartList);
                        checkoutApi.getTotalPrice(deliveryShopIds, cartListJson,
                                new TotalPriceResultCallback(this));
                    }

                }
            }
            // The listeners are attached whether or not the Intent carried cart data.
            addressLayout.setOnClickListener(new AddressClickListener(this));
            invoiceCheck
                    .setOnCheckedChangeListener(new InvoiceCheckListener(this));
            invoiceTypeGroup.setOnCheckListener(new InvoiceTypeCheckListener(
                    this));
            totalPriceText.setOnClickListener(new SubmitClickListener(this));
        } else {
            showMessage("请先登录");
            // context is set in onCreate before initViews runs, so the login screen can be opened
            // from here.
            SessionManager.startLoginActivity(context);
        }
    }

    /**
     * Requires receiver name, province, city, county and street address to be non-null and
     * non-empty. The phone number is not checked. On failure it shows a prompt and returns false.
     */
    static boolean checkAddress(QueryOrderActivity activity) {
        boolean valid;
        if (activity.checkOut.getReceivename() != null && activity.checkOut.getReceivename().length() > 0
                && activity.checkOut.getProvince() != null && activity.checkOut.getProvince().length() > 0
                && activity.checkOut.getCity() != null && activity.checkOut.getCity().length() > 0
                && activity.checkOut.getCounty() != null && activity.checkOut.getCounty().length() > 0
                && activity.checkOut.getAddress() != null && activity.checkOut.getAddress().length() > 0) {
            valid = true;
        } else {
            activity.showMessage("请选择正确的收货信息");
            valid = false;
        }
        return valid;
    }

    /**
     * A fresh adapter is built on each call once both loads are done. Since applyCheckOut and
     * applyTotalPrice each call this, whichever finishes second builds the list.
     */
    final void refreshList() {
        if (checkOutLoaded && cartLoaded) {
            adapter = new ShopCartOrderAdapter(this, orderList,
                    adapterListener);
            orderListView.setAdapter(adapter);
            String totalTextStr = (new StringBuilder()).append("总计 ")
                    .append(totalPrice).toString();
            totalText.setText(totalTextStr);
            if (orderList.size() > 0) {
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With the invoice ticked, the trimmed title must be non-empty and then invoiceContent must be
     * non-empty. When the invoice is unticked it returns true without touching either field.
     */
    static boolean checkInvoice(QueryOrderActivity activity) {
        if (activity.invoiceCheck.isChecked()) {
            activity.invoiceTitle = activity.invoiceTitleInput.getText().toString().trim();
            if (activity.invoiceTitle.length() <= 0) {
                activity.showMessage("请填写发票抬头");
                return false;
            }
            if (activity.invoiceContent.length() <= 0) {
                activity.showMessage("请选择发票内容");
                return false;
            }
        }
        return true;
    }

    /**
     * The parts are joined with no separators, and StringBuilder.append writes a null part as
     * "null".
     */
    private void showAddress() {
        receiverText.setText(checkOut.getReceivename());
        mobileText.setText(checkOut.getMobilephone());
        String address = (new StringBuilder())
                .append(checkOut.getProvince())
                .append(checkOut.getCity())
                .append(checkOut.getCounty())
                .append(checkOut.getAddress()).toString();
        addressText.setText(address);
    }

    /**
     * For each order, copies pay type and wallet count from the shop entry with a matching id;
     * orders with no match keep their values. showAddress reads checkOut, so checkOut must be set
     * before this is called.
     */
    protected final void applyCheckOut(ArrayList<CheckOut.ShopInfo> shopList) {
        Iterator<?> orderIterator = orderList.iterator();
        do {
            if (!orderIterator.hasNext()) {
                break;
            }
            QueryOrderBean order = (QueryOrderBean) orderIterator.next();
            Iterator<?> shopIterator = shopList.iterator();
            do {
                if (!shopIterator.hasNext()) {
                    break;
                }
                CheckOut.ShopInfo shopInfo = (CheckOut.ShopInfo) shopIterator
                        .next();
                if (order.getShopId().equals(shopInfo.getMshopid())) {
                    order.setPayType(shopInfo.getPaytype());
                    order.setWalletCount(shopInfo.getWallet());
                }
            } while (true);
        } while (true);

        checkOutLoaded = true;
        showAddress();
        refreshList();
    }

    /**
     * Copies the checkout address into a JsonDevliverInfo and serialises it together with the cart
     * list, which carries the prices from applyTotalPrice. It also uses the adapter's per-shop
     * parameters, so adapter must exist, which means both loads must have finished. The user id,
     * current city id, invoice flag and fields, and checkout mobile number go in the same request.
     */
    protected final void submitOrder() {
        JsonDevliverInfo jsonDevliverInfo = new JsonDevliverInfo();
        jsonDevliverInfo.setUid(checkOut.getUid());
        jsonDevliverInfo.setCity(checkOut.getCity());
        jsonDevliverInfo.setCityid(checkOut.getCityid());
        jsonDevliverInfo.setCounty(checkOut.getCounty());
        jsonDevliverInfo.setCountyid(checkOut.getCountyid());
        jsonDevliverInfo.setProvince(checkOut.getProvince());
        jsonDevliverInfo.setProvinceid(checkOut.getProvinceid());
        jsonDevliverInfo.setAddress(checkOut.getAddress());
        jsonDevliverInfo.setMobilephone(checkOut.getMobilephone());
        jsonDevliverInfo.setPhone(checkOut.getPhone());
        jsonDevliverInfo.setPostalcode(checkOut.getPostalcode());
        jsonDevliverInfo.setReceivename(checkOut.getReceivename());
        jsonDevliverInfo.setUaid(checkOut.getUaid());
        String delivery = gson.toJson(jsonDevliverInfo);
        String items = gson.toJson(cartList);
        HashMap<String, String> shopParams = adapter.buildSubmitParams();
        Logger.debug("json_devliverInfoJson", delivery);
        Logger.debug("json_cartInfoJson", items);
        Logger.debug("json_shopParame", gson.toJson(shopParams));
        checkoutApi.getNewOrder(session.getUser().getUid(), String.valueOf(session.getCity().getCityid()), items, delivery, shopParams, invoiceCheck.isChecked(), invoiceTitle, invoiceContent, checkOut.getMobilephone(), new SubmitOrderCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A delivery choice for one shop goes to the adapter. If the fee extra is missing it
            // defaults to 0.0.
            if (requestCode == 23131) {
                String shopId = data.getStringExtra("return_shopid");
                String sendTypeId = data.getStringExtra("return_send_type");
                String sendTypeName = data.getStringExtra("return_send_name");
                double sendFee = data.getDoubleExtra("return_send_fee", 0.0D);
                adapter.updateDelivery(shopId, sendTypeId, sendTypeName,
                        sendFee);
            }
            // Request 23132 finishes with RESULT_OK whatever the result code, because the else
            // branch below does the same.
            if (requestCode == 23132) {
                setResult(RESULT_OK);
                finish();
            }
            // Replaces the checkOut address with the picked AddressBean, turning numeric ids into
            // strings, and then redraws the address. checkOut must already exist.
            if (requestCode == 23133) {
                Bundle bundle = data.getExtras();
                AddressBean address = (AddressBean) bundle
                        .getSerializable("intent_address_data");
                checkOut.setUid(address.getUid());
                checkOut.setCity(address.getCity());
                checkOut.setCityid(String.valueOf(address.getCityId()));
                checkOut.setCounty(address.getCountry());
                checkOut.setCountyid(String.valueOf(address.getCountryId()));
                checkOut.setProvince(address.getProvince());
                checkOut.setProvinceid(String.valueOf(address.getProvinceId()));
                checkOut.setAddress(address.getAddress());
                checkOut.setMobilephone(address.getCellPhone());
                checkOut.setPhone(address.getTelephone());
                checkOut.setPostalcode(address.getPostCode());
                checkOut.setReceivename(address.getReceiver());
                checkOut.setUaid(String.valueOf(address.getUaid()));
                showAddress();
            }
        } else if (requestCode == 23132) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle("确定订单");
        context = this;
        setContentView(R.layout.activity_query_order);
        session = SessionManager.getInstance();
        // checkoutApi must exist before initViews sends its requests.
        checkoutApi = new ShopCarApi(context);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // viewReady stops a second run, which would add another footer and send both requests
        // again.
        if (!viewReady && session.isLoggedIn())
            initViews();
    }
}
