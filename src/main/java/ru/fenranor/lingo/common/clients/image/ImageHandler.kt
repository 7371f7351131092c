/*
 * Contract for loading user avatars into ImageViews from a uri or user id, a local file, or a
 * default picture.
 */
package ru.fenranor.lingo.common.clients.image

import android.widget.ImageView

import java.io.File

interface ImageHandler {
    fun loadUserAvatar(uri: String, userId: Int, avatar: ImageView)
    fun loadInviteListUserAvatar(uri: String, userId: Int, avatar: ImageView)
    fun loadUserAvatar(file: File, avatar: ImageView)
    fun setDefaultUserAvatar(avatar: ImageView)
}
