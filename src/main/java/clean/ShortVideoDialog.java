/*
 * A recommendation dialog for the short video cleanup feature, stretched to the full window. The
 * constructor sets the layout, and bindClicks wires three views to onClick. Tapping the card
 * reports a stats event, opens ShortVideoCleanScanActivity with a from_source extra, and
 * dismisses. The two other views only dismiss. show resizes the window after the framework has
 * shown it.
 */
package clean;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.kot.applock.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.shortvideoclean.activity.ShortVideoCleanScanActivity;

/**
 * <p>
 * 说明：短视频清理工具弹窗
 * <p>
 */
public class ShortVideoDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to start the scan activity. No new-task flag is added to the intent, so an Activity
     * context is expected.
     */
    private Context context;

    public ShortVideoDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(com.miletix.filesgo.R.layout.dialog_short_video_recommend);
        bindClicks();
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20232, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20232, new Class[0], Void.TYPE);
            return;
        }
        super.show();

        // Attributes are applied after super.show. Width and height become MATCH_PARENT and the
        // decor view's padding is removed, so the content fills the window.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 绑定视图
     */
    private void bindClicks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20233, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20233, new Class[0], Void.TYPE);
            return;
        }
        findViewById(com.miletix.filesgo.R.id.short_i_know).setOnClickListener(this);
        findViewById(com.miletix.filesgo.R.id.short_close).setOnClickListener(this);
        findViewById(com.miletix.filesgo.R.id.short_video_card).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 20234, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 20234, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case com.miletix.filesgo.R.id.short_video_card: {
                StatsReporter.reportEvent( "home_page", "new_function", "");
                Intent intent = new Intent(context, ShortVideoCleanScanActivity.class);
                // The extra stores the value Dialog under from_source for the started activity.
                intent.putExtra("from_source", "Dialog");
                context.startActivity(intent);
                // The isShowing check keeps dismiss from running for taps that arrive after the
                // dialog has stopped showing.
                if (isShowing()) {
                    dismiss();
                }
                break;
            }
            // short_i_know and short_close share one path that only dismisses, with no event
            // reported.
            case com.miletix.filesgo.R.id.short_i_know:
            case com.miletix.filesgo.R.id.short_close: {
                if (isShowing()) {
                    dismiss();
                }
                break;
            }
        }
    }
}
