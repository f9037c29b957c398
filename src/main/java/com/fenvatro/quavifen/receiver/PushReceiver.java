/*
 * Handles push broadcasts from the JPush library: when a notification arrives, it parses the JSON
 * under the extra-data key and, for the ORDER or WISH type, rebroadcasts the content string
 * through LocalBroadcastManager so in-process listeners such as MainActivity's MessageReceiver can
 * update badges. After that, for every action, it checks whether this package owns the topmost
 * running task. When a notification is opened while it does not, it launches EntryActivity in a
 * fresh task. The most recently received extras are kept in a static field shared by all
 * instances.
 */
package com.fenvatro.quavifen.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.fenvatro.quavifen.ui.EntryActivity;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收推送通知，转发订单和心愿消息，点击通知时在应用未运行的情况下启动应用
 */
public class PushReceiver extends BroadcastReceiver {
    /**
     * Extras of the most recent notification-received broadcast, replaced on each one and
     * untouched by other actions; null before the first arrives or when that intent carried no
     * extras.
     */
    public static Bundle lastExtras;

    /**
     * 消息Type
     */
    private final String typeKey = "type";
    /**
     * Values of the JSON "type" field that choose the local action the content is forwarded under;
     * any other type value is dropped without a broadcast.
     */
    private final String orderType = "ORDER";
    private final String wishType = "WISH";
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            lastExtras = intent.getExtras();
            Log.d("TAG", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: "+dumpExtras(lastExtras));
            // Only a non-null, non-empty extra-data string is parsed; anything else skips
            // forwarding but still falls through to the running-task check below.
            if(lastExtras != null && lastExtras.getString(JPushInterface.EXTRA_EXTRA) != null && !lastExtras.getString(JPushInterface.EXTRA_EXTRA).equals("")){
                String result = lastExtras.getString(JPushInterface.EXTRA_EXTRA);
                try {
                    JSONObject json = new JSONObject(result);
                    // getString throws JSONException when "type" or "content" is missing, so a
                    // payload like {"type":"ORDER"} lands in the catch and nothing is sent.
                    if(json.length() > 0){
                        String mType = json.getString(typeKey);
                        String mContent = json.getString("content");

                        if (orderType.equals(mType)) {
                            Log.i("TAG","sendOrderMessage:"+mContent);
                            // Only the raw content string travels on; MainActivity's receiver
                            // parses it for the order counts.
                            Intent intent_push = new Intent("com.fenvatro.quavifen.MESSAGE_ORDER_RECEIVED_ACTION");
                            intent_push.putExtra("content", mContent);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent_push);
                        } else if (wishType.equals(mType)) {
                            Log.i("TAG","sendWishMessage:"+mContent);
                            Intent intent_push = new Intent("com.fenvatro.quavifen.MESSAGE_WISH_RECEIVED_ACTION");
                            intent_push.putExtra("content", mContent);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent_push);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Asks for just the single topmost task, and this check runs for every action, not only
        // for opened notifications.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        boolean mark = false;
        String MY_PKG_NAME = context.getPackageName();
        Log.i("TAG","MY_PKG_NAME:"+MY_PKG_NAME);
        for (ActivityManager.RunningTaskInfo info : list) {
            // The app counts as running if either the top or the base activity of that task
            // belongs to this package.
            if (info.topActivity.getPackageName().equals(MY_PKG_NAME)
                    || info.baseActivity.getPackageName().equals(MY_PKG_NAME)) {
                Log.i("TAG","info:"+info.topActivity.getPackageName());
                mark = true;
                break;
            }
        }

        // Starts the entry screen only when a notification was tapped and no task of this app is
        // in front; NEW_TASK is required when starting from a receiver context, and CLEAR_TASK
        // drops any stack left in that task.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())&& !mark) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            i.setClass(context, EntryActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }
    }

    // 打印 intent extra 中的推送数据
    private static String dumpExtras(Bundle bundle) {
        // Builds a log string from three known keys only, reading each with its matching typed
        // getter; every other key is left out.
        StringBuilder sb = new StringBuilder();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if(key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)){
                sb.append("\nkey1:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_STATUS)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }else if(key.equals(JPushInterface.EXTRA_EXTRA)){
                sb.append("\nkey2:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
