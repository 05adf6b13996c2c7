/*
 * Shows the images offered for compression in a three-column grid and routes taps either to the
 * compressor or to a message. onCreate sets the layout and status bar and wires the views.
 * loadData then shows CompressManager's group data at once and observes it, starting a scan
 * through ActivityCallbacks only when no data exists yet. Each group update goes through
 * updateGroups, which either shows a status text or fills the adapter with the children of the
 * CompressManager.groupKey group. Tapping an image checks its compression record on a background
 * thread before opening PhotoCompressActivity.
 */
package com.miletix.filesgo.ui.cleaner.image.compress;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import clean.ActivityCallbackManager;
import clean.ActivityCallbacks;
import clean.BaseRecyclerAdapter;
import clean.CompressDoneEvent;
import clean.CompressImageAdapter;
import clean.FileChecker;
import clean.AppContext;
import clean.StatsReporter;

import com.zenlenix.ui.activity.BaseActivity;
import com.zenlenix.ui.views.recyclerview.stickyrecyclerview.StableGridLayoutManager;
import com.zenlenix.utils.DensityUtils;
import com.zenlenix.utils.ThreadUtils;
import com.zenlenix.utils.Md5Utils;
import com.miletix.filesgo.R;
import com.miletix.filesgo.utils.NCUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.scanengine.clean.files.ui.listitem.ListGroupItemForRubbish;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

