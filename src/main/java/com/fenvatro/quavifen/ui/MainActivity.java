/*
 * Main tab host: four bottom tab views switch among home, category, cart and mine fragments, each
 * created once and afterwards hidden or shown by its class-name tag, and the Mine tab requires a
 * login first. On a normal start it binds the push alias, requests an upgrade check and registers
 * a local receiver for the order and wish messages that PushReceiver forwards. That receiver
 * updates the badge count and the message icons. onNewIntent handles exit, restart and open-cart
 * requests. Back on a non-home tab returns home, while on home it needs two presses within two
 * seconds.
 */
package com.fenvatro.quavifen.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.push.PushOrder;
import com.fenvatro.quavifen.receiver.UpgradeBroadcastReceiver;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.activity.mine.LoginActivity;
import com.fenvatro.quavifen.ui.activity.mine.StoreActivity;
import com.fenvatro.quavifen.ui.home.CategoryFragment;
import com.fenvatro.quavifen.ui.home.HomeFragment;
import com.fenvatro.quavifen.ui.home.MineFragment;
import com.fenvatro.quavifen.ui.home.ShopCartFragment;
import com.fenvatro.quavifen.util.AliasManager;

import quavifen.lib.callback.Logger;

public class MainActivity extends QuavifenBaseActivity implements View.OnClickListener {
    SessionManager session;
    Fragment currentFragment;
    TextView badgeText;
    private View selectedTab;
    private MessageReceiver messageReceiver;

    /**
     * Time of the last Back press on the home tab that showed the exit hint; it starts at zero, so
     * the first press always shows the hint.
     */
    private long lastBackPressTime;
    private Toast exitToast;


