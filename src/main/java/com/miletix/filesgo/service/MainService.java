/*
 * After agreement, init starts the notification SceneManager, the UiController, a home/recent-key
 * listener and the NCUtils check schedule. Every forwarded action goes to the SceneManager, and
 * its process-clear callback calls startProcessClear. That starts a ProcessScanner, which reports
 * through processListener: scanned and cleanable package names go to ProcessReporter, and the
 * cleaning flag is cleared when cleaning completes. onDestroy stops the scene, the key listener
 * and the NCUtils loop.
 */
package com.miletix.filesgo.service;

import android.content.Intent;
import android.os.IBinder;

import clean.FileListProvider;
import clean.ProcessReporter;

import com.zenlenix.utils.HomeKeyListener;
import com.miletix.filesgo.taskmanager.processclear.ProcessRunningInfo;
import com.miletix.filesgo.taskmanager.processclear.ProcessScanner;
import com.miletix.filesgo.ui.ui.UiController;
import com.miletix.filesgo.utils.NCUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.notification.scene.SceneManager;

import java.util.ArrayList;
import java.util.List;

public class MainService extends BaseService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HomeKeyListener homeKeyListener;
    private SceneManager notificationScene = null;
    /**
     * Set by startProcessClear and cleared only in onCleanCompleted, so clear requests are ignored
     * until that callback arrives.
     */
    private boolean cleaning = false;
    /**
     * When true, onScanCompleted skips the report; startProcessClear resets it to false before
     * each scan.
     */
    private boolean skipNotify = false;
    private ProcessScanner.Callback processListener = new ProcessScanner.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;
        // Names gathered during one scan cycle; the list is cleared when a scan starts and again
        // at the end of onCleanCompleted.
        List<String> processNames = new ArrayList();

        @Override
        public void onScanStarted() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21741, new Class[0], Void.TYPE).isSupported) {
                this.processNames.clear();
            }
        }

        @Override
        public void onProcessScanned(String packageName) {
        }

        @Override
        public void onCleanResult(long freedKb, int count, List<ProcessRunningInfo> list) {
        }

        @Override
        public void onCleanCompleted(List<ProcessRunningInfo> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21742, new Class[]{List.class}, Void.TYPE).isSupported) {
                if (list != null) {
                    for (ProcessRunningInfo processRunningInfo : list) {
                        this.processNames.add(processRunningInfo.packageName);
                    }
                }
                this.processNames.clear();
                MainService.this.cleaning = false;
            }
        }

        @Override
        public void onScanCompleted(List<ProcessRunningInfo> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21740, new Class[]{List.class}, Void.TYPE).isSupported) {
                if (list == null) {
                    return;
                }
                ArrayList scannedPackages = new ArrayList();
                ArrayList cleanablePackages = new ArrayList();
                // Example: with three processes, one ignored and one not killable, scannedPackages
                // gets all three names and cleanablePackages gets one.
                for (ProcessRunningInfo processRunningInfo : list) {
                    scannedPackages.add(processRunningInfo.packageName);
                    // Only processes that are not ignored and are killable count as cleanable.
                    // scannedPackages holds every scanned package.
                    if (!processRunningInfo.ignored && processRunningInfo.isKillable()) {
                        cleanablePackages.add(processRunningInfo.packageName);
                    }
                }
                this.processNames.addAll(cleanablePackages);
                if (!MainService.this.skipNotify) {
                    // ProcessReporter receives the full scanned list first, then the cleanable
                    // subset.
                    ProcessReporter.report(MainService.this.appContext, scannedPackages, cleanablePackages);
                }
            }
        }
    };

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This guard makes init idempotent, since onAction may call it and BaseService calls it
        // from onCreate or on AGREE.
        if (this.notificationScene != null) {
            return;
        }
        this.notificationScene = new SceneManager(getApplicationContext());
        this.notificationScene.start();
        UiController.getInstance(this.appContext).start();
        this.homeKeyListener = new HomeKeyListener(this);
        // Key presses reach the scene only if FileListProvider.isEnabled() holds at the moment of
        // the press.
        this.homeKeyListener.setCallback(new HomeKeyListener.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHomePressed() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21751, new Class[0], Void.TYPE).isSupported && FileListProvider.isEnabled()) {
                    MainService.this.notificationScene.onHomeKey();
                }
            }

            @Override
            public void onRecentAppsPressed() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21752, new Class[0], Void.TYPE).isSupported && FileListProvider.isEnabled()) {
                    MainService.this.notificationScene.onRecentKey();
                }
            }

            @Override
            public void onLongPressed() {
            }
        });
        this.homeKeyListener.register();
        NCUtils.getInstance().scheduleCheck();
    }

    @Override
    public void onAction(String action, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{action, intent}, this, changeQuickRedirect, false, 21747, new Class[]{String.class, Intent.class}, Void.TYPE).isSupported) {
            // Covers an action that arrives before init has run for this instance, so
            // notificationScene is non-null below.
            if (this.notificationScene == null) {
                init();
            }
            this.notificationScene.handleIntent(intent);
            // A new listener replaces the previous one on every action and is installed only after
            // handleIntent returns.
            this.notificationScene.setListener(new SceneManager.Listener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onProcessClear() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21739, new Class[0], Void.TYPE).isSupported) {
                        MainService.this.startProcessClear();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21748, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // The null checks cover a service destroyed before agreement, when init never ran.
            if (this.notificationScene != null) {
                this.notificationScene.stop();
            }
            if (this.homeKeyListener != null) {
                this.homeKeyListener.unregister();
            }
            NCUtils.getInstance().stopLoop();
        }
    }

    private void startProcessClear() {
        // The cleaning check turns overlapping clear requests into no-ops until the running clean
        // completes.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21749, new Class[0], Void.TYPE).isSupported && !this.cleaning) {
            this.cleaning = true;
            ProcessScanner processScanner = new ProcessScanner(this.appContext, this.processListener);
            processScanner.setOption(false);
            this.skipNotify = false;
            processScanner.start(false);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; BaseService's onBind also returns null.
        return null;
    }
}
