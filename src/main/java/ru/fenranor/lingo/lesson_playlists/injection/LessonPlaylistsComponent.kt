/*
 * Dagger component for the lesson playlists screen. It takes app-wide bindings from AppComponent
 * and adds the screen module plus the source classes, which are listed here as modules. Because
 * LessonPlaylistsModule needs a Context in its constructor, Dagger cannot create it itself, so the
 * builder must be given an instance before build(). Calling inject then fills the activity's
 * @Inject members.
 */
package ru.fenranor.lingo.lesson_playlists.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity
import ru.fenranor.lingo.lesson_playlists.source.CategoryNameSourceImpl
import ru.fenranor.lingo.lesson_playlists.source.PlaylistsSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(
        dependencies = arrayOf(AppComponent::class),
        modules = arrayOf(
                LessonPlaylistsModule::class,
                CategoryNameSourceImpl::class,
                PlaylistsSourceImpl::class,
                PreferencesUpdateTimeSourceImpl::class,
                PreferencesUILanguageSourceImpl::class,
                PreferencesUserSourceImpl::class,
                PreferencesDictionaryLanguageSourceImpl::class,
                DBLanguagesSourceImpl::class,
                DBUserSourceImpl::class
        )
)
interface LessonPlaylistsComponent {
    /**
     * This must be called before the activity reads any injected field.
     */
    fun inject(activity: LessonPlaylistsActivity)
}
