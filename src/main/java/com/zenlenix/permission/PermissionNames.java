package com.zenlenix.permission;

import android.Manifest;

/**
 * 权限定义
 */
public class PermissionNames {
    /**
     * 读写文件权限
     */
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
