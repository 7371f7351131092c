package ru.fenranor.lingo.common.clients.image.picasso

import android.content.Context
import android.widget.ImageView

import com.squareup.picasso.Picasso

import java.io.File

import ru.fenranor.lingo.R
import ru.fenranor.lingo.ServerHost
import ru.fenranor.lingo.common.clients.image.ImageHandler

/**
 * Implementation of how to handle images.
 *
 * @property context Context used for loading images.
 */
class PicassoHandler(val context: Context) : ImageHandler {

    /**
     * Load user avatar into the selected ImageView.
     *
     * @param uri String uri to the picture.
     * @param userId User id (used to build the avatar address when uri is blank).
     * @param avatar ImageView to accept the loaded avatar.
     */
    override fun loadUserAvatar(uri: String, userId: Int, avatar: ImageView) {
        // A blank uri, empty or whitespace only, falls back to the server address built from
        // userId.
        when {
            uri.isNotBlank() -> setUserAvatar(
                when {
                    uri.contains("graph.facebook.com") -> {
                        // Only Facebook Graph addresses are switched to https; every "http:" in
                        // the string is replaced, and other uris load exactly as given.
                        uri.replace("http:", "https:")
                    }
                    else -> uri
                },
                avatar
            )
            else -> {
                setDefaultUserAvatar(avatar)
                // The later request on the same view supersedes the bundled picture, which stays
                // if this one fails. For userId 42 this yields .../userpics/42.
                setUserAvatar(String.format(ServerHost.url("https://api.wordapp.example/app/files/userpics/%d"), userId), avatar)
            }
        }
    }

    /**
     * Load user avatar from file.
     *
     * @param file File with picture.
     * @param avatar ImageView to accept the loaded avatar.
     */
    override fun loadUserAvatar(file: File, avatar: ImageView) {
        // Keep this chain in step with setUserAvatar. Picasso rejects centerCrop without a prior
        // resize, so resizeDimen must stay before it.
        Picasso.with(context)
            .load(file)
            .resizeDimen(R.dimen.game_user_pic, R.dimen.game_user_pic)
            .centerCrop()
            .transform(RoundedCornersTransform(context, R.dimen.view_avatar_radius))
            .error(R.drawable.user_pic)
            .into(avatar)
    }

    /**
     * Load the user in Invites list avatar.
     *
     * @param uri String uri to the picture.
     * @param userId User id.
     * @param avatar ImageView to accept the loaded avatar.
     */
    override fun loadInviteListUserAvatar(uri: String, userId: Int, avatar: ImageView) {
        TODO("not implemented")
    }

    /**
     * Set default avatar to the selected ImageView.
     *
     * @param avatar ImageView to accept default avatar.
     */
    override fun setDefaultUserAvatar(avatar: ImageView) {
        Picasso.with(context)
            .load(R.drawable.user_pic)
            .into(avatar)
    }

    /**
     * Set user avatar by String uri to the selected ImageView.
     *
     * @param uri String uri to the picture.
     * @param avatar ImageView to accept the loaded avatar.
     */
    private fun setUserAvatar(uri: String, avatar: ImageView) {
        Picasso.with(context)
            .load(uri)
            .resizeDimen(R.dimen.game_user_pic, R.dimen.game_user_pic)
            .centerCrop()
            .transform(RoundedCornersTransform(context, R.dimen.view_avatar_radius))
            .error(R.drawable.user_pic)
            .into(avatar)
    }
}
