/*
 * Provides one ProfileBehavior per view scope that writes a user's data into the given views and
 * loads the avatar through the injected ImageHandler. The User overload wraps the user in a
 * UserDTO and delegates, so all rendering happens in the UserDTO overload.
 */
package ru.fenranor.lingo.common.view.behaviors

import android.widget.ImageView
import android.widget.TextView
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.view.CountryView
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_invite_dialog.model.UserDTO

@Module
class ProfileBehaviorImpl{
    @Provides
    @ViewScope
    fun provideBehavior(imageHandler: ImageHandler) = object : ProfileBehavior {
        override fun setUser(user: User, name: TextView, avatar: ImageView, country: CountryView, level: TextView, status: TextView?) =
            setUser(UserDTO(user), name, avatar, country, level, status)
        override fun setUser(user: UserDTO, name: TextView, avatar: ImageView, country: CountryView, level: TextView, status: TextView?) {
            // An empty name shows the localized placeholder string instead of a blank label.
            if ("" == user.name) {
                name.setText(R.string.profile_no_name)
            } else {
                name.text = user.name
            }
            imageHandler.loadUserAvatar(user.avatar, user.id, avatar)
            // The country view is changed only when both code and name are non-empty; otherwise a
            // reused view keeps whatever country it showed before.
            if ("" != user.countryCode && "" != user.countryName) {
                country.setFlag(user.countryCode)
                country.text = user.countryName
            }
            if(status == null){
                // without a separate status view, level and status share one line
                level.text = String.format("%s | %s",
                    String.format(name.resources.getString(R.string.level_n), user.level),
                    name.resources.getStringArray(R.array.game_level)[user.status]
                )
            } else {
                level.text = String.format(name.resources.getString(R.string.level_n), user.level)
                // user.status is used as an index into the game_level string array, so it must be
                // within the array's bounds or the lookup throws.
                status.text = name.resources.getStringArray(R.array.game_level)[user.status]
            }
        }
    }
}
