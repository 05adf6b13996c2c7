package clean;

import android.app.Activity;
import android.content.Intent;

/**
 * Routes other modules back into the app: opens the home screen with the action to run.
 */
public final class RouteConfig {
    public static Class<? extends Activity> mainActivityClass;

    private RouteConfig() {
    }

    public static void launch(Activity activity, int actionType) {
        if (mainActivityClass == null) {
            return;
        }
        Intent intent = new Intent(activity, mainActivityClass);
        intent.putExtra("extra_from_activity_stack_navigator", 100);
        intent.putExtra("extra_action_type", actionType);
        activity.startActivity(intent);
    }
}
