/*
 * Routes a category tap from the home grid. Id -2 opens AllClassifyActivity for a result with code
 * 6010, which HomeFragment.onActivityResult handles. Any other id and its name go into
 * CategoryFragment's static fields, and the main activity's category tab is clicked in code.
 */
package com.fenvatro.quavifen.ui.home;

import android.content.Intent;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.homepage.AllClassifyActivity;
import com.fenvatro.quavifen.ui.adapter.ShopClassifyListener;

final class ClassifyClickListener implements ShopClassifyListener {
    final HomeFragment fragment;

    ClassifyClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClassifyClick(int classifyId, String classifyName) {
        if (classifyId == -2) {
            Intent intent = new Intent(fragment.context, AllClassifyActivity.class);
            this.fragment.startActivityForResult(intent, 6010);
        } else {
            // Both static fields are written before the tab click, so anything the click triggers
            // already sees the new id and name.
            CategoryFragment.pendingCategoryIndex = classifyId;
            CategoryFragment.allCategoryLabel = classifyName;
            MainActivity main = (MainActivity) this.fragment.getActivity();
            main.onClick(main.findViewById(R.id.rb_main_category));
        }
    }
}
