/*
 * Gives the rest of the app a single entry point for recording and clearing installed apps,
 * forwarding insert() and deleteAll() to the DAO of the shared InstallAppDatabase built from
 * AppContext.context.
 */
package com.miletix.filesgo.db.popup;

import clean.AppContext;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstallAppManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * If the database cannot be created because AppContext.context was null, dao stays null,
     * and insert and deleteAll then do nothing without any error.
     */
    private InstallAppManager() {
        InstallAppDatabase database = InstallAppDatabase.getInstance(AppContext.context);
        if (database == null) {
            dao = null;
            return;
        }
        dao = database.installAppDao();
    }

    public static class SingletonHolder {
        /**
         * Built by the JVM's thread-safe class initialization the first time getInstance() touches
         * this holder, so the database is opened then rather than when InstallAppManager loads.
         */
        static final InstallAppManager instance = new InstallAppManager();
    }

    public static InstallAppManager getInstance() {
        return SingletonHolder.instance;
    }

    private AlreadyInstallAppDao dao;

    public void insert(AlreadyInstallApp... users) {
        if (PatchProxy.proxy(new Object[]{users}, this, changeQuickRedirect, false, 21652,
                new Class[]{AlreadyInstallApp[].class}, void.class).isSupported) {
            return;
        }

        // Copied to a local before the null check, and the same reference is used for the call.
        AlreadyInstallAppDao dao = this.dao;
        if (dao != null) {
            dao.insert(users);
        }
    }

    /**
     * Deletes all records.
     */
    public void deleteAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21654,
                new Class[0], void.class).isSupported) {
            return;
        }

        AlreadyInstallAppDao dao = this.dao;
        if (dao != null) {
            dao.deleteAll();
        }
    }
}
