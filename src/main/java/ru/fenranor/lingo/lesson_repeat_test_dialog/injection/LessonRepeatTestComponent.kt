/*
 * Dagger component for the repeat test dialog. It combines the bindings that AppComponent exposes
 * with LessonRepeatTestModule under ViewScope, and inject fills the dialog's @Inject members.
 */
package ru.fenranor.lingo.lesson_repeat_test_dialog.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_repeat_test_dialog.LessonRepeatTestDialog

@ViewScope
@Component(
        dependencies = arrayOf(AppComponent::class),
        modules = arrayOf(
                LessonRepeatTestModule::class
        )
)
interface LessonRepeatTestComponent {
    fun inject(dialog: LessonRepeatTestDialog)
}
