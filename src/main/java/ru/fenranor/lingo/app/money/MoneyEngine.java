/*
 * Defines a pluggable engine, installed through setEngine, that decides which content needs
 * premium and how often ads show; the defaults treat games and tournaments as free and push ad
 * limits to the maximum int. Per-language MoneyConfig entries are loaded with set and looked up by
 * the current dictionary id.
 */
package ru.fenranor.lingo.app.money;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.game.game.model.MoneyConfig;
import ru.fenranor.lingo.model.LearnContent;

public abstract class MoneyEngine {
    private static MoneyEngine instance;
    protected static final String TAG = MoneyEngine.class.toString();

    protected Map<Integer,MoneyConfig> gameMoney = new HashMap<>();

    public static final int RESULT = 100;

    public static void setEngine(MoneyEngine engine) {
        instance = engine;
    }

    public static MoneyEngine getInstance() {
        // Reading before setEngine fails fast with an exception rather than handing back null.
        if (instance==null) {
            throw new IllegalStateException("No engine used!!! Please create instance in App class in onCreate");
        }
        return instance;
    }

    public abstract boolean premiumCheck(GroupInfo content);
    public boolean gamePremiumCheck(LearnContent content) {
        return false;
    }
    public boolean tournamentPremiumCheck() {
        return false;
    }
    public long getAdInterval(){return Integer.MAX_VALUE;}
    public int getAdLevel(){return Integer.MAX_VALUE;}
    public int getAdRotation(){return Integer.MAX_VALUE;}
    public abstract boolean isPurchased();

    public void set(List<MoneyConfig >gameMoney){
        for (MoneyConfig money: gameMoney) {
            // Keyed by dist_lang_id, so a later config with the same id replaces an earlier one;
            // gameMoney() returns null when no entry matches the current dictionary id.
            this.gameMoney.put(money.dist_lang_id,money);
        }
    }

    protected int dictLang(){
        return Controller.getInstance().getSettings().getDictionaryId();
    }

    public MoneyConfig gameMoney() {
        return gameMoney.get(dictLang());
    }
}
