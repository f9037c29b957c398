/*
 * Profile tab showing the session user's avatar, name, collection and footprint counts, order
 * shortcuts and menu entries that each open another activity. onCreateView binds the views, then
 * calls loadUserData. Without a login that only shows a toast; offline it binds the cached session
 * user. Otherwise it shows a loading dialog and requests user info, which UserInfoCallback writes
 * into the session before calling bindUser. onResume re-reads counts and badge numbers from
 * SessionManager. session, loadingDialog and userInfoService are set in onCreateView, so any
 * method using them needs it to have run.
 */
package com.fenvatro.quavifen.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.login.User;
import com.fenvatro.quavifen.model.login.UserInfo;
import com.fenvatro.quavifen.model.mine.VisitHistoryBean;
import com.fenvatro.quavifen.ui.activity.homepage.MessageActivity;
import com.fenvatro.quavifen.ui.activity.mine.AccountActivity;
import com.fenvatro.quavifen.ui.activity.mine.AddressManageActivity;
import com.fenvatro.quavifen.ui.activity.mine.CollectionActivity;
import com.fenvatro.quavifen.ui.activity.mine.CollectionStoreActivity;
import com.fenvatro.quavifen.ui.activity.mine.MembershipActivity;
import com.fenvatro.quavifen.ui.activity.mine.MoreActivity;
import com.fenvatro.quavifen.ui.activity.mine.OrderListActivity;
import com.fenvatro.quavifen.ui.activity.mine.PersonalInfoActivity;
import com.fenvatro.quavifen.ui.activity.mine.ScanActivity;
import com.fenvatro.quavifen.ui.activity.mine.StoreActivity;
import com.fenvatro.quavifen.ui.activity.mine.VisitHistoryActivity;
import com.fenvatro.quavifen.ui.activity.mine.WaitPayOrderActivity;
import com.fenvatro.quavifen.ui.activity.mine.WishListActivity;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import quavifen.lib.ui.activity.TopBar;
import quavifen.lib.util.NetworkUtil;
import quavifen.lib.widget.RoundImageView;

import java.util.ArrayList;

