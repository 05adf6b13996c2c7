package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Home card built by the factory for view type 15.
 */
public class DuplicateCardHolder extends CommonCardHolder {

    public DuplicateCardHolder(Context context, View itemView) {
        super(context, itemView, R.string.string_duplicate_files, R.drawable.home_list_duplicate);
    }

    @Override
    protected ActivityCallbacks.ActivityCallback infoOf(HomeCard card) {
        return card instanceof DuplicateCardData ? ((DuplicateCardData) card).info : null;
    }
}
