package ru.fenranor.lingo.user_profile.model

/**
 * A graded playlist: how many of its scenarios have grades, and its content (LearnContent index).
 */
class PlaylistInfoDTO(var scenarioCount: Int, val content: Int)
