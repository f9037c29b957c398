/*
 * Base activity that swaps the support action bar's standard content for a custom top bar layout
 * and wraps it in a TopBar for subclasses. After onCreate, getTopBar returns that TopBar, or null
 * when the theme supplies no action bar. It also uses reflection to set the framework's cached
 * permanent-menu-key flag to false, so the framework acts as if the device had no hardware menu
 * key; any failure there is only logged.
 */
package quavifen.lib.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;

import com.quavifen.lib.R;

import java.lang.reflect.Field;

/**
 * 所有Activity的基类
 *
 */
public abstract class BaseActivity extends ActionBarActivity {
    /**
     * topbar
     */
    private TopBar topBar;

    /**
     * activity的topbar
     *
     * @return TopBar
     */
    public final TopBar getTopBar() {
        return this.topBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // Home, up, logo and title display are all turned off, so only the custom view set
            // below is shown.
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            View vActionBar = inflater.inflate(R.layout.view_topbar, null);
            actionBar.setCustomView(vActionBar);
            // TopBar reads the custom view back from the action bar, so setCustomView must come
            // first.
            this.topBar = new TopBar(this, actionBar, inflater);
        }

        //去除当物理菜单键
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // The field is private to ViewConfiguration, hence setAccessible below; if it does not
            // exist, the lookup throws and the catch just prints the stack trace.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
