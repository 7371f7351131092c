package ru.fenranor.lingo.game.game.model;

import java.util.List;

/**
 * The money config for every dictionary language.
 */
public class DataMoneyConfig {
    public List<MoneyConfig> moneyConfig;
}
