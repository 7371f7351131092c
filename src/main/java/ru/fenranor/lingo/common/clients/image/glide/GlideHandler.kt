/*
 * Loads user avatars into ImageViews with Glide, from a remote uri, from a server url built from
 * the user id, or from a local file. The two uri entry points apply the same rule: a blank uri
 * falls back to the server path for the user id, and Facebook graph links are moved to https.
 * Every load except the default one is resized to game_user_pic, center-cropped and rounded. Those
 * loads show the bundled user_pic drawable while loading and on error.
 */
package ru.fenranor.lingo.common.clients.image.glide

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.io.File

import ru.fenranor.lingo.R
import ru.fenranor.lingo.ServerHost
import ru.fenranor.lingo.common.clients.image.ImageHandler

class GlideHandler(val context: Context) : ImageHandler {
    /**
     * Created once from the constructor context and shared by every load this handler makes.
     */
    private val manager: RequestManager = Glide.with(context)

    override fun loadInviteListUserAvatar(uri: String, userId: Int, avatar: ImageView) {
        // isBlank is true for both empty and whitespace-only strings. For userId 42, the %d in the
        // template becomes 42.
        if (uri.isBlank()) {
            val lingoBaseUrl = String.format(userAvatarUrl, userId)
            setUserAvatar(lingoBaseUrl, avatar)
        } else {
            // Facebook avatar links are switched to https
            val finalUrl = if (uri.contains("graph.facebook.com"))
                uri.replace("http:", "https:")
            else
                uri
            setUserAvatar(finalUrl, avatar)
        }
    }

    /**
     * Same body as loadInviteListUserAvatar, so a change to one is not picked up by the other.
     */
    override fun loadUserAvatar(uri: String, userId: Int, avatar: ImageView) {
        if (uri.isBlank()) {
            val lingoBaseUrl = String.format(userAvatarUrl, userId)
            setUserAvatar(lingoBaseUrl, avatar)
        } else {
            val finalUrl = if (uri.contains("graph.facebook.com"))
                uri.replace("http:", "https:")
            else
                uri
            setUserAvatar(finalUrl, avatar)
        }
    }

    override fun loadUserAvatar(file: File, avatar: ImageView) {
        // Width and height both read game_user_pic, so the image is resized to a square.
        val width = context.resources.getDimensionPixelSize(R.dimen.game_user_pic)
        val height = context.resources.getDimensionPixelSize(R.dimen.game_user_pic)
        val radius = context.resources.getDimensionPixelSize(R.dimen.view_avatar_radius)
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // square.
        manager
                .load(file)
                .override(width, height)
                .apply(
                        RequestOptions()
                                .transform(
                                        CenterCrop(),
                                        RoundedCorners(radius)
                                )
                )
                .error(R.drawable.user_pic)
                .placeholder(R.drawable.user_pic)
                .into(avatar)
    }

    /**
     * Loads the bundled drawable with none of the resizing, cropping or rounding used by the other
     * loads.
     */
    override fun setDefaultUserAvatar(avatar: ImageView) {
        manager
                .load(R.drawable.user_pic)
                .into(avatar)
    }

    private fun setUserAvatar(uri: String, avatar: ImageView) {
        val width = context.resources.getDimensionPixelSize(R.dimen.game_user_pic)
        val height = context.resources.getDimensionPixelSize(R.dimen.game_user_pic)
        val radius = context.resources.getDimensionPixelSize(R.dimen.view_avatar_radius)
        manager
                .load(uri)
                .override(width, height)
                .apply(
                        RequestOptions()
                                .transform(
                                        CenterCrop(),
                                        RoundedCorners(radius)
                                )
                )
                .error(R.drawable.user_pic)
                .placeholder(R.drawable.user_pic)
                .into(avatar)
    }

    companion object {
        /**
         * Declared as a getter, so ServerHost.url runs on every access. String.format later fills
         * %d with the user id.
         */
        private val userAvatarUrl get() = ServerHost.url("https://api.avatars.example/files/userpics/%d")
    }
}
