/*
 * Static fields hold values shared across the whole process: any class that writes one changes
 * what every other reader sees. They start at the defaults shown, with both Activity fields null.
 */
package com.fenvatro.quavifen.model.shopcar;

import android.app.Activity;

public class PUBLIC {

    public static double coinuse = 0;
    public static Activity activity = null;
    public static boolean isMoreSendShop = false;
    public static String mshopid = "0";
    public static String payType = "0";
    public static String shippingPrice = "0"; // 配送费用
    public static String supportPayType = "2";
    public static Activity mainActivity = null;
}
