/*
 * Shows the visit history held by SessionManager in a list. The list is built once in onCreate
 * from a copy of that history, and taps go to VisitHistoryItemClickListener. An empty or missing
 * history only shows a toast.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.mine.VisitHistoryBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter2.VisitHistoryAdapter;

import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;

public class VisitHistoryActivity extends QuavifenBaseActivity {

    /**
     * Copy of the session's history that the adapter shows; null until a non-empty history is
     * loaded.
     */
    ArrayList<VisitHistoryBean> visits = null;
    private ListView listView;
    public VisitHistoryAdapter adapter;
    private SessionManager session;
    private TopBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visit_history);
        session = SessionManager.getInstance();

        listView = new ListView(this);
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(itemClickListener);

        // actionBar is only assigned here, so on first creation it always comes from getTopBar().
        if (actionBar == null) {
            actionBar = getTopBar();
        }
        actionBar.resetToDefault();
        actionBar.setLeftVisible(true);
        actionBar.setTitle("我的足迹");

        ArrayList<VisitHistoryBean> visitHistoryBeans = session.getVisitHistory();
        if (visitHistoryBeans != null && visitHistoryBeans.size() > 0) {

            // addAll copies the entries into a new list, so the adapter does not hold the
            // session's own list; the entries themselves are shared.
            if (adapter == null) {
                this.visits = new ArrayList<VisitHistoryBean>();
                this.visits.addAll(visitHistoryBeans);
                adapter = new VisitHistoryAdapter(VisitHistoryActivity.this, visits);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            // The list gets no adapter in this case, so it stays empty.
            showToast("你还没浏览过任何商品哦");
        }
    }

    /**
     * Field initializers run before onCreate, so this listener already exists when it is attached
     * to the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new VisitHistoryItemClickListener(this);
}
