/*
 * Gives the animator listeners late access to the view they toggle.
 */
package ru.fenranor.lingo.game_versus.injection

import android.view.View

interface RootListener {
    val root: View?
}
