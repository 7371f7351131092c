package ru.fenranor.lingo.game.game.model;

/**
 * The server's acknowledgement of an event the client sent: code 0 means it was not carried out.
 */
public class AckResult {
    public int code;
}