public class CompressMainActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * This field is static and is overwritten by each initViews call with the launching intent's
     * key_notification extra, which is null when the extra is absent.
     */
    public static String notificationKey = "";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null only when loadData started a scan; onDestroy uses it to unregister.
     */
    private ActivityCallbacks.ScanListener scanListener = null;

    private CompressImageAdapter adapter;

    /**
     * Forwards every change of the group map to updateGroups on the activity. The raw Observer
     * receives an Object, so onChanged casts it to HashMap first.
     */
    private Observer<HashMap<String, ListGroupItemForRubbish>> groupObserver = new Observer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 19200, new Class[]{Object.class}, Void.TYPE).isSupported) {
                onGroupsChanged((HashMap) obj);
            }
        }

        public void onGroupsChanged(HashMap<String, ListGroupItemForRubbish> hashMap) {
            if (!PatchProxy.proxy(new Object[]{hashMap}, this, changeQuickRedirect, false, 19199, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
                CompressMainActivity.this.updateGroups(hashMap);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19240, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_compress_main);
            setStatusBar(getResources().getColor(R.color.white), true);
            // initViews must run before loadData, because loadData calls updateGroups, which uses
            // the adapter created in initViews.
            initViews();
            loadData();
        }
    }

    public void setStatusBar(int color, boolean withDarkStatusIcon) {
        if (!PatchProxy.proxy(new Object[]{new Integer(color), new Byte(withDarkStatusIcon ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 19241, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            Window window = getWindow();
            window.setStatusBarColor(color);
            // Below API 23 only the status bar colour is set, and the icon style is left
            // unchanged.
            if (Build.VERSION.SDK_INT >= 23) {
                View decor = window.getDecorView();
                // 9216: light status bar over a fullscreen layout; 1280: stable fullscreen layout
                if (withDarkStatusIcon) {
                    decor.setSystemUiVisibility(9216);
                } else {
                    decor.setSystemUiVisibility(1280);
                }
            }
        }
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19242, new Class[0], Void.TYPE).isSupported) {
            findViewById(R.id.iv_back).setOnClickListener(this);
            findViewById(R.id.tv_photo_gallery).setOnClickListener(this);
            RecyclerView rvImage = (RecyclerView) findViewById(R.id.rv_image);
            // StableGridLayoutManager is given a span count of 3, so the grid shows three images
            // per row.
            rvImage.setLayoutManager(new StableGridLayoutManager(this, 3));
            this.adapter = new CompressImageAdapter();
            this.adapter.setOnItemClickListener(this);
            rvImage.setAdapter(this.adapter);
            notificationKey = getIntent().getStringExtra("key_notification");
            if ("key_nsize_rubbish".equals(notificationKey)) {
                // The event value is the totalSize of NCUtils' largeImageInfo, or "0" when that
                // info is null; for example, a totalSize of 5000 sends "5000".
                String num = NCUtils.getInstance().largeImageInfo == null ? "0" : String.valueOf(NCUtils.getInstance().largeImageInfo.totalSize);
                StatsReporter.reportEvent("LitPic", "Notific Event", "", num + "", "Click");
            }
        }
    }

    private void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19243, new Class[0], Void.TYPE).isSupported) {
            // No scan result yet: start a scan and keep its result callback
            if (CompressManager.getInstance().getGroupData().getValue() == null) {
                this.scanListener = new ActivityCallbacks.ScanListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onScanStarted() {
                    }

                    @Override
                    public void onProgress(String pkgName, int callbacksCurNum, long bgCompressTotalSize) {
                    }

                    @Override
                    public void onResult(ActivityCallbacks.ActivityCallback callback) {
                        // Only results with this code are stored as the second callback. finish()
                        // later drops that stored result.
                        if (!PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 19159, new Class[]{ActivityCallbacks.ActivityCallback.class}, Void.TYPE).isSupported && callback.type == 1014) {
                            ActivityCallbackManager.getInstance().setSecondCallback(callback);
                        }
                    }
                };
                ActivityCallbacks bg = ActivityCallbacks.getInstance();
                bg.addScanListener(this.scanListener);
                // The listener is added before startScan so that no result of this scan is missed.
                bg.startScan();
            }
            // The current value is shown before observing, so a null value (scan still running)
            // shows the searching text at once. Later values arrive through groupObserver, which
            // is bound to this activity's lifecycle.
            updateGroups((HashMap) CompressManager.getInstance().getGroupData().getValue());
            CompressManager.getInstance().getGroupData().observe(this, this.groupObserver);
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19244, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = v.getId();
            // The back icon behaves like the system back; the gallery text opens
            // PhotoGalleryActivity with this activity as its context.
            if (id == R.id.iv_back) {
                onBackPressed();
            } else if (id == R.id.tv_photo_gallery) {
                PhotoGalleryActivity.start(this);
            }
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
        if (!PatchProxy.proxy(new Object[]{baseRecyclerAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 19245, new Class[]{BaseRecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // position indexes the adapter's data list, which updateGroups fills with the group's
            // children.
            final String filePath = this.adapter.getData().get(position).path;
            // A missing file is reported at once, without running the background check.
            if (!FileChecker.exists(filePath)) {
                Toast.makeText(AppContext.getContext(), "图片不存在，或已损坏", 0).show();
            } else {
                // Computing the file's MD5 and querying the compression records happen off the UI
                // thread through Task.callInBackground.
                Task.callInBackground(new Callable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object call() throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19217, new Class[0], Object.class);
                        return proxyResult.isSupported ? proxyResult.result : checkAndOpen();
                    }

                    public Void checkAndOpen() {
                        String toast = null;
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19216, new Class[0], Void.class);
                        if (proxyResult.isSupported) {
                            return (Void) proxyResult.result;
                        }
                        // Records are looked up by the MD5 of the file's contents, not by its
                        // path.
                        CompressRecord record = CompressRecordQuery.getInstance().findByMd5(Md5Utils.getFileMd5(filePath));
                        if (record != null) {
                            // A record with an empty compress path shows the already-compressed
                            // toast. A record whose compress path still exists shows the
                            // cannot-compress-again toast. A record whose compress path no longer
                            // exists leaves toast null, so the compressor opens just as it does
                            // when no record is found.
                            if (TextUtils.isEmpty(record.getCompressFilePath())) {
                                toast = "此文件已压缩完毕";
                            } else if (FileChecker.exists(record.getCompressFilePath())) {
                                toast = "此文件已不能再次压缩";
                            }
                            if (TextUtils.isEmpty(toast)) {
                                PhotoCompressActivity.start(CompressMainActivity.this, filePath);
                            } else {
                                final String message = toast;
                                // A Toast needs a thread with a Looper, so the message is posted
                                // to the main handler instead of being shown from this background
                                // thread.
                                ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19304, new Class[0], Void.TYPE).isSupported) {
                                            Toast.makeText(AppContext.getContext(), message, 0).show();
                                        }
                                    }
                                }, 0);
                            }
                        } else {
                            PhotoCompressActivity.start(CompressMainActivity.this, filePath);
                        }
                        // The Callable's result is unused; null is returned in every branch after
                        // the proxy check.
                        return null;
                    }
                });
            }
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only when something was compressed is the stored (now stale) image result dropped and a
        // CompressDoneEvent handed to the default EventBus.
        if (CompressManager.getInstance().hasCompressed()) {
            ActivityCallbackManager.getInstance().setSecondCallback(null);
            EventBus.getDefault().post(new CompressDoneEvent());
        }
        // CompressManager.release runs on every finish that gets past the proxy check, whether or
        // not anything was compressed, and before super.finish.
        CompressManager.release();
        super.finish();
    }

    private void updateGroups(HashMap<String, ListGroupItemForRubbish> data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 19247, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            TextView tvEmpty = (TextView) findViewById(R.id.compress_empty_view);
            // Three cases count as empty: no map at all, no entry under groupKey, or an entry with
            // no children.
            if (data == null || data.get(CompressManager.groupKey) == null || Objects.requireNonNull(data.get(CompressManager.groupKey)).getChildren().isEmpty()) {
                // Only a null map shows the searching text; an existing map with no images shows
                // the empty-image text.
                int title = data == null ? R.string.Searching : R.string.empty_img;
                // The empty view is created once and given the compress_empty_view id, so
                // findViewById finds and reuses it on later updates instead of adding another.
                if (tvEmpty == null) {
                    tvEmpty = new TextView(this);
                    RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(-2, -2);
                    emptyParams.addRule(13);
                    tvEmpty.setLayoutParams(emptyParams);
                    // The empty text is styled in code, with the result_av_img drawable above it
                    // and a 47dp gap, converted to pixels by DensityUtils.
                    tvEmpty.setTextColor(Color.parseColor("#de000000"));
                    tvEmpty.setTextSize(16.0f);
                    tvEmpty.setId(R.id.compress_empty_view);
                    tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.result_av_img, 0, 0);
                    tvEmpty.setCompoundDrawablePadding(DensityUtils.dpToPx(this, 47.0f));
                    tvEmpty.setGravity(Gravity.CENTER);
                    ((RelativeLayout) findViewById(R.id.ll_root)).addView(tvEmpty);
                }
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(title);
                // The adapter is cleared too, so images from an earlier update do not stay in the
                // hidden grid.
                this.adapter.getData().clear();
                this.adapter.notifyChanged();
                findViewById(R.id.cl_photo_group_layout).setVisibility(View.GONE);
                return;
            }
            if (tvEmpty != null) {
                tvEmpty.setVisibility(View.GONE);
            }
            findViewById(R.id.cl_photo_group_layout).setVisibility(View.VISIBLE);
            // The adapter's list is cleared and then refilled with the group's children, so images
            // that left the group do not linger.
            this.adapter.getData().clear();
            this.adapter.getData().addAll(Objects.requireNonNull(data.get(CompressManager.groupKey)).getChildren());
            this.adapter.notifyChanged();
            // A further refresh is posted with zero delay, so it also runs on the main handler
            // after the current message.
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19187, new Class[0], Void.TYPE).isSupported) {
                        CompressMainActivity.this.adapter.notifyChanged();
                    }
                }
            }, 0);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19248, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Only a listener registered by loadData is removed, so ActivityCallbacks no longer
            // calls into this destroyed activity.
            if (this.scanListener != null) {
                ActivityCallbacks.getInstance().removeScanListener(this.scanListener);
            }
        }
    }
}
