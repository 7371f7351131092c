/*
 * Holds one localized category name: the category it names, the language and the name text. The
 * greenDAO annotations describe the table, and Gson's @Expose marks the fields to serialize.
 */
package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The name of a category of phrases in one language. Table PHRASES_CATEGORIES_TRANSLATIONS, see
 * PhrasesCategoriesTranslationsDao.
 */
@Entity
public class PhrasesCategoriesTranslations {

    @Id(autoincrement = true)
    private Long _id;
    /**
     * Because it is a primitive long it can't be null; it stays 0 until it is set, and it maps to
     * a NOT NULL column.
     */
    @Expose
    private long _category;
    @Expose
    private long _language;
    @Expose
    private String name;

    public PhrasesCategoriesTranslations() {
    }

    public PhrasesCategoriesTranslations(Long _id, long _category, long _language, String name) {
        this._id = _id;
        this._category = _category;
        this._language = _language;
        this.name = name;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long get_category() {
        return _category;
    }

    public void set_category(long _category) {
        this._category = _category;
    }

    public long get_language() {
        return _language;
    }

    public void set_language(long _language) {
        this._language = _language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
