package clean;

import android.os.Bundle;

import org.alex.analytics.AnalyticsHub;

/**
 * The app's analytics events. Each call becomes one operation event (id 67240565, the one the
 * Wi-Fi scan sends) whose parameters are named by position, handed to the analytics SDK.
 */
public class StatsReporter {
    public static final int OPERATION_EVENT = 67240565;
    private static final String[] KEYS = {"name_s", "container_s", "from_source_s", "type_s", "text_s",
            "result_code_s", "style_s", "flag_s", "position_s", "action_s"};

    private static void send(String kind, Object... values) {
        Bundle params = new Bundle();
        params.putString("event_s", kind);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                params.putString(i < KEYS.length ? KEYS[i] : "p" + i + "_s", String.valueOf(values[i]));
            }
        }
        AnalyticsHub.getInstance().getTracker().send(OPERATION_EVENT, params);
    }

    public static void logEvent(String name) {
        send("event", name);
    }

    public static void logEvent(String name, String container, String from) {
        send("event", name, container, from);
    }

    public static void logEvent(String name, String container, String from, String type) {
        send("event", name, container, from, type);
    }

    public static void logEvent(String name, String container, String from, String type, String text) {
        send("event", name, container, from, type, text);
    }

    public static void logEvent(String name, String container, String from, String type, String text, String resultCode, String style, String flag, String position, String action) {
        send("event", name, container, from, type, text, resultCode, style, flag, position, action);
    }

    public static void reportEvent(String name, String container, String from) {
        send("event", name, container, from);
    }

    public static void reportEvent(String name, String container, String from, String type, String text) {
        send("event", name, container, from, type, text);
    }

    public static void reportEvent(String name, String container, String from, String type, String text, String resultCode, String style, String flag, String position, String action) {
        send("event", name, container, from, type, text, resultCode, style, flag, position, action);
    }

    public static void report(String name, String container, String from) {
        send("event", name, container, from);
    }

    public static void logAction(String name, String container, String from) {
        send("action", name, container, from);
    }

    public static void logAction(String name, String container, String from, String type, String text) {
        send("action", name, container, from, type, text);
    }

    public static void logClick(String name, String container, String from) {
        send("click", name, container, from);
    }

    public static void reportClick(String name, String container, String from) {
        send("click", name, container, from);
    }

    public static void reportClick(String name, String container, String from, String type) {
        send("click", name, container, from, type);
    }

    public static void logButtonClick(String name, String container, String from, String type, String text) {
        send("click", name, container, from, type, text);
    }

    public static void logNotificationClick(String name, String container, String from) {
        send("notification_click", name, container, from);
    }

    public static void logClickResult(String name, String container, String from, String result) {
        send("click", name, container, from, null, null, result);
    }

    public static void logSize(String name, String container, String from, String size) {
        send("size", name, container, from, null, size);
    }

    public static void logClickDetail(String name, String container, String from, String type, String text, String result) {
        send("click", name, container, from, type, text, result);
    }

    public static void logShow(String name, String container, String from) {
        send("show", name, container, from);
    }

    public static void reportShow(String name, String container, String from, String type) {
        send("show", name, container, from, type);
    }

    public static void logShowWithState(String name, String container, String from, String state) {
        send("show", name, container, from, state);
    }

    public static void logPageView(String name, String container, String from) {
        send("page", name, container, from);
    }

    public static void logPageShow(String name, String container, String from) {
        send("page", name, container, from);
    }

    public static void logPageEvent(String name, String container, String from, String type) {
        send("page", name, container, from, type);
    }

    public static void logPageTransition(String name, String container, String from, String type, String text, String resultCode, String style, String flag, String position, String action) {
        send("page", name, container, from, type, text, resultCode, style, flag, position, action);
    }

    public static void logSourceFrom(String name, String container, String from, String type) {
        send("source", name, container, from, type);
    }

    public static void reportSource(String name, String container, String from) {
        send("source", name, container, from);
    }

    public static void logStatus(String name, String container, String from) {
        send("status", name, container, from);
    }

    public static void logStatus(String name, String container, String from, String state) {
        send("status", name, container, from, state);
    }

    public static void logCardClick(String name, String from) {
        send("card_click", name, null, from);
    }

    public static void logCardShow(String name, String from) {
        send("card_show", name, null, from);
    }

    public static void logCardEvent(String name, String container, String from, String type, String text, String resultCode, String style) {
        send("operation", name, container, from, type, text, resultCode, style);
    }

    public static void logOperation(String name, String container, String from, String type, String text, String resultCode, String style) {
        send("operation", name, container, from, type, text, resultCode, style);
    }

    public static void logDetailedEvent(String name, String container, String from, String type, String text, String resultCode, String style) {
        send("operation", name, container, from, type, text, resultCode, style);
    }

    public static void logFeatureEvent(String name, String container, String from, String type, String text, String result) {
        send("feature", name, container, from, type, text, result);
    }

    public static void reportFeatureEvent(String name, String container, String from, String type) {
        send("feature", name, container, from, type);
    }

    public static void logNotificationEvent(String name, String container, String from, String type, String text) {
        send("notification", name, container, from, type, text);
    }

    public static void reportNotificationEvent(String name, String container, String from) {
        send("notification", name, container, from);
    }

    public static void logResult(String name, String container, String from, int result, int code) {
        send("result", name, container, from, null, null, result, code);
    }

    public static void logResultEnter(String name, String container, String from) {
        send("result_enter", name, container, from);
    }

    public static void logResultShow(String name, String from) {
        send("result_show", name, null, from);
    }

    public static void logResultDuration(String name, long duration, String container, String from) {
        send("result_duration", name, container, from, null, duration);
    }

    public static void reportDuration(String name, String container, String from, long duration) {
        send("duration", name, container, from, null, duration);
    }

    public static void logImpressionGap(String name, String container, String from, long gap) {
        send("impression_gap", name, container, from, null, gap);
    }

    public static void reportRetain(long delay) {
        send("retain", "retain_" + delay / 60000 + "m");
    }
}
