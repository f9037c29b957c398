/*
 * Shows one goods item. onCreate reads the goods and shop ids from the intent and, for a positive
 * goods id, sends two independent requests: one for the detail and one for the comments. The
 * static helpers bindGoodsInfo, bindGoodsDetail, showComments and setCollectionState fill the
 * views from the shared goodsDetail and goodsComments fields and are reached from the listener
 * classes. Clicks do nothing until goodsDetail is set; after that, the collect, shop, share-order
 * and buy rows branch on the view id. The image carousel is stopped in onDestroy.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.GoodsApi;
import com.fenvatro.quavifen.model.mine.VisitHistoryBean;
import com.fenvatro.quavifen.model.shore.GoodsComment;
import com.fenvatro.quavifen.model.shore.GoodsDetail;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter.goods.GoodsCommentAdapter;
import com.fenvatro.quavifen.widget.ImageCycleView;
import com.fenvatro.quavifen.widget.purchase.GoodsBuyDialog;

import java.util.ArrayList;

/**
 * Shows one goods, chosen by the "good_id" extra: its pictures, price, shop, description and
 * comments, with collecting, the buyers' share-orders and the buy dialog.
 */
public class GoodsDetailsActivity extends QuavifenBaseActivity implements View.OnClickListener {

	private ImageCycleView imageCycleView;
	private TextView titleView;
	private TextView priceView;
	private TextView fareView;
	private TextView saleCountView;
	private ImageView collectImage;
	private TextView collectText;
	private TextView shopNameView;
	private TextView shopAddressView;
	private TextView propertyView;
	private WebView detailWebView;
	private LinearLayout commentLayout;
	private TextView nullCommentView;

	private SessionManager session;
	private GoodsApi goodsApi;
	private GoodsBuyDialog buyDialog;

	/**
	 * Null until the detail answer arrives; onClick tests it before anything else.
	 */
	GoodsDetail goodsDetail;
	/**
	 * shopId is the shop this screen was opened from, or 0 when none. Tapping the shop of the
	 * goods then finishes this screen instead of opening another shop page.
	 */
	int goodsId, shopId = 0;
	/**
	 * Starts empty; showComments treats null and empty alike.
	 */
	ArrayList<GoodsComment> goodsComments = new ArrayList<GoodsComment>();

	/**
	 * Switches both the icon and the label together, so the two never disagree.
	 */
	static void setCollectionState(GoodsDetailsActivity activity, boolean collected) {
		if (collected) {
			activity.collectImage.setImageResource(R.drawable.shop_collection);
			activity.collectText.setText("已收藏");
		} else {
			activity.collectImage.setImageResource(R.drawable.shop_no_collection);
			activity.collectText.setText("收藏");
		}
	}

	/**
	 * Fills the pictures, name, price and collected state, and records the visit in the history.
	 */
	static void bindGoodsInfo(GoodsDetailsActivity activity) {
		GoodsDetail detail = activity.goodsDetail;
		ArrayList<String> images = detail.getGoodsImgUrl();
		activity.imageCycleView.setImageData(images, new GoodsImageLoader(activity));
		activity.titleView.setText(detail.getGoodsName());
		activity.priceView.setText("￥" + detail.getGoodsPrice());
		activity.saleCountView.setText("已售出: " + detail.getGoodsSaleNum());
		if (detail.isFreeDelivery()) {
			activity.fareView.setText("免运费");
		} else {
			activity.fareView.setText("运费: ￥" + detail.getGoodsFee());
		}
		setCollectionState(activity, detail.isCollection());
		// The visit history gets the first picture, or an empty string when the goods has none,
		// plus the name and the price as text.
		activity.session.addVisitHistory(new VisitHistoryBean(activity.goodsId,
				images.size() > 0 ? images.get(0) : "", detail.getGoodsName(),
				String.valueOf(detail.getGoodsPrice())));
	}

	/**
	 * Fills the shop row, the attribute hint and the description.
	 */
	static void bindGoodsDetail(GoodsDetailsActivity activity, GoodsDetail detail) {
		activity.shopNameView.setText(detail.getShopName());
		activity.shopAddressView.setText(detail.getShopAddress());
		ArrayList<GoodsDetail.GoodsPropertyBean> properties = detail.getGoodsProperty();
		if (properties != null && properties.size() > 0) {
			// Each name is prefixed with a space, so properties A and B give "请选择 A B"; with no
			// properties, only a quantity is asked for.
			String names = "";
			for (GoodsDetail.GoodsPropertyBean property : properties) {
				names = names + " " + property.getShoppropertyname();
			}
			activity.propertyView.setText("请选择" + names);
		} else {
			activity.propertyView.setText("请选择数量");
		}
		String description = detail.getGoodsDescription();
		// A null description becomes an empty page.
		activity.detailWebView.loadDataWithBaseURL(null,
				description != null ? description : "", "text/html", "UTF-8", null);
	}

