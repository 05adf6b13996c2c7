package clean;

import android.content.Context;
import android.content.Intent;

import com.kot.applock.AppLockSdk;
import com.miletix.filesgo.ui.main.MainActivity;

/**
 * Lets the app lock module leave its lock screen for the app's home screen.
 */
public class AppLockCallback implements AppLockSdk.Callback {
    private final Context context;

    public AppLockCallback(Context context) {
        this.context = context;
    }

    @Override
    public void openHome() {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
