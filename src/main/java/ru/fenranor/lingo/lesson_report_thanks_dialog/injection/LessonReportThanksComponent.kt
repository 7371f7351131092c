/*
 * Dagger component for the report thanks dialog. It joins AppComponent's exposed bindings with
 * LessonReportThanksModule under ViewScope, and inject fills the dialog's @Inject members.
 */
package ru.fenranor.lingo.lesson_report_thanks_dialog.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_report_thanks_dialog.LessonReportThanksDialog

@ViewScope
@Component(
        dependencies = arrayOf(AppComponent::class),
        modules = arrayOf(
                LessonReportThanksModule::class
        )
)
interface LessonReportThanksComponent {
    fun inject(dialog: LessonReportThanksDialog)
}
