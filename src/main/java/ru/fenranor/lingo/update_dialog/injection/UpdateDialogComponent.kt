/*
 * Dagger component, scoped to one view, that injects UpdateDialogFragment with bindings from
 * UpdateDialogModule and from the AppComponent it depends on.
 */
package ru.fenranor.lingo.update_dialog.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment

@ViewScope
@Component(modules = [(UpdateDialogModule::class)],
        dependencies = [(AppComponent::class)])
interface UpdateDialogComponent {
    fun inject(activity: UpdateDialogFragment)
}
