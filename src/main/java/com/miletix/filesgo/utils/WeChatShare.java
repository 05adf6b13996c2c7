/*
 * Shares webpage links to WeChat through its open SDK, using one lazily created instance. The
 * constructor reads the WeChat app id from a properties file. Only when that id is non-empty does
 * it create and register the IWXAPI client and listen for WeChat's refresh broadcast, which
 * registers the id again. shareWebpage builds the message on every call but sends it only when
 * that client exists, which isApiRegistered reports.
 */
package com.miletix.filesgo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import clean.AppContext;
import clean.PropUtils;

import com.miletix.filesgo.App;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class WeChatShare {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    private static WeChatShare instance;

    private IWXAPI api;


    public static WeChatShare getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},
                null, changeQuickRedirect, true, 21443, new Class[]{}, WeChatShare.class);

        if (proxyResult.isSupported) {
            return (WeChatShare) proxyResult.result;
        }

        // compareAndSet lets only the first call construct the instance; later calls return the
        // stored field.
        if (initialized.compareAndSet(false, true)) {
            instance = new WeChatShare();
        }
        return instance;
    }

    private WeChatShare() {
        Context context = AppContext.getContext();
        // An empty id, which is also the default when the key is absent, leaves api null, so every
        // share is skipped from then on.
        String appId = PropUtils.getString(context, "w_c_i_d.prop", "we_chat_id", "");
        if (!TextUtils.isEmpty(appId)) {
            // App.application is used for both the client and the receiver registration, not the
            // context read above.
            api = WXAPIFactory.createWXAPI(App.application, appId, true);
            api.registerApp(appId);
            BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 21471, new Class[]{Context.class, Intent.class}, void.class);

                    if (proxyResult.isSupported) {
                        return;
                    }

                    // Registering the same captured appId again keeps the app registered after
                    // WeChat asks for a refresh.
                    api.registerApp(appId);
                }
            };
            IntentFilter refreshFilter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
            // The refresh comes from the WeChat app, so from Android 13 the receiver is exported.
            if (Build.VERSION.SDK_INT >= 33) {
                App.application.registerReceiver(refreshReceiver, refreshFilter, Context.RECEIVER_EXPORTED);
            } else {
                App.application.registerReceiver(refreshReceiver, refreshFilter);
            }
        }
    }

    public boolean isApiRegistered() {
        return api != null;
    }

    public void shareWebpage(String title, String content, String url, int scene) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, content, url, scene}, this, changeQuickRedirect, false, 21444, new Class[]{String.class, String.class, String.class, int.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = content;
        // The thumbnail is decoded from a drawable and compressed to PNG at quality 100 on every
        // call, before the api null check.
        Bitmap bitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.ic_wechat_share);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // scene is passed through unchecked; its values are the scene constants defined by
        // SendMessageToWX.Req.
        req.scene = scene;
        if (api != null) {
            api.sendReq(req);
        }
    }
}
