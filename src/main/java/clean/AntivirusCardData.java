/*
 * Antivirus card model of type 22. Its scanResult starts at -1, a value for which the action
 * handler logs no status.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class AntivirusCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int riskLevel = -1;
    public int scanResult = -1;

    @Override
    public int getType() {
        return 22;
    }
}
