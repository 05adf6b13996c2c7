package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Home card built by the factory for view type 10.
 */
public class AudioCardHolder extends CommonCardHolder {

    public AudioCardHolder(Context context, View itemView) {
        super(context, itemView, R.string.string_audio_cleaner, R.drawable.home_list_audio);
    }

    @Override
    protected ActivityCallbacks.ActivityCallback infoOf(HomeCard card) {
        return card instanceof AudioCardData ? ((AudioCardData) card).info : null;
    }
}
