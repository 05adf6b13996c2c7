package com.dranetix.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miletix.filesgo.R;
import com.scanengine.clean.files.ui.listitem.RubbishItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The search bar that takes the place of a screen's title bar: it filters the files handed to it
 * by name as the user types.
 */
public class SearchBarLayout extends LinearLayout implements TextWatcher {
    private final EditText editText;
    private View titleRoot;
    private View searchIcon;
    private SearchBarListener animatorListener;
    private SearchCallback searchCallback;
    private List<RubbishItem> apps = new ArrayList<>();
    private boolean open;

    public SearchBarLayout(Context context) {
        this(context, null);
    }

    public SearchBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setId(R.id.search_edit);
        editText.setSingleLine(true);
        editText.addTextChangedListener(this);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageView close = new ImageView(context);
        close.setId(R.id.search_close);
        close.setImageResource(R.drawable.cleaner_ic_close);
        close.setContentDescription(context.getString(R.string.dialog_close));
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchCallback != null) {
                    searchCallback.onSearchClosed();
                }
            }
        });
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(close, new LayoutParams(size, size));
        setVisibility(GONE);
    }

    public void bindViews(View titleRoot, View searchIcon) {
        this.titleRoot = titleRoot;
        this.searchIcon = searchIcon;
    }

    public void setAnimatorListener(SearchBarListener listener) {
        this.animatorListener = listener;
    }

    public void setEditSearchHint(String hint) {
        editText.setHint(hint);
    }

    /** May be called from any thread. */
    public synchronized void setApps(List<RubbishItem> apps) {
        this.apps = apps == null ? new ArrayList<RubbishItem>() : new ArrayList<>(apps);
    }

    public boolean isOpen() {
        return open;
    }

    /** Opening hides the title bar and tells the listener once shown; closing clears the query. */
    public void setOpen(boolean open) {
        this.open = open;
        setVisibility(open ? VISIBLE : GONE);
        if (titleRoot != null) {
            titleRoot.setVisibility(open ? GONE : VISIBLE);
        }
        if (searchIcon != null) {
            searchIcon.setVisibility(open ? GONE : VISIBLE);
        }
        if (open) {
            editText.requestFocus();
            post(new Runnable() {
                @Override
                public void run() {
                    if (animatorListener != null) {
                        animatorListener.onAnimationFinished();
                    }
                }
            });
        } else if (editText.length() > 0) {
            editText.setText("");
        }
    }

    public void setSearchCallback(SearchCallback callback) {
        this.searchCallback = callback;
    }

    /** The files whose name contains the query, ignoring case. */
    public synchronized List<RubbishItem> search(String query) {
        List<RubbishItem> result = new ArrayList<>();
        String q = query.toLowerCase(Locale.getDefault());
        for (RubbishItem item : apps) {
            if (item.name != null && item.name.toLowerCase(Locale.getDefault()).contains(q)) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (searchCallback == null) {
            return;
        }
        String query = s.toString().trim();
        if (query.isEmpty()) {
            searchCallback.onSearchCleared();
        } else {
            searchCallback.onSearchResult(search(query));
        }
    }

    public interface SearchCallback {
        void onSearchCleared();

        void onSearchClosed();

        void onSearchResult(List<RubbishItem> results);
    }
}
