/*
 * Holds one int, set at construction and read back through getValue; no code here changes it.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class BoostValue {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int value;

    public BoostValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
