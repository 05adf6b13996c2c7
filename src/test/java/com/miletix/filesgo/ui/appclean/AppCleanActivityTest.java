package com.miletix.filesgo.ui.appclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clean.ActivityCallbacks;
import clean.FacebookCardData;
import clean.FacebookCleanHandler;
import clean.PrefUtils;
import clean.WeChatCardData;
import clean.WeChatCleanHandler;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.image.ImageCleanerActivity;
import com.scanengine.clean.files.ui.listitem.RubbishItem;
import com.selritec.scanner.base.JunkCleanFlowTest;
import com.selritec.scanner.base.RubbishCleaningScanActivity;
import com.zenlenix.utils.SizeFormatter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppCleanActivityTest {

    @Before
    public void setUp() {
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
    }

    private static AppCleanActivity open(int display) throws Exception {
        ActivityCallbacks.getInstance().setResultInfo(null);
        AppCleanActivity page = Robolectric.buildActivity(AppCleanActivity.class, new Intent().putExtra("key_display", display)).setup().get();
        for (int i = 0; i < 1000 && page.findViewById(R.id.ad_loading).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return page;
    }

    /** The card of the given display type, laid out in the list. */
    private static View card(AppCleanActivity page, int displayType) {
        RecyclerView list = page.findViewById(R.id.base_recycler_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            Object item = ((clean.CardAdapter) list.getAdapter()).getCards().get(holder.getAdapterPosition());
            if (((RubbishItem) item).displayType == displayType) {
                return holder.itemView;
            }
        }
        return null;
    }

    @Test
    public void weChatPageCleansJunkInPlaceAndRefreshesAfterAMediaCleaner() throws Exception {
        File cache = JunkCleanFlowTest.write("tencent/MicroMsg/a1b2/cache/c.dat", 3000);
        File photo = JunkCleanFlowTest.write("tencent/MicroMsg/a1b2/image2/ab/p.jpg", 4000);
        File video = JunkCleanFlowTest.write("tencent/MicroMsg/a1b2/video/v.mp4", 5000);

        AppCleanActivity page = open(1016);
        assertEquals(SizeFormatter.formatSize(12000), ((TextView) page.findViewById(R.id.item_main_size)).getText().toString());
        View cacheCard = card(page, 1);
        assertNotNull(card(page, 131));
        assertNotNull(card(page, 151));

        cacheCard.findViewById(R.id.click).performClick();
        assertFalse(cache.exists());
        assertTrue(photo.exists() && video.exists());
        assertEquals(SizeFormatter.formatSize(9000), ((TextView) page.findViewById(R.id.item_main_size)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RubbishCleaningScanActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The photo card opens the image cleaner; what it leaves comes back through the shared result.
        card(page, 131).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ImageCleanerActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(131, forResult.requestCode);
        ActivityCallbacks.ActivityCallback left = ActivityCallbacks.getInstance().getResult();
        left.items = new ArrayList<>();
        left.totalSize = 0;
        shadowOf(page).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(SizeFormatter.formatSize(5000), ((TextView) page.findViewById(R.id.item_main_size)).getText().toString());
    }

    @Test
    public void whatsAppPageWithoutItsFilesShowsTheEmptyState() throws Exception {
        JunkCleanFlowTest.write("tencent/MicroMsg/a1b2/cache/c.dat", 3000);
        AppCleanActivity page = open(1012);
        assertEquals(View.VISIBLE, page.findViewById(R.id.fragment_base_empty_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ad_loading).getVisibility());
    }

    @Test
    public void weChatAndFacebookCardsOpenThePageOfTheirOwnApp() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new WeChatCleanHandler().handle(home, new WeChatCardData(), 2, null);
        assertEquals(1016, shadowOf(home).getNextStartedActivityForResult().intent.getIntExtra("key_display", -1));
        new FacebookCleanHandler().handle(home, new FacebookCardData(), 4, null);
        assertEquals(1013, shadowOf(home).getNextStartedActivityForResult().intent.getIntExtra("key_display", -1));
    }
}
