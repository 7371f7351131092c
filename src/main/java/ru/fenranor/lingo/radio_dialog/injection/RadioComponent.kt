/*
 * View-scoped Dagger component for the radio dialog: it joins the adapter module with the remote
 * radio list source and the UI, dictionary and database language source modules, and takes the
 * remaining bindings from AppComponent through the component dependency.
 */
package ru.fenranor.lingo.radio_dialog.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.radio_dialog.RadioDialog
import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl

@ViewScope
@Component(
        modules = [
            RadioModule::class,
            RadioListRemoteSourceImpl::class,
            PreferencesUILanguageSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            DBLanguagesSourceImpl::class
        ],
        dependencies = [AppComponent::class]
)
interface RadioComponent {
    /**
     * Fills the dialog's injected fields from this component's bindings.
     */
    fun inject(dialog: RadioDialog)
}
