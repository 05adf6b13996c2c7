package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Home card built by the factory for view type 4.
 */
public class FacebookCardHolder extends CommonCardHolder {

    public FacebookCardHolder(Context context, View itemView) {
        super(context, itemView, R.string.app_clean_wa, R.drawable.home_list_facebook);
        title.setText(String.format(resources.getString(R.string.app_clean_wa), "Facebook"));
    }

    @Override
    protected ActivityCallbacks.ActivityCallback infoOf(HomeCard card) {
        return card instanceof FacebookCardData ? ((FacebookCardData) card).info : null;
    }
}
