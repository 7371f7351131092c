/*
 * One language row; the adapter changes checked in place.
 */
package ru.fenranor.lingo.select_language.model

class LanguageDTO(
    val title: String,
    val langId: Int,
    val code: String,
    var checked: Boolean
)
