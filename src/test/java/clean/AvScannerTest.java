package clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.dranetix.av.lib.bean.AvInfo;
import com.dranetix.av.lib.bean.VirusRecord;

import com.dranetix.av.lib.helper.AvHelper;
import com.dranetix.av.lib.helper.VirusLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AvScannerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
    }

    public static PackageInfo install(Application app, String name, String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.firstInstallTime = 1000;
        info.lastUpdateTime = 2000;
        if (signature != null) {
            info.signatures = new Signature[]{new Signature(signature)};
        }
        shadowOf(app.getPackageManager()).installPackage(info);
        return info;
    }

    /** Runs a scan and returns {threats, safe}. */
    static List<List<AvInfo>> scan(AvScanner scanner) throws InterruptedException {
        final List<List<AvInfo>> result = new ArrayList<>();
        final boolean[] finished = new boolean[1];
        scanner.scan(new AvScanCallback() {
            public void onScanStart() {}
            public void onScanning(String title, String target) {}
            public void onProgress(int progress) {}
            public void onItemScanned(AvInfo avInfo) {}
            public void onPartialResult(List<AvInfo> threats) {}
            public void onScanResult(List<AvInfo> threats, List<AvInfo> safe) {
                result.add(threats);
                result.add(safe);
            }
            public void onScanError(List<AvInfo> scanned, Throwable error) {
                throw new AssertionError(error);
            }
            public void onScanFinish() {
                finished[0] = true;
            }
        });
        for (int i = 0; i < 1000 && !finished[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(finished[0]);
        return result;
    }

    static List<String> names(List<AvInfo> list) {
        List<String> names = new ArrayList<>();
        for (AvInfo info : list) {
            names.add(info.packageName != null ? info.packageName : new File(info.filePath).getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void findsThreatsByPackageSignatureAndFileHash() throws Exception {
        install(app, "com.dranetix.av.testvirus", null);
        install(app, "com.example.signed", "a1b2c3");
        install(app, "com.example.clean", "d4e5f6");
        File apk = new File(app.getExternalFilesDir(null), "bad.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("not really an apk".getBytes());
        }
        AvScanner scanner = new AvScanner(app).setApkPaths(Collections.singletonList(apk.getPath()));

        List<List<AvInfo>> first = scan(scanner);
        assertEquals(Collections.singletonList("com.dranetix.av.testvirus"), names(first.get(0)));
        AvInfo threat = first.get(0).get(0);
        assertEquals("AvTest.Android.TestVirus.a", threat.virusName);
        assertEquals(2, threat.virusLevel);
        assertTrue(names(first.get(1)).contains("com.example.signed"));
        assertTrue(AvHelper.isEnabled(app));

        // New rows: earlier verdicts were cached, and must not hide the new matches.
        VirusRecord bySignature = new VirusRecord();
        bySignature.signature = HashHelper.md5(new Signature("a1b2c3").toCharsString());
        bySignature.virusName = "Trojan.Android.Signed.a";
        bySignature.virusAct = "sms,spy";
        VirusRecord byHash = new VirusRecord();
        byHash.fileHash = HashHelper.md5File(apk.getPath());
        byHash.virusName = "Virus.Android.File.b";
        VirusLibrary.getInstance(app).addRecord(bySignature);
        VirusLibrary.getInstance(app).addRecord(byHash);

        List<List<AvInfo>> second = scan(scanner);
        assertEquals(java.util.Arrays.asList("bad.apk", "com.dranetix.av.testvirus", "com.example.signed"), names(second.get(0)));
        assertTrue(names(second.get(1)).contains("com.example.clean"));
        for (AvInfo info : second.get(0)) {
            if ("com.example.signed".equals(info.packageName)) {
                assertEquals(1, info.virusLevel);
                assertEquals(java.util.Arrays.asList("sms", "spy"), info.tags);
            }
        }
    }

    @Test
    public void backgroundServiceScanBroadcastsTheDangerousCount() throws Exception {
        install(app, "com.dranetix.av.testvirus", null);
        PrefUtils.putBoolean(app, "key_has_agreement_splash", true);
        org.robolectric.Robolectric.buildService(com.miletix.filesgo.service.BackgroundService.class,
                new android.content.Intent("com.notification.scene.scan_anti_virus")).create().startCommand(0, 1);
        android.content.Intent sent = null;
        for (int i = 0; i < 1000 && sent == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            for (android.content.Intent intent : shadowOf(app).getBroadcastIntents()) {
                if ("com.notification.scene.av_dangerous".equals(intent.getAction())) {
                    sent = intent;
                }
            }
        }
        assertEquals(1, sent.getIntExtra("dang_num", -1));
    }
}
