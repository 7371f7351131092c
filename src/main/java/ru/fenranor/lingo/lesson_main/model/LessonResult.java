package ru.fenranor.lingo.lesson_main.model;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.model.Marks;

/**
 * The answers of one lesson: the last mark of every slide answered, one per item and scenario (a
 * test asks the same item in several scenarios).
 */
public class LessonResult {

    private final Map<String, DBIO.SlideData> answered = new LinkedHashMap<>();

    public LessonResult() {
    }

    /** Records the slide's current mark; a later add of the same slide replaces it. */
    public void add(DBIO.SlideData slide) {
        answered.put(slide.content + ":" + slide.slide + ":" + slide.scenario, slide);
    }

    public int getKnown() {
        return count(Marks.I_KNOW);
    }

    public int getNeedToRepeat() {
        return count(Marks.NEED_TO_REPEAT);
    }

    /** How many slides got an answer. */
    public int getViewed() {
        return getKnown() + getNeedToRepeat();
    }

    public Collection<DBIO.SlideData> getSlides() {
        return answered.values();
    }

    /** Stores the marks for the current user, then calls done (with null) on this thread. */
    public void writeToDatabase(ICommand<Void> done) {
        DBIO.getInstance().slide.saveMarks(answered.values());
        if (done != null) {
            done.execute(null);
        }
    }

    private int count(Marks mark) {
        int count = 0;
        for (DBIO.SlideData slide : answered.values()) {
            if (slide.mark == mark) {
                count++;
            }
        }
        return count;
    }
}
