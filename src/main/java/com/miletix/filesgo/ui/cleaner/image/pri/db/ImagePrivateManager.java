/*
 * Gives callers a null-tolerant front to the image_private DAO: a holder-class singleton fetches
 * the DAO once through the application context, and each method does nothing or returns an empty
 * list when no DAO was obtained.
 */
package com.miletix.filesgo.ui.cleaner.image.pri.db;

import clean.AppContext;

import java.util.ArrayList;
import java.util.List;

public class ImagePrivateManager {

    public static class InstanceHolder{
        /**
         * The holder class is initialised on the first getInstance call, so the database lookup
         * runs then, exactly once, guarded by JVM class initialisation.
         */
        static final ImagePrivateManager instance = new ImagePrivateManager();
    }

    public static ImagePrivateManager getInstance() {
        return InstanceHolder.instance;
    }

    private ImagePrivateDao dao;

    private ImagePrivateManager() {
        ImagePrivateDatabase database = ImagePrivateDatabase.getInstance(AppContext.context);
        // dao is fixed at construction; a null AppContext.context here leaves it null for the life of
        // the process.
        dao = database == null? null : database.getImagePrivateDao();
    }

    public void insert(ImageRecycle... items) {
        if (dao != null) {
            dao.insert(items);
        }
    }

    /**
     * With no DAO, insert and delete return without effect or error.
     */
    public void delete(ImageRecycle... items) {
        if (dao != null) {
            dao.delete(items);
        }
    }

    public List<ImageRecycle> queryByCreateTime(long time) {
        List<ImageRecycle> list = null;
        if (dao != null) {
            list = dao.queryByCreateTime(time);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public List<ImageRecycle> queryByUuid(String uuid) {
        List<ImageRecycle> list = null;
        if (dao != null) {
            list = dao.queryByUuid(uuid);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
