/*
 * Dagger component for the phrases screen. It draws on AppComponent's exposed bindings plus
 * ContentPhrasesModule and TTSRepositoryImpl under ViewScope, and injects them into
 * ContentPhrasesFragment.
 */
package ru.fenranor.lingo.content_phrases.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl
import ru.fenranor.lingo.content_phrases.ContentPhrasesFragment

@ViewScope
@Component(
    dependencies = [AppComponent::class],
    modules = [
        ContentPhrasesModule::class,
        TTSRepositoryImpl::class
    ]
)
interface ContentPhrasesComponent {
    fun inject(contentPhrasesFragment: ContentPhrasesFragment)
}
