package clean;

import android.content.Context;
import android.content.Intent;

import com.miletix.filesgo.service.BackgroundService;
import com.miletix.filesgo.service.MainService;

/**
 * Starts the background and main services once the user has agreed to the privacy policy.
 */
public final class ServiceLauncher {
    private ServiceLauncher() {
    }

    public static void start(Context context) {
        if (!PrivacyPolicyDialog.hasAgreedPrivacy(context)) {
            return;
        }
        try {
            context.startService(new Intent(context, BackgroundService.class));
            context.startService(new Intent(context, MainService.class));
        } catch (IllegalStateException e) {
            // Android 8+ refuses a start from the background; the bound start (CoreServiceTask)
            // brings the services up instead.
        }
    }
}
