/*
 * Helpers for lesson slides: one normalizes slide text, and the other picks which slide a
 * true/false round shows and wires the answer buttons to judge it.
 */
package ru.fenranor.lingo.lesson_content

import android.view.View
import ru.fenranor.lingo.app.api.DBIO.SlideData
import ru.fenranor.lingo.game.helpers.Helper

fun removePunctuationEtc(slideData: SlideData, punctuation: List<String>) : SlideData {
    // Names are set on a new SlideData built from the input, not on the input itself.
    val newSlide = SlideData(slideData)
    newSlide.ui_name = phraseFilter(slideData.ui_name, punctuation)
    newSlide.dict_name = phraseFilter(slideData.dict_name, punctuation)
    return newSlide
}

private fun phraseFilter(s: String, punctuation: List<String>) : String {
    var s = s
    for (i in punctuation.indices) {
        // Each entry is removed as a literal substring, in list order. The result is then
        // lowercased with the default locale, so "Hello, World!" with [",", "!"] becomes "hello
        // world".
        s = s.replace(punctuation[i], "")
    }
    s = s.toLowerCase()
    return s
}

fun getRandomSlideAndSetButtons(model: SlideData, listener: BaseAnswerListener): SlideData {
    val percent = Helper.getPercentForRandom(model.playlist.slides.size)
    val rand = Math.random()
    // When the draw in [0, 1) is below percent, the model itself is shown. Otherwise a random
    // playlist slide is shown, which may still be the same slide.
    val random: SlideData = if (rand < percent) model else model.playlist.slides.get(Helper.getRandom(model.playlist.slides.size))

    // True counts as correct only when the shown slide equals the model's slide, and the False
    // handler inverts this. If another slide is shown, False calls onCorrect.
    listener.setTrueBtnListener(View.OnClickListener {
        if (model.slide == random.slide) {
            listener.onCorrect()
        } else {
            listener.onWrong()
        }
    })

    listener.setFalseBtnListener(View.OnClickListener {
        if (model.slide == random.slide) {
            listener.onWrong()
        } else {
            listener.onCorrect()
        }
    })
    return random
}
