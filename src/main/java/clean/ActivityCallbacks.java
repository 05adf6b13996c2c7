package clean;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.scanengine.clean.files.ui.listitem.RubbishItem;
import com.selritec.scanner.base.ScanRecord;
import com.selritec.scanner.base.ScannerBase;
import com.zenlenix.utils.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * The file scan engine and the shared "current result" slot. A scan walks external storage,
 * sorts each file into the categories below and hands one ActivityCallback per category to the
 * listeners on the main thread.
 */
public class ActivityCallbacks {

    /** Junk: app cache folders and thumbnails; temp and log files. */
    public static final int TYPE_CACHE = 1001, TYPE_TEMP = 1002;
    public static final int TYPE_APK = 1003, TYPE_LARGE = 1006, TYPE_VIDEO = 1008, TYPE_AUDIO = 1009,
            TYPE_DOWNLOAD = 1010, TYPE_LOW_IMAGE = 1011, TYPE_WHATSAPP = 1012, TYPE_FACEBOOK = 1013,
            TYPE_IMAGE = 1014, TYPE_DOC = 1015, TYPE_WECHAT = 1016, TYPE_DUPLICATE = 2001;
    private static final int[] TYPES = {TYPE_CACHE, TYPE_TEMP, TYPE_APK, TYPE_LARGE, TYPE_VIDEO, TYPE_AUDIO,
            TYPE_DOWNLOAD, TYPE_LOW_IMAGE, TYPE_WHATSAPP, TYPE_FACEBOOK, TYPE_IMAGE, TYPE_DOC, TYPE_WECHAT, TYPE_DUPLICATE};
    public static final long LARGE_FILE_SIZE = 10L * 1024 * 1024;
    public static final long LOW_IMAGE_SIZE = 100L * 1024;

