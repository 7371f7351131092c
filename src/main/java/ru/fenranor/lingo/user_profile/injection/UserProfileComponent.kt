/*
 * Dagger component that builds the object graph for the user profile screen and injects it into
 * UserProfileActivity. It takes app-wide bindings from AppComponent and adds UserProfileModule
 * plus many data-source modules. Each source module contributes one provider, such as
 * DBSlidesCountSourceImpl and DBStatisticsSourceImpl below. Create one component per screen and
 * call inject on its activity before the activity uses any injected field.
 */
package ru.fenranor.lingo.user_profile.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSourceImpl
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl
import ru.fenranor.lingo.user_profile.UserProfileActivity
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSourceImpl
import ru.fenranor.lingo.user_profile.source.DBStatisticsSourceImpl

@ViewScope
@Component(
    dependencies = [(AppComponent::class)],
    modules = [(UserProfileModule::class), (PremiumLocalSourceImpl::class), (PremiumRemoteSourceImpl::class),
        (PreferencesUserSourceImpl::class), (PreferencesDictionaryLanguageSourceImpl::class),
        (PreferencesSocialNetworkSourceImpl::class), (PreferencesSyncTimeSourceImpl::class),
        (PreferencesNoLoginGameTokenSourceImpl::class), (PreferencesAvatarUploadTimeSourceImpl::class),
        (PreferencesAvatarLocalNameSourceImpl::class), (DBStatisticsSourceImpl::class),
        (DBSlidesCountSourceImpl::class), (DBLanguagesSourceImpl::class), (DBUserSourceImpl::class),
        (ControllerUserSourceImpl::class), (ApplyDBSourceImpl::class), (FileSourceImpl::class),
        (LessonTypesCountSourceImpl::class)]
)
interface UserProfileComponent {
    /**
     * Fills the activity's injected members from this graph.
     */
    fun inject(activity: UserProfileActivity)
}
