package ru.fenranor.lingo.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.SharedPreferencesSettings;

import static ru.fenranor.lingo.model.Scenarios.*;

/**
 * Fixed lesson plans: which exercises make up a test, a brainstorm module and a memorize game,
 * and the order in which the learning exercises follow one another. Picture cards have no
 * "select the translation" and no "listen and choose" exercise.
 */
public class Hardcode {
    /** Dictionary codes that ship without voice files. */
    private static final Set<String> NO_SOUND_DICTIONARIES = new HashSet<>(Arrays.asList("zh-tw"));

    private static final Scenarios[] CARDS_LEARN = {
            FLASHCARDS, CLOSED_FLASHCARDS, TRUE_FALSE, SELECT_CARD_4_OTHER_LANG, WRITING, LISTENING_WRITE_THE_WORD
    };
    private static final Scenarios[] TEXT_LEARN = {
            FLASHCARDS, CLOSED_FLASHCARDS, TRUE_FALSE, SELECT_CARD_4_OTHER_LANG, SELECT_TRANSLATION_YOU_LANG,
            WRITING, LISTENING_CHOOSE, LISTENING_WRITE_THE_WORD
    };

    public static boolean isNoSoundByDictLang() {
        String code = new SharedPreferencesSettings(LingoApp.getContext()).getDictionaryCode();
        return code != null && NO_SOUND_DICTIONARIES.contains(code.toLowerCase());
    }

    public static Scenarios[] getTestScenariosSequence(LearnContent content) {
        return content == LearnContent.CARDS
                ? new Scenarios[]{SELECT_CARD_4_OTHER_LANG, TRUE_FALSE, WRITING}
                : new Scenarios[]{SELECT_CARD_4_OTHER_LANG, SELECT_TRANSLATION_YOU_LANG, WRITING};
    }

    public static Scenarios[] getBrainstormScenariosSequence(LearnContent content) {
        return content == LearnContent.CARDS
                ? new Scenarios[]{FLASHCARDS, SELECT_CARD_4_OTHER_LANG, WRITING}
                : new Scenarios[]{FLASHCARDS, SELECT_TRANSLATION_YOU_LANG, WRITING};
    }

    public static Scenarios[] getMemorizeScenariosSequence(LearnContent content) {
        return content == LearnContent.CARDS
                ? new Scenarios[]{SELECT_CARD_4_OTHER_LANG, TRUE_FALSE}
                : new Scenarios[]{SELECT_CARD_4_OTHER_LANG, SELECT_TRANSLATION_YOU_LANG, TRUE_FALSE};
    }

    /**
     * The exercise that follows each learning exercise; the last one leads to the test, and the
     * test has no follower.
     */
    public static Map getNextLearnScenario(LearnContent content) {
        Scenarios[] order = content == LearnContent.CARDS ? CARDS_LEARN : TEXT_LEARN;
        Map<Scenarios, Scenarios> next = new HashMap<>();
        for (int i = 0; i < order.length; i++) {
            next.put(order[i], i + 1 < order.length ? order[i + 1] : TEST);
        }
        return next;
    }
}
