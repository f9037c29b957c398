/*
 * Holds the views for the funds and score totals, plus two record panels that the user opens and
 * closes by tapping their headers. onCreate wires the views and hides both panels. When the
 * session user's id is non-blank, it shows the loading dialog and asks UserApi for the score log,
 * through a callback that is handed this activity. The package-private views, adapters and lists
 * are within that callback's reach. Otherwise a login prompt toast is shown.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.AccountBean;
import com.fenvatro.quavifen.model.mine.Funds;
import com.fenvatro.quavifen.model.mine.Score;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter2.FundsAdapter;
import com.fenvatro.quavifen.ui.adapter2.ScoreAdapter;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;
import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;

/**
 * 账户信息界面
 *
 */
public class AccountActivity extends QuavifenBaseActivity implements View.OnClickListener {

    private TopBar topBar;
    private UserApi accountApi;

    private RelativeLayout fundsHeader;
    private RelativeLayout scoreHeader;
    private LinearLayout fundsPanel;
    private LinearLayout scorePanel;

    TextView fundsTotal;
    TextView scoreTotal;

    ListView fundsList;
    ListView scoreList;
    FundsAdapter fundsAdapter;
    ScoreAdapter scoreAdapter;

    LoadingDialog loadingDialog;

    AccountBean account;
    ArrayList<Funds> funds;
    ArrayList<Funds> fundsRecords;
    ArrayList<Score> scores;
    ArrayList<Score> scoreRecords;

    /**
     * Each flag is true while its panel is hidden. A header tap shows the panel and clears the
     * flag, and the next tap hides it and sets the flag again. Both start true to match the GONE
     * state set in onCreate.
     */
    private boolean fundsExpanded = true;
    private boolean scoreExpanded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        fundsList = new ListView(this);
        scoreList = new ListView(this);
        accountApi = new UserApi(this);
        loadingDialog = new LoadingDialog(this);

        fundsHeader = findViewById(R.id.layout_funds_header);
        fundsHeader.setOnClickListener(this);
        scoreHeader = findViewById(R.id.layout_score_header);
        scoreHeader.setOnClickListener(this);
        fundsTotal = findViewById(R.id.tv_funds_total);
        scoreTotal = findViewById(R.id.tv_score_total);
        fundsPanel = findViewById(R.id.layout_funds_records_panel);
        scorePanel = findViewById(R.id.layout_score_records_panel);
        fundsList = findViewById(R.id.lv_funds_logs);
        scoreList = findViewById(R.id.lv_funds_scores);
        fundsPanel.setVisibility(View.GONE);
        scorePanel.setVisibility(View.GONE);

        // The uid is trimmed before the comparison, so an id made only of spaces counts as not
        // logged in. getUser() and getUid() are dereferenced directly, so the session must hold a
        // user object at this point.
        if (!SessionManager.getInstance().getUser().getUid().trim().equals("")) {
            loadingDialog.show();
            accountApi.getUserScoreLog(SessionManager.getInstance().getUser().getUid(), new AccountResultCallback(AccountActivity.this));
        }else{
        	showToast("请先登录");
        }

        // createTopBar runs only when no bar exists yet. The bar is then reset and given a back
        // button and a title.
        if (topBar == null) {
            topBar = createTopBar();
        }
        topBar.resetToDefault();
        topBar.setLeftVisible(true);
        topBar.setTitle(R.string.accounts_info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_funds_header:
                if (fundsExpanded) {
                    fundsPanel.setVisibility(View.VISIBLE);
                    fundsExpanded = false;
                } else {
                    fundsPanel.setVisibility(View.GONE);
                    fundsExpanded = true;
                }
                break;
            case R.id.layout_score_header:
                if (scoreExpanded) {
                    scorePanel.setVisibility(View.VISIBLE);
                    scoreExpanded = false;
                } else {
                    scorePanel.setVisibility(View.GONE);
                    scoreExpanded = true;
                }
                break;
            default:
                break;
        }
    }
}
