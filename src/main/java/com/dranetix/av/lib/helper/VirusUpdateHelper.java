package com.dranetix.av.lib.helper;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.dranetix.av.R;

/**
 * Stand-in for the cloud virus-database update: no update server is reachable here, so it
 * reports that the local library is up to date.
 */
public class VirusUpdateHelper {
    private final Activity activity;
    private String source;

    public VirusUpdateHelper(Activity activity) {
        this.activity = activity;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void start() {
        Log.i("VirusUpdateHelper", "update from " + source + ": up to date, version " + VirusLibrary.VERSION);
        Toast.makeText(activity, R.string.av_virus_lib_up_to_date, Toast.LENGTH_SHORT).show();
    }
}
