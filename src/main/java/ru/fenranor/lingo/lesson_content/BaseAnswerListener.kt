/*
 * Callback contract for answer screens: it reports wrong or correct answers and accepts click
 * handlers for the false and true buttons.
 */
package ru.fenranor.lingo.lesson_content

import android.view.View
import ru.fenranor.lingo.common.view.base.BaseFragment

interface BaseAnswerListener : BaseFragment.Listener {
    fun onWrong()
    fun onCorrect()
    fun setFalseBtnListener(listener: View.OnClickListener)
    fun setTrueBtnListener(listener: View.OnClickListener)
}
