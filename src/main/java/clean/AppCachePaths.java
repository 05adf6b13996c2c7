/*
 * Checks a fixed list of relative directory paths under a storage root and turns each folder that
 * exists into a child ScanItem of one parent item. The seven path arrays are merged once, in the
 * static block, into ALL_PATHS. scanAppDirCache builds the level-4 parent and hands it to
 * scanAppDirs. scanAppDirs walks ALL_PATHS, fills each child's filePaths, sums file sizes into the
 * child and the parent, and reports every file to the optional callback.
 */
package clean;

import android.content.Context;

import com.dranetix.av.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * description：额外路径扫描
 */

public class AppCachePaths {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String[] DOUYIN_PATHS = {
            "Android/data/com.ss.android.ugc.aweme/cache",
            "Android/data/com.ss.android.ugc.aweme/files",
            "Android/data/com.ss.android.ugc.aweme/awemeSplashCache",
            "Android/data/com.ss.android.ugc.aweme/splashCache",
            "Android/data/com.ss.android.ugc.aweme/ad_cache",
            "douyin/ad",
    };

    public static final String[] KUAISHOU_PATHS = {
            "Android/data/com.smile.gifmaker/cache",
            "gifshow",
            "Android/data/com.smile.gifmaker/files",
            "mtgif",
            "kwai/.debug",
    };

    public static final String[] DOUYIN_LITE_PATHS = {
            "Android/data/com.ss.android.ugc.aweme.lite/cache",
            "Android/data/com.ss.android.ugc.aweme.lite/files",
            "Android/data/com.ss.android.ugc.aweme.lite/awemeSplashCache",
            "Android/data/com.ss.android.ugc.aweme.lite/splashCache",
            "Android/data/com.ss.android.ugc.aweme.lite/ad_cache",
            "douyin/ad",
    };

    public static final String[] KUAISHOU_NEBULA_PATHS = {
            "Android/data/com.kuaishou.nebula/cache",
            "gifshow",
            "Android/data/com.kuaishou.nebula/files",
            "mtgif",
            "kwai/.debug",
    };

    public static final String[] LIVE_PATHS = {
            "Android/data/com.ss.android.ugc.live/cache",
            "Android/data/com.ss.android.ugc.live/files",
            "Android/data/com.ss.android.ugc.live/bytedance",
            "livestream/huoshan/tmp",
            "Android/data/com.ss.android.ugc.live/offline",
            "Android/data/com.ss.android.ugc.live/videoedit/sticker/cache",
    };

    public static final String[] LIVELITE_PATHS = {
            "Android/data/com.ss.android.ugc.livelite/cache",
            "Android/data/com.ss.android.ugc.livelite/files",
            "Android/data/com.ss.android.ugc.livelite/bytedance",
            "livestream/huoshan/tmp",
            "Android/data/com.ss.android.ugc.livelite/offline",
            "Android/data/com.ss.android.ugc.livelite/videoedit/sticker/cache",
    };

    public static final String[] ARTICLE_VIDEO_PATHS = {
            "Android/data/com.ss.android.article.video/files/mipushlog",
            "Android/data/com.ss.android.article.video/files/logs",
            "Android/data/com.ss.android.article.video/files/awcn_strategy",
            "Android/data/com.ss.android.article.video/files/tnetlogs",
            "Android/data/com.ss.android.article.video/files/plugins",
            "Android/data/com.ss.android.article.video/cache",
    };

    /**
     * A TreeSet, so the 40 array entries collapse to 35 distinct paths, since five strings appear
     * in two arrays each. Scanning also visits them in sorted string order, not array order.
     */
    public static Set<String> ALL_PATHS = new TreeSet<>();

    static {
        ALL_PATHS.addAll(Arrays.asList(DOUYIN_PATHS));
        ALL_PATHS.addAll(Arrays.asList(KUAISHOU_PATHS));
        ALL_PATHS.addAll(Arrays.asList(DOUYIN_LITE_PATHS));
        ALL_PATHS.addAll(Arrays.asList(KUAISHOU_NEBULA_PATHS));
        ALL_PATHS.addAll(Arrays.asList(LIVE_PATHS));
        ALL_PATHS.addAll(Arrays.asList(LIVELITE_PATHS));
        ALL_PATHS.addAll(Arrays.asList(ARTICLE_VIDEO_PATHS));
    }

