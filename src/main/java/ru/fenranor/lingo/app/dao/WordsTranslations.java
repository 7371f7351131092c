/*
 * Holds the text of one word in one language, with an optional transcription. _word and _language
 * are required numbers, while name and transcription may be null and are then stored as NULL.
 */
package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The text of a word in one language, with its transcription. Table WORDS_TRANSLATIONS, see
 * WordsTranslationsDao.
 */
@Entity
public class WordsTranslations {

    @Id(autoincrement = true)
    private Long _id;
    @Expose
    private long _word;
    @Expose
    private long _language;
    @Expose
    private String name;
    @Expose
    private String transcription;

    public WordsTranslations() {
    }

    /**
     * Argument order matches the column order that WordsTranslationsDao.readEntity reads, _id
     * through transcription.
     */
    public WordsTranslations(Long _id, long _word, long _language, String name, String transcription) {
        this._id = _id;
        this._word = _word;
        this._language = _language;
        this.name = name;
        this.transcription = transcription;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long get_word() {
        return _word;
    }

    public void set_word(long _word) {
        this._word = _word;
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

    public String getTranscription() {
        return transcription;
    }

    public void setTranscription(String transcription) {
        this.transcription = transcription;
    }
}
