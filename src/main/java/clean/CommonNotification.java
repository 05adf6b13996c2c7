package clean;

import android.content.Intent;

/**
 * One reminder notification as NCUtils posts it: key picks the RemoteViews layout, jumpType 1
 * sends intent as a broadcast and 0 starts it as an activity, id is the notification id.
 */
public class CommonNotification {
    public String key;
    public int jumpType;
    public Intent intent;
    public Object value;
    public String unit;
    public String title;
    public int titleRes;
    public int iconRes;
    public String content;
    public String buttonText;
    public NotifyTimeUnit timeUnit;
    /**
     * 1 asks for a heads-up notification.
     */
    public int style;
    public int id;

    public static class Builder {
        private final CommonNotification notification = new CommonNotification();

        public Builder setKey(String key) {
            notification.key = key;
            return this;
        }

        public Builder setJumpType(int jumpType) {
            notification.jumpType = jumpType;
            return this;
        }

        public Builder setIntent(Intent intent) {
            notification.intent = intent;
            return this;
        }

        public Builder setValue(Object value) {
            notification.value = value;
            return this;
        }

        public Builder setUnit(String unit) {
            notification.unit = unit;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            notification.iconRes = iconRes;
            return this;
        }

        public Builder setTitle(String title) {
            notification.title = title;
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            notification.titleRes = titleRes;
            return this;
        }

        public Builder setContent(String content) {
            notification.content = content;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            notification.buttonText = buttonText;
            return this;
        }

        public Builder setTimeUnit(NotifyTimeUnit timeUnit) {
            notification.timeUnit = timeUnit;
            return this;
        }

        public Builder setId(int id) {
            notification.id = id;
            return this;
        }

        public CommonNotification build() {
            return notification;
        }
    }
}
