/*
 * Lets the user write feedback and view earlier feedback, each behind a tappable header. Both
 * sections start hidden. Opening the history fetches it from the server, with a callback handed
 * this activity. Submitting sends the text through a second UserApi instance. The package-private
 * form, list, loading dialog, data and adapter are within those callbacks' reach.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.AdviceBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter2.AdviceAdapter;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;
import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;

/**
 * 意见反馈界面
 *
 */
public class FeedbackActivity extends QuavifenBaseActivity implements View.OnClickListener {

    private TopBar topBar;

    private RelativeLayout historyToggle;
    private RelativeLayout formToggle;
    LinearLayout feedbackForm;
    private EditText contentEdit;
    private Button submitButton;

    ListView historyList;

    /**
     * The history is read through feedbackApi, while new feedback is submitted through adviceApi.
     */
    private UserApi feedbackApi;
    LoadingDialog loadingDialog;
    ArrayList<AdviceBean> advices;
    AdviceAdapter adviceAdapter;
    private UserApi adviceApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        feedbackApi = new UserApi(this);
        historyList = new ListView(this);
        loadingDialog = new LoadingDialog(this);
        adviceApi = new UserApi(this);

        formToggle = findViewById(R.id.layout_feedback_form_header);
        formToggle.setOnClickListener(this);
        historyToggle = findViewById(R.id.layout_feedback_history_header);
        historyToggle.setOnClickListener(this);
        feedbackForm = findViewById(R.id.layout_feedback_form_panel);
        feedbackForm.setVisibility(View.GONE);
        contentEdit = findViewById(R.id.et_feedback_content);
        submitButton = findViewById(R.id.btn_feedback_submit);
        submitButton.setOnClickListener(this);
        historyList = findViewById(R.id.lv_feedback_history);
        // The history list starts hidden, which is the state its header tap checks.
        historyList.setVisibility(View.GONE);

        if (topBar == null) {
            topBar = createTopBar();
        }
        topBar.resetToDefault();
        topBar.setLeftVisible(true);
        topBar.setTitle("意见反馈");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_feedback_form_header:
                // The panel's visibility is itself the toggle state, so no separate flag is kept.
                if (feedbackForm.getVisibility() == View.GONE) {
                    feedbackForm.setVisibility(View.VISIBLE);
                } else {
                    feedbackForm.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_feedback_history_header:
                // The hidden history is fetched again each time it is opened. This branch only
                // shows the loading dialog and sends the request; it does not make the list
                // visible. A tap while the list is shown just hides it.
                if (historyList.getVisibility() == View.GONE) {
                    loadingDialog.show();
                    feedbackApi.getServiceAdvice(SessionManager.getInstance().getUser().getUid(),
                            new FeedbackLoadCallback(
                                    FeedbackActivity.this));
                } else {
                    historyList.setVisibility(View.GONE);
                }

                break;
            case R.id.btn_feedback_submit:
                // Whitespace-only text is rejected, but accepted text is sent as typed, without
                // trimming.
                if (contentEdit.getText().toString().trim().equals("")) {
                    showToast("请填写反馈内容");
                } else {
                    loadingDialog.show();
                    adviceApi.setServiceAdvice(SessionManager.getInstance().getUser().getUid(), contentEdit.getText().toString(),
                            new FeedbackSubmitCallback(FeedbackActivity.this));
                }
                break;
            default:
                break;
        }
    }
}
