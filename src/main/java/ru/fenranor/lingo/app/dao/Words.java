package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A word; its text lives in WordsTranslations. Table WORDS, see WordsDao.
 */
@Entity
public class Words {

    @Id
    @Expose
    private Long _id;

    public Words() {
    }

    public Words(Long _id) {
        this._id = _id;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
