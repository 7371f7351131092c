package ru.fenranor.lingo.common

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Renders lists as plain text: each opening li starts a new line with a bullet and a tab, and a
 * closing ul adds a line break.
 */
object UlTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable,
                           xmlReader: XMLReader?) {
        if (tag == "ul" && !opening) output.append("\n")
        if (tag == "li" && opening) output.append("\n\u2022\t")
    }
}
