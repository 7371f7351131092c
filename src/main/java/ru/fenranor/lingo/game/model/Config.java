/*
 * Server configuration that arrives as a list of ConfigItem entries. init copies each name and
 * value into the data map, and getInt then reads by key with a default. The string constants are
 * the keys looked up in that map.
 */
package ru.fenranor.lingo.game.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Config {
    public List<ConfigItem> config = new ArrayList<>();
    public Map<String, String> data = new HashMap<>();

    public void init() {
        // Must run before any lookup, since data is empty until then; a repeated name keeps the
        // value of its last entry.
        for (ConfigItem item: config) {
            data.put(item.name, item.value);
        }
    }

    /**
     * Same fallback as getInt but for raw strings; a key mapped to null also falls back to the
     * default.
     */
    private String get(String key, String defaultValue) {
        String val = data.get(key);
        if (val == null) val = defaultValue;
        return val;
    }

    public int getInt(String key, int defaultValue) {
        String val = data.get(key);
        // A present but non-numeric value makes Integer.parseInt throw NumberFormatException
        // instead of returning the default.
        if (val != null) return Integer.parseInt(val);
        return defaultValue;
    }

    static public class ConfigItem {
        public int id;
        public String name = "";
        public String descr = "";
        public String value = "";
        public String field = "";
        public String values = "";
    }

    public static final String GAME_START_TIMEOUT                       = "game_start_timeout";
    public static final String DOWNLOAD_UPDATE_AFTER_GAMES_COUNT        = "download_update_after_games_count";
    public static final String RATE_APP_AFTER_WINS_COUNT                = "rate_app_after_wins_count";
    public static final String GAME_LEVEL_SUBSCRIPTION_LEVEL            = "game_level_subscription_level";
    public static final String GAME_LEVEL_SUBSCRIPTION                  = "game_level_subscription";
    public static final String SLIDE_TRANSFER_DELAY                     = "slide_transfer_delay";
    public static final String HELP_BLOCK_LEVEL                         = "help_block_level";
    public static final String GAME_LOOSE_COUNT                         = "game_loose_count";
}
