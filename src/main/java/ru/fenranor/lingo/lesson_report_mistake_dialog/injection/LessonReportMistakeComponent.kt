/*
 * Dagger component for the report mistake dialog. It joins AppComponent's exposed bindings with
 * LessonReportMistakeModule under ViewScope, and inject fills the dialog's @Inject members.
 */
package ru.fenranor.lingo.lesson_report_mistake_dialog.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_report_mistake_dialog.LessonReportMistakeDialog

@ViewScope
@Component(
        dependencies = arrayOf(AppComponent::class),
        modules = arrayOf(
                LessonReportMistakeModule::class
        )
)
interface LessonReportMistakeComponent {
    fun inject(dialog: LessonReportMistakeDialog)
}
