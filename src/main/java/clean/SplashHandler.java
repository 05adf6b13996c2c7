package clean;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that passes its messages to a screen it holds weakly, so a pending
 * message does not keep a closed screen alive.
 */
public class SplashHandler extends Handler {
    private final WeakReference<Callback> callbackRef;

    public interface Callback {
        void handleMessage(Message msg);
    }

    public SplashHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback callback = callbackRef.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
