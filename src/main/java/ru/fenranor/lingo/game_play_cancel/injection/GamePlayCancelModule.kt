package ru.fenranor.lingo.game_play_cancel.injection

import dagger.Module

/**
 * Listed in GamePlayCancelComponent; everything the screen needs comes from the other modules there.
 */
@Module
class GamePlayCancelModule
