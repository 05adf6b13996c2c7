package com.miletix.filesgo.db.popup;

/**
 * 已安装app记录的操作接口
 */
public interface AlreadyInstallAppDao {

    /**
     * Inserts the given records into the database. Aborts on conflict.
     *
     * @param users the records to be inserted.
     */
    void insert (AlreadyInstallApp... users);

    /**
     * Deletes all records.
     */
    void deleteAll ();


}
