/*
 * Fragment whose content view is inflated from fragment_anti_wifi, kept in rootView and passed to
 * setupViews before being returned.
 */
package com.miletix.filesgo.wifi.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import clean.BaseFragment;

import com.miletix.filesgo.R;

public class AntiWifiFragment extends BaseFragment {

    private View rootView;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False leaves the view unattached so it can be returned; container only supplies layout
        // parameters.
        rootView = inflater.inflate(R.layout.fragment_anti_wifi, container, false);
        setupViews(rootView);
        return rootView;
    }

    public static AntiWifiFragment newInstance() {
        AntiWifiFragment f = new AntiWifiFragment();
        // An empty bundle makes getArguments non-null.
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    private void setupViews(View view) {
    }


}