/**
 * Profile tab — shows user info, order shortcuts, and menu entries.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so shared by every instance; bindUser and onResume overwrite them from the session
     * user.
     */
    private static int goodsCollectionCount = 0;
    private static int shopCollectionCount = 0;

    private TopBar actionBar;
    private LinearLayout titleBarView;
    /**
     * Package-private so UserInfoCallback can read these fields; assigned in onCreateView before
     * loadUserData runs.
     */
    SessionManager session;
    View overlayView;
    /**
     * Shown only on the network path of loadUserData and cancelled by UserInfoCallback.
     */
    LoadingDialog loadingDialog;
    /**
     * Last record fetched from the server, stored by UserInfoCallback.
     */
    UserInfo remoteUser;
    private UserApi userInfoService;
    /**
     * bindUser and onResume set this to the current size of the visit history, or zero when it
     * is null.
     */
    private int footprintCount = 0;

    // --- Views ---
    private ImageView messageIcon;
    private ImageView moreIcon;

    private RoundImageView avatarView;
    private TextView nameText;
    private RelativeLayout accountLayout;
    private RelativeLayout scanLayout;
    private RelativeLayout wishListLayout;
    private TextView wishListBadge;
    private RelativeLayout membershipLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout storeLayout;
    /**
     * Shows the persisted order message count; the same count also drives the message icon.
     */
    private TextView storeBadge;

    private ImageView storeIcon;

    private TextView goodsCollectionText;
    private TextView shopCollectionText;
    private TextView footprintText;

    private RelativeLayout orderLayout;
    private TextView waitPayText;
    private TextView shipPendingText;
    private TextView receivePendingText;
    private TextView refundText;
    private TextView commentPendingText;

    // --- Avatar URL of the current user ---
    private String iconUrl;

    // ------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------

    /**
     * Fetches fresh user data from the server. If the user is not logged in,
     * shows a prompt. Falls back to local cached data when network is unavailable.
     */
    private void loadUserData() {
        // Returns before touching any view, so the counts keep the text set in onCreateView.
        if (!session.isLoggedIn()) {
            showToast("用户未登录");
            return;
        }

        // Offline, the profile is drawn from whatever the session already holds, and no dialog is
        // shown.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            // No network — display cached profile
            bindUser();
            return;
        }

        if (session.isLoggedIn()) {
            // The dialog is shown before the request, so the callback's cancel always has a shown
            // dialog to close.
            loadingDialog.show();
            // The answer arrives later in UserInfoCallback, which always cancels the dialog but
            // only updates the session and calls bindUser when the response has no error.
            userInfoService.getUserInfo(session.getUser().getUid(),
                    new UserInfoCallback(this));
        } else {
            showToast("您还未登陆，请先登陆");
            session.showLoginTip(getActivity());
        }
    }

    /**
     * Populates the Mine screen with data from the current session.
     */
    void bindUser() {
        // Used by both the offline path and the server callback, so it reads only the session; it
        // expects a logged-in user.
        User activeUser = session.getUser();

        iconUrl = activeUser.getIcon();
        ImageLoader.getInstance().displayImage(iconUrl, avatarView);

        // A non-empty real name is shown; an empty one falls back to the user name.
        if (!activeUser.getRealName().equals("")) {
            nameText.setText(activeUser.getRealName());
        } else {
            nameText.setText(activeUser.getUserName());
        }

        // These write the static fields, so a later instance starts from the last values bound.
        goodsCollectionCount = activeUser.getGoodsCollection();
        shopCollectionCount = activeUser.getShopCollection();

        ArrayList<VisitHistoryBean> history = session.getVisitHistory();
        // A null history counts as zero footprints.
        footprintCount = history != null ? history.size() : 0;

        // getString needs the fragment to be attached, and the server callback may arrive after it
        // is detached; the avatar, name and store visibility are set either way.
        if (isAdded()) {
            footprintText.setText(String.format(getString(R.string.footprint_with_count), footprintCount));
            goodsCollectionText.setText(String.format(getString(R.string.goods_collection_with_count), goodsCollectionCount));
            shopCollectionText.setText(String.format(getString(R.string.shop_collection_with_count), shopCollectionCount));
        }

        // Hide store shortcut for non-merchants (shopId == 0)
        if (String.valueOf(activeUser.getmShopId()).equals("0")) {
            storeLayout.setVisibility(View.GONE);
            storeIcon.setVisibility(View.GONE);
        } else {
            storeLayout.setVisibility(View.VISIBLE);
            storeIcon.setVisibility(View.VISIBLE);
        }
    }

    /** Configures the title bar with the message and more icons. */
    private void setupTitleBar() {
        // The top bar is shared and cached; resetting it, hiding the left slot and setting the
        // right view restores this tab's layout after another tab used the bar.
        if (actionBar == null) {
            actionBar = getTopBar();
        }

        actionBar.resetToDefault();
        actionBar.setLeftVisible(false);
        actionBar.setRightView(titleBarView);
        actionBar.setTitle("我的示例小铺");
    }

    /**
     * Swaps the message icon to reflect whether unread notifications exist.
     * @param hasNewNotifications true = show "new messages" icon
     */
    public final void updateMessageIcon(boolean hasNewNotifications) {
        // true picks home_more_new and false picks home_more; onResume calls this with whether the
        // order message count is above zero.
        if (hasNewNotifications) {
            messageIcon.setImageResource(R.drawable.home_more_new);
        } else {
            messageIcon.setImageResource(R.drawable.home_more);
        }
    }

    // ------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle result from PersonalInfoActivity to refresh avatar
        if (resultCode == Activity.RESULT_OK && requestCode == 44) {
            // 44 is the request code used when the avatar is tapped; on RESULT_OK the avatar and
            // real name are read again from the session user.
            User updatedUser = session.getUser();
            iconUrl = updatedUser.getIcon();
            ImageLoader.getInstance().displayImage(iconUrl, avatarView);
            nameText.setText(updatedUser.getRealName());
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        // Every case starts an activity; some also pass extras or clear a persisted badge count.
        switch (view.getId()) {
            case R.id.home_mine_product_img:
                // Request code 44 is matched in onActivityResult to refresh the avatar and name.
                startActivityForResult(new Intent(getActivity(), PersonalInfoActivity.class), 44);
                break;

            case R.id.mine_collection_product_txt:
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;

            case R.id.mine_collection_store_txt:
                startActivity(new Intent(getActivity(), CollectionStoreActivity.class));
                break;

            case R.id.mine_track_footprint_txt:
                startActivity(new Intent(getActivity(), VisitHistoryActivity.class));
                break;

            // OrderListActivity gets a type and the user's uid; the whole order row passes type 0,
            // and the status shortcuts below pass 2, 3, 5 and 6.
            case R.id.order_rl:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("type", 0);
                // The uid comes from the session user, so this entry needs a logged-in user.
                intent.putExtra("uid", session.getUser().getUid());
                startActivity(intent);
                break;

            case R.id.order_to_pay_txt:
                startActivity(new Intent(getActivity(), WaitPayOrderActivity.class));
                break;

            case R.id.order_to_send_txt:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("uid", session.getUser().getUid());
                startActivity(intent);
                break;

            case R.id.order_to_receive_txt:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("uid", session.getUser().getUid());
                startActivity(intent);
                break;

            case R.id.order_to_refund_txt:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("uid", session.getUser().getUid());
                startActivity(intent);
                break;

            case R.id.order_to_comment_txt:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("uid", session.getUser().getUid());
                startActivity(intent);
                break;

            case R.id.my_count_rl:
                startActivity(new Intent(getActivity(), AccountActivity.class));
                break;

            case R.id.home_saoyisao_img:
                startActivity(new Intent(getActivity(), ScanActivity.class));
                break;

            case R.id.wish_list_rl:
                startActivity(new Intent(getActivity(), WishListActivity.class));
                // The wish count is stored as 0 only when the badge was visible, so onResume keeps
                // it hidden afterwards.
                if (wishListBadge.getVisibility() == View.VISIBLE) {
                    wishListBadge.setVisibility(View.GONE);
                    SessionManager.saveWishMsgNum(0);
                }
                break;

            case R.id.membership_rl:
                startActivity(new Intent(getActivity(), MembershipActivity.class));
                break;

            case R.id.address_rl:
                startActivity(new Intent(getActivity(), AddressManageActivity.class));
                break;

            case R.id.my_store_rl:
                startActivity(new Intent(getActivity(), StoreActivity.class));
                if (storeBadge.getVisibility() == View.VISIBLE) {
                    storeBadge.setVisibility(View.GONE);
                    // Clearing the order count here also affects the message icon, since onResume
                    // derives the icon from the same number.
                    SessionManager.saveOrderMsgNum(0);
                }
                break;

            case R.id.more_img:
                // Request code 10 has no branch in onActivityResult, which only reacts to 44.
                startActivityForResult(new Intent(getActivity(), MoreActivity.class), 10);
                break;

            case R.id.home_message_img:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                // The icon is reset at once and the order count is persisted as 0, so the next
                // onResume hides the store badge too.
                messageIcon.setImageResource(R.drawable.home_more);
                SessionManager.saveOrderMsgNum(0);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Root layout
        View rootView = layoutInflater.inflate(R.layout.fragment_mine, null);

        // Title bar actions
        titleBarView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_title_actions, null);
        // The title actions live in their own inflated layout, not in rootView, and setupTitleBar
        // hands that layout to the shared top bar.
        messageIcon = titleBarView.findViewById(R.id.home_message_img);
        messageIcon.setOnClickListener(this);
        moreIcon = titleBarView.findViewById(R.id.more_img);
        moreIcon.setOnClickListener(this);

        // Profile section
        avatarView = rootView.findViewById(R.id.home_mine_product_img);
        // setAdjustViewBounds keeps the avatar's aspect ratio when it is scaled.
        avatarView.setAdjustViewBounds(true);
        avatarView.setOnClickListener(this);

        nameText = rootView.findViewById(R.id.home_mine_product_txt);
        overlayView = rootView.findViewById(R.id.mine_image_other);
        // Alpha 180 out of 255 makes the overlay background partly transparent.
        overlayView.getBackground().setAlpha(180);

        // Collection stats
        goodsCollectionText = rootView.findViewById(R.id.mine_collection_product_txt);
        goodsCollectionText.setOnClickListener(this);
        shopCollectionText = rootView.findViewById(R.id.mine_collection_store_txt);
        shopCollectionText.setOnClickListener(this);
        footprintText = rootView.findViewById(R.id.mine_track_footprint_txt);
        // Placeholder until bindUser or onResume writes the formatted footprint count.
        footprintText.setText("\n我的足迹");
        footprintText.setOnClickListener(this);

        // Order section
        orderLayout = rootView.findViewById(R.id.order_rl);
        orderLayout.setOnClickListener(this);
        waitPayText = rootView.findViewById(R.id.order_to_pay_txt);
        waitPayText.setOnClickListener(this);
        shipPendingText = rootView.findViewById(R.id.order_to_send_txt);
        shipPendingText.setOnClickListener(this);
        receivePendingText = rootView.findViewById(R.id.order_to_receive_txt);
        receivePendingText.setOnClickListener(this);
        refundText = rootView.findViewById(R.id.order_to_refund_txt);
        refundText.setOnClickListener(this);
        commentPendingText = rootView.findViewById(R.id.order_to_comment_txt);
        commentPendingText.setOnClickListener(this);

        // Quick-access menu items
        accountLayout = rootView.findViewById(R.id.my_count_rl);
        accountLayout.setOnClickListener(this);
        scanLayout = rootView.findViewById(R.id.home_saoyisao_img);
        scanLayout.setOnClickListener(this);
        wishListLayout = rootView.findViewById(R.id.wish_list_rl);
        wishListLayout.setOnClickListener(this);
        wishListBadge = rootView.findViewById(R.id.wish_msg_txt);
        membershipLayout = rootView.findViewById(R.id.membership_rl);
        membershipLayout.setOnClickListener(this);
        addressLayout = rootView.findViewById(R.id.address_rl);
        addressLayout.setOnClickListener(this);
        storeLayout = rootView.findViewById(R.id.my_store_rl);
        storeLayout.setOnClickListener(this);
        storeBadge = rootView.findViewById(R.id.my_store_order_msg_txt);
        storeIcon = rootView.findViewById(R.id.home_store_head_img);

        // Runs before the session is set up; the title bar only needs titleBarView, which is
        // already inflated above.
        setupTitleBar();

        // Initialize service & session
        userInfoService = new UserApi(getActivity());
        loadingDialog = new LoadingDialog(getActivity());
        // The service, the dialog and the session must all exist before loadUserData, which uses
        // each of them.
        session = SessionManager.getInstance();
        loadUserData();

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        // Reclaims the shared top bar whenever this tab is shown again.
        super.onHiddenChanged(isHidden);
        if (!isHidden) {
            setupTitleBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reload if the displayed name differs from the session user's name
        if (session.getUser() != null) {
            // A mismatch between the session user name and the shown name triggers a full reload.
            // Because bindUser shows the real name when it is non-empty, such a user takes this
            // path on every resume unless the two names are equal.
            if (!session.getUser().getUserName().equals(nameText.getText().toString())) {
                loadUserData();
            } else {
                // When the names match, the counts are refreshed from the session alone, with no
                // request.
                footprintCount = session.getVisitHistory() != null ? session.getVisitHistory().size() : 0;
                goodsCollectionCount = session.getUser().getGoodsCollection();
                shopCollectionCount = session.getUser().getShopCollection();
                footprintText.setText(String.format(getString(R.string.footprint_with_count), footprintCount));
                goodsCollectionText.setText(String.format(getString(R.string.goods_collection_with_count), goodsCollectionCount));
                shopCollectionText.setText(String.format(getString(R.string.shop_collection_with_count), shopCollectionCount));
            }
        }

        // Update wishlist badge
        if (session.getWishMsgNum() > 0) {
            wishListBadge.setText(String.valueOf(session.getWishMsgNum()));
            wishListBadge.setVisibility(View.VISIBLE);
        } else {
            wishListBadge.setText("0");
            wishListBadge.setVisibility(View.GONE);
        }

        // Update store order badge
        if (session.getOrderMsgNum() > 0) {
            storeBadge.setText(String.valueOf(session.getOrderMsgNum()));
            storeBadge.setVisibility(View.VISIBLE);
        } else {
            storeBadge.setText("0");
            storeBadge.setVisibility(View.GONE);
        }

        // Update title bar message icon based on notification count
        boolean hasNewNotifications = session.getOrderMsgNum() > 0;
        updateMessageIcon(hasNewNotifications);
    }
}
