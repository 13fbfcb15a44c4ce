/*
 * Opens WebViewActivity, which is found by class name at runtime, with a fixed set of extras: URL,
 * HTML content, title, a title-bar flag and a back-behaviour flag. Three methods call
 * startActivity and return nothing. start and startGo launch through RxActivityResult and return
 * an Observable of the activity result. Each method catches every exception and prints it; the
 * Observable methods then return null.
 */
package com.welbelia.fun.WebViewUtils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import rx.Observable;

import rx_activity_result.Result;
import rx_activity_result.RxActivityResult;

public class WebViewUtils {

    /**
     * These keys are what the receiving activity must read. The value of EXTRA_isBack4Exist is the
     * string "EXTRA_isClickBack2Close", not its constant name.
     */
    public static final String INTENT_GET_WEB_URL = "com.welbelia.cic_hp.intent.get_web_url";
    public static final String INTENT_GET_HTML_CONTENT = "INTENT_GET_HTML_CONTENT";
    public static final String INTENT_GET_TITLE = "INTENT_GET_TITLE";
    public static final String INTENT_IF_SHOW_TITLE_BAR =
            "com.welbelia.cic_hp.intent.if_show_title_bar";
    public static final String EXTRA_isBack4Exist = "EXTRA_isClickBack2Close";
    public static final String INTENT_isGoPay = "INTENT_isGoPay";

    /**
     * 启动新页面来加载网络页面
     */
    public static void startUrlWebView(Context context, String url, String title
    ) {
        try {
            // The class is resolved by name, so a missing class raises ClassNotFoundException,
            // which is caught below, and no page opens.
            Class<?> cls = Class.forName("com.welbelia.basic.pub.view.page.activity.WebViewActivity");
            Intent it = new Intent(context, cls);
            // Starting an activity from a non-Activity context, such as the Application, throws on
            // Android unless FLAG_ACTIVITY_NEW_TASK is set.
            if (!(context instanceof Activity)) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The HTML extra is sent as an empty string and the URL carries the page;
            // startHtmlWebView swaps the two.
            it.putExtra(INTENT_GET_HTML_CONTENT, "");
            it.putExtra(INTENT_GET_WEB_URL, url);
            it.putExtra(INTENT_GET_TITLE, title);
            it.putExtra(INTENT_IF_SHOW_TITLE_BAR, true);
            it.putExtra(EXTRA_isBack4Exist, false);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动新页面来加载HTML内容
     */
    public static void startHtmlWebView(Context context, String html, String title
    ) {
        try {
            Class<?> cls = Class.forName("com.welbelia.basic.pub.view.page.activity.WebViewActivity");
            Intent it = new Intent(context, cls);
            if (!(context instanceof Activity)) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            it.putExtra(INTENT_GET_HTML_CONTENT, html);
            it.putExtra(INTENT_GET_WEB_URL, "");
            it.putExtra(INTENT_GET_TITLE, title);
            it.putExtra(INTENT_IF_SHOW_TITLE_BAR, true);
            it.putExtra(EXTRA_isBack4Exist, false);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动新页面来加载网络页面
     */
    public static void startWebView(Context context, String url, String html, String title, boolean isShowTitle, boolean isBack4Exist, int RuleType
    ) {
        try {
            Class<?> cls = Class.forName("com.welbelia.basic.pub.view.page.activity.WebViewActivity");
            Intent it = new Intent(context, cls);
            if (!(context instanceof Activity)) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            it.putExtra(INTENT_GET_HTML_CONTENT, html);
            it.putExtra(INTENT_GET_WEB_URL, url);
            it.putExtra(INTENT_GET_TITLE, title);
            it.putExtra(INTENT_IF_SHOW_TITLE_BAR, isShowTitle);
            it.putExtra(EXTRA_isBack4Exist, isBack4Exist);
            it.putExtra("RuleType", RuleType);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动新页面来加载网络页面
     */
    public static <T extends Activity> Observable<Result<T>> start(T context, String url, String title
    ) {
        // The generic T ties the Result type to the caller's activity class.
        try {
            Class<?> cls = Class.forName("com.welbelia.basic.pub.view.page.activity.WebViewActivity");
            Intent it = new Intent(context, cls);
            if (!(context instanceof Activity)) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            it.putExtra(INTENT_GET_HTML_CONTENT, "");
            it.putExtra(INTENT_GET_WEB_URL, url);
            it.putExtra(INTENT_GET_TITLE, title);
            it.putExtra(INTENT_IF_SHOW_TITLE_BAR, true);
            it.putExtra(EXTRA_isBack4Exist, false);
            //自适应跳转
            return RxActivityResult
                    .on(context)
                    .startIntent(it);
        } catch (Exception e) {
            e.printStackTrace();
            // The caller must check for null before subscribing, since this is what failure
            // returns.
            return null;
        }
    }

    /**
     * 启动新页面来加载网络页面
     */
    public static <T extends Activity> Observable<Result<T>> startGo(T context, String url, String title
    ) {
        try {
            Class<?> cls = Class.forName("com.welbelia.basic.pub.view.page.activity.WebViewActivity");
            Intent it = new Intent(context, cls);
            if (!(context instanceof Activity)) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            it.putExtra(INTENT_GET_HTML_CONTENT, "");
            it.putExtra(INTENT_GET_WEB_URL, url);
            it.putExtra(INTENT_GET_TITLE, title);
            it.putExtra(INTENT_IF_SHOW_TITLE_BAR, true);
            it.putExtra(EXTRA_isBack4Exist, false);
            it.putExtra(INTENT_isGoPay, true);
            return RxActivityResult
                    .on(context)
                    .startIntent(it);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
