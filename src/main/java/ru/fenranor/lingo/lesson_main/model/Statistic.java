package ru.fenranor.lingo.lesson_main.model;

import java.io.Serializable;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;

/**
 * The result of one finished lesson, as the statistics screen shows it and DBIO.stat stores it.
 */
public class Statistic implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Points for every right answer. */
    public static final int POINTS_PER_ANSWER = 10;

    public LearnContent content;
    public Scenarios scenario;
    /** The brainstorm module, 0 for other scenarios. */
    public int module;
    public long playlist;
    /** Percent of right answers among the questions of the lesson, 0-100. */
    public int grade;
    public int score;
    /** Seconds the lesson took. */
    public int time;
    /** Slides the lesson was built from. */
    public int slidesInLesson;
    /** Questions the lesson asked. */
    public int totalInLesson;
    public int known;
    public int needToRepeat;
    public int viewed;
    /** The overall progress in the dictionary, percent. */
    public float percent;

    public Statistic(LearnContent content, Scenarios scenario, int module, long playlist, LessonResult result,
                     int slideCount, int totalSlides, float progress, int durationSec) {
        this.content = content;
        this.scenario = scenario;
        this.module = module;
        this.playlist = playlist;
        this.known = result.getKnown();
        this.needToRepeat = result.getNeedToRepeat();
        this.viewed = result.getViewed();
        this.totalInLesson = slideCount;
        this.slidesInLesson = totalSlides;
        this.grade = slideCount > 0 ? Math.min(100, Math.round(known * 100f / slideCount)) : 0;
        this.score = known * POINTS_PER_ANSWER;
        this.percent = progress;
        this.time = Math.max(0, durationSec);
    }
}
