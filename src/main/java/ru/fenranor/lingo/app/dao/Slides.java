package ru.fenranor.lingo.app.dao;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A picture card; image is a path inside the images archive. Table SLIDES, see SlidesDao.
 */
@Entity
public class Slides {

    @Id
    @Expose
    private Long _id;
    @Expose
    private String image;

    public Slides() {
    }

    public Slides(Long _id, String image) {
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
