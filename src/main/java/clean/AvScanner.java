package clean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dranetix.av.lib.bean.AvInfo;
import com.dranetix.av.lib.bean.VirusRecord;
import com.dranetix.av.lib.helper.VirusLibrary;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The local antivirus scan: checks the installed packages (or the ones given) and the given APK
 * files against the virus library by package name, file hash and signature. Verdicts are cached
 * by AvInfo.getCacheKey. Runs on a background thread; callbacks come on the main thread.
 */
public class AvScanner {
    public static final String ENGINE = "local";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> packageNames;
    private List<String> apkPaths = Collections.emptyList();

    public AvScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Checks only these packages instead of every installed one.
     */
    public AvScanner setPackages(String... packageNames) {
        this.packageNames = Arrays.asList(packageNames);
        return this;
    }

    /**
     * APK files to check after the installed apps.
     */
    public AvScanner setApkPaths(List<String> apkPaths) {
        this.apkPaths = apkPaths == null ? Collections.<String>emptyList() : apkPaths;
        return this;
    }

    public void scan(final AvScanCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                runScan(callback);
            }
        });
    }

    private void runScan(final AvScanCallback callback) {
        final List<AvInfo> threats = new ArrayList<>();
        final List<AvInfo> safe = new ArrayList<>();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onScanStart();
            }
        });
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = new ArrayList<>();
            if (packageNames == null) {
                packages.addAll(pm.getInstalledPackages(PackageManager.GET_SIGNATURES));
            } else {
                for (String name : packageNames) {
                    packages.add(pm.getPackageInfo(name, PackageManager.GET_SIGNATURES));
                }
            }
            int total = packages.size() + apkPaths.size();
            int done = 0;
            for (PackageInfo packageInfo : packages) {
                AvInfo info = new AvInfo();
                info.loadFromPackage(packageInfo);
                check(info, callback, threats, safe, ++done * 100 / total);
            }
            partial(callback, threats);
            for (String path : apkPaths) {
                AvInfo info = new AvInfo();
                info.loadFromPath(path);
                check(info, callback, threats, safe, ++done * 100 / total);
            }
            partial(callback, threats);
            if (packageNames == null) {
                PrefUtils.putInt(context, "key_av_threat_count", threats.size());
                PrefUtils.putLong(context, "key_av_last_scan_time", System.currentTimeMillis());
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanResult(threats, safe);
                }
            });
        } catch (final Throwable e) {
            final List<AvInfo> scanned = new ArrayList<>(threats);
            scanned.addAll(safe);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanError(scanned, e);
                }
            });
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onScanFinish();
            }
        });
    }

    private void check(final AvInfo info, final AvScanCallback callback, List<AvInfo> threats, List<AvInfo> safe, final int progress) throws Exception {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onScanning(info.title, TextUtils.isEmpty(info.packageName) ? info.filePath : info.packageName);
            }
        });
        VirusLibrary library = VirusLibrary.getInstance(context);
        String key = info.getCacheKey();
        String cached = library.getCached(key);
        if (cached != null) {
            info.readJson(new JSONObject(cached));
        } else {
            setVerdict(info, library.find(info.packageName, info.digest, info.signatureHash, info.signatureText));
            library.putCached(key, info.toJson().toString());
        }
        (info.isThreat() ? threats : safe).add(info);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onItemScanned(info);
                callback.onProgress(progress);
            }
        });
    }

    /**
     * A matched row makes the item a threat: its level comes from the virus type (the first part
     * of the name, as in AvInfo.readJson), malicious when the type is not listed.
     */
    private void setVerdict(AvInfo info, VirusRecord record) {
        info.scanEngine = ENGINE;
        info.scanVersion = String.valueOf(VirusLibrary.VERSION);
        info.scanTimeMillis = System.currentTimeMillis();
        if (record == null) {
            return;
        }
        info.virusName = record.virusName;
        info.category = AvDisplayHelper.getVendorPrefix(record.virusName);
        info.virusLevel = AvDisplayHelper.getDangerLevel(context, info.category);
        info.riskLevel = info.virusLevel > 0 ? info.virusLevel : 1;
        info.tags = new ArrayList<>(Arrays.asList(StringArrayJoiner.splitString(record.virusAct, ",")));
        info.tagNames = AvDisplayHelper.translateBehaviorList(context, info.tags);
        info.remark = record.descCn;
    }

    private void partial(final AvScanCallback callback, List<AvInfo> threats) {
        final List<AvInfo> copy = new ArrayList<>(threats);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onPartialResult(copy);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
