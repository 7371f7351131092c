/*
 * Holds the text of one phrase in one language: a phrase reference, a language reference and the
 * text. The greenDAO annotations describe the table, and Gson's @Expose marks the fields to
 * serialize.
 */
package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The text of a phrase in one language. Table PHRASES_TRANSLATIONS, see PhrasesTranslationsDao.
 */
@Entity
public class PhrasesTranslations {

    @Id(autoincrement = true)
    private Long _id;
    /**
     * As a primitive it can't be null and defaults to 0, matching a NOT NULL column.
     */
    @Expose
    private long _phrase;
    @Expose
    private long _language;
    @Expose
    private String name;

    public PhrasesTranslations() {
    }

    public PhrasesTranslations(Long _id, long _phrase, long _language, String name) {
        this._id = _id;
        this._phrase = _phrase;
        this._language = _language;
        this.name = name;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long get_phrase() {
        return _phrase;
    }

    public void set_phrase(long _phrase) {
        this._phrase = _phrase;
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
