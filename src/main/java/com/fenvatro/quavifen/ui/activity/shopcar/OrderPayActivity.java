/*
 * Payment screen for one order, splitting the total between the user's efund balance and an online
 * channel. onCreate wires the views and listeners and then calls loadOrderInfo. For a logged-in
 * user whose Intent carries an order id, that method requests the price through TradeApi;
 * bindPriceView later shows payPrice, which must already be set. The listeners and PayHandler
 * share the activity's package-visible fields: amount, efundUsed, the check boxes and the channel
 * flags. submitPay validates those fields before sending the pay request, and the payment outcome
 * arrives in onActivityResult as a pay_result extra.
 */
package com.fenvatro.quavifen.ui.activity.shopcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.OrderApi;
import com.fenvatro.quavifen.api.TradeApi;
import com.fenvatro.quavifen.model.shopcar.PayPriceBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import quavifen.lib.callback.DecimalArithmetic;

public class OrderPayActivity extends QuavifenBaseActivity {

    final String payCode = "00";
    PayPriceBean payPrice;
    Handler handler;
    /**
     * Order total, copied from payPrice in bindPriceView.
     */
    double amount;
    /**
     * Amount left to pay online, computed as amount minus efundUsed and floored at zero by
     * updatePayableAmount.
     */
    double payAmount;
    /**
     * Efund amount the user chose to apply. It starts at 0 and is always sent with the pay
     * request.
     */
    double efundUsed;
    String orderId;
    String orderName;
    Activity activity;
    CheckBox efundCheck;
    EditText efundInput;
    CheckBox onlinePayCheck;
    TextView payableText;
    RadioButton alipayRadio;
    RadioButton chinaPayRadio;
    /**
     * Read by submitPay to pick the channel. If both flags are true, chinapay wins because it is
     * tested second.
     */
    boolean alipaySelected;
    boolean chinaPaySelected;
    boolean extraPayFlag;
    private TradeApi payApi;
    private OrderApi orderApi;
    private SessionManager session;
    private TextView amountText;
    private TextView payButton;
    private double efundBalance;
    private String userId;
    /**
     * Set to true as soon as a logged-in load starts, even when the Intent has no order id, so
     * onResume does not retry after that.
     */
    private boolean orderLoaded;
    private boolean skipNextResume;

    public OrderPayActivity() {
        payAmount = 0.0D;
        efundUsed = 0.0D;
        orderId = "";
        orderName = "";
        alipaySelected = false;
        chinaPaySelected = false;
        extraPayFlag = false;
        orderLoaded = false;
        handler = new PayHandler(this);
    }

    // Shows the amount left to pay online, never below zero.
    static void updatePayableAmount(OrderPayActivity activity) {
        // Example: amount 100 and efundUsed 30 give 70; efundUsed 120 gives -20, which is then
        // shown as 0.
        activity.payAmount = DecimalArithmetic.subtract(activity.amount, activity.efundUsed);
        if (activity.payAmount <= 0.0D) {
            activity.payAmount = 0.0D;
        }
        activity.payableText.setText(String.valueOf(activity.payAmount));
    }

    /**
     * Leaves the box untouched when it is already checked.
     */
    static void ensureOnlinePayChecked(OrderPayActivity activity) {
        if (!activity.onlinePayCheck.isChecked()) {
            activity.onlinePayCheck.setChecked(true);
        }
    }

    /**
     * Requires payPrice to be set. With a positive efund balance it ticks the efund box and
     * prefills the input with the full order amount. With no balance it ticks online pay and shows
     * the whole amount as payable.
     */
    protected final void bindPriceView() {
        amount = payPrice.getAmount();
        efundBalance = payPrice.getEfund();
        amountText.setText(String.valueOf(amount));
        // Fills the pay_price string resource with the user's efund balance as the efund box
        // label.
        String efundUseStr = String.format(getString(R.string.pay_price), new Object[]{Double.valueOf(efundBalance)});
        efundCheck.setText(efundUseStr);
        if (efundBalance > 0.0D) {
            efundCheck.setChecked(true);
            efundInput.setText(String.valueOf(amount));
        } else {
            onlinePayCheck.setChecked(true);
            payableText.setText(String.valueOf(amount));
        }

    }

