/*
 * Prompt without a title bar, started by the Wi-Fi receiver. Its process button opens
 * WifiSafeActivity and closes the prompt, while the close icon and cancel button just dismiss it.
 */
package com.miletix.filesgo.wifi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 安全监测引导弹窗
 */
public class WifiSafeGuideActivity extends AppCompatActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34796, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content has been
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wifi_safe);
        bindClickListeners(this);
    }

    private void bindClickListeners(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 34797, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // All three views share this activity's onClick, which tells them apart by view id.
        findViewById(R.id.close_img).setOnClickListener(this);
        findViewById(R.id.to_process_tv).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34798, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int i = v.getId();
        if (i == R.id.close_img) {
            finish();
        } else if (i == R.id.to_process_tv) {
            startActivity(new Intent(this, WifiSafeActivity.class));
            // Finishing after starting the next screen removes the prompt from the back stack, so
            // Back from the safety screen does not return to it.
            finish();
        } else if (i == R.id.cancel_tv) {
            finish();
        }
    }
}
