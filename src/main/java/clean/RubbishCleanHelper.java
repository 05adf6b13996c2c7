package clean;

import android.content.Context;

import com.scanengine.clean.files.ui.listitem.RubbishItem;
import com.selritec.scanner.base.ScanRecord;

import java.io.File;
import java.util.List;

/**
 * Deletes the files of the given items; ActivityCallbacks.removeItems then takes them out of
 * the stored scan results.
 */
public class RubbishCleanHelper {

    /** Returns the bytes freed. An item with sub-items stands for its files. */
    public static long deleteItems(Context context, List<RubbishItem> items) {
        long freed = 0;
        if (items == null) return 0;
        for (RubbishItem item : items) {
            if (item.subItems != null && item.path == null) {
                freed += deleteItems(context, item.subItems);
            } else if (item.path != null) {
                File file = new File(item.path);
                long size = file.length();
                if (file.delete() || !file.exists()) {
                    freed += size;
                }
            }
        }
        return freed;
    }

    /** Records the clean, so the junk reminders wait their interval again. */
    public static void onCleanFinished(Context context) {
        ScanRecord.markScanned(context);
    }
}
