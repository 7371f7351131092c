/*
 * Declares the Dagger component that injects LessonContentFragment, pulling bindings from
 * AppComponent and LessonContentModule under ViewScope.
 */
package ru.fenranor.lingo.lesson_content.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_content.LessonContentFragment

@ViewScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(LessonContentModule::class))
interface LessonContentComponent {
    fun inject(fragment: LessonContentFragment)
}
