/*
 * Holds a single integer status value set through the constructor.
 */
package ru.fenranor.lingo.game.game.model;

public class Status {
    public int status = 0;

    public Status(int status) {
        this.status = status;
    }
}
