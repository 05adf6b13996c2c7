package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Home card built by the factory for view type 6.
 */
public class UninstallCardHolder extends CommonCardHolder {

    public UninstallCardHolder(Context context, View itemView) {
        super(context, itemView, R.string.string_uninstall_apps, R.drawable.home_list_uninstall);
    }
}
