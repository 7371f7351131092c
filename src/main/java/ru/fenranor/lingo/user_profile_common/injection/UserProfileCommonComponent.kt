/*
 * Dagger component in ViewScope that builds the profile fragment's graph on top of AppComponent's
 * bindings. It uses UserProfileCommonModule and GameUserSourceImpl as modules and fills the
 * fragment's injected fields.
 */
package ru.fenranor.lingo.user_profile_common.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment

@ViewScope
@Component(
    dependencies = [AppComponent::class],
    modules = [UserProfileCommonModule::class, GameUserSourceImpl::class]
)
interface UserProfileCommonComponent {

    fun inject(fragment: UserProfileCommonFragment)

}
