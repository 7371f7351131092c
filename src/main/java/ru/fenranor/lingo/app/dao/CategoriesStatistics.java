/*
 * Plain data holder for one CATEGORIES_STATISTICS row. CategoriesStatisticsDao fills it from a
 * cursor through the seven-argument constructor or the setters, and reads it through the getters
 * when it binds an insert or an update.
 */
package ru.fenranor.lingo.app.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A user's progress (percent) and average test grade in one category, per dictionary language.
 * Table CATEGORIES_STATISTICS, see CategoriesStatisticsDao.
 */
@Entity
public class CategoriesStatistics {

    /**
     * Boxed so it can stay null until the first insert. CategoriesStatisticsDao then leaves the
     * key column unbound so SQLite picks the row id, and afterwards writes that id back here.
     */
    @Id(autoincrement = true)
    private Long _id;
    /**
     * _user, _language, _content and _category together form the table's unique index, so two
     * objects with the same four values cannot both be inserted as separate rows.
     */
    private long _user;
    private long _language;
    private int _content;
    private long _category;
    private int progress;
    private int grade;

    public CategoriesStatistics() {
    }

    public CategoriesStatistics(Long _id, long _user, long _language, int _content, long _category, int progress, int grade) {
        this._id = _id;
        this._user = _user;
        this._language = _language;
        this._content = _content;
        this._category = _category;
        this.progress = progress;
        this.grade = grade;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long get_user() {
        return _user;
    }

    public void set_user(long _user) {
        this._user = _user;
    }

    public long get_language() {
        return _language;
    }

    public void set_language(long _language) {
        this._language = _language;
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

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