    /**
     * Always returns a non-null parent with level 4; when p.c returns null nothing is scanned and
     * no children are added.
     */
    public static ScanItem scanAppDirCache(Context context, ScanCallback callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, callback}, null, changeQuickRedirect, true, 22110, new Class[]{Context.class, ScanCallback.class},
                ScanItem.class);
        if (proxyResult.isSupported) {
            return (ScanItem) proxyResult.result;
        }
        com.zenlenix.utils.p.a extStorageDir = com.zenlenix.utils.p.c(context.getApplicationContext());
        ScanItem appDirInfo = new ScanItem();
        appDirInfo.level = 4;
        if (extStorageDir != null) {
            // One checker is shared by every folder in this scan, passed on to each q.a call.
            com.zenlenix.utils.n checker = new com.zenlenix.utils.n("AppDirCache", 60000L);
            scanAppDirs(context, extStorageDir.a, appDirInfo, callback, checker);
        }
        return appDirInfo;
    }

    /**
     * Mutates result rather than returning anything: each existing folder adds one child and its
     * byte total to result. storageDir is joined to each relative path by plain string
     * concatenation, so it must end with a separator: "/sdcard/" + "gifshow" gives
     * "/sdcard/gifshow".
     */
    public static void scanAppDirs(Context context, String storageDir, ScanItem result, ScanCallback callback, com.zenlenix.utils.n checker) {
        if (PatchProxy.proxy(new Object[]{context, storageDir, result, callback, checker}, null, changeQuickRedirect, true, 22111, new Class[]{Context.class, String.class, ScanItem.class, ScanCallback.class, com.zenlenix.utils.n.class}, Void.TYPE).isSupported) {
            return;
        }
        // ALL_PATHS is filled in the static block, so this only matters if it has been emptied or
        // set to null.
        if (ALL_PATHS == null || ALL_PATHS.size() <= 0) {
            return;
        }

        for (String folderPath : ALL_PATHS) {
            File folderFile = new File(storageDir + folderPath);
            if (folderFile.exists()) {
                ScanItem folderInfo = new ScanItem();
                // The child copies the parent's groupId, the same id passed to the callback below;
                // itemType 102 and level 2 are fixed for every folder found here.
                folderInfo.groupId = result.groupId;
                folderInfo.itemType = 102;
                folderInfo.absolutePath = folderFile.getAbsolutePath();
                folderInfo.normalizedPath = com.zenlenix.utils.r.b(folderInfo.absolutePath);
                folderInfo.selected = true;
                folderInfo.level = 2;
                folderInfo.isDir = true;
                folderInfo.recursive = true;
                folderInfo.label = context.getString(R.string.default_abbrev);
                // filePaths starts empty and is passed to q.a with the normalized path, the
                // child's filter and the shared checker; the loop below only reads what ends up in
                // it.
                folderInfo.filePaths = new HashSet<>();
                com.zenlenix.utils.q.a(folderInfo.normalizedPath, folderInfo.filePaths, 0, folderInfo.filter, checker);

                List<String> children = new ArrayList<>();
                // Sizes come from File.length(), which gives 0 for a path that no longer exists.
                // Example: files of 100 and 250 bytes give totalSize 350, and the callback sees
                // size 100 and size 250, each with level 2 and the parent's groupId, in HashSet
                // order.
                folderInfo.totalSize = 0;
                for (String currentFile : folderInfo.filePaths) {
                    children.add(currentFile);
                    long currentFileSize = new File(currentFile).length();
                    folderInfo.totalSize += currentFileSize;

                    if (callback != null) {
                        callback.onFileFound(currentFile, currentFileSize, 2, result.groupId, 0);
                    }
                }

                // Created lazily, so a parent with no existing folders keeps children null and
                // callers must allow for that.
                if (result.children == null) {
                    result.children = new ArrayList<ScanItem>();
                }

                result.totalSize += folderInfo.totalSize;
                folderInfo.parent = result;
                result.children.add(folderInfo);
            }
        }
    }
}