    /**
     * Efund counts only when efundUsed is above 0 and its box is ticked. In that case the balance
     * must cover it, it may not exceed amount, and if it falls short of amount online pay must be
     * ticked. Without efund, online pay must be ticked. Example: with amount 100, balance 50 and
     * efundUsed 30, unticked online pay is rejected; ticked, it sends 30 efund and a channel for
     * the remaining 70.
     */
    protected final void submitPay() {
        String payNo = null;
        if (efundUsed <= 0.0D || !efundCheck.isChecked()) {
            if (!onlinePayCheck.isChecked()) {
                showMessage("请最少选择一种支付方式");
                return;
            }
        } else {
            if (!(efundBalance >= efundUsed)) {
                showMessage("易币余额不足");
                return;
            }
            DecimalArithmetic.subtract(efundBalance, efundUsed);
            if (efundUsed >= amount) {
                if (efundUsed > amount) {
                    showMessage("所填易币额过大，请重新填写");
                    return;
                }

            } else if (!onlinePayCheck.isChecked()) {
                showMessage("所填易币不足支付，请添加线上支付");
                return;
            }
        }

        // A channel is named only when online pay is ticked and something remains after efund. If
        // neither channel flag is true, payNo stays null.
        if (onlinePayCheck.isChecked()) {
            double diff = DecimalArithmetic.subtract(amount, efundUsed);
            if (diff > 0.0D) {
                if (alipaySelected) {
                    payNo = "alipay";
                }
                if (chinaPaySelected) {
                    payNo = "chinapay";
                }
            }
        } else {
            payNo = null;
        }
        payApi.setTradeGotoPay(orderId, userId,
                payNo, String.valueOf(efundUsed),
                new PayResultCallback(this));
    }

    /**
     * Without a login it prompts and opens the login screen. orderLoaded then stays false, so
     * onResume retries after the user returns.
     */
    private void loadOrderInfo() {
        if (session.isLoggedIn()) {
            userId = session.getUser().getUid();
            orderLoaded = true;
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("params_order_id")) {
                orderId = intent.getStringExtra("params_order_id");
                orderName = intent.getStringExtra("params_order_name");
                payApi.getTradePay(orderId, session.getUser().getUid(),
                        new OrderInfoCallback(this));
            }
        } else {
            showMessage("请先登录");
            SessionManager.startLoginActivity(activity);
        }
    }

    /**
     * Reads pay_result from any returned Intent, whatever the request or result code. Only success
     * finishes with RESULT_OK; values other than the three tested are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String info = data.getExtras().getString("pay_result");
            if (info.equalsIgnoreCase("success")) {
                showMessage("支付成功");
                setResult(RESULT_OK);
                finish();
            } else if (info.equalsIgnoreCase("fail")) {
                showMessage("支付失败");
            } else if (info.equalsIgnoreCase("cancel")) {
                showMessage("用户取消了支付");
            }
        }
    }

    /**
     * Back does not close the screen by itself. It shows a reminder dialog whose only button runs
     * PayExitListener.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付提示");
        builder.setMessage("订单尚未支付完毕，您还可以在未支付订单中继续进行支付!");
        builder.setNegativeButton("确定", new PayExitListener(
                this));
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_order_pay);
        getTitleBar().setTitle("订单支付");

        session = SessionManager.getInstance();
        orderApi = new OrderApi(activity);
        payApi = new TradeApi(activity);

        amountText = findViewById(R.id.order_pay_amount);
        efundCheck = findViewById(R.id.order_pay_efund_chk);
        efundInput = findViewById(R.id.order_pay_efund_et);
        onlinePayCheck = findViewById(R.id.order_pay_onlinepay_chk);
        payableText = findViewById(R.id.order_pay_onlinepay_amount);
        alipayRadio = findViewById(R.id.order_pay_alipay_rb);
        chinaPayRadio = findViewById(R.id.order_pay_chinapay_rb);
        payButton = findViewById(R.id.order_payment_ok);

        // The listeners are attached before any price arrives, so the setChecked and setText calls
        // in bindPriceView fire them.
        efundInput.addTextChangedListener(new AmountTextWatcher(this));
        efundCheck.setOnCheckedChangeListener(new EfundCheckListener(this));
        onlinePayCheck.setOnCheckedChangeListener(new OnlinePayCheckListener(this));
        alipayRadio.setOnCheckedChangeListener(new AlipayCheckListener(this));
        chinaPayRadio.setOnCheckedChangeListener(new ChinaPayCheckListener(this));
        payButton.setOnClickListener(new PayClickListener(this));
        // Set before loadOrderInfo so that the onResume which follows onCreate does not send a
        // second request.
        skipNextResume = true;
        loadOrderInfo();
    }

    /**
     * onCreate already tried loading, so the first onResume after it is skipped. The orderLoaded
     * flag keeps later onResume calls from sending a second request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (skipNextResume)
            skipNextResume = false;
        else if (!orderLoaded)
            loadOrderInfo();
    }

}
