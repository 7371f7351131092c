/*
 * Builds the lesson screen's Dagger graph for LessonMainActivity. It takes shared bindings from
 * AppComponent and combines LessonMainModule with the slide, user, time, language, slides-order
 * and type-count source modules. ViewScope means each scoped binding is created once per component
 * instance. LessonMainModule takes a Context in its constructor, so an instance of it must be
 * passed to the component builder.
 */
package ru.fenranor.lingo.lesson_main.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_main.LessonMainActivity
import ru.fenranor.lingo.lesson_main.source.DBSlidesSourceImpl
import ru.fenranor.lingo.lesson_main.source.LessonTimeSourceImpl
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSourceImpl
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(
        LessonMainModule::class, DBSlidesSourceImpl::class, DBUserSourceImpl::class,
        LessonTimeSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class,
        PreferencesUILanguageSourceImpl::class, PreferencesUserSourceImpl::class,
        PreferencesSlidesOrderSourceImpl::class, DBLanguagesSourceImpl::class,
        LessonTypesCountSourceImpl::class))
interface LessonMainComponent {
    /**
     * Exposes only member injection into the activity and no provision methods.
     */
    fun inject(activity: LessonMainActivity)
}
