/*
 * Lets the user rate each item of an order, plus the order's product, service and logistics as a
 * whole. onCreate starts the order-detail request with an EvaluateOrderLoadCallback and sets up
 * the item list. It adds a footer with three half-step rating bars, whose listeners copy their
 * values into productRating, serviceRating and logisticsRating. EvaluateSubmitClickListener later
 * reads goodsList, each item's score and those three floats, and refills the seven lists created
 * here on every submit.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.OrderApi;
import com.fenvatro.quavifen.api.TradeApi;
import com.fenvatro.quavifen.model.mine.OrderGoodsBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter2.GoodsScoreAdapter;
import com.fenvatro.quavifen.widget.MyRatingBar;
import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;

public class EvaluateOrderActivity extends QuavifenBaseActivity {

	/**
	 * These empty strings are overwritten in onCreate, with null if the intent lacks the "orderid"
	 * or "uid" extra.
	 */
	String orderId = "";
	String uid = "";
	Activity activity;

	public ArrayList<OrderGoodsBean> orderGoodsList;
	ListView goodsListView;
	GoodsScoreAdapter goodsAdapter;
	private View footerView;

	private MyRatingBar productRatingBar;
	private MyRatingBar serviceRatingBar;
	private MyRatingBar logisticsRatingBar;

	/**
	 * Each stays 0 until its bar reports a change, and the submit listener treats 0 as not rated.
	 */
	float productRating;
	float serviceRating;
	float logisticsRating;

	private TopBar topBar;
	private TextView submitView;

	/**
	 * Parallel lists with one entry per item at the same index. They are rebuilt on every submit
	 * and turned into comma-separated strings for the API.
	 */
	ArrayList<Float> goodsScores;
	ArrayList<String> goodsComments;
	ArrayList<String> goodsNames;
	ArrayList<String> goodsIds;
	ArrayList<Float> productRatings;
	ArrayList<Float> serviceRatings;
	ArrayList<Float> logisticsRatings;
	private OrderApi detailApi;
	TradeApi orderApi;
	/**
	 * Never set in this class; the submit listener returns early while it is null.
	 */
	ArrayList<OrderGoodsBean> goodsList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.evalute_order_activity);
		orderId = this.getIntent().getStringExtra("orderid");
		uid = this.getIntent().getStringExtra("uid");
		detailApi = new OrderApi(this);
		orderApi = new TradeApi(this);

		// The callback is handed this activity, and the request starts before the list view is
		// looked up.
		detailApi.getOrderDetail(orderId, new EvaluateOrderLoadCallback(this));
		goodsListView = findViewById(R.id.evaluate_order_item_list);

		footerView = this.getLayoutInflater().inflate(
				R.layout.evaluate_order_rating, null);
		goodsListView.addFooterView(footerView);
		productRatingBar = footerView.findViewById (R.id.my_product_ratingbar);
		serviceRatingBar = footerView.findViewById(R.id.my_service_ratingbar);
		logisticsRatingBar = footerView.findViewById(R.id.my_logistics_ratingbar);
		productRatingBar.enableHalfStep();
		serviceRatingBar.enableHalfStep();
		logisticsRatingBar.enableHalfStep();
		productRatingBar
				.setOnRatingChangeListener(new ProductRatingListener(this));
		serviceRatingBar
				.setOnRatingChangeListener(new ServiceRatingListener(this));
		logisticsRatingBar
				.setOnRatingChangeListener(new LogisticsRatingListener(this));

		submitView = findViewById(R.id.evaluate_order_submit);

		goodsScores = new ArrayList<Float>();
		goodsComments = new ArrayList<String>();
		goodsNames = new ArrayList<String>();
		goodsIds = new ArrayList<String>();
		productRatings = new ArrayList<Float>();
		serviceRatings = new ArrayList<Float>();
		logisticsRatings = new ArrayList<Float>();

		submitView
				.setOnClickListener(new EvaluateSubmitClickListener(this));
		if (topBar == null) {
			topBar = getTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle("评价订单");

	}

}
