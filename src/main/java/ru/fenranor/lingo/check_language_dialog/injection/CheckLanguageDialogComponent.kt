/*
 * Dagger component for CheckLanguageDialog. It takes its bindings from AppComponent and
 * CheckLanguageDialogModule under ViewScope.
 */
package ru.fenranor.lingo.check_language_dialog.injection

import dagger.Component
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [CheckLanguageDialogModule::class])
interface CheckLanguageDialogComponent {

    /**
     * The dialog's own inject override is empty, so calling this has no visible effect on it.
     */
    fun inject(dialog: CheckLanguageDialog)

}
