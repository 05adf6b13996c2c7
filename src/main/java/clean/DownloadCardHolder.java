package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Home card built by the factory for view type 11.
 */
public class DownloadCardHolder extends CommonCardHolder {

    public DownloadCardHolder(Context context, View itemView) {
        super(context, itemView, R.string.string_download_cleaner, R.drawable.home_list_download);
    }

    @Override
    protected ActivityCallbacks.ActivityCallback infoOf(HomeCard card) {
        return card instanceof DownloadCardData ? ((DownloadCardData) card).info : null;
    }
}
