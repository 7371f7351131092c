package ru.fenranor.lingo.app.api.server;

import com.google.gson.annotations.Expose;

import ru.fenranor.lingo.app.dao.SlidesMarks;

/**
 * One slide mark as it is exchanged with the server (save_sync / load_sync): how the user marked
 * one item of one content type in one scenario, in one dictionary language.
 */
public class Sync {
    /** Server scenario ids of learning scenarios start here; see getScenarioToIos. */
    private static final int IOS_SCENARIO_BASE = 100;

    @Expose
    public int languageId;
    @Expose
    public int slideId;
    @Expose
    public int scenario;
    @Expose
    public int content;
    /** Marks.getI(). */
    @Expose
    public int mark;
    /** When the mark was set, in Unix seconds. */
    @Expose
    public int timestamp;

    public Sync() {
    }

    public Sync(SlidesMarks mark) {
        this.languageId = (int) mark.get_language();
        this.slideId = (int) mark.get_slide();
        this.scenario = mark.getScenario();
        this.content = mark.getContent();
        this.mark = mark.getMark();
        this.timestamp = mark.getTimestamp();
    }

    /**
     * The server (shared with the iOS app) numbers learning scenarios per content type:
     * 100 + content * 10 + scenario. Test, brainstorm and memorize keep their negative ids. A
     * value that is already in the server's form is returned as it is.
     */
    public static int getScenarioToIos(int content, int scenario) {
        if (scenario < 0 || scenario >= IOS_SCENARIO_BASE) {
            return scenario;
        }
        return IOS_SCENARIO_BASE + content * 10 + scenario;
    }

    /**
     * Reverse of getScenarioToIos; a value that is already in the app's form is returned as it is.
     */
    public static int getScenarioFromIos(int scenario) {
        if (scenario < IOS_SCENARIO_BASE) {
            return scenario;
        }
        return (scenario - IOS_SCENARIO_BASE) % 10;
    }
}
