/*
 * Base message whose isNeedReply returns true only when success_id is non-null.
 */
package ru.fenranor.lingo.game.game.model;

public class Success {
    public String success_id = null;

    public Success() {
    }

    public Success(String success_id) {
        this.success_id = success_id;
    }

    public boolean isNeedReply() {
        return success_id != null;
    }
}
