package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A playlist (lesson) of words in category _cat; image is a path inside the images archive. Table
 * WORDS_PLAYLISTS, see WordsPlaylistsDao.
 */
@Entity
public class WordsPlaylists {

    @Id
    @Expose
    private Long _id;
    @Expose
    private long _cat;
    @Expose
    private String image;

    public WordsPlaylists() {
    }

    public WordsPlaylists(Long _id, long _cat, String image) {
        this._id = _id;
        this._cat = _cat;
        this.image = image;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long get_cat() {
        return _cat;
    }

    public void set_cat(long _cat) {
        this._cat = _cat;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
