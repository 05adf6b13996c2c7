package com.miletix.filesgo.taskmanager.processclear;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.miletix.filesgo.taskmanager.RunningApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RunningApps.class)
public class ProcessScannerTest {
    private final List<String> scanned = new ArrayList<>();
    private final List<String> cleaned = new ArrayList<>();
    private long freed = -1;

    private ProcessScanner scanner(Context context) {
        return new ProcessScanner(context, new ProcessScanner.Callback() {
            public void onScanStarted() {
            }

            public void onProcessScanned(String packageName) {
                scanned.add(packageName);
            }

            public void onScanCompleted(List<ProcessRunningInfo> list) {
            }

            public void onCleanResult(long freedKb, int count, List<ProcessRunningInfo> list) {
                freed = freedKb;
                for (ProcessRunningInfo info : list) {
                    cleaned.add(info.packageName);
                }
            }

            public void onCleanCompleted(List<ProcessRunningInfo> list) {
            }
        });
    }

    @Test
    public void listsRunningAppsWithoutLauncherOrSelfAndKillsTheBackgroundOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RunningApps.clear();
        RunningApps.runLauncher(context, "com.example.home");
        RunningApps.run(context, context.getPackageName(), IMPORTANCE_FOREGROUND, 9000, false);
        RunningApps.run(context, "com.example.game", IMPORTANCE_CACHED, 50000, false);
        RunningApps.run(context, "com.example.chat", IMPORTANCE_CACHED, 30000, false);
        RunningApps.run(context, "com.example.music", IMPORTANCE_FOREGROUND, 20000, false);
        RunningApps.run(context, "com.example.system", IMPORTANCE_CACHED, 10000, true);

        scanner(context).start(false);
        RunningApps.await(() -> freed >= 0);

        assertEquals(Arrays.asList("com.example.game", "com.example.chat", "com.example.music", "com.example.system"), scanned);
        assertEquals(Arrays.asList("com.example.game", "com.example.chat"), cleaned);
        assertEquals(cleaned, RunningApps.KILLED);
        assertEquals(80000, freed);
    }
}
