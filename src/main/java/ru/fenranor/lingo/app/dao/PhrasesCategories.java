package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A category of phrases; image is a path inside the images archive. Table PHRASES_CATEGORIES, see
 * PhrasesCategoriesDao.
 */
@Entity
public class PhrasesCategories {

    @Id
    @Expose
    private Long _id;
    @Expose
    private String image;

    public PhrasesCategories() {
    }

    public PhrasesCategories(Long _id, String image) {
        this._id = _id;
        this.image = image;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
