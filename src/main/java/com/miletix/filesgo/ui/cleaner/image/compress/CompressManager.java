package com.miletix.filesgo.ui.cleaner.image.compress;

import androidx.lifecycle.MutableLiveData;

import clean.ActivityCallbacks;

import com.scanengine.clean.files.ui.listitem.ListGroupItemForRubbish;
import com.scanengine.clean.files.ui.listitem.RubbishItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the photos the compression screen offers: the image (1014) result of the scan engine,
 * as one group under groupKey. Lives until the compression screen closes.
 */
public class CompressManager {
    public static final String groupKey = "compress_images";
    private static CompressManager instance;

    private final MutableLiveData<HashMap<String, ListGroupItemForRubbish>> groupData = new MutableLiveData<>();
    private boolean compressed;
    private final ActivityCallbacks.ScanListener listener = new ActivityCallbacks.ScanListener() {
        @Override
        public void onResult(ActivityCallbacks.ActivityCallback result) {
            if (result != null && result.type == 1014) {
                setImages(result);
            }
        }
    };

    private CompressManager() {
        ActivityCallbacks callbacks = ActivityCallbacks.getInstance();
        ActivityCallbacks.ActivityCallback images = callbacks.getResult(1014);
        if (images != null) {
            setImages(images);
        }
        callbacks.addScanListener(listener);
    }

    public static synchronized CompressManager getInstance() {
        if (instance == null) {
            instance = new CompressManager();
        }
        return instance;
    }

    /** Drops the manager and its scan listener. */
    public static synchronized void release() {
        if (instance != null) {
            ActivityCallbacks.getInstance().removeScanListener(instance.listener);
            instance = null;
        }
    }

    public MutableLiveData<HashMap<String, ListGroupItemForRubbish>> getGroupData() {
        return groupData;
    }

    /** Whether a photo was compressed since the screen opened. */
    public boolean hasCompressed() {
        return compressed;
    }

    public void setCompressed() {
        compressed = true;
    }

    private void setImages(ActivityCallbacks.ActivityCallback result) {
        ListGroupItemForRubbish group = new ListGroupItemForRubbish();
        group.type = result.type;
        group.items = new ArrayList<>();
        for (RubbishItem item : result.items) {
            // Only JPEG and PNG photos are offered; the compressed copies are not offered again.
            String name = item.name == null ? "" : item.name.toLowerCase();
            if ((name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))
                    && (item.path == null || !item.path.contains("/" + PhotoCompressActivity.OUTPUT_DIR + "/"))) {
                group.items.add(item);
                item.group = group;
            }
        }
        group.update();
        HashMap<String, ListGroupItemForRubbish> map = new HashMap<>();
        map.put(groupKey, group);
        groupData.postValue(map);
    }
}
