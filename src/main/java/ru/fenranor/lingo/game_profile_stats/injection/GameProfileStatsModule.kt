package ru.fenranor.lingo.game_profile_stats.injection

import dagger.Module

/**
 * Listed in GameProfileStatsComponent; everything the screen needs comes from the other modules there.
 */
@Module
class GameProfileStatsModule
