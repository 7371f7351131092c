/*
 * Declares a Dagger component, limited to ViewScope, that builds the lesson-types screen's
 * dependencies on top of AppComponent. Each listed source class is a Dagger module whose provider
 * method supplies one data-source implementation. LessonTypesModule is listed alongside them. An
 * AppComponent instance has to be handed to the component's builder before the activity can call
 * inject.
 */
package ru.fenranor.lingo.lesson_types.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.lesson_types.LessonTypesActivity
import ru.fenranor.lingo.lesson_types.source.GradeSourceImpl
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSourceImpl
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            LessonTypesModule::class,
            PlaylistInfoSourceImpl::class,
            TestTimestampSourceImpl::class,
            ControllerUserSourceImpl::class,
            GradeSourceImpl::class,
            PreferencesUILanguageSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            PreferencesUserSourceImpl::class,
            DBLanguagesSourceImpl::class,
            DBUserSourceImpl::class,
            PremiumLocalSourceImpl::class
        ]
)
interface LessonTypesComponent {

    /**
     * Fills the activity's injectable members from this graph. Anything the listed modules do not
     * provide has to be exposed by AppComponent.
     */
    fun inject(activity: LessonTypesActivity)

}
