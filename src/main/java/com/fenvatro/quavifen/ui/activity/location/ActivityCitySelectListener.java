/*
 * Finishes a pick made in the header. A non-null city is saved to the session. MainActivity is
 * restarted only when the city differs from the one the page opened with. Then the page closes.
 */
package com.fenvatro.quavifen.ui.activity.location;

import android.content.Intent;

import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.ui.MainActivity;

final class ActivityCitySelectListener implements CitySelectListener {

    ActivityCitySelectListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    public final void onCitySelected(CityBean city) {

    	// A null city is ignored and the page stays open.
    	if (city != null) {

    		SessionManager.getInstance().saveCity(city);
    		if (activity.selectedCityId != city.getCityid()) {
            
    			Intent intent = new Intent(activity, MainActivity.class);
    			// CLEAR_TOP closes any activities that sit above an existing MainActivity in the
    			// task, instead of stacking a new one on top.
    			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			// When the page was opened from the guide, the restart intent carries no extra.
    			if (!activity.fromGuide) {
    				intent.putExtra("action_main_restart", 8888);
    			}
    			activity.startActivity(intent);
            	
            }
    		
    		activity.finish();
    	}
    }

    final SelectCityActivity activity;


}
