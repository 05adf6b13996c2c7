package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Result list: the notification cleaner card (2).
 */
public class NotificationCleanerViewHolder extends ResultCardHolder {

    public NotificationCleanerViewHolder(Context context, View itemView) {
        super(context, itemView, R.string.result_card_notification, R.string.result_card_desc_notification);
    }
}
