/*
 * Holds one row of a virus database. loadFromCursor fills it by reading six named columns through
 * DbQueryHelper into the matching fields.
 */
package com.dranetix.av.lib.bean;

import android.database.Cursor;

import clean.DbQueryHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 病毒库记录
 */

public class VirusRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 文件hash
     */
    public String fileHash;
    /**
     * app  包名
     */
    public String pkgName;
    /**
     * app签名
     */
    public String signature;
    /**
     * 病毒名称
     */
    public String virusName;
    /**
     * 病毒行为
     */
    public String virusAct;
    /**
     * 病毒描述
     */
    public String descCn;

    /**
     * A null cursor leaves every field unchanged. The method reads only the cursor's current row
     * and never moves it, so the caller must position the cursor first.
     */
    public void loadFromCursor(Cursor cursor) {
        if (PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 12043, new Class[]{Cursor.class}, Void.TYPE).isSupported) {
            return;
        }
        if (cursor == null) {
            return;
        }
        this.fileHash = DbQueryHelper.getStringColumn(cursor, "file_hash");
        this.pkgName = DbQueryHelper.getStringColumn(cursor, "pkg_name");
        this.signature = DbQueryHelper.getStringColumn(cursor, "signature");
        this.virusName = DbQueryHelper.getStringColumn(cursor, "virus_name");
        this.virusAct = DbQueryHelper.getStringColumn(cursor, "virus_act");
        this.descCn = DbQueryHelper.getStringColumn(cursor, "desc_cn");
    }

}
