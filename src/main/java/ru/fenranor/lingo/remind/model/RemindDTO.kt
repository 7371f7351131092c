package ru.fenranor.lingo.remind.model

/**
 * Reminder schedule: days is a bit mask of weekdays, hours and minutes the time of day.
 */
class RemindDTO(val days: Int, val hours: Int, val minutes: Int)
