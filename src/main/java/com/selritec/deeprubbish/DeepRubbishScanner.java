package com.selritec.deeprubbish;

import android.content.Context;

import clean.ActivityCallbacks;
import com.selritec.scanner.base.ScanHelper;

/**
 * The background scan the service starts, so results are ready before a screen asks.
 */
public class DeepRubbishScanner {

    public static class Scheduler {
        private static Scheduler instance;
        private final Context context;

        private Scheduler(Context context) {
            this.context = context.getApplicationContext();
        }

        public static synchronized Scheduler getInstance(Context context) {
            if (instance == null) {
                instance = new Scheduler(context);
            }
            return instance;
        }

        public void start() {
            if (ScanHelper.isEnabled(context)) {
                ActivityCallbacks.getInstance().startScan();
            }
        }
    }
}
