/*
 * Reads and writes app settings in the private "Settings" preferences file, returning a fixed
 * default for each key never written. Writes use apply, so the in-memory value changes at once and
 * reaches disk later. The rate poll is a countdown: getPollDay starts at 3, callers store smaller
 * values through setPollDay, and isPolled turns true once the value is zero or below.
 */
package ru.fenranor.lingo;

import android.content.Context;
import android.content.SharedPreferences;

import ru.fenranor.lingo.model.Consts;

/**
 * Settings over the "Settings" preferences file, with the keys and defaults that the
 * Preferences*Source classes use.
 */
public class SharedPreferencesSettings implements Settings {
    /**
     * Public so other readers of this file use the same name; Android hands back one shared
     * preferences object per name, so separate instances of this class see each other's writes.
     */
    public static final String FILE = "Settings";

    private final SharedPreferences preferences;

    public SharedPreferencesSettings(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @Override
    public int getDictionaryId() {
        return preferences.getInt("PREF_DICTIONARY_ID", Consts.DefaultDictionary.ID);
    }

    @Override
    public String getDictionaryCode() {
        return preferences.getString("PREF_DICTIONARY_CODE", Consts.DefaultDictionary.CODE);
    }

    @Override
    public int getUILanguageId() {
        // -1 when no UI language id has been stored.
        return preferences.getInt("PREF_UI_LANGUAGE_ID", -1);
    }

    @Override
    public String getUILangCode() {
        return preferences.getString("PREF_LANGUAGE", "");
    }

    @Override
    public int getLevelId() {
        return preferences.getInt("PREF_LEVEL_ID", 0);
    }

    @Override
    public int getUserId() {
        return preferences.getInt("PREF_USER_ID", -1);
    }

    @Override
    public int getSocialNetworkId() {
        return preferences.getInt("PREF_SOCIAL_NETWORK_ID", -1);
    }

    @Override
    public long getLastUpdateTime() {
        return preferences.getLong("LAST_UPDATE_7n16", 0L);
    }

    @Override
    public boolean isUpdated() {
        return preferences.getBoolean("IS_UPDATED", false);
    }

    @Override
    public boolean isPurchased() {
        return preferences.getBoolean("PREF_PURCHASED", false);
    }

    @Override
    public void setPurchased(boolean purchased) {
        // apply reports no failure; a read right after already sees the new value.
        preferences.edit().putBoolean("PREF_PURCHASED", purchased).apply();
    }

    /** The rate poll is done once its countdown of app starts has run out. */
    @Override
    public boolean isPolled() {
        // With the default 3 this is false; after setPollDay(0) or any negative value it is true.
        return getPollDay() <= 0;
    }

    @Override
    public int getPollDay() {
        return preferences.getInt("PREF_POLL_DAY", 3);
    }

    @Override
    public void setPollDay(int day) {
        preferences.edit().putInt("PREF_POLL_DAY", day).apply();
    }

    @Override
    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The preferences object keeps only a weak reference to the listener, so the caller must
        // hold its own reference for callbacks to keep coming.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
