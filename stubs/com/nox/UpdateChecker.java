// Stand-in for the self-update SDK (com.nox), which no registry serves. There is no update server
// here: a check always answers that the installed version is the latest.
package com.nox;

import android.content.Context;
import android.widget.Toast;

public final class UpdateChecker {
    private static int productId;

    private UpdateChecker() {
    }

    public static void init(Context context, int product) {
        productId = product;
    }

    public static void checkUpdate(Context context) {
        Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
    }
}
