/*
 * Shows an about screen whose back button closes it and whose version line joins the version and
 * build strings; tapping the icon a fourth time appends device debug info to that line.
 */
package com.miletix.filesgo.ui.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import clean.DeviceInfo;

import com.zenlenix.ui.activity.BaseActivity;
import com.miletix.filesgo.R;

import java.util.Locale;

public class AboutUsActivity extends BaseActivity {
	private TextView versionView;
	/**
	 * Counts icon taps and is never reset, so the debug info appears at most once per activity
	 * instance.
	 */
	private int clickCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStatusBarColor(this.getResources().getColor(R.color.white));
		setStatusBarLightMode(true);

		setContentView(R.layout.activity_about_us);
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		versionView = (TextView) findViewById(R.id.app_version);
		// For example, version "1.2" and build "34" give "1.2.34", which is then inserted into the
		// about template.
		String showVersion = getString(R.string.app_version) + "." + getString(R.string.app_build);
		String versionText = String.format(Locale.US, getString(R.string.about_app_version), showVersion);

		versionView.setText(versionText);
	}

	// On the fourth tap of the icon, the extra info is appended to the version text once.
	public void onClickIcon(View view) {
		if (clickCount == 3) {
			StringBuffer sbVer = new StringBuffer();
			// Builds on the text already shown, so the debug info lands on a new line under the
			// formatted version.
			sbVer.append(versionView.getText().toString()).append("\n").append(DeviceInfo.getDebugInfo());
			versionView.setText(sbVer.toString());
		}
		clickCount++;
	}
}
