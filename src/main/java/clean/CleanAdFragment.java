/*
 * Shows a used-of-total storage figure, a close button that notifies an optional listener, and a
 * switchable background on the loading view. onCreate keeps the application context, and
 * createContentView finds the views and fills in the storage text. refresh and updateStorageInfo
 * later re-read storage and rewrite the text. Every overridden or public method except
 * setCloseListener and shouldHandleBack first calls PatchProxy.proxy with its own id; when the
 * result reports isSupported, the patched result is returned and the body below is skipped.
 */
package clean;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlenix.utils.SizeFormatter;
import com.zenlenix.utils.StorageUtils;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;

public class CleanAdFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shared by every PatchProxy.proxy call in this class; the method id passed with it selects
     * which patched body may take over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context appContext;

    /**
     * Keeps the last successful storage reading (both start at 0), so a failed lookup leaves the
     * previous figures on screen.
     */
    private long usedBytes;
    private long totalBytes;

    private OnCloseListener closeListener;
    private View closeButton;

    private View loadingView;
    private TextView adSizeText;

    /**
     * Called when the close button is tapped, so the host can decide how to dismiss this fragment.
     */
    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Tells the base class that this fragment does not consume back presses itself.
     */
    @Override
    public boolean shouldHandleBack() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20431, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The application context is kept so that later storage lookups and drawable loads don't
        // depend on the hosting activity; applyBackground does nothing until this is set.
        appContext = getContext().getApplicationContext();
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20432, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // With a null parent, the root's layout parameters from the XML are not applied against a
        // container.
        View rootView = inflater.inflate(R.layout.fragment_main_ads, null);

        closeButton = rootView.findViewById(com.dranetix.av.R.id.iv_close);
        closeButton.setOnClickListener(this);
        loadingView = rootView.findViewById(R.id.all_loading);
        adSizeText = rootView.findViewById(R.id.text_size_ad);
        // Runs only after adSizeText is assigned, so the first storage figure reaches the screen.
        updateStorageInfo();

        int deviceHeight = getActivity().getResources().getDisplayMetrics().heightPixels;

        return rootView;
    }


    /**
     * Reads free and total space, derives used = total - free, and renders "used of total" into
     * adSizeText. For example, a total of 64 GB with 20 GB free stores 44 GB used.
     */
    public void updateStorageInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StorageUtils.StorageInfo storage = null;
        // Any exception from the lookup is swallowed and leaves storage null, so the previous byte
        // counts are reused.
        try {
            storage = StorageUtils.getStorageInfo(appContext);
        } catch (Exception ignored) {

        }
        if (storage != null && storage.space != null) {
            usedBytes = storage.space.total - storage.space.free;
            totalBytes = storage.space.total;
        }

        // formatStorageInfo returns null when formatting fails; that null is shown as an empty
        // string instead.
        String display = formatStorageInfo(appContext, usedBytes, totalBytes);
        // adSizeText is null before the view is created, so an early call only updates the stored
        // byte counts.
        if (adSizeText != null) {
            adSizeText.setText(TextUtils.isEmpty(display) ? "" : display);
        }
    }

    /**
     * Chooses between two gradient drawables for the loading view: true picks the one from the
     * other module's resources, false picks this module's second variant. The call is ignored
     * before onCreate or before the view exists, and a missing drawable is only logged.
     */
    public void applyBackground(boolean showCallOptimization) {
        if (PatchProxy.proxy(new Object[]{new Byte(showCallOptimization ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20434, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (appContext == null || loadingView == null) {
            return;
        }
        try {
            if (showCallOptimization) {
                loadingView.setBackground(appContext.getResources().getDrawable(com.dranetix.av.R.drawable.shape_gradient_rubbishbg));
            } else {
                loadingView.setBackground(appContext.getResources().getDrawable(R.drawable.shape_gradient_rubbishbg2));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20435, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the close button has a case here; the click is dropped when no listener has been
        // set.
        switch (v.getId()) {
            case com.dranetix.av.R.id.iv_close:
                if (closeListener != null) {
                    closeListener.onClose();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentPause();
    }

    @Override
    public void onFragmentResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentResume();
    }


    /**
     * Replaces any earlier listener; passing null stops close clicks from being forwarded.
     */
    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }


    /**
     * Recomputes the storage text through updateStorageInfo, which reads from the stored
     * application context.
     */
    public void refresh(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20439, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        updateStorageInfo();
    }

    /**
     * Formats both byte counts with SizeFormatter and fills the two placeholders of the
     * common_storage_info string. It returns null if there is no context or if either formatted
     * size is empty. Locale.US keeps the formatting of the surrounding pattern independent of the
     * device locale.
     */
    private String formatStorageInfo(Context context, long used, long total) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Long.valueOf(used), Long.valueOf(total)}, this, changeQuickRedirect, false, 20440, new Class[]{Context.class, Long.TYPE, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String usedText = SizeFormatter.formatSize(used);
        String totalText = SizeFormatter.formatSize(total);
        if (context == null || TextUtils.isEmpty(usedText) || TextUtils.isEmpty(totalText)) {
            return null;
        }
        return String.format(Locale.US, context.getString(R.string.common_storage_info), usedText, totalText);
    }
}
