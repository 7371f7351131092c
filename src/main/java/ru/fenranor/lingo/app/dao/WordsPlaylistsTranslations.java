/*
 * Holds one playlist name in one language; _playlist and _language are required numbers and name
 * may be null. Several rows may share a _playlist and _language pair, because the DAO's index on
 * them is not unique.
 */
package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The name of a playlist of words in one language. Table WORDS_PLAYLISTS_TRANSLATIONS, see
 * WordsPlaylistsTranslationsDao.
 */
@Entity
public class WordsPlaylistsTranslations {

    @Id(autoincrement = true)
    private Long _id;
    @Expose
    private long _playlist;
    @Expose
    private long _language;
    @Expose
    private String name;

    public WordsPlaylistsTranslations() {
    }

    /**
     * Argument order follows the table's column order, which is how the DAO calls it when reading
     * a row.
     */
    public WordsPlaylistsTranslations(Long _id, long _playlist, long _language, String name) {
        this._id = _id;
        this._playlist = _playlist;
        this._language = _language;
        this.name = name;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long get_playlist() {
        return _playlist;
    }

    public void set_playlist(long _playlist) {
        this._playlist = _playlist;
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
