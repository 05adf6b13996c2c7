package com.miletix.filesgo.ui.recycler;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miletix.filesgo.R;
import com.selritec.scanner.base.BaseEventLoggerActivity;

/**
 * A list screen: a header with back button and title over a RecyclerView. A subclass may give
 * its own layout by overriding setContentView(int), as long as it holds these four views.
 */
public class BaseRecyclerViewActivity extends BaseEventLoggerActivity {
    protected View headerView;
    protected View backView;
    protected TextView titleView;
    protected RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_recycler);
        headerView = findViewById(R.id.base_recycler_header);
        backView = findViewById(R.id.base_recycler_back);
        titleView = (TextView) findViewById(R.id.base_recycler_title);
        recyclerView = (RecyclerView) findViewById(R.id.base_recycler_list);
    }
}
