package ru.fenranor.lingo.game_profile.eventbus

/**
 * EventBus event asking the tournament screen to reload its status.
 */
class UpdateTournamentInfoEvent
