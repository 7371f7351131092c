/*
 * Plain row holder for one FAST_CATEGORIES record with no logic of its own. FastCategoriesDao
 * builds it through the full constructor and reads it back through the getters when it fills
 * insert and update statements.
 */
package ru.fenranor.lingo.app.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Flat list of the categories that have lessons, per content type; android is "free" or "paid".
 * Table FAST_CATEGORIES, see FastCategoriesDao.
 */
@Entity
public class FastCategories {

    /**
     * Null until the row is inserted; the DAO then writes the SQLite row id back here, so a null
     * id marks a record not yet saved.
     */
    @Id(autoincrement = true)
    private Long _id;
    /**
     * Forms the composite index with _category, so queries on content alone, or on content and
     * category, can use it.
     */
    private int _content;
    private long _category;
    private String android;

    public FastCategories() {
    }

    public FastCategories(Long _id, int _content, long _category, String android) {
        this._id = _id;
        this._content = _content;
        this._category = _category;
        this.android = android;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int get_content() {
        return _content;
    }

    public void set_content(int _content) {
        this._content = _content;
    }

    public long get_category() {
        return _category;
    }

    public void set_category(long _category) {
        this._category = _category;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}
