package ru.fenranor.lingo.game_choose_tournament.injection

import dagger.Module

/**
 * Listed in GameChooseTournamentComponent; everything the screen needs comes from the other modules there.
 */
@Module
class GameChooseTournamentModule
