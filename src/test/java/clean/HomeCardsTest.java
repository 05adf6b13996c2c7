package clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.audioclean.AudioCleanerActivity;
import com.miletix.filesgo.ui.cleaner.docclean.DocCleanerActivity;
import com.miletix.filesgo.ui.cleaner.duplicateclean.DuplicateCleanerActivity;
import com.miletix.filesgo.ui.cleaner.largefiles.LargeFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    /** The handlers in the order HomeFragment2 chains them, minus those that open app clean. */
    private static HandlerChain chain() {
        return new HandlerChain().add(new AudioCleanHandler()).add(new MemoryBoostHandler())
                .add(new DuplicateCleanHandler()).add(new ImageCleanHandler())
                .add(new CpuScanHandler()).add(new DownloadCleanHandler()).add(new DocCleanHandler())
                .add(new LowImageHandler()).add(new VideoCleanHandler()).add(new LargeFilesHandler());
    }

    @Test
    public void eachRenamedCardReachesItsOwnHandlerAndScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardData[] cards = {new AudioCardData(), new DocumentCardData(), new LargeFilesCardData(), new DuplicateCardData()};
        Class<?>[] screens = {AudioCleanerActivity.class, DocCleanerActivity.class, LargeFileActivity.class, DuplicateCleanerActivity.class};
        HandlerChain chain = chain();
        for (int i = 0; i < cards.length; i++) {
            chain.reset();
            chain.handle(activity, cards[i], cards[i].getType(), chain);
            Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void factoryBuildsTheCardOfEachTypeWithItsSizeAndReportsTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        CardViewHolderFactory factory = new CardViewHolderFactory();
        AudioCardData audio = new AudioCardData();
        audio.info = new ActivityCallbacks.ActivityCallback();
        audio.info.totalSize = 3 * 1024 * 1024;
        HomeCard[] tapped = new HomeCard[1];
        audio.listener = card -> tapped[0] = card;

        RecyclerView.ViewHolder holder = factory.createViewHolder(activity, parent, audio.getType());
        assertTrue(holder instanceof AudioCardHolder);
        ((BaseViewHolder) holder).bind(audio);
        TextView subtitle = holder.itemView.findViewById(R.id.home_bottom_list_item_subtitle);
        assertTrue(subtitle.getText().toString().startsWith("3"));
        holder.itemView.findViewById(com.dranetix.av.R.id.root).performClick();
        assertSame(audio, tapped[0]);

        for (int type : new int[]{0, 4, 6, 8, 11, 12, 13, 14, 15, 21}) {
            assertTrue(factory.createViewHolder(activity, parent, type) instanceof BaseViewHolder);
        }
    }
}
