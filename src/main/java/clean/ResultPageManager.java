package clean;

import android.content.Context;

/**
 * Counts the result pages shown in this process.
 */
public class ResultPageManager {
    private static ResultPageManager instance;
    private int closedPages = 0;

    public static synchronized ResultPageManager getInstance(Context context) {
        if (instance == null) {
            instance = new ResultPageManager();
        }
        return instance;
    }

    public synchronized void onResultPageDestroyed() {
        closedPages++;
    }
}
