package clean;

import android.content.Context;
import android.content.Intent;

import com.miletix.filesgo.ui.main.MainActivity;

/**
 * The app lock module's way back into the app: it opens the home screen.
 */
public class AppLockCallback implements com.kot.applock.AppLockSdk.Callback {
    private final Context context;

    public AppLockCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void openHome() {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
