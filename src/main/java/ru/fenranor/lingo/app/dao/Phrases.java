package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A phrase; its text lives in PhrasesTranslations. Table PHRASES, see PhrasesDao.
 */
@Entity
public class Phrases {

    @Id
    @Expose
    private Long _id;

    public Phrases() {
    }

    public Phrases(Long _id) {
        this._id = _id;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
