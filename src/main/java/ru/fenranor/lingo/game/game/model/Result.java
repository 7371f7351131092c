package ru.fenranor.lingo.game.game.model;

/**
 * The game REST envelope: status 1 with data on success, status 0 (data usually null) when the
 * server refused.
 */
public class Result<T> {
    public int status;
    public T data;
}
