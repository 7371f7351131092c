/*
 * Holds one row of the card-text table as a mutable bean for SlidesTranslationsDao, which binds
 * its fields into statements and rebuilds it from cursor rows. The all-arguments constructor takes
 * its values in column order. Gson writes the card id, language, name and transcription but not
 * the local key when it is set to skip unmarked fields.
 */
package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The text of a card in one language, with its transcription. Table SLIDES_TRANSLATIONS, see
 * SlidesTranslationsDao.
 */
@Entity
public class SlidesTranslations {

    /**
     * Null until the row is inserted; the DAO then sets the generated AUTOINCREMENT row id here.
     */
    @Id(autoincrement = true)
    private Long _id;
    @Expose
    private long _slide;
    @Expose
    private long _language;
    /**
     * name and transcription may both be null; the table stores them as nullable TEXT, and a null
     * is read back as null.
     */
    @Expose
    private String name;
    @Expose
    private String transcription;

    public SlidesTranslations() {
    }

    public SlidesTranslations(Long _id, long _slide, long _language, String name, String transcription) {
        this._id = _id;
        this._slide = _slide;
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

    public long get_slide() {
        return _slide;
    }

    public void set_slide(long _slide) {
        this._slide = _slide;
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
