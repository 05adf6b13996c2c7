package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Home card built by the factory for view type 14.
 */
public class LargeFilesCardHolder extends CommonCardHolder {

    public LargeFilesCardHolder(Context context, View itemView) {
        super(context, itemView, R.string.string_large_files, R.drawable.home_list_large);
    }

    @Override
    protected ActivityCallbacks.ActivityCallback infoOf(HomeCard card) {
        return card instanceof LargeFilesCardData ? ((LargeFilesCardData) card).info : null;
    }
}
