/*
 * Shows one shop. onCreate reads shop_id and an optional good_id from the intent, builds a list
 * header with the shop picture, address, rating, phone, collect and introduction controls, and
 * requests the shop detail through ShopDetailCallback. bindShopInfo fills that header from
 * shopDetail, and onShopDetailLoaded loads page 1 of the discount goods. The refresh and load-more
 * listeners share the page counter, while DiscountGoodClickHandler reads discountGoods by list
 * position. Header and title-bar taps all arrive in onClick and are dispatched by view id.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.GoodsApi;
import com.fenvatro.quavifen.model.homepage.ShopDetail;
import com.fenvatro.quavifen.model.shore.GoodsDetail;
import com.fenvatro.quavifen.model.shore.ShopDetailsDiscountGood;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.discountgoods.DiscountGoodAdapter;
import com.fenvatro.quavifen.ui.discountgoods.GoodActionListener;
import com.fenvatro.quavifen.widget.MyRatingBar;
import com.fenvatro.quavifen.widget.purchase.GoodsBuyDialog;

import quavifen.lib.callback.ImageLoaderHelper;
import quavifen.lib.callback.PhoneIntentHelper;
import quavifen.lib.ui.LoadingViews;
import quavifen.lib.ui.activity.TopBar;
import quavifen.lib.widget.LoadingProgressDialog;
import quavifen.lib.widget.RefreshListView;

import java.util.ArrayList;

public class ShopDetailsActivity extends QuavifenBaseActivity implements View.OnClickListener {

	/**
	 * The non-private fields here are package-private so that the listener and callback classes in
	 * this package can read and set them directly.
	 */
	RefreshListView goodsListView;
	private LinearLayout headerView;

	private MyRatingBar ratingBar;
	private ImageView shopImage;
	private TextView addressView;
	private ImageView telView;
	private ImageView adView;

	ImageView collectionView;
	private TextView introduceView;

	private TopBar actionBar;
	private LinearLayout titleBar;
	private ImageView cartButton;
	private ImageView shareButton;

	/**
	 * Created on first use by openGoodsDialog and kept for reuse; null until then.
	 */
	GoodsBuyDialog goodsDialog;

	DiscountGoodAdapter discountAdapter;

	SessionManager userManager;
	GoodsApi shopRequest;
	LoadingProgressDialog loadingDialog;

	/**
	 * Set to this in onCreate. It serves as the Context for intents, dialogs and inflation.
	 */
	public Context context;

	ShopDetail shopDetail;
	/**
	 * Both stay 0 when the intent lacks them. DiscountGoodClickHandler compares a positive goodId
	 * against the tapped goods.
	 */
	int shopId, goodId = 0;
	String shopName;
	/**
	 * The address tap opens the map only when shopId is positive and both coordinates are
	 * non-zero, so 0 stands for unknown here.
	 */
	double latitude, longitude;

	/**
	 * Discount goods backing the list; click handlers index it by the tapped position.
	 */
	ArrayList<ShopDetailsDiscountGood> discountGoods = new ArrayList<ShopDetailsDiscountGood>();
	/**
	 * Current page of discount goods. It is reset to 1 by refresh and first load and advanced by
	 * LoadMoreListener.
	 */
	int page = 1;

	/**
	 * Creates a fresh buy dialog and tags it with the goods id, so openGoodsDialog can later tell
	 * whether to reuse it. It does not show the dialog.
	 */
	private void showGoodsDialog(GoodsDetail goodsDetail) {
		goodsDialog = new GoodsBuyDialog(context, goodsDetail, true);
		goodsDialog.setGoodsId(goodsDetail.getGoodsId());
	}

	// Reuses the buy dialog when it already belongs to the same goods
	static void openGoodsDialog(ShopDetailsActivity activity, GoodsDetail goodsDetail) {
		// Example: a dialog built for goods 5 is shown again for goods 5, but a request for goods
		// 8 replaces it with a new dialog.
		if (null == activity.goodsDialog) {
			activity.showGoodsDialog(goodsDetail);
		} else if (activity.goodsDialog.getGoodsId() != goodsDetail.getGoodsId()) {
			activity.showGoodsDialog(goodsDetail);
		}
		// Both branches leave goodsDialog non-null, so show is reached on every path.
		activity.goodsDialog.show();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.action_cart:// 打开购物车
			Intent intent = new Intent(ShopDetailsActivity.this,
					MainActivity.class);
			// CLEAR_TOP brings an existing MainActivity forward and closes the activities above
			// it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("action_shop_car_intent", true);
			startActivity(intent);
			break;

		case R.id.action_share_img:// 分享
			Intent intent2 = new Intent(ShopDetailsActivity.this,
					InviterActivity.class);
			// Sharing needs a non-null, non-empty shop url. The first shop picture is sent as the
			// image, so the picture list must hold at least one entry.
			if (null != shopDetail && null != shopDetail.getShopUrl()
					&& !shopDetail.getShopUrl().equals("")) {
				intent2.putExtra("type", 2);
				intent2.putExtra("url", shopDetail.getShopUrl());
				intent2.putExtra("img", shopDetail.getShopPicsList().get(0));
				intent2.putExtra("name", shopDetail.getShopName());
				intent2.putExtra("more", shopDetail.getShopAddress());
				startActivity(intent2);
			} else {
				// With no detail loaded, the toast's second line is empty; otherwise it shows the
				// null or empty url.
				showToast("店铺分享链接为空" + "\n" + (null == shopDetail ? "" : shopDetail.getShopUrl()));
			}

			break;
		case R.id.shop_details_address:// 打开电子地图
			if (shopId > 0 && latitude != 0 && longitude != 0) {
				Intent intent4 = new Intent(this,
						ShopDetailsLocationActivity.class);
				intent4.putExtra("shop_id", shopId);
				intent4.putExtra("shop_latitude", latitude);
				intent4.putExtra("shop_longitude", longitude);
				intent4.putExtra("shop_name", shopName);
				startActivity(intent4);
			} else {
				showToast("该商铺暂无位置信息");
			}
			break;
		case R.id.shop_details_introduce_layout:// 商铺介绍
			// Null and empty introductions get a toast. The url, first picture, name and address
			// are forwarded with the same keys the share intent uses.
			String introduceString = null == shopDetail ? null : shopDetail.getShopIntroduce();
			if (null == introduceString || introduceString.length() <= 0) {
				showToast("暂无该商铺介绍");
				return;
			}
			Intent intent3 = new Intent(this, ShopIntroduceActivity.class);
			intent3.putExtra("introduce_str", introduceString);
			intent3.putExtra("url", shopDetail.getShopUrl());
			intent3.putExtra("img", shopDetail.getShopPicsList().get(0));
			intent3.putExtra("name", shopDetail.getShopName());
			intent3.putExtra("more", shopDetail.getShopAddress());
			startActivity(intent3);
			break;
		case R.id.shop_details_tel:// 打电话
			// Without a detail or with an empty phone number the tap does nothing. A null intent
			// from PhoneIntentHelper gets a toast instead.
			if (null != shopDetail
					&& !TextUtils.isEmpty(shopDetail.getShopTel())) {
				Intent dialIntent = PhoneIntentHelper.createDialIntent(context,
						shopDetail.getShopTel());
				if (null != dialIntent) {
					startActivity(dialIntent);
				} else {
					showToast("该号码无法拨打");
				}
			}
			break;
		case R.id.shop_details_collect_shop:
			// Guests are sent to login and no request is made.
			if (!userManager.isLoggedIn()) {
				showToast("你还未登陆，暂时无法进行收藏操作");
				SessionManager.startLoginActivity(context);
				return;
			}
			String userId = userManager.getUser().getUid();
			// The reply to the add-collection request goes to CollectionCallback.
			shopRequest.addCollectionShop(shopId, userId,
					new CollectionCallback(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_details_layout);
		Intent shopIntent = getIntent();
		if (null != shopIntent) {
			// Missing extras keep shopId and goodId at 0. A shopId of 0 later skips the detail
			// request and shows a toast.
			if (shopIntent.hasExtra("shop_id")) {
				shopId = shopIntent.getIntExtra("shop_id", 0);
			}
			if (shopIntent.hasExtra("good_id")) {
				goodId = shopIntent.getIntExtra("good_id", 0);
			}
		}
		// context must be set before the header is inflated and the adapter is built, because both
		// use it.
		context = this;
		shopRequest = new GoodsApi(this);
		loadingDialog = LoadingProgressDialog.create(this, "", "数据正在加载中...");
		userManager = SessionManager.getInstance();

		goodsListView = findViewById(R.id.shop_details_goods_lv);

		// Inflated with no parent and handed to DiscountGoodAdapter below rather than attached to
		// a view here.
		headerView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.shop_details_listview_header, null);

		shopImage = headerView.findViewById(R.id.shop_details_img);
		addressView = headerView
				.findViewById(R.id.shop_details_address);
		addressView.setOnClickListener(this);
		ratingBar = headerView
				.findViewById(R.id.shop_details_ratingbar);
		ratingBar.setIndicator();
		telView = headerView.findViewById(R.id.shop_details_tel);
		telView.setOnClickListener(this);
		collectionView = headerView
				.findViewById(R.id.shop_details_collect_shop);
		collectionView.setOnClickListener(this);
		introduceView = headerView
				.findViewById(R.id.shop_details_introduce_layout);
		introduceView.setOnClickListener(this);
		adView = headerView.findViewById(R.id.shop_details_ad_img);

		// Refresh and load-more both work against the shared page field.
		goodsListView.initRefreshHeader(LoadingViews.createHeaderView(),
				new RefreshListener(this));
		goodsListView.attachLoadMoreFooter(LoadingViews.createFooterView(),
				new LoadMoreListener(this));
		// discountClickListener is a field initializer, so it already exists when onCreate runs.
		discountAdapter = new DiscountGoodAdapter(context, headerView,
				discountClickListener);
		goodsListView.setAdapter(discountAdapter);
		actionBar = getTopBar();
		actionBar.setTitle("商家店铺");
		// The cart and share buttons sit on the right of the top bar, and both route to onClick.
		titleBar = (LinearLayout) LinearLayout.inflate(this,
				R.layout.action_bar_layout, null);
		cartButton = titleBar.findViewById(R.id.action_cart);
		shareButton = titleBar.findViewById(R.id.action_share_img);
		shareButton.setImageResource(R.drawable.action_share_applist);
		cartButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		actionBar.setRightView(titleBar);
		// ---------titlebar------end----------------------------------

		if (shopId > 0) {
			// Guests request with an empty user id.
			String userId = "";
			if (userManager.isLoggedIn()) {
				userId = userManager.getUser().getUid();
			}
			loadingDialog.show();
			shopRequest.getShopDetail(shopId, userId, new ShopDetailCallback(
					this));
		} else {
			showToast("商铺不存在");
		}
	}

	/**
	 * Fills the header from shopDetail, which must already be set and must have at least one
	 * picture. The ad image is hidden when its url is null or empty, and the collect icon follows
	 * isCollection.
	 */
	protected final void bindShopInfo() {

		ImageLoaderHelper.displayImage(shopDetail.getShopPicsList().get(0),
				shopImage);
		String shopAdUrl = shopDetail.getShopAdPic();
		if (null != shopAdUrl && shopAdUrl.length() > 0) {
			adView.setVisibility(View.VISIBLE);
			ImageLoaderHelper.displayRectangleImage(shopAdUrl, adView);
		} else {
			adView.setVisibility(View.GONE);
		}
		addressView.setText(shopDetail.getShopAddress());
		ratingBar.setRatingInt(shopDetail.getShopStarlevel());
		((TextView) headerView.findViewById(R.id.shop_detail_shop_name))
				.setText(shopDetail.getShopName());
		if (shopDetail.isCollection()) {
			collectionView.setImageResource(R.drawable.shop_collection);
		} else {
			collectionView.setImageResource(R.drawable.shop_no_collection);
		}
	}

	/**
	 * Loads the first page of the shop's discount goods once the shop is known.
	 */
	final void onShopDetailLoaded() {
		// Resetting the page here lets a later load-more continue from page 2.
		page = 1;
		loadingDialog.show();
		shopRequest.getShopActivities(shopId, page, new DiscountGoodsLoadCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private GoodActionListener discountClickListener = new DiscountGoodClickHandler(
			this);

}
