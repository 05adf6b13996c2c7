/*
 * One link in a chain that reacts to a tapped home card by its position and may pass the call on
 * to next.
 */
package clean;

import android.app.Activity;

public interface CleanHandler {
    void handle(Activity activity, HomeCard card, int position, CleanHandler next);
}
