package clean;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.miletix.filesgo.service.BackgroundService;

/**
 * Brings the background service back every hour, so its checks keep running after the system
 * stopped it. Nothing is scheduled before the user has agreed to the privacy policy.
 */
public final class BackgroundJobs {
    private BackgroundJobs() {
    }

    public static void schedule(Context context) {
        if (!PrivacyPolicyDialog.hasAgreedPrivacy(context)) {
            return;
        }
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarm == null) {
            return;
        }
        PendingIntent operation = PendingIntent.getService(context, 0, new Intent(context, BackgroundService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarm.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, android.os.SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
                AlarmManager.INTERVAL_HOUR, operation);
    }
}
