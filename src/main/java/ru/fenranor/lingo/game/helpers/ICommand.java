package ru.fenranor.lingo.game.helpers;

/**
 * A callback with one argument.
 */
public interface ICommand<T> {
    void execute(T value);
}
