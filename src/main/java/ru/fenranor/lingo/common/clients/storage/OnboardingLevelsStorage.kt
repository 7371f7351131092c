/*
 * Keeps a fixed list of seven onboarding levels with ids "1" to "7".
 */
package ru.fenranor.lingo.common.clients.storage

import ru.fenranor.lingo.on_boarding_level.model.LevelEntity

class OnboardingLevelsStorage() {
    /**
     * Only the first level has hasTooltip set; each instance builds its own read-only list.
     */
    val levels: List<LevelEntity> = listOf(
        LevelEntity("1", hasTooltip = true),
        LevelEntity("2", hasTooltip = false),
        LevelEntity("3", hasTooltip = false),
        LevelEntity("4", hasTooltip = false),
        LevelEntity("5", hasTooltip = false),
        LevelEntity("6", hasTooltip = false),
        LevelEntity("7", hasTooltip = false)
    )
}
