package clean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads the apps the user installed for the usage-stats lists and keeps the last list. Callbacks
 * run on the thread that calls refresh.
 */
public class UsageStatsLoader {

    public interface UsageCallback {
        void onAppLoaded(AppInfo appInfo);

        void onLoadStarted();

        void onAppsLoaded(List<AppInfo> apps);
    }

    private static UsageStatsLoader instance;

    private final Context context;
    private final List<UsageCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile List<AppInfo> cachedApps;

    private UsageStatsLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UsageStatsLoader getInstance(Context context) {
        if (instance == null) {
            instance = new UsageStatsLoader(context);
        }
        return instance;
    }

    /** The apps of the last refresh, or null before the first one. */
    public List<AppInfo> getCachedApps() {
        return cachedApps;
    }

    public void addCallback(UsageCallback callback) {
        callbacks.add(callback);
    }

    public void refresh() {
        for (UsageCallback callback : callbacks) {
            callback.onLoadStarted();
        }
        List<AppInfo> apps = new ArrayList<>();
        for (InstalledAppLoader.AppEntry entry : InstalledAppLoader.load(context)) {
            AppInfo app = new AppInfo();
            app.packageName = entry.packageName;
            apps.add(app);
            for (UsageCallback callback : callbacks) {
                callback.onAppLoaded(app);
            }
        }
        cachedApps = apps;
        for (UsageCallback callback : callbacks) {
            callback.onAppsLoaded(new ArrayList<>(apps));
        }
    }
}
