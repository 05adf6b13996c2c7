package clean;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miletix.filesgo.R;

/**
 * A dialog with an icon, a title, a message, an optional notice line and cancel/confirm buttons.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private final String title;
    private final String message;
    private final String cancelText;
    private final String confirmText;
    private int iconRes;
    private boolean noticeVisible;
    private boolean singleButton;
    private ConfirmDialogListener listener;

    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText) {
        super(context);
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        TextView cancel = findViewById(R.id.dialog_cancel);
        TextView confirm = findViewById(R.id.dialog_confirm);
        cancel.setText(cancelText);
        confirm.setText(confirmText);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        findViewById(R.id.dialog_close).setOnClickListener(this);
        cancel.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        findViewById(R.id.dialog_notice).setVisibility(noticeVisible ? View.VISIBLE : View.GONE);
        if (iconRes != 0) {
            ((ImageView) findViewById(R.id.dialog_icon)).setImageResource(iconRes);
        }
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setNoticeVisible(boolean visible) {
        this.noticeVisible = visible;
    }

    /** Shows only the confirm button. */
    public void setSingleButton() {
        this.singleButton = true;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            dismiss();
            return;
        }
        int id = v.getId();
        if (id == R.id.dialog_confirm) {
            listener.onConfirm();
        } else if (id == R.id.dialog_cancel) {
            listener.onCancel();
        } else {
            listener.onClose();
        }
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();

        void onClose();
    }
}
