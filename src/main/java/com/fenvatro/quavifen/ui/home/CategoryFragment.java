/*
 * Hosts a shop list with three filter tabs, plus a title bar with a map/list toggle and a search
 * icon. Tapping a tab opens the matching FilterPopupWindow popup, anchored to that tab. The choice
 * comes back through CategoryListener, which passes the value to NearbyShopFragment and relabels
 * the tab. The static pendingCategoryIndex lets other code queue a category before this fragment
 * is created or while it is hidden. The queued value is applied once, in onCreateView or when the
 * fragment is shown again, and then reset to -1.
 */
package com.fenvatro.quavifen.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.ui.activity.homepage.SearchActivity;
import com.fenvatro.quavifen.ui.nearby2.NearbyShopFragment;
import com.fenvatro.quavifen.widget.FilterCallback;
import com.fenvatro.quavifen.widget.FilterPopupWindow;

import quavifen.lib.ui.activity.TopBar;

public class CategoryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Negative means nothing is queued; a value of zero or more is consumed once and then reset to
     * -1.
     */
    public static int pendingCategoryIndex = -1;
    public static String allCategoryLabel = "全部分类";

    private TopBar actionBar;
    private ImageView mapToggleIcon;
    private ImageView searchIcon;
    RadioButton tabRadioFirst;
    RadioButton tabRadioThird;
    RadioButton tabRadioSecond;

    /**
     * Built during field initialisation, before any view exists; its callbacks read the tab and
     * list fields, which are only assigned in onCreateView.
     */
    private FilterCallback selectionListener = new CategoryListener(this);
    private Context context;
    private HomeApi homeApi;

    /** Shop fragment filtered by the tabs. */
    NearbyShopFragment productListFragment;

    private FilterPopupWindow categoryPicker;

    /**
     * The top bar is fetched once and cached; resetting it first clears whatever another screen
     * put there before this fragment's icons and title are placed.
     */
    private void setupTitleBar() {
        if (actionBar == null) {
            actionBar = getTopBar();
        }
        actionBar.resetToDefault();
        actionBar.setLeftView(mapToggleIcon);
        actionBar.setRightView(searchIcon);
        actionBar.setTitle(R.string.type);
    }

    /** Scrolls the shop list back to the top. */
    public final void refreshProducts() {
        if (productListFragment != null) {
            productListFragment.scrollListToTop();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_store_home_img:
                Intent searchIntent = new Intent(context, SearchActivity.class);
                // In map mode the search screen gets intent_params_show_map set to true; in list
                // mode the extra is left out.
                if (!productListFragment.isListShown()) {
                    searchIntent.putExtra("intent_params_show_map", true);
                }
                startActivity(searchIntent);
                break;

            case R.id.store_map_home_img:
                // Toggle first, then read the new state: a shown list sets nearby_map, a shown map
                // sets btn_nearby_prepare.
                productListFragment.toggleView();
                if (productListFragment.isListShown()) {
                    mapToggleIcon.setImageResource(R.drawable.nearby_map);
                } else {
                    mapToggleIcon.setImageResource(R.drawable.btn_nearby_prepare);
                }
                break;

            case R.id.sort_for_shopping_home_rb:
                categoryPicker.showClassifyPopup(tabRadioFirst);
                break;

            case R.id.range_for_shopping_home_rb:
                categoryPicker.showCityPopup(tabRadioSecond);
                break;

            case R.id.sort_for_spot_home_rb:
                categoryPicker.showSortPopup(tabRadioThird);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, null);

        // Kept for the search intent in onClick, so clicks rely on onCreateView having run.
        context = getActivity();
        homeApi = new HomeApi(context);

        // --- Title bar: map toggle icon ---
        mapToggleIcon = (ImageView) LayoutInflater.from(getActivity()).inflate(
                R.layout.homepage_title_btn_img, null);
        mapToggleIcon.setImageResource(R.drawable.nearby_map);
        // Both icons come from the same layout, so these ids are what lets onClick tell them
        // apart.
        mapToggleIcon.setId(R.id.store_map_home_img);
        mapToggleIcon.setOnClickListener(this);

        // --- Title bar: search icon ---
        searchIcon = (ImageView) LayoutInflater.from(getActivity()).inflate(
                R.layout.homepage_title_btn_img, null);
        searchIcon.setImageResource(R.drawable.nearby_search);  // search icon
        searchIcon.setId(R.id.search_store_home_img);
        searchIcon.setOnClickListener(this);

        setupTitleBar();

        // --- Initialize popup menu with callback ---
        categoryPicker = new FilterPopupWindow(context);
        categoryPicker.attach(homeApi, selectionListener);

        // --- Tab bar: Classify ---
        tabRadioFirst = rootView.findViewById(R.id.sort_for_shopping_home_rb);
        tabRadioFirst.setText(R.string.nearby_classify);
        tabRadioFirst.setOnClickListener(this);

        // --- Tab bar: Sort ---
        tabRadioThird = rootView.findViewById(R.id.sort_for_spot_home_rb);
        tabRadioThird.setText(R.string.nearby_sort);
        tabRadioThird.setOnClickListener(this);

        // --- Tab bar: Filter / City ---
        tabRadioSecond = rootView.findViewById(R.id.range_for_shopping_home_rb);
        tabRadioSecond.setText(R.string.nearby_filter);
        tabRadioSecond.setOnClickListener(this);

        // --- Nearby product list fragment ---
        productListFragment = (NearbyShopFragment) getActivity().getSupportFragmentManager().findFragmentById(
                R.id.fragment_spot_store_home_products_in);
        if (productListFragment == null) {
            productListFragment = new NearbyShopFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_spot_store_home_products_in, productListFragment);
            transaction.commit();
        }

        // The new fragment's transaction may still be pending, so the id is handed over through
        // NearbyShopFragment's static pendingCategoryId instead of through setCategory.
        if (pendingCategoryIndex >= 0) {
            NearbyShopFragment.pendingCategoryId = pendingCategoryIndex;
            tabRadioFirst.setText(allCategoryLabel);
            pendingCategoryIndex = -1;
        }

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (!isHidden) {
            setupTitleBar();
            // The list fragment already exists here, so the category is set directly; for example,
            // a queued 3 calls setCategory(3), relabels the first tab and resets the queue, so a
            // later show does nothing.
            if (pendingCategoryIndex >= 0) {
                productListFragment.setCategory(pendingCategoryIndex);
                tabRadioFirst.setText(allCategoryLabel);
                pendingCategoryIndex = -1;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