    private static final Set<String> IMAGE = exts("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");
    private static final Set<String> VIDEO = exts("mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "ts");
    private static final Set<String> AUDIO = exts("mp3", "wav", "aac", "m4a", "amr", "flac", "ogg", "wma", "opus");
    private static final Set<String> DOC = exts("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "csv", "wps", "odt");
    private static final Set<String> TEMP = exts("tmp", "temp", "log", "xlog");
    private static final Pattern APP_CACHE = Pattern.compile("/android/data/[^/]+/cache/.*");

    /** The result of one category: its type code, its items and their total size. */
    public static class ActivityCallback {
        public int type;
        public List<RubbishItem> items = new ArrayList<>();
        public long totalSize;
    }

    /** Scan events, all on the main thread. Override the ones needed. */
    public static class ScanListener {
        public void onScanStarted() {
        }

        /** The folder being walked, the share of the walk done and the bytes seen so far. */
        public void onProgress(String name, int percent, long size) {
        }

        public void onProgress(int percent) {
        }

        /** One category's result. */
        public void onResult(ActivityCallback result) {
        }

        public void onFinish() {
        }
    }

    /** The image (sizeA) and video (sizeB) totals a home scan hands to notifyScanDone. */
    public static class ResultCollector {
        public long sizeA;
        public long sizeB;
    }

    private static ActivityCallbacks instance;

    private final CopyOnWriteArrayList<ScanListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, ActivityCallback> results = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile ActivityCallback result;
    private boolean scanning;

    public static synchronized ActivityCallbacks getInstance() {
        if (instance == null) {
            instance = new ActivityCallbacks();
        }
        return instance;
    }

    /** A listener added while a scan runs gets that scan's results. */
    public void addScanListener(ScanListener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
    }

    public void removeScanListener(ScanListener listener) {
        listeners.remove(listener);
    }

    /** Starts a scan unless one is running; the listeners then get that scan's results. */
    public void startScan() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (scanning) return;
                scanning = true;
                for (ScanListener l : listeners) l.onScanStarted();
                final File root = Environment.getExternalStorageDirectory();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<ActivityCallback> list;
                        try {
                            list = scan(root);
                        } catch (Throwable e) {
                            list = scan(null);
                        }
                        deliver(list);
                    }
                });
            }
        });
    }

    /** The result handed from one screen to the next. */
    public ActivityCallback getResult() {
        return result;
    }

    public void setResultInfo(ActivityCallback callback) {
        result = callback;
    }

    /** The last scan's result of one type, or null. */
    public synchronized ActivityCallback getResult(int type) {
        return results.get(type);
    }

    /** Forgets the results of the previous scan. */
    public synchronized void resetState() {
        results.clear();
    }

    /** Takes removed (deleted) files out of the stored results, the current one included. */
    public synchronized void removeItems(List<RubbishItem> removed) {
        if (removed == null || removed.isEmpty()) return;
        Set<String> paths = new HashSet<>();
        Set<RubbishItem> same = new HashSet<>(removed);
        for (RubbishItem item : removed) {
            if (item.path != null) paths.add(item.path);
        }
        List<ActivityCallback> all = new ArrayList<>(results.values());
        if (result != null && !all.contains(result)) all.add(result);
        for (ActivityCallback r : all) {
            r.totalSize -= removeFrom(r.items, paths, same);
        }
    }

    private static long removeFrom(List<RubbishItem> items, Set<String> paths, Set<RubbishItem> same) {
        long freed = 0;
        if (items == null) return 0;
        for (Iterator<RubbishItem> it = items.iterator(); it.hasNext(); ) {
            RubbishItem item = it.next();
            if (same.contains(item) || (item.path != null && paths.contains(item.path))) {
                freed += item.size;
                it.remove();
            } else if (item.subItems != null) {
                long sub = removeFrom(item.subItems, paths, same);
                item.size -= sub;
                freed += sub;
                // A card left with no files goes too.
                if (sub > 0 && item.subItems.isEmpty()) it.remove();
            }
        }
        return freed;
    }

    /** The end of a home scan: records it, with the image and video totals. */
    public static void notifyScanDone(ResultCollector collector) {
        if (ScannerBase.context != null && collector != null) {
            ScanRecord.record(ScannerBase.context, collector.sizeA, collector.sizeB);
        }
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    private void deliver(final List<ActivityCallback> list) {
        synchronized (this) {
            for (ActivityCallback r : list) results.put(r.type, r);
        }
        for (final ActivityCallback r : list) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ScanListener l : listeners) l.onResult(r);
                }
            });
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                scanning = false;
                for (ScanListener l : listeners) l.onFinish();
            }
        });
    }

    private void progress(final String name, final int percent, final long size) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ScanListener l : listeners) {
                    l.onProgress(name, percent, size);
                    l.onProgress(percent);
                }
            }
        });
    }

    /** Walks root and returns one result per category, in the order of TYPES. */
    List<ActivityCallback> scan(File root) {
        Map<Integer, ActivityCallback> byType = new LinkedHashMap<>();
        for (int type : TYPES) {
            ActivityCallback r = new ActivityCallback();
            r.type = type;
            byType.put(type, r);
        }
        Map<Long, List<RubbishItem>> bySize = new HashMap<>();
        File[] top = root == null ? null : root.listFiles();
        if (top != null) {
            long[] seen = {0};
            for (int i = 0; i < top.length; i++) {
                walk(root, top[i], byType, bySize, seen);
                progress(top[i].getName(), (i + 1) * 100 / top.length, seen[0]);
            }
        }
        findDuplicates(bySize, byType.get(TYPE_DUPLICATE));
        return new ArrayList<>(byType.values());
    }

    private void walk(File root, File file, Map<Integer, ActivityCallback> byType, Map<Long, List<RubbishItem>> bySize, long[] seen) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) walk(root, child, byType, bySize, seen);
            }
            return;
        }
        long size = file.length();
        if (size <= 0) return;
        seen[0] += size;
        String rel = file.getAbsolutePath().substring(root.getAbsolutePath().length()).replace('\\', '/');
        String lower = rel.toLowerCase(Locale.US);
        String ext = extension(file.getName());
        String folder = file.getParentFile() == null ? "" : file.getParentFile().getName();
        int app = lower.contains("/tencent/micromsg/") || lower.contains("/com.tencent.mm/") ? TYPE_WECHAT
                : lower.contains("/whatsapp/") || lower.contains("/com.whatsapp/") ? TYPE_WHATSAPP
                : lower.contains("/facebook/") || lower.contains("/com.facebook.") || lower.contains("/messenger/") ? TYPE_FACEBOOK : 0;
        if (app != 0) {
            int displayType = displayType(lower, ext);
            addToCard(byType.get(app), add(null, file, size, folder, app), displayType);
            // The app's junk and unknown files are not media.
            if (displayType <= 2 || displayType == 136 || displayType == 137 || displayType == 144) return;
        } else if (APP_CACHE.matcher(lower).matches() || lower.contains("/.thumbnails/")) {
            // App caches and temp files are junk only.
            String owner = lower.contains("/.thumbnails/") ? ".thumbnails" : rel.split("/")[3];
            add(byType.get(TYPE_CACHE), file, size, owner, 0);
            return;
        } else if (TEMP.contains(ext)) {
            add(byType.get(TYPE_TEMP), file, size, folder, 0);
            return;
        }
        if (IMAGE.contains(ext)) {
            add(byType.get(TYPE_IMAGE), file, size, folder, 0);
            if (size < LOW_IMAGE_SIZE) add(byType.get(TYPE_LOW_IMAGE), file, size, folder, 0);
        } else if (VIDEO.contains(ext)) {
            add(byType.get(TYPE_VIDEO), file, size, folder, 0);
        } else if (AUDIO.contains(ext)) {
            add(byType.get(TYPE_AUDIO), file, size, folder, 0);
        } else if (DOC.contains(ext)) {
            add(byType.get(TYPE_DOC), file, size, folder, 0);
        } else if ("apk".equals(ext)) {
            add(byType.get(TYPE_APK), file, size, folder, 0);
        }
        if (lower.startsWith("/download/")) {
            add(byType.get(TYPE_DOWNLOAD), file, size, folder, 0);
        }
        if (size >= LARGE_FILE_SIZE) {
            add(byType.get(TYPE_LARGE), file, size, folder, 0);
        }
        List<RubbishItem> same = bySize.get(size);
        if (same == null) bySize.put(size, same = new ArrayList<>());
        same.add(add(null, file, size, folder, TYPE_DUPLICATE));
    }

    /**
     * The card a messaging-app file belongs to (AppCleanActivity's displayType): 1 cache,
     * 2 logs, 136 moments cache, 137 mini-program cache, 128 voice, 130 files, 131 chat photos,
     * 138 chat videos, 139/140 saved/captured videos, 141/142 saved/captured photos, 146 emoji,
     * 144 anything else (not offered).
     */
    static int displayType(String lower, String ext) {
        boolean image = IMAGE.contains(ext), video = VIDEO.contains(ext);
        if (lower.contains("/sns/")) return 136;
        if (lower.contains("/appbrand/")) return 137;
        if (lower.contains("/xlog/") || lower.contains("/crash/") || lower.contains("/logs/")) return 2;
        if (lower.contains("/cache/") || lower.contains("/.cache/")) return 1;
        if (lower.contains("/emoji/") || lower.contains("/stickers/") || lower.contains("/animated gifs/")) return 146;
        if (lower.contains("/weixin/") || lower.contains("/camera/") || lower.contains("/sent/")) {
            boolean captured = lower.contains("wx_camera_") || lower.contains("/camera/");
            if (image) return captured ? 142 : 141;
            if (video) return captured ? 140 : 139;
        }
        if (lower.contains("/voice") || lower.contains("/audio/") || AUDIO.contains(ext)) return 128;
        if (image) return 131;
        if (video) return 138;
        if (lower.contains("/download/") || lower.contains("/documents/") || DOC.contains(ext)) return 130;
        return 144;
    }

    private static void addToCard(ActivityCallback r, RubbishItem item, int displayType) {
        item.displayType = displayType;
        RubbishItem card = null;
        for (RubbishItem c : r.items) {
            if (c.displayType == displayType) card = c;
        }
        if (card == null) {
            card = new RubbishItem();
            card.type = r.type;
            card.displayType = displayType;
            card.subItems = new ArrayList<>();
            r.items.add(card);
        }
        card.subItems.add(item);
        card.size += item.size;
        r.totalSize += item.size;
    }

    private static RubbishItem add(ActivityCallback r, File file, long size, String category, int type) {
        RubbishItem item = new RubbishItem();
        item.path = file.getAbsolutePath();
        item.id = item.path;
        item.name = file.getName();
        item.size = size;
        item.time = file.lastModified();
        item.category = category;
        item.type = r == null ? type : r.type;
        if (r != null) {
            r.items.add(item);
            r.totalSize += item.size;
        }
        return item;
    }

    /** Files of the same size and the same content hash, two or more to a set. */
    private static void findDuplicates(Map<Long, List<RubbishItem>> bySize, ActivityCallback out) {
        for (List<RubbishItem> same : bySize.values()) {
            if (same.size() < 2) continue;
            Map<String, List<RubbishItem>> byHash = new HashMap<>();
            for (RubbishItem item : same) {
                String hash = Md5Utils.getFileMd5(item.path);
                if (hash == null) continue;
                List<RubbishItem> set = byHash.get(hash);
                if (set == null) byHash.put(hash, set = new ArrayList<>());
                set.add(item);
            }
            for (List<RubbishItem> set : byHash.values()) {
                if (set.size() < 2) continue;
                for (RubbishItem item : set) {
                    out.items.add(item);
                    out.totalSize += item.size;
                }
            }
        }
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static Set<String> exts(String... names) {
        Set<String> set = new HashSet<>();
        for (String n : names) set.add(n);
        return set;
    }
}
