/*
 * Dagger component that injects UploadJobService. It takes app-wide bindings from AppComponent and
 * lists the source implementations as modules alongside UploadJobModule. Because it is ViewScope,
 * scoped bindings such as UploadJobUseCase live once per component instance, and UploadJobService
 * builds a new instance on every onStartJob.
 */
package ru.fenranor.lingo.upload_job.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSourceImpl
import ru.fenranor.lingo.upload_job.UploadJobService

@ViewScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(UploadJobModule::class,
        UploadUserAvatarSourceImpl::class, PreferencesUserSourceImpl::class,
        PreferencesDictionaryLanguageSourceImpl::class, DBLanguagesSourceImpl::class,
        DBUserSourceImpl::class))
interface UploadJobComponent {

    fun inject(service: UploadJobService)

}
