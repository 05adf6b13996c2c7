package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Home card built by the factory for view type 12.
 */
public class ApkCardHolder extends CommonCardHolder {

    public ApkCardHolder(Context context, View itemView) {
        super(context, itemView, R.string.string_apk_files, R.drawable.home_list_apk);
    }

    @Override
    protected ActivityCallbacks.ActivityCallback infoOf(HomeCard card) {
        return card instanceof ApkCardData ? ((ApkCardData) card).info : null;
    }
}
