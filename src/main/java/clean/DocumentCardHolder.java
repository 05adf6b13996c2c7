package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Home card built by the factory for view type 13.
 */
public class DocumentCardHolder extends CommonCardHolder {

    public DocumentCardHolder(Context context, View itemView) {
        super(context, itemView, R.string.string_doc_cleaner, R.drawable.home_list_doc);
    }

    @Override
    protected ActivityCallbacks.ActivityCallback infoOf(HomeCard card) {
        return card instanceof DocumentCardData ? ((DocumentCardData) card).info : null;
    }
}
