package ru.fenranor.lingo;

import android.content.SharedPreferences;

/**
 * App settings, kept in the "Settings" preferences file that PreferencesClient also reads.
 */
public interface Settings {
    int getDictionaryId();

    String getDictionaryCode();

    int getUILanguageId();

    /** The UI language code, "" until one is chosen. */
    String getUILangCode();

    int getLevelId();

    int getUserId();

    /** -1 when the user signed in without a social network. */
    int getSocialNetworkId();

    long getLastUpdateTime();

    boolean isUpdated();

    boolean isPurchased();

    void setPurchased(boolean purchased);

    boolean isPolled();

    int getPollDay();

    void setPollDay(int day);

    void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
