// Stand-in for the battery discharge module's receiver (com.powerdischarge), which no registry
// serves. It keeps the last battery level it was told.
package com.powerdischarge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryDischargeReceiver extends BroadcastReceiver {
    private int level = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        }
    }

    public int getLevel() {
        return level;
    }
}
