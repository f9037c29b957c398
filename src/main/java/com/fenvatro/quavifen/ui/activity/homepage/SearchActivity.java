/*
 * Runs the search entry screen. A popup toggle picks shop or goods search, a text field takes the
 * keyword, and the action button either closes the screen or opens SearchResultActivity with the
 * key and type. onCreate builds the views, starts in shop mode, sets up the popup, measures the
 * screen, and then asks for hot keywords with a SearchHistoryCallback. searchType is the state
 * that the popup choices set and that openResults sends.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;

import java.util.List;

public class SearchActivity extends QuavifenBaseActivity implements OnClickListener {

	/**
	 * These values are sent as the search type extra. SEARCH_SHOPS (1) pairs with the shop name label
	 * and SEARCH_GOODS (2) with the goods name label, as SearchResultActivity reads them.
	 */
	private static final int SEARCH_SHOPS = 1;
	private static final int SEARCH_GOODS = 2;

	CheckBox sortToggle;

	private EditText searchInput;

	ImageView clearButton;

	TextView actionButton;

	private PopupWindow sortPopup;

	private LinearLayout popupContent;

	private TextView optionOneView;

	private TextView optionTwoView;

	private HomeApi apiClient;

	/**
	 * Changed only through updateSearchType, which onCreate calls with false, so every search
	 * starts as a shop search.
	 */
	private int searchType = SEARCH_SHOPS;

	/**
	 * Screen width in pixels minus 40dp, set in onCreate. For example, 1080 px at density 3 gives
	 * 1080 - 120 = 960.
	 */
	int popupWidth;
	float density;

	LinearLayout historyContainer;

	LinearLayout hotTagsContainer;

	/** Adds one horizontal row of tag views, built from the given labels. */
	static void addTagRow(SearchActivity activity, List<TextView> tagViews) {
		// Only the text of each given view is used. Each tag is rebuilt through createTagView so
		// it gets its own click listener, and the finished row goes into historyContainer.
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.LEFT);
		for (TextView tagView : tagViews) {
			row.addView(activity.createTagView(tagView.getText().toString()));
		}
		activity.historyContainer.addView(row);
	}

	/**
	 * Keeps the toggle's label, its tag and searchType in step. Passing true selects SEARCH_GOODS.
	 */
	private void updateSearchType(boolean goods) {
		if (goods) {
			sortToggle.setText(R.string.goods_name);
			sortToggle.setTag(Integer.valueOf(SEARCH_GOODS));
			searchType = SEARCH_GOODS;
		} else {
			sortToggle.setText(R.string.shop_name);
			sortToggle.setTag(Integer.valueOf(SEARCH_SHOPS));
			searchType = SEARCH_SHOPS;
		}
	}

	final View createTagView(final String tag) {
		// Inflates one tag item and attaches a SearchTagClickListener that carries the tag text.
		// The caller decides where the returned container goes.
		View container = View.inflate(SearchActivity.this, R.layout.search_hot_tag_item, null);
		TextView tagView = container.findViewById(R.id.tag);
		tagView.setText(tag);
		tagView.setOnClickListener(new SearchTagClickListener(this, tag));
		return container;
	}

	final void openResults(String searchKey) {
		Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
		// These extra keys are the ones SearchResultActivity reads in its onCreate.
		intent.putExtra("intent_params_search_key", searchKey);
		intent.putExtra("intent_params_search_type", searchType);
		// Only the presence of the map extra is checked, not its value. It is passed on as true
		// only when this screen was itself opened with it.
		if (getIntent() != null && getIntent().hasExtra("intent_params_show_map")) {
			intent.putExtra("intent_params_show_map", true);
		}
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toggle:
			sortPopup.showAsDropDown(sortToggle);
			break;
		case R.id.action:
			// The action button also acts as cancel. If its text contains the cancel string, the
			// screen closes; otherwise the current input is searched as it stands.
			if (actionButton.getText().toString().contains(getString(R.string.action_cancel))) {
				finish();
			} else {
				openResults(searchInput.getText().toString());
			}
			break;
		// option_one switches to goods and option_two to shops. Each closes the popup after the
		// change.
		case R.id.option_one:
			updateSearchType(true);
			sortPopup.dismiss();
			break;
		case R.id.option_two:
			updateSearchType(false);
			sortPopup.dismiss();
			break;
		case R.id.clear:
			searchInput.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);

		apiClient = new HomeApi(this);

		historyContainer = findViewById(R.id.history_container);
		hotTagsContainer = findViewById(R.id.hot_tags);

		sortToggle = findViewById(R.id.toggle);
		// The screen starts on SEARCH_SHOPS, the shop name search.
		updateSearchType(false);
		sortToggle.setOnClickListener(this);

		searchInput = findViewById(R.id.input);
		searchInput.addTextChangedListener(new SearchTextWatcher(this, searchInput));

		clearButton = findViewById(R.id.clear);
		clearButton.setOnClickListener(this);

		actionButton = findViewById(R.id.action);
		actionButton.setOnClickListener(this);

		// Inflated with no parent, because it becomes the popup's own content view.
		popupContent = (LinearLayout) getLayoutInflater().inflate(R.layout.search_popup_content, null);

		optionOneView = popupContent.findViewById(R.id.option_one);
		optionOneView.setOnClickListener(this);
		optionTwoView = popupContent.findViewById(R.id.option_two);
		optionTwoView.setOnClickListener(this);

		sortPopup = new PopupWindow(popupContent, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sortPopup.setFocusable(true);
		sortPopup.setOutsideTouchable(true);
		// A background drawable is set along with outside-touchable, so touches outside the popup
		// close it.
		sortPopup.setBackgroundDrawable(new ColorDrawable());
		sortPopup.setOnDismissListener(new SortPopupDismissListener(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		popupWidth = dm.widthPixels;
		density = dm.density;
		popupWidth -= 40 * density;

		// The hot keyword request runs last, after every view and field it could use has been set.
		apiClient.getHotKeywords(new SearchHistoryCallback(this));
	}
}
