/*
 * Read-only settings values that SettingsUseCase zips together for the presenter's view.
 */
package ru.fenranor.lingo.settings.model

class SettingsDTO(
        val langName: String,
        val dictName: String,
        val remindDays: Int,
        val remindHours: Int,
        val remindMinutes: Int,
        val userId: Long
)
