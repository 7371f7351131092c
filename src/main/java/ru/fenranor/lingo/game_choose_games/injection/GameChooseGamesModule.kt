package ru.fenranor.lingo.game_choose_games.injection

import dagger.Module

/**
 * Listed in GameChooseGamesComponent; everything the screen needs comes from the other modules there.
 */
@Module
class GameChooseGamesModule
