/*
 * One day row: a title, a day number, and a checked flag that is mutable so the adapter can update
 * it in place.
 */
package ru.fenranor.lingo.remind_day.model

class RemindDaysDTO(val title: String, val day: Int, var checked: Boolean)
