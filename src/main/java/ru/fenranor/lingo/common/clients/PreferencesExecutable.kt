/*
 * Callback that applies a batch of edits to a preferences editor.
 */
package ru.fenranor.lingo.common.clients

import android.content.SharedPreferences

interface PreferencesExecutable {
    fun execute(editor: SharedPreferences.Editor): SharedPreferences.Editor
}
