/*
 * Dagger component that fills a CertificateDialog's injected fields. Its bindings come from
 * AppComponent and from the listed modules: certificate sending, test grades, and the user,
 * language and dictionary sources from preferences and the database. Bindings marked ViewScope
 * live once per component instance.
 */
package ru.fenranor.lingo.certificate.injection

import dagger.Component
import ru.fenranor.lingo.certificate.CertificateDialog
import ru.fenranor.lingo.certificate.source.CertificateSendSourceImpl
import ru.fenranor.lingo.certificate.source.TestGradesSourceImpl
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class],
        modules = arrayOf(

                CertificateModule::class,
                TestGradesSourceImpl::class,
                CertificateSendSourceImpl::class,
                PreferencesUserSourceImpl::class,
                PreferencesUILanguageSourceImpl::class,
                PreferencesDictionaryLanguageSourceImpl::class,
                DBLanguagesSourceImpl::class
        ))interface CertificateComponent{

    /**
     * Call this once the dialog is created, before it reads any injected field.
     */
    fun inject(certificateDialog: CertificateDialog)

}
