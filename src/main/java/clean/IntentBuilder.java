package clean;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent a notification opens: the target screen, told which notification led to it.
 */
public final class IntentBuilder {
    private IntentBuilder() {
    }

    public static Intent create(Context context, Class<?> target, String key) {
        Intent intent = new Intent(context, target);
        intent.putExtra("key_notification", key);
        return intent;
    }
}
