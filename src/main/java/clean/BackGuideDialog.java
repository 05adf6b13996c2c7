package clean;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.miletix.filesgo.R;

/**
 * The retain popup shown on back: it names the unfinished job of its type (1 antivirus, 2 junk,
 * 5 WeChat, 6 CPU, 7 full scan, 8 memory) and offers to open it or to leave. With a delay set,
 * the leave button comes only after that delay.
 */
public class BackGuideDialog extends Dialog implements View.OnClickListener {
    private static final int[] TYPES = {1, 2, 5, 6, 7, 8};
    private final TextView descView;
    private final View exitView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private long delay;

    public interface Listener {
        void onConfirm();

        void onExit();
    }

    public BackGuideDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.layout_back_guide_dialog);
        descView = findViewById(R.id.back_guide_desc);
        exitView = findViewById(R.id.back_guide_exit);
        findViewById(R.id.back_guide_confirm).setOnClickListener(this);
        exitView.setOnClickListener(this);
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setType(int type) {
        String[] texts = getContext().getResources().getStringArray(R.array.back_guide_desc);
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == type) {
                descView.setText(texts[i]);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (delay > 0) {
            exitView.setVisibility(View.INVISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitView.setVisibility(View.VISIBLE);
                }
            }, delay);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.back_guide_confirm) {
            listener.onConfirm();
        } else {
            listener.onExit();
        }
    }
}
