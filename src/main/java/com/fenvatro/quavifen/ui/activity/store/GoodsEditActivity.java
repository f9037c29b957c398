/*
 * Edits one goods item passed in through extras: image url, pid, name, price, discount and status.
 * It fills the form and shows the status toggle in the matching state. A camera-style image in the
 * title bar sends the edited fields and the current status to the goods API when tapped.
 * GoodsStatusToggleListener flips the status locally, and GoodsSaveCallback finishes the screen
 * with RESULT_OK after a successful save.
 */
package com.fenvatro.quavifen.ui.activity.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.GoodsApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;

import quavifen.lib.callback.ImageLoaderHelper;
import quavifen.lib.ui.activity.TopBar;

public class GoodsEditActivity extends QuavifenBaseActivity implements
		View.OnClickListener {

	private LinearLayout contentView;
	private TopBar titleBar;
	private ImageView goodsImageView;

	private String imageUrl;
	private int goodsId;
	private String goodsName;
	private String goodsPrice;
	private String goodsDiscount;
	/**
	 * Package-visible so GoodsStatusToggleListener can flip it between "1" and "0". It is only
	 * sent when the title bar image is tapped.
	 */
	String status;
	/**
	 * These are static, so they hold the views of the most recently created edit screen until it
	 * is destroyed.
	 */
	public static ImageView goodsImage;
	public static EditText nameInput, priceInput, discountInput;
	private GoodsApi goodsService;
	TextView statusButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_forsale);
		goodsService = new GoodsApi(this);
		imageUrl = this.getIntent().getStringExtra("url");
		// A missing pid gives 0.
		goodsId = this.getIntent().getIntExtra("pid", 0);
		goodsName = this.getIntent().getStringExtra("name");
		goodsPrice = this.getIntent().getStringExtra("price");
		goodsDiscount = this.getIntent().getStringExtra("discount");
		status = this.getIntent().getStringExtra("status");
		// The title bar's right view is inflated here without a parent and handed to the top bar
		// below.
		contentView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.activity_title_top_bar_camera, null);
		goodsImageView = contentView
				.findViewById(R.id.iv_take_pic_top_bar);
		goodsImageView.setOnClickListener(this);
		goodsImage = findViewById(R.id.iv_forsale_goods_img);
		ImageLoaderHelper.displayImage(imageUrl, goodsImage);
		nameInput = findViewById(R.id.et_goods_name);
		nameInput.setText(goodsName);

		priceInput = findViewById(R.id.et_goods_price);
		priceInput.setText(goodsPrice);

		discountInput = findViewById(R.id.et_goods_discount);
		discountInput.setText(goodsDiscount);
		statusButton = findViewById(R.id.tv_goods_forsale_shelfup);
		// "1" shows the take-down label and image, and any other value shows the put-up one. The
		// status extra must be present, since equals is called on it.
		if (status.equals("1")) {
			statusButton.setText("下架商品");
			statusButton.setBackgroundResource(R.drawable.btn_shelvesdown);
		} else {
			statusButton.setText("上架商品");
			statusButton.setBackgroundResource(R.drawable.btn_shelvesup);
		}
		statusButton.setOnClickListener(new GoodsStatusToggleListener(this));
		if (titleBar == null)
			titleBar = getTopBar();
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setRightView(contentView);
		titleBar.setTitle("商品编辑");
	}

	@Override
	protected void onDestroy() {
		// Clears the statics only if they still point at this screen's image view. That way, a
		// newer edit screen's views stay set when an older screen is destroyed.
		if (goodsImage != null
				&& goodsImage == findViewById(R.id.iv_forsale_goods_img)) {
			goodsImage = null;
			nameInput = null;
			priceInput = null;
			discountInput = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_take_pic_top_bar:
			// Sends the inputs' current text rather than the values from the extras, together with
			// the status as toggled.
			goodsService.updateGoodsItem(goodsId, nameInput.getText()
					.toString(), priceInput.getText().toString(), discountInput
					.getText().toString(), status, new GoodsSaveCallback(this));
			break;
		default:
			break;
		}
	}
}
