package com.miletix.filesgo.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clean.CardAdapter;
import clean.HomeCard;
import clean.HomeViewHolderFactory;
import clean.SettingItem;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.web.WebActivity;
import com.miletix.filesgo.ui.web.WebViewAggrementActivity;
import com.zenlenix.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings: the notification rows, the notification and lock-screen switches, About us, and the
 * privacy policy and user agreement pages.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /** Row types of HomeViewHolderFactory: 0 About us, 1 notification text, 3 and 4 the switches. */
    private static final int[] ROWS = {1, 3, 4, 0};

    /** Opens an agreement page; it can be read before the user has agreed. */
    public static void openUrl(Context context, String url) {
        open(context, WebViewAggrementActivity.class, url);
    }

    public static void openWebPage(Context context, String url) {
        open(context, WebActivity.class, url);
    }

    private static void open(Context context, Class<?> screen, String url) {
        Intent intent = new Intent(context, screen).putExtra(WebActivity.EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        List<HomeCard> items = new ArrayList<>();
        for (int type : ROWS) {
            items.add(new SettingItem(type));
        }
        RecyclerView list = findViewById(R.id.setting_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CardAdapter(this, items, new HomeViewHolderFactory()));
        findViewById(R.id.setting_back).setOnClickListener(this);
        findViewById(R.id.setting_privacy).setOnClickListener(this);
        findViewById(R.id.setting_user_agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.setting_back) {
            finish();
        } else if (id == R.id.setting_privacy) {
            openWebPage(this, System.getProperty("policy.privacy.url", "https://www.policy-site.example/policy/app/new_privacy.html"));
        } else if (id == R.id.setting_user_agreement) {
            openWebPage(this, System.getProperty("policy.user.url", "https://www.policy-site.example/policy/app/user_privacy.html"));
        }
    }
}
