package ru.fenranor.lingo.game.game.model;

/**
 * Game prices for one dictionary language; MoneyEngine keys the entries by dist_lang_id.
 */
public class MoneyConfig {
    public int dist_lang_id;
}
