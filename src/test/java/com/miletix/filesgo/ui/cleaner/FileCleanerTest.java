package com.miletix.filesgo.ui.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritec.scanner.base.JunkCleanFlowTest;
import clean.PrefUtils;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.audioclean.AudioCleanerActivity;
import com.miletix.filesgo.ui.cleaner.image.ImageCleanerActivity;
import com.miletix.filesgo.ui.cleaner.videoclean.VideoCleanerActivity;
import com.scanengine.clean.files.ui.listitem.ListGroupItemForRubbish;
import com.scanengine.clean.files.ui.listitem.RubbishItem;
import com.zenlenix.utils.CleanStatsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileCleanerTest {

    @Before
    public void setUp() throws Exception {
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
        JunkCleanFlowTest.freshEngine();
        for (int i = 1; i <= 4; i++) {
            JunkCleanFlowTest.write("Music/a" + i + ".mp3", 1000 * i);
        }
        JunkCleanFlowTest.write("Podcasts/p.mp3", 500);
        JunkCleanFlowTest.write("Ringtones/r.mp3", 700);
    }

    /** Opens a cleaner from the tools tab (a fresh scan) and waits for its tabs. */
    private static <T extends BaseFileCleanerActivity> T open(Class<T> type, int source) throws Exception {
        T activity = Robolectric.buildActivity(type, new Intent().putExtra("from_source", source)).setup().get();
        for (int i = 0; i < 1000 && activity.getCleanerPages().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static String tab(BaseFileCleanerActivity activity, int index) {
        return ((TextView) activity.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.text_tablayout)).getText().toString();
    }

    private static void clickRow(CleanerPage page, int position) {
        RecyclerView list = page.getRecyclerView();
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        android.view.View check = row.findViewById(R.id.group_check);
        (check != null ? check : row).performClick();
    }

    @Test
    public void deletingTwoSelectedFilesRemovesThemAndUpdatesTheTabs() throws Exception {
        AudioCleanerActivity activity = open(AudioCleanerActivity.class, 1009);
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("全部(10.9KB)", tab(activity, 0));
        assertTrue(tab(activity, 1).startsWith("Music("));
        assertTrue(tab(activity, 2).startsWith("其他("));

        CleanerPage all = activity.getCleanerPages().get(0);
        activity.postDeleteEvent(all.itemType);
        assertEquals(6, all.getGroup().getChildren().size());

        // Newest first: rows 1 and 2 are the first two files of the list.
        List<RubbishItem> files = all.getGroup().getChildren();
        File first = new File(files.get(0).path);
        File second = new File(files.get(1).path);
        RubbishItem deleted = files.get(0);
        int inMusic = ("Music".equals(files.get(0).category) ? 1 : 0) + ("Music".equals(files.get(1).category) ? 1 : 0);
        clickRow(all, 1);
        clickRow(all, 2);
        assertEquals(2, all.getSelectedCount());
        assertTrue(activity.cleanButton.isEnabled());
        activity.cleanButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(first.exists());
        assertFalse(second.exists());
        assertFalse("0".equals(CleanStatsUtils.getCleanedSize(activity)[0]));
        assertEquals(4, all.getGroup().getChildren().size());
        assertFalse(all.getGroup().getChildren().contains(deleted));
        assertEquals(4 - inMusic, activity.getCleanerPages().get(1).getGroup().getChildren().size());
        assertFalse(tab(activity, 0).equals("全部(10.9KB)"));
        assertEquals(0, all.getSelectedCount());
    }

    @Test
    public void selectionSortAndSearchChangeThePage() throws Exception {
        AudioCleanerActivity activity = open(AudioCleanerActivity.class, 1009);
        CleanerPage page = activity.getCleanerPages().get(1);
        activity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ListGroupItemForRubbish group = page.getGroup();

        clickRow(page, 1);
        assertEquals(103, group.checkState);
        clickRow(page, 0);
        assertEquals(4, page.getSelectedCount());
        assertEquals(102, group.checkState);
        clickRow(page, 0);
        assertEquals(0, page.getSelectedCount());
        assertEquals(101, group.checkState);

        activity.findViewById(R.id.sort).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.sort_smallest).performClick();
        assertEquals("a1.mp3", group.getChildren().get(0).name);
        assertEquals("a4.mp3", group.getChildren().get(3).name);

        activity.findViewById(R.id.search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) activity.findViewById(R.id.search_edit)).setText("a3");
        List<?> shown = page.getRecyclerView().getItemList();
        ListGroupItemForRubbish result = (ListGroupItemForRubbish) shown.get(0);
        assertEquals(1, result.getChildren().size());
        assertEquals("a3.mp3", result.getChildren().get(0).name);
    }

    /**
     * Under GraphicsMode NATIVE, as the app starts (RunApp): Glide decodes the thumbnails of both
     * pages on its pool, the videos' through file descriptors, and the JVM goes on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageThenVideoCleanerDecodeRealThumbnails() throws Exception {
        byte[] video;
        try (InputStream in = getClass().getResourceAsStream("/video.mp4")) {
            video = in.readAllBytes();
        }
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        for (int i = 0; i < 4; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(camera, "p" + i + ".jpg"))) {
                Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Files.write(new File(camera, "v" + i + ".mp4").toPath(), video);
        }
        assertEquals(4, open(ImageCleanerActivity.class, 1014).getCleanerPages().get(0).getGroup().getChildren().size());
        VideoCleanerActivity videos = open(VideoCleanerActivity.class, 1008);
        // Two seconds for Glide's pool to decode the thumbnails.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, videos.getCleanerPages().get(0).getGroup().getChildren().size());
    }
}
