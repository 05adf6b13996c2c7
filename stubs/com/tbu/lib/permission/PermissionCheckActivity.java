// Stand-in for the permission library (com.tbu.lib.permission), which no registry serves.
// A see-through screen that asks the system for the permissions it is given and hands the
// answer to the waiting PermissionCallback.
package com.tbu.lib.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tbu.lib.permission.ui.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_REQUEST = "request";
    private int request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = getIntent().getIntExtra(EXTRA_REQUEST, 0);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            PermissionUtils.deliver(request, new String[0]);
            finish();
            return;
        }
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionUtils.deliver(request, denied.toArray(new String[0]));
        finish();
    }
}
