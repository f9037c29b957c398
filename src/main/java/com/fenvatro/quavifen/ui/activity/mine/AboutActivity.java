/*
 * Displays the version name taken from AppUtils.getPackageInfo and a QR code inside a container.
 * The QR size comes from the container's height, and that height is zero before the first layout
 * pass. So onCreate only registers a global layout listener that is handed this activity. The
 * static createQrImage then reads the activity's qrContainer and qrImage fields to draw the code.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import quavifen.lib.callback.AppUtils;
import quavifen.lib.ui.activity.TopBar;

public class AboutActivity extends QuavifenBaseActivity implements View.OnClickListener {

    private TopBar topBar;
    private TextView versionText;
    LinearLayout qrContainer;
    ImageView qrImage;

    /**
     * Encodes the given text as a QR code two thirds as tall as the container and shows it.
     */
    static void createQrImage(AboutActivity activity, String content) {
        try {
            // The size uses integer math on the current height: a 300 px container gives 300 * 2 /
            // 3 = 200 px, and before layout the height would be 0.
            Bitmap bitmap = com.zbar.lib.encode.QRCodeEncoder.createQRCode(content, activity.qrContainer.getHeight() * 2 / 3);
            activity.qrImage.setImageBitmap(bitmap);
        } catch (com.google.zxing.WriterException e) {
            // If encoding fails, the stack trace is printed and the image keeps whatever it showed
            // before.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        versionText = findViewById(R.id.tv_mine_version);
        qrContainer = findViewById(R.id.layout_about_qr);
        qrImage = findViewById(R.id.iv_about_qr);
        versionText.setText("当前版本号:" + AppUtils.getPackageInfo(AboutActivity.this).versionName);

        qrContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ApkUpdateLayoutListener(this));

        if (topBar == null) {
            topBar = createTopBar();
        }
        topBar.resetToDefault();
        topBar.setLeftVisible(true);
        topBar.setTitle("应用介绍");
    }

    @Override
    public void onClick(View v) {

    }
}
