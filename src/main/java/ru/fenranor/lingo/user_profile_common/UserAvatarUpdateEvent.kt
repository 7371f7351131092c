package ru.fenranor.lingo.user_profile_common

import java.io.File

/**
 * EventBus event carrying the user's new avatar file.
 */
class UserAvatarUpdateEvent(val file: File)
