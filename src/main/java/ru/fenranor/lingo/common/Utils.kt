/*
 * Shared helpers: default constants, a reminder delay calculation, and a language check that
 * guards starting LessonMainActivity with a bundle of lesson arguments.
 */
package ru.fenranor.lingo.common

import android.content.Intent
import android.support.v4.app.FragmentActivity
import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.app.helpers.ArgsBuilder
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog
import ru.fenranor.lingo.lesson_main.LessonMainActivity
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import java.util.Calendar

const val DEFAULT_INT = 0
const val DEFAULT_STRING = ""
const val DEFAULT_LONG = 0L
const val DEFAULT_DOUBLE = 0.toDouble()
const val DEFAULT_FLOAT = 0f
const val UNASSIGNED_EMAIL = "anonumous@a.ru"


/**
 * Returns the seconds until hours:minutes today; if that time is now or has passed, a day is
 * added. Example: at 20:00 with a reminder at 08:30, the raw delay is -41400 s, so the result is
 * 45000 s.
 */
fun getRemindDelay(hours: Int, minutes: Int): Int {
    val now = Calendar.getInstance()
    val remindTime = Calendar.getInstance()
    remindTime.set(Calendar.HOUR_OF_DAY, hours)
    remindTime.set(Calendar.MINUTE, minutes)
    val delay = remindTime.timeInMillis - now.timeInMillis
    val dDelay = delay.toInt() / 1000
    return if (dDelay > 0) dDelay else dDelay + 24 * 3600
}

/**
 * Only WORDS, CARDS and PHRASES are checked. They fail when the dictionary language equals the UI
 * language. With a null activity the check passes; otherwise CheckLanguageDialog is shown and
 * false is returned. Any other content returns true.
 */
fun checkLanguage(activity: FragmentActivity?, content: LearnContent): Boolean {
    val settings = SharedPreferencesSettings(LingoApp.getContext())
    when (content) {
        LearnContent.WORDS, LearnContent.CARDS, LearnContent.PHRASES -> {
            if (settings.dictionaryId == settings.uiLanguageId ) {
                if (activity == null)
                    return true
                else {
                    CheckLanguageDialog.newInstance().show(activity.supportFragmentManager,
                            "CheckLanguageDialog")
                    return false
                }
            }
        }
    }
    return true
}

fun FragmentActivity.startLessonMainActivity(content: LearnContent,
                                 scenario: Scenarios, playlistId: Long,
                                 brainstormModule: Int) {
    // The lesson does not start when the dialog is shown.
    if (!checkLanguage(this, content)) return
    // The extras carry content, scenario, playlist id and brainstorm module, built through
    // ArgsBuilder.
    val intent = Intent(this, LessonMainActivity::class.java)
    val bundle = ArgsBuilder.create()
            .put(content)
            .put(scenario)
            .putPlaylist(playlistId)
            .putBrainstorm(brainstormModule)
            .bundle()
    intent.putExtras(bundle)
    startActivity(intent)
}
