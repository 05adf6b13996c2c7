package clean;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlenix.utils.SizeFormatter;
import com.zenlenix.utils.StorageUtils;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.boost.NotificationBoostActivity;
import com.miletix.filesgo.ui.main.view.DiskMeasureView;
import com.miletix.filesgo.ui.ui.MemoryUsage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.selritec.scanner.base.RubbishCleanScanActivity;

import java.util.Locale;

/**
 * Home page with RAM and disk usage: text labels, DiskMeasureView arcs, and percentage labels that
 * an animator counts up from 0.
 */
public class HomeFragment extends BaseFragment implements ValueAnimator.AnimatorUpdateListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context appContext;

    private TextView ramInfoText;
    private TextView diskInfoText;
    private DiskMeasureView ramMeasure;
    private DiskMeasureView diskMeasure;
    private ValueAnimator animator;
    private TextView ramOccupyText = null;
    private TextView diskOccupyText = null;

    private long ramUsed = 0;
    private long ramTotal = 0;
    private long diskUsed = 0;
    private long diskTotal = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20501, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before createContentView, because formatStorageInfo uses this context without a
        // null check.
        appContext = getContext().getApplicationContext();
    }

    private String formatStorageInfo(Context context, long used, long total) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Long.valueOf(used), Long.valueOf(total)}, this, changeQuickRedirect, false, 20502, new Class[]{Context.class, Long.TYPE, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String usedText = SizeFormatter.formatSize(used);
        String totalText = SizeFormatter.formatSize(total);
        // Always returns a string, so the context passed in must be non-null.
        return String.format(Locale.US, context.getResources().getString(R.string.common_storage_info), usedText, totalText);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20503, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = inflater.inflate(R.layout.fragment_main_home, null);

        ramInfoText = rootView.findViewById(R.id.ram_info);
        diskInfoText = rootView.findViewById(R.id.disk_info);
        ramMeasure = rootView.findViewById(R.id.ram_disk);
        diskMeasure = rootView.findViewById(R.id.disk_disk);
        ramMeasure = (DiskMeasureView) rootView.findViewById(R.id.ram_disk);
        diskMeasure = (DiskMeasureView) rootView.findViewById(R.id.disk_disk);
        ramOccupyText = (TextView) rootView.findViewById(R.id.ram_occupy_portion);
        diskOccupyText = (TextView) rootView.findViewById(R.id.disk_occupy_portion);

        View junkBtn = rootView.findViewById(R.id.btn_home_junk);

        junkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here this is the anonymous listener, not the fragment. changeQuickRedirect is
                // the fragment's static field.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20297, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Skipped when the fragment has no activity, since the intent needs one.
                if (HomeFragment.this.getActivity() != null) {
                    Intent intent = new Intent(HomeFragment.this.getActivity(), RubbishCleanScanActivity.class);
                    intent.putExtra("key_statistic_constants_from_source", "notifictools");
                    startActivity(intent);
                }
            }
        });
        View boostBtn = rootView.findViewById(R.id.btn_home_boost);

        boostBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20309, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (HomeFragment.this.getActivity() != null) {
                    Intent intent = new Intent(HomeFragment.this.getActivity(), NotificationBoostActivity.class);
                    startActivity(intent);
                    StatsReporter.reportNotificationEvent("notific", "notification", "notific_ram");
                }
            }
        });

        // Runs after all views are bound, because refreshStorageInfo uses the info and occupy
        // labels without null checks.
        refreshStorageInfo();

        return rootView;
    }

    public void refreshStorageInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20504, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Kilobytes to bytes. The long literal keeps the product in long arithmetic: 4,000,000 KB
        // gives 4,096,000,000 bytes.
        ramTotal = MemoryUtils.getTotalMemoryKb() * 1024L;
        // The cast truncates toward zero. A ratio of 0.5 on 4,096,000,000 gives 2,048,000,000.
        ramUsed = (long) (ramTotal * MemoryUsage.getUsedRatio(appContext, 2));

        StorageUtils.StorageInfo storage = null;
        try {
            storage = StorageUtils.getStorageInfo(appContext);
        } catch (Exception ignored) {

        }
        // On failure the disk values keep their previous figures, which are 0 before the first
        // success.
        if (storage != null && storage.space != null) {
            diskUsed = storage.space.total - storage.space.free;
            diskTotal = storage.space.total;
        }
        // Drives onAnimationUpdate with a factor from 0 to 100 over 800 ms. The text labels and
        // arcs below get their final values at once.
        animator = ValueAnimator.ofInt(0, 100).setDuration(800);
        animator.addUpdateListener(this);
        animator.start();


        ramInfoText.setText(formatStorageInfo(appContext, ramUsed, ramTotal));
        diskInfoText.setText(formatStorageInfo(appContext, diskUsed, diskTotal));

        if (diskMeasure != null) {
            // Fraction of a full circle: 48 GB used of 64 GB gives 270 degrees. A zero total makes
            // 0/0f NaN, and casting NaN to int gives 0.
            diskMeasure.setSweepAngle((int) ((diskUsed / (float) diskTotal) * 360.0f));
        }
        if (ramMeasure != null) {
            ramMeasure.setSweepAngle((int) ((ramUsed / (float) ramTotal) * 360.0f));
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 20505, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        int factor = (int) animation.getAnimatedValue();

        // Multiplying before dividing keeps precision: 2,048,000,000 used at factor 37 gives
        // 757,760,000.
        long ram = (ramUsed * factor) / 100;
        long disk = (diskUsed * factor) / 100;

        int ramPercent = computePercent(ram, ramTotal);
        int diskPercent = computePercent(disk, diskTotal);


        ramOccupyText.setText(String.valueOf(ramPercent));
        diskOccupyText.setText(String.valueOf(diskPercent));
    }

    private int computePercent(long occupy, long total) {
        // Integer percent, truncated: 757,760,000 of 4,096,000,000 gives 18 (from 18.5). Zero or
        // negative inputs give 0, which covers the first frame and an unknown total.
        if (occupy > 0 && total > 0) {
            return (int)((occupy * 100) / total);
        } else {
            return 0;
        }
    }

    @Override
    public boolean shouldHandleBack() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
