// Stand-in for the notification cleaner module's page (com.lib.notification), which no registry
// serves: lists the collected notifications; Clean clears them and hands the count to the host's
// showInterceptedResult with result type 308.
package com.lib.notification.ui;

import android.app.Activity;
import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lib.notification.NotificationCleanManager;
import com.lib.notification.NotificationCollectorService;
import com.lib.notification.NotificationSdk;
import com.lib.notification.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationCleanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.string_notification_clean);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        List<String> rows = new ArrayList<>();
        for (StatusBarNotification notification : NotificationCollectorService.getCollected()) {
            CharSequence title = notification.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
            rows.add(notification.getPackageName() + (title != null ? ": " + title : ""));
        }
        TextView summary = new TextView(this);
        summary.setText(getString(R.string.string_notification_found, rows.size()));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        Button clean = new Button(this);
        clean.setId(R.id.btn_nc_clean);
        clean.setText(R.string.string_notification_clean_btn);
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = NotificationCollectorService.clearAll();
                NotificationCleanManager.Callback handler = NotificationSdk.getActionHandler();
                if (handler != null) {
                    handler.showInterceptedResult(NotificationCleanActivity.this, count, 308, 0f);
                }
                finish();
            }
        });
        root.addView(summary);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(clean);
        setContentView(root);
    }
}
