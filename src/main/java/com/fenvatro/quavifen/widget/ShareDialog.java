/*
 * Shows a share preview for one target chosen by platformId: Sina Weibo, Tencent Weibo or WeChat
 * through ShareSDK, or an SMS intent. onCreate fills the hint, icon and content views according to
 * shareScene. The done button calls share, which builds that target's parameters from the shown
 * content, the url and any non-blank comment, then starts the share and cancels the dialog. The
 * views exist only after onCreate, so share must not run before the dialog has been shown.
 */
package com.fenvatro.quavifen.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.fenvatro.quavifen.R;

import quavifen.lib.callback.ImageLoaderHelper;

public final class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * ShareHandler keeps this dialog as owner and uses its context to show result toasts.
     */
    Handler handler = new ShareHandler(this);
    Context context;
    private int platformId;
    private int shareScene;
    private String url;
    /**
     * Holds the image shown for scenes 2 and 3 and attached to the three platform shares; the SMS
     * branch does not use it.
     */
    String imagePath;
    private String title;
    private String subtitle;
    private String phone;
    private TextView titleView;
    private ImageView imageView;
    private TextView contentView;
    private EditText commentEdit;
    ShareIconTask iconTask;
    private PlatformActionListener platformListener = new ShareActionListener(
            this);

    /**
     * platformId is expected to be one of the share menu item ids, since it selects both the
     * layout filled in onCreate and the branch in share. Any other id leaves the views unfilled
     * and makes share do nothing, not even cancel.
     */
    public ShareDialog(final Context context, final int platformId,
                       final int shareScene, final String url,
                       final String imagePath, final String title,
                       final String subtitle, final String phone) {
        super(context, R.style.Dialog);
        this.context = context;
        this.platformId = platformId;
        this.shareScene = shareScene;
        this.url = url;
        this.imagePath = imagePath;
        this.title = title;
        this.subtitle = subtitle;
        this.phone = phone;
    }

    /**
     * 获取APP中资源ID的地址.
     */
    final String getResourceUri() {
        final String resId = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                getContext().getResources().getResourcePackageName(R.drawable.more_share_task_icon) + '/' +
                getContext().getResources().getResourceTypeName(R.drawable.more_share_task_icon) + '/' +
                getContext().getResources().getResourceEntryName(R.drawable.more_share_task_icon)
        ).toString();
        return resId;
    }

    /**
     * 加载图片资源,显示到图标位置
     */
    private void loadImage(final String imgUri) {
        // Loads imgUri into the icon view through ImageLoaderHelper, with an ImageLoadListener
        // that holds this dialog.
        ImageLoaderHelper.displayImageWithListener(imgUri, imageView, new ImageLoadListener(this, (byte) 0));
    }

    /**
     * Used for scene 1: the hint goes to the title view and the description to the content view,
     * which share later sends.
     */
    private void setTitles(final String hint, final String title) {
        titleView.setText(hint);
        contentView.setText(title);
    }

    private void loadImagePath() {
        loadImage(imagePath);
    }

    /**
     * Used for scenes 2 and 3: the share title stays in the title view and the formatted text goes
     * to the content view, which share later sends.
     */
    private void setContent(final String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    final void share() {
        switch (platformId) {
            case R.id.id_share_to_sina_menu:
                final SinaWeibo.ShareParams weiboParams = new SinaWeibo.ShareParams();
                weiboParams.imagePath = imagePath;
                // The text is the shown content, a newline and the url, followed by a newline and
                // the untrimmed comment when the comment is not blank. For example, content "Shop
                // A", url u and comment " hi " give "Shop A\nu\n hi ".
                weiboParams.text = contentView.getText().toString() + "\n" + url;
                if (!TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
                    weiboParams.text += "\n" + commentEdit.getText().toString();
                }
                final Platform weibo = ShareSDK.getPlatform(getContext(), SinaWeibo.NAME);
                weibo.setPlatformActionListener(platformListener);
                // 执行图文分享
                weibo.share(weiboParams);
                // The dialog is cancelled as soon as share has been called, and any result is
                // reported through platformListener.
                cancel();
                break;
            case R.id.id_share_to_tencent_menu:
                final TencentWeibo.ShareParams tencentWeiboParams = new TencentWeibo.ShareParams();
                tencentWeiboParams.imagePath = imagePath;
                tencentWeiboParams.text = contentView.getText().toString() + "\n" + url;
                if (!TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
                    tencentWeiboParams.text += "\n" + commentEdit.getText().toString();
                }
                final Platform tencent = ShareSDK.getPlatform(getContext(), TencentWeibo.NAME);
                tencent.setPlatformActionListener(platformListener);
                // 执行图文分享
                tencent.share(tencentWeiboParams);
                cancel();
                break;
            case R.id.id_share_to_wechat_menu:
                final Wechat.ShareParams wechatParams = new Wechat.ShareParams();
                // Scene 1 uses the app share title string and scenes 2 and 3 the given title; any
                // other scene leaves the title unset.
                switch (shareScene) {
                    case 1:
                        wechatParams.title = this.context.getResources().getString(R.string.more_share_title_app);
                        break;
                    case 2:
                    case 3:
                        wechatParams.title = title;
                        break;
                    default:
                }
                wechatParams.imagePath = imagePath;
                wechatParams.url = url;
                // Unlike the two weibo branches, WeChat sends the url in its own field, so the
                // text is only the content plus any comment.
                wechatParams.text = contentView.getText().toString();
                if (!TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
                    wechatParams.text += "\n" + commentEdit.getText().toString();
                }
                wechatParams.shareType = 4;
                final Platform wechat = ShareSDK.getPlatform(getContext(), Wechat.NAME);
                wechat.setPlatformActionListener(platformListener);
                // 执行图文分享
                wechat.share(wechatParams);
                cancel();
                break;
            case R.id.id_share_to_sms_menu:
                String myphone = "";
                // A null or empty phone gives the bare "smsto:" URI, leaving the recipient empty.
                if (phone != null && !phone.equals("")) {
                    myphone = phone;
                }
                final Uri smsToUri = Uri.parse("smsto:" + myphone);
                final Intent smsSendIntent = new Intent(
                        android.content.Intent.ACTION_SENDTO, smsToUri);
                // 短信内容
                String smsBody = contentView.getText().toString() + "\n" + url;
                if (!TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
                    smsBody += "\n" + commentEdit.getText().toString();
                }
                smsSendIntent.putExtra("sms_body", smsBody);
                try {
                    getContext().startActivity(smsSendIntent);
                } catch (ActivityNotFoundException e) {
                    // No messaging app is installed; the dialog still closes.
                }
                cancel();
                break;
            default:
        }
    }

    @Override
    public final void onClick(final View view) {
        // Back cancels without sharing. Done calls share, which cancels the dialog itself for each
        // known platformId.
        switch (view.getId()) {
            case R.id.id_item_share_back_btn:
                cancel();
                break;
            case R.id.id_item_share_done_btn:
                share();
                break;
            default:
        }
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and the four view fields must be set before the switch below, because
        // setTitles, setContent and loadImage write to them.
        setContentView(R.layout.sun_item_share_dialog);
        findViewById(R.id.id_item_share_back_btn).setOnClickListener(this);
        findViewById(R.id.id_item_share_done_btn).setOnClickListener(this);

        titleView = findViewById(R.id.id_item_share_hint_text);
        imageView = findViewById(R.id.id_item_share_task_icon);
        contentView = findViewById(R.id.id_item_share_content_text);
        commentEdit = findViewById(R.id.id_item_share_comment_edit);

        final String resUri = getResourceUri();
        // The platform decides icon visibility and which strings are used. Within each platform,
        // scene 1 shows the bundled icon with fixed hint and description strings, while scenes 2
        // and 3 load imagePath and fill a shop or other-link template with title and subtitle.
        switch (platformId) {
            case R.id.id_share_to_tencent_menu:
                imageView.setVisibility(View.VISIBLE);
                switch (shareScene) {
                    case 1:
                        loadImage(resUri);
                        setTitles(context.getResources().getString(R.string.more_share_hint_received_task),
                                context.getResources().getString(R.string.more_share_desc_app));
                        break;
                    case 2:
                        loadImagePath();
                        setContent(String.format(context.getResources().getString(R.string.more_share_link_shop), title, subtitle));
                        break;
                    case 3:
                        loadImagePath();
                        setContent(String.format(context.getResources().getString(R.string.more_share_hint_link_other), title, subtitle));
                        break;
                    default:
                }
                break;
            case R.id.id_share_to_sina_menu:
                imageView.setVisibility(View.VISIBLE);
                switch (shareScene) {
                    case 1:
                        loadImage(resUri);
                        setTitles(context.getResources().getString(R.string.more_share_hint_received_task),
                                context.getResources().getString(R.string.more_share_desc_app));
                        break;
                    case 2:
                        loadImagePath();
                        setContent(String.format(context.getResources().getString(R.string.more_share_link_shop), title, subtitle));
                        break;
                    case 3:
                        loadImagePath();
                        setContent(String.format(context.getResources().getString(R.string.more_share_hint_link_other), title, subtitle));
                        break;
                    default:
                }
                break;
            case R.id.id_share_to_wechat_menu:
                imageView.setVisibility(View.VISIBLE);
                switch (shareScene) {
                    case 1:
                        loadImage(resUri);
                        setTitles(context.getResources().getString(R.string.more_share_hint_received_task),
                                context.getResources().getString(R.string.more_share_desc_app_wechat));
                        break;
                    case 2:
                        loadImagePath();
                        // The WeChat texts leave the title out: scene 2 appends subtitle to a
                        // fixed string and scene 3 formats only subtitle. share sets title as the
                        // WeChat title for these scenes.
                        setContent(context.getResources().getString(R.string.more_share_link_shop1) + subtitle);
                        break;
                    case 3:
                        loadImagePath();
                        setContent(String.format(context.getResources().getString(R.string.more_share_title_link_other), subtitle));
                        break;
                    default:
                }
                break;
            case R.id.id_share_to_sms_menu:
                // SMS carries no image, so the icon is hidden and nothing is loaded in any scene.
                imageView.setVisibility(View.GONE);
                switch (shareScene) {
                    case 1:
                        setTitles(context.getResources().getString(R.string.more_share_hint_received_task),
                                context.getResources().getString(R.string.more_share_desc_app_sms));
                        break;
                    case 2:
                        setContent(String.format(context.getResources().getString(R.string.more_share_sms_shop), title, subtitle));
                        break;
                    case 3:
                        setContent(String.format(context.getResources().getString(R.string.more_share_hint_sms_other), title, subtitle));
                        break;
                    default:
                }
                break;
            default:
        }
    }
}