    /**
     * Reuses a fragment found by its class-name tag, so each tab keeps its state across switches;
     * the previous fragment is only hidden, never removed.
     */
    private void switchFragment(Class<?> destinationClass) {
        String tag = destinationClass.getName();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, tag);
            transaction.add(R.id.fragmentContainer, fragment, tag);
        } else {
            transaction.show(fragment);
        }

        currentFragment = fragment;
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code of the login started from the Mine tab; on success the tab click is
                // replayed so the login check runs again.
                case 23150: {
                    onClick(findViewById(R.id.rb_main_mine));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the already selected tab does not switch: home scrolls to the top and category
        // refreshes its products.
        if (view == selectedTab) {
            if (currentFragment != null) {
                if (currentFragment.getClass().equals(HomeFragment.class)) {
                    ((HomeFragment) currentFragment).scrollToTop();
                }
                if (currentFragment.getClass().equals(CategoryFragment.class)) {
                    ((CategoryFragment) currentFragment).refreshProducts();
                }
            }
        } else if (view.getId() == R.id.rb_main_mine && !session.isLoggedIn()) {
            showMessage("请您先登录");
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivityForResult(loginIntent, 23150);
        } else {
            switch (view.getId()) {
                case R.id.rb_main_enter:
                    switchFragment(HomeFragment.class);
                    break;
                case R.id.rb_main_category:
                    switchFragment(CategoryFragment.class);
                    break;
                case R.id.rb_main_shopcart:
                    switchFragment(ShopCartFragment.class);
                    break;
                case R.id.rb_main_mine:
                    switchFragment(MineFragment.class);
                    break;
            }
            // Selection state moves from the previous tab view to the tapped one.
            if (selectedTab != null) {
                selectedTab.setSelected(false);
            }
            selectedTab = view;
            selectedTab.setSelected(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);
        session = SessionManager.getInstance();
        Intent intent = getIntent();
        // An intent that carries the exit extra skips all setup and finishes at once.
        if (!intent.hasExtra("action_system_exit")) {
            findViewById(R.id.rb_main_enter).setOnClickListener(this);
            findViewById(R.id.rb_main_category).setOnClickListener(this);
            findViewById(R.id.rb_main_shopcart).setOnClickListener(this);
            findViewById(R.id.rb_main_mine).setOnClickListener(this);
            badgeText = findViewById(R.id.mine_badge);
            onClick(findViewById(R.id.rb_main_enter));

            SessionManager session = SessionManager.getInstance();
            // Alias "10" is used when nobody is logged in, and a logged-in user's uid replaces it;
            // binding runs only while the session reports that the alias is not bound.
            String uid = "10";
            if (!session.isBindAlias()) {
                if (session.isLoggedIn()) {
                    uid = session.getUser().getUid();
                }
                Logger.debug("jpush", "绑定的uid：" + uid);
                AliasManager.setAlias(getApplicationContext(), uid);
            }

            // 检测升级
            UpgradeBroadcastReceiver.requestUpgradeCheck(this);

            messageReceiver = new MessageReceiver();
            IntentFilter filter = new IntentFilter();
            filter.setPriority(1000);
            filter.addAction("com.fenvatro.quavifen.MESSAGE_ORDER_RECEIVED_ACTION");
            filter.addAction("com.fenvatro.quavifen.MESSAGE_WISH_RECEIVED_ACTION");
            // Registered locally, so only in-process broadcasts, such as those from PushReceiver,
            // reach this receiver; onDestroy unregisters it.
            LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitToast == null) {
                exitToast = Toast.makeText(this, "再按一次返回键退出应用",
                        2000);
            }
            // Back on another tab goes home; on home, two presses within 2000 ms finish the
            // activity, e.g. presses at t=0 and t=1500 exit, while presses at t=0 and t=2500 only
            // show the hint again.
            if (currentFragment.getClass().equals(HomeFragment.class)) {
                long time = System.currentTimeMillis();
                if (time - lastBackPressTime > 2000) {
                    exitToast.show();
                    lastBackPressTime = time;
                } else {
                    finish();
                }
            } else {
                onClick(findViewById(R.id.rb_main_enter));
            }
            // Back is always consumed here, so the default finish never runs for it.
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Exit requires the extra to equal 9999 and restart requires 8888; the handled extra is
        // removed from the intent after use.
        if (intent.hasExtra("action_system_exit") && intent.getIntExtra("action_system_exit", 0) == 9999) {
            intent.removeExtra("action_system_exit");
            finish();
        } else if (intent.hasExtra("action_main_restart") && intent.getIntExtra("action_main_restart", 0) == 8888) {
            // recreate exists from API 11; older versions restart by finishing and starting a
            // fresh MainActivity.
            if (Build.VERSION.SDK_INT >= 11) {
                recreate();
            } else {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                startActivity(mainIntent);
            }
            intent.removeExtra("action_main_restart");
        } else if (intent.hasExtra("action_shop_car_intent") && intent.getBooleanExtra("action_shop_car_intent", false)) {
            onClick(findViewById(R.id.rb_main_shopcart));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        int msgNum = 0;
        // The badge total is the sum of the positive stored wish and order counts, e.g. 2 wishes
        // and 3 orders show 5; a total of zero hides the badge.
        if ((session.getWishMsgNum()) > 0) {
            msgNum += session.getWishMsgNum();
        }
        if ((session.getOrderMsgNum()) > 0) {
            msgNum += session.getOrderMsgNum();
        }
        if (msgNum > 0) {
            badgeText.setText(String.valueOf(msgNum));
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setText("0");
            badgeText.setVisibility(View.GONE);
        }


    }

    /**
     * Handles the two local message actions: order content is parsed as PushOrder JSON and its
     * confirm, delivery and refund counts are summed, while a wish message adds one to the badge.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String mContent = null;
            if (bundle != null) {
                mContent = intent.getStringExtra("content");
                if ("com.fenvatro.quavifen.MESSAGE_ORDER_RECEIVED_ACTION".equals(intent.getAction())) {
                    Gson gson = new Gson();
                    PushOrder pushOrder = gson.fromJson(mContent, new PushOrderTypeToken(this).getType());
                    if (pushOrder != null) {
                        // Example: counts 1, 2 and 0 give orderNum 3, which is stored and shown
                        // plus the wish count; a total of 0 changes nothing.
                        int orderNum = pushOrder.getConfirmNum() + pushOrder.getDeliveryNum();
                        orderNum = orderNum + pushOrder.getRefund_CSNum();
                        Logger.debug("tag", "orderNum:" + orderNum);
                        if (orderNum > 0) {
                            SessionManager.saveOrderMsgNum(orderNum);
                            int msgNum = session.getOrderMsgNum() + session.getWishMsgNum();
                            badgeText.setText(String.valueOf(msgNum));
                            badgeText.setVisibility(View.VISIBLE);
                            // While StoreActivity is showing, the content is passed on under the
                            // store action; otherwise the message icon is set only on the home or
                            // mine fragment, whichever is current.
                            if (StoreActivity.isShowing) {
                                Intent intent_push = new Intent("com.fenvatro.quavifen.STORE_MESSAGE_ORDER_RECEIVED_ACTION");
                                intent_push.putExtra("content", mContent);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent_push);
                            } else {
                                if (currentFragment.getClass().equals(HomeFragment.class)) {
                                    ((HomeFragment) currentFragment).setMessageIcon(true);
                                }
                                if (currentFragment.getClass().equals(MineFragment.class)) {
                                    ((MineFragment) currentFragment).updateMessageIcon(true);
                                }
                            }
                        }
                    }
                }
                if ("com.fenvatro.quavifen.MESSAGE_WISH_RECEIVED_ACTION".equals(intent.getAction()) && mContent.length() > 0) {
                    // The badge shows one more than the stored totals, then the stored wish count
                    // is saved as 1; onResume later recomputes the badge from the stored values.
                    int msgNum = 1 + session.getOrderMsgNum() + session.getWishMsgNum();
                    badgeText.setText(String.valueOf(msgNum));
                    badgeText.setVisibility(View.VISIBLE);
                    SessionManager.saveWishMsgNum(1);
                }
            }
        }
    }
}
