// Plain screen for the outside modules the app opens (short-video cleaner, power saver,
// notification-cleaner intro, customer service), which no registry serves: it says what it is.
package com.notification.nc;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public abstract class ModuleScreen extends Activity {
    /** The module's name, shown on the screen. */
    protected abstract String moduleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText(getString(com.miletix.filesgo.R.string.module_screen_text, moduleName()));
        setTitle(moduleName());
        setContentView(text);
    }
}
