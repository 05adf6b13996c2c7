package clean;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.miletix.filesgo.ui.web.WebActivity;

/**
 * Opens a configured link: an http(s) URL in the in-app WebActivity, any other URI (a deep link)
 * with ACTION_VIEW. An empty URL does nothing.
 */
public class ActionLauncher {
    private final Context context;
    private final String url;

    private ActionLauncher(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static ActionLauncher create(Context context, String url) {
        return new ActionLauncher(context, url);
    }

    public void launch() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", url);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ActionLauncher", "no activity for " + url);
        }
    }
}
