/*
 * Turns share platform results into messages for the ShareDialog's handler: what 3 for cancel, 2
 * for completion and 1 with text for errors. Completion and every error path also cancel the
 * dialog, while cancellation leaves it open. An expired access token shows a toast and, for Sina
 * Weibo, removes the stored account and shares again. A missing or unsupported Wechat client sends
 * a fixed notice, and any other error sends the exception's simple class name.
 */
package com.fenvatro.quavifen.widget;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import quavifen.lib.callback.Logger;
import quavifen.lib.callback.ToastUtil;

import java.util.HashMap;

final class ShareActionListener
  implements PlatformActionListener
{
  final ShareDialog dialog;

  ShareActionListener(ShareDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onCancel(Platform platform, int action)
  {
    this.dialog.handler.sendEmptyMessage(3);
    Logger.debug("share_cancel", "arg0:" + platform + "   </br>arg1:" + action);
  }

  @Override
  public final void onComplete(Platform platform, int action, HashMap<String, Object> result)
  {
    this.dialog.handler.sendEmptyMessage(2);
    Logger.debug("share_complete", "arg0:" + platform + "   </br>arg1:" + action + "   </br>arg2:" + result);
    this.dialog.cancel();
  }

  @Override
  public final void onError(Platform platform, int action, Throwable throwable)
  {
    // getDb is called before any check, so platform must not be null.
    PlatformDb db = platform.getDb();
    String platformName = db.getPlatformNname();
    String exceptionName = throwable.getClass().getSimpleName();
    // The token check comes first, so a token error reaches the user only through the toast and
    // never through the handler.
    if ((throwable.getMessage() != null) && (throwable.getMessage().contains("invalid_access_token")))
    {
      ToastUtil.showToast(this.dialog.context, "授权失败或失效，请重新授权");
      if (platformName.equals(SinaWeibo.NAME))
      {
        // Drop the expired Weibo authorization and share again
        ShareSDK.getPlatform(this.dialog.getContext(), SinaWeibo.NAME).removeAccount(true);
        // share() runs before the dialog is cancelled below, so the retry starts while the dialog
        // is still open.
        this.dialog.share();
      }
    }
    else if (("WechatClientNotExistException".equals(exceptionName)) || ("WechatTimelineNotSupportedException".equals(exceptionName)))
    {
      Message wechatMessage = new Message();
      wechatMessage.what = 1;
      // The text tells the user that Wechat is missing or too old.
      wechatMessage.obj = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
      this.dialog.handler.sendMessage(wechatMessage);
    }
    else
    {
      Message errorMessage = new Message();
      errorMessage.what = 1;
      // The handler receives only the exception's class name, not its message.
      errorMessage.obj = exceptionName;
      this.dialog.handler.sendMessage(errorMessage);
    }
    Logger.debug("share_error", "db:" + db.isValid() + "    platformNname:" + platformName + throwable.getMessage());
    this.dialog.cancel();
  }
}
