package com.miletix.filesgo.ui.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selritec.scanner.base.JunkCleanFlowTest;
import clean.PrefUtils;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.image.ImageCleanerActivity;
import com.miletix.filesgo.ui.cleaner.image.ImageRecycleActivity;
import com.miletix.filesgo.ui.cleaner.image.pri.PrivatePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageAlbumTest {
    private File one;
    private File two;

    @Before
    public void setUp() throws Exception {
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
        JunkCleanFlowTest.freshEngine();
        one = JunkCleanFlowTest.write("DCIM/Camera/one.jpg", 3000);
        two = JunkCleanFlowTest.write("DCIM/Camera/two.jpg", 4000);
    }

    private static void waitFor(BaseFileCleanerActivity activity) throws Exception {
        for (int i = 0; i < 1000 && activity.getCleanerPages().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View row(RecyclerView list, int position) {
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void selectAll(BaseFileCleanerActivity activity) {
        row(activity.getCleanerPages().get(0).getRecyclerView(), 0).findViewById(R.id.group_check).performClick();
    }

    @Test
    public void deletedPhotosGoToTheRecycleBinWhichRestoresAndEmpties() throws Exception {
        ImageCleanerActivity cleaner = Robolectric.buildActivity(ImageCleanerActivity.class,
                new Intent().putExtra("from_source", 1014)).setup().get();
        waitFor(cleaner);
        selectAll(cleaner);
        cleaner.cleanButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertFalse(one.exists());
        assertFalse(two.exists());

        ImageRecycleActivity bin = Robolectric.buildActivity(ImageRecycleActivity.class).setup().get();
        RecyclerView list = bin.findViewById(R.id.rv_recycle);
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first; both were deleted at once, so restore whichever is first.
        row(list, 0).findViewById(R.id.btn_restore).performClick();
        assertTrue(one.exists() ^ two.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        bin.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, new File(bin.getFilesDir(), "recycle_bin").list().length);
    }

    @Test
    public void privateAlbumTakesPhotosInBehindItsPasswordAndGivesThemBack() throws Exception {
        PrivatePasswordActivity album = Robolectric.buildActivity(PrivatePasswordActivity.class).setup().get();
        ((EditText) album.findViewById(R.id.et_password)).setText("1234");
        album.findViewById(R.id.tv_confirm).performClick();
        assertEquals(View.VISIBLE, album.findViewById(R.id.ll_album).getVisibility());

        // Adding scans first, then opens the image cleaner in "add to album" mode.
        album.findViewById(R.id.tv_add).performClick();
        Intent add = null;
        for (int i = 0; i < 1000 && add == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            add = shadowOf(album).getNextStartedActivity();
        }
        assertNotNull(add);
        assertEquals(4, add.getIntExtra("from_source", 0));
        ImageCleanerActivity cleaner = Robolectric.buildActivity(ImageCleanerActivity.class, add).setup().get();
        waitFor(cleaner);
        selectAll(cleaner);
        cleaner.cleanButton.performClick();
        assertFalse(one.exists());
        assertFalse(two.exists());

        Activity again = Robolectric.buildActivity(PrivatePasswordActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_password)).setText("9999");
        again.findViewById(R.id.tv_confirm).performClick();
        assertEquals(again.getString(R.string.private_password_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, again.findViewById(R.id.ll_album).getVisibility());
        ((EditText) again.findViewById(R.id.et_password)).setText("1234");
        again.findViewById(R.id.tv_confirm).performClick();
        RecyclerView list = again.findViewById(R.id.rv_private);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertTrue(one.exists() ^ two.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
