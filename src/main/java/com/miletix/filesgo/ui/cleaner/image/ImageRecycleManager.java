/*
 * Keeps the image recycle-bin DAO behind one shared instance, so callers can insert, delete and
 * query ImageRecycleEntry rows without touching the database. The DAO is fetched once, in the
 * private constructor, from ImageRecycleDatabase using the app context. Each public method first
 * asks PatchProxy whether a redirect handles the call and, if so, returns its result. Otherwise it
 * goes to the DAO, but only when the DAO is non-null. With no database, writes do nothing and
 * queries return a new empty list.
 */
package com.miletix.filesgo.ui.cleaner.image;

import clean.AppContext;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 清理回收站管理类。
 */
public class ImageRecycleManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageRecycleDao recycleDao;

    private ImageRecycleManager() {
        ImageRecycleDatabase database = ImageRecycleDatabase.getInstance(AppContext.getContext());
        // recycleDao stays null for the life of the singleton if the database could not be
        // obtained, which is why every method below checks it.
        recycleDao = (database == null) ? null : database.getImageRecycleDao();
    }

    public static ImageRecycleManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void insert(ImageRecycleEntry...entries) {
        if (PatchProxy.proxy(new Object[]{entries}, this, changeQuickRedirect, false, 19319, new Class[]{ImageRecycleEntry[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (recycleDao != null) {
            recycleDao.insert(entries);
        }
    }

    public void delete(ImageRecycleEntry...entries) {
        if (PatchProxy.proxy(new Object[]{entries}, this, changeQuickRedirect, false, 19320, new Class[]{ImageRecycleEntry[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (recycleDao != null) {
            recycleDao.delete(entries);
        }
    }

    public List<ImageRecycleEntry> getItemsBefore(long time) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 19321, new Class[]{Long.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<ImageRecycleEntry> list = null;
        if (recycleDao != null) {
            list = recycleDao.getItemsBefore(time);
        }
        // Callers never receive null here: a missing DAO and a null DAO result both become a new
        // empty ArrayList, and queryByPath follows the same rule.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void removeByPath(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 19324, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (recycleDao != null) {
            recycleDao.removeByPath(path);
        }
    }

    public List<ImageRecycleEntry> queryByPath(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 19325, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<ImageRecycleEntry> list = null;
        if (recycleDao != null) {
            list = recycleDao.queryByPath(path);
        }
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * INSTANCE is built when this holder class is first initialised, which happens on the first
     * getInstance call; JVM class initialisation runs that construction once, even across threads.
     */
    public static class SingletonHolder {
        static final ImageRecycleManager INSTANCE = new ImageRecycleManager();
    }
}
