/*
 * Dagger component for the phrase keyboard screen: it joins AppComponent's bindings with
 * KeyboardPhraseModule to inject KeyboardPhraseFragment.
 */
package ru.fenranor.lingo.keyboard_phrase.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.keyboard_phrase.KeyboardPhraseFragment

@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [KeyboardPhraseModule::class]
)
interface KeyboardPhraseComponent {

    fun inject(fragment: KeyboardPhraseFragment)

}