	/**
	 * Lists every comment under the goods, or the "no comments" text when there is none.
	 */
	static void showComments(GoodsDetailsActivity activity) {
		// Old rows are removed first, so calling this again rebuilds the list instead of appending
		// duplicates.
		activity.commentLayout.removeAllViews();
		if (activity.goodsComments == null || activity.goodsComments.size() == 0) {
			activity.nullCommentView.setVisibility(View.VISIBLE);
			return;
		}
		activity.nullCommentView.setVisibility(View.GONE);
		GoodsCommentAdapter adapter = new GoodsCommentAdapter(activity, activity.goodsComments);
		// Rows come from the adapter's getView with no view to reuse and are added to a plain
		// layout, so every comment is inflated at once.
		for (int i = 0; i < adapter.getCount(); i++) {
			activity.commentLayout.addView(adapter.getView(i, null, activity.commentLayout));
		}
	}

	private void showBuyDialog() {
		// Created once with the goodsDetail present at that time, then reused for every later buy
		// tap.
		if (null == buyDialog) {
			buyDialog = new GoodsBuyDialog(this, goodsDetail, false);
		}
		buyDialog.show();
	}

	@Override
	public void onClick(View view) {
		// Nothing works before the goods detail has arrived.
		if (null == goodsDetail) {
			return;
		}
		switch (view.getId()) {
		case R.id.goods_detail_collect_layout:
			// Collecting needs a login. Otherwise the login screen opens and no request is sent.
			if (!session.isLoggedIn()) {
				showToast("你还未登陆，暂时无法进行收藏操作");
				SessionManager.startLoginActivity(this);
				return;
			}
			// The answer goes to CollectionToggleListener; the icon is not changed here.
			goodsApi.addCollectionItem(goodsId, session.getUser().getUid(),
					new CollectionToggleListener(this));
			break;
		case R.id.goods_detail_shop_layout:
			// The goods' shop id arrives as a string and is parsed so it can be compared with the
			// int shopId.
			int goodsShopId = Integer.parseInt(goodsDetail.getShopId());
			// When the screen was opened from the same shop's page (shop_id matches), going back
			// is enough; otherwise a shop page opens with both ids, so a shopId of 0 always opens
			// a new page.
			if (shopId > 0 && goodsShopId == shopId) {
				finish();
			} else {
				Intent shopIntent = new Intent(this, ShopDetailsActivity.class);
				shopIntent.putExtra("shop_id", goodsShopId);
				shopIntent.putExtra("good_id", goodsId);
				startActivity(shopIntent);
			}
			break;
		case R.id.goods_detail_buyer_comment_layout:
			// Share-orders are looked up by goods id only.
			Intent shareIntent = new Intent(this, UserShareOrderActivity.class);
			shareIntent.putExtra("good_id", goodsId);
			startActivity(shareIntent);
			break;
		case R.id.goods_detail_good_size_and_color_layout:
		case R.id.goods_detail_add_shopcar_btn:
		case R.id.goods_detail_buy_btn:
			// The attribute row and both buy buttons open the same dialog.
			showBuyDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_details);
		getTopBar().setTitle("商品详情");
		Intent intent = getIntent();
		if (null != intent) {
			// A missing extra gives 0; a goodsId of 0 later means no request is sent, and a shopId
			// of 0 means the screen was not opened from a shop.
			goodsId = intent.getIntExtra("good_id", 0);
			shopId = intent.getIntExtra("shop_id", 0);
		}
		session = SessionManager.getInstance();
		goodsApi = new GoodsApi(this);

		imageCycleView = findViewById(R.id.goods_detail_imagecycleview);
		titleView = findViewById(R.id.goods_detail_good_title_textview);
		priceView = findViewById(R.id.goods_detail_good_discount_price_textview);
		fareView = findViewById(R.id.goods_detail_good_fare_textview);
		saleCountView = findViewById(R.id.goods_detail_sale_count_textview);
		collectImage = findViewById(R.id.goods_detail_collect_imageview);
		collectText = findViewById(R.id.goods_detail_collect_textview);
		shopNameView = findViewById(R.id.goods_detail_shop_name_textview);
		shopAddressView = findViewById(R.id.goods_detail_shop_address_textview);
		propertyView = findViewById(R.id.goods_detail_good_size_and_color_textview);
		detailWebView = findViewById(R.id.goods_detail_good_detail_webview);
		commentLayout = findViewById(R.id.goods_detail_good_comment_layout);
		nullCommentView = findViewById(R.id.goods_detail_null_comment_textview);

		findViewById(R.id.goods_detail_collect_layout).setOnClickListener(this);
		findViewById(R.id.goods_detail_shop_layout).setOnClickListener(this);
		findViewById(R.id.goods_detail_buyer_comment_layout).setOnClickListener(this);
		findViewById(R.id.goods_detail_good_size_and_color_layout).setOnClickListener(this);
		findViewById(R.id.goods_detail_add_shopcar_btn).setOnClickListener(this);
		findViewById(R.id.goods_detail_buy_btn).setOnClickListener(this);

		// The two requests run independently and may answer in either order; a goods id of 0 or
		// less sends neither and only shows a toast.
		if (goodsId > 0) {
			// When not logged in, an empty user id is sent.
			String userId = session.isLoggedIn() ? session.getUser().getUid() : "";
			goodsApi.getGoodsList(goodsId, userId, new GoodsDetailListener(this));
			goodsApi.getGoodsComments(goodsId, new GoodsCommentListener(this));
		} else {
			showToast("商品不存在");
		}
	}

	@Override
	protected void onDestroy() {
		// Stopped before super.onDestroy so the carousel stops cycling once the screen is gone.
		imageCycleView.stopCycle();
		super.onDestroy();
	}
}
