package com.selritec.scanner.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import clean.ActivityCallbacks;
import clean.PrefUtils;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.appclean.AppCleanActivity;
import com.miletix.filesgo.ui.boost.NotificationBoostActivity;
import com.miletix.filesgo.ui.result.ResultCommonTransitionActivity;
import com.miletix.filesgo.ui.result.RubbishCleanedResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanFlowTest {

    @Before
    public void setUp() {
        // The user has agreed to the privacy terms, so screens open without the splash.
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
    }

    /** Drops the scan engine, so a scan left running by an earlier test does not answer for this one. */
    public static void freshEngine() throws Exception {
        java.lang.reflect.Field instance = ActivityCallbacks.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static File write(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Runs the main looper (and so the scan results and animations) until the activity starts the next screen. */
    public static Intent nextStarted(Activity activity, boolean draw) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            if (draw) {
                activity.getWindow().getDecorView().draw(new Canvas(bitmap));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        return null;
    }

    static void waitScan(RubbishCleanScanActivity activity) throws Exception {
        for (int i = 0; i < 1000 && !((TextView) activity.findViewById(R.id.rubbish_scan_path)).getText().toString().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void scanShowsJunkByCategoryAndCleaningEndsOnTheJunkResult() throws Exception {
        File cache = write("Android/data/com.example.app/cache/img.cache", 3000);
        File log = write("Download/trace.log", 2000);
        File photo = write("DCIM/Camera/photo.jpg", 5000);

        RubbishCleanScanActivity scan = Robolectric.buildActivity(RubbishCleanScanActivity.class).setup().get();
        waitScan(scan);
        ViewGroup categories = scan.findViewById(R.id.rubbish_category_list);
        assertEquals(2, categories.getChildCount());
        View clean = scan.findViewById(R.id.rubbish_clean_btn);
        assertTrue(clean.isEnabled());
        clean.performClick();

        assertFalse(cache.exists());
        assertFalse(log.exists());
        assertTrue(photo.exists());
        Intent cleaning = shadowOf(scan).getNextStartedActivity();
        assertEquals(RubbishCleaningScanActivity.class.getName(), cleaning.getComponent().getClassName());
        assertEquals(5000L, cleaning.getLongExtra("junk_size", 0));

        // The cleaning animation counts the size up, then hands on to the transition page (303).
        Activity cleaningPage = Robolectric.buildActivity(RubbishCleaningScanActivity.class, cleaning).setup().get();
        Intent transition = nextStarted(cleaningPage, true);
        assertEquals(ResultCommonTransitionActivity.class.getName(), transition.getComponent().getClassName());
        assertEquals(303, transition.getIntExtra("RESULT_TYPE", -1));

        Activity transitionPage = Robolectric.buildActivity(ResultCommonTransitionActivity.class, transition).setup().get();
        Intent result = nextStarted(transitionPage, false);
        assertEquals(RubbishCleanedResultActivity.class.getName(), result.getComponent().getClassName());

        ActivityController<RubbishCleanedResultActivity> resultPage = Robolectric.buildActivity(RubbishCleanedResultActivity.class, result).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each page draws its own title row and no action bar above it.
        for (Activity page : new Activity[]{scan, cleaningPage, transitionPage, resultPage.get()}) {
            assertNull(page.getClass().getSimpleName(), ((AppCompatActivity) page).getSupportActionBar());
        }
        String freed = ((TextView) resultPage.get().findViewById(R.id.layout_common_result_text_title)).getText().toString();
        assertEquals(cleaning.getStringExtra("rubbish_clean_text_size"), freed);
        // The recommendation list shows the other features' cards (no junk card on the junk page).
        RecyclerView list = resultPage.get().findViewById(R.id.layout_common_result_rl);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        assertEquals(Arrays.asList(1, 2, 5, 6, 7, 100), types);
        // A card opens its feature: the memory boost card (third) opens the boost screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(NotificationBoostActivity.class.getName(), shadowOf(resultPage.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void junkResultOpensTheWeChatCleanerAfterFiveSecondsWhenWeChatIsInstalled() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Intent intent = new Intent().putExtra("from", 1).putExtra("commontransition_bottomtitle_text", "5 KB");
        RubbishCleanedResultActivity page = Robolectric.buildActivity(RubbishCleanedResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AppCleanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1016, next.getIntExtra("key_display", -1));
    }

    @Test
    public void emptyStorageSaysThereIsNothingToClean() throws Exception {
        RubbishCleanScanActivity scan = Robolectric.buildActivity(RubbishCleanScanActivity.class).setup().get();
        waitScan(scan);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.rubbish_empty).getVisibility());
        assertFalse(scan.findViewById(R.id.rubbish_clean_btn).isEnabled());
    }
}
