/*
 * Reads the product ad switch from the property file product_ad_control.prop through
 * PropertyFileConfig, behind one lazily created instance.
 */
package clean;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ProductAdControl extends PropertyFileConfig {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static ProductAdControl instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ProductAdControl getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,  21300, new Class[]{Context.class}, ProductAdControl.class);
        if (result.isSupported) {
            return (ProductAdControl) result.result;
        }
        if (instance == null) {
            synchronized (ProductAdControl.class) {
                if (instance == null) {
                    // The application context is stored, so the instance keeps no activity alive.
                    // Only the first caller's context is ever used.
                    instance = new ProductAdControl(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
    private ProductAdControl(Context context) {
        super(context, "product_ad_control.prop");
    }

    public boolean isEnabled(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,  21302, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the value 1 enables ads. A missing key reads as 0, which gives false.
        return getInt("enable", 0) == 1;
    }

}
