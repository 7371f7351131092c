/*
 * Dagger component, in ViewScope, that builds the content-words graph from AppComponent's bindings
 * plus ContentWordsModule and TTSRepositoryImpl, and injects ContentWordsFragment.
 */
package ru.fenranor.lingo.content_words.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl
import ru.fenranor.lingo.content_words.ContentWordsFragment

@ViewScope
@Component(dependencies = [AppComponent::class],
        modules = [
            ContentWordsModule::class,
            TTSRepositoryImpl::class
        ])
interface ContentWordsComponent {
    fun inject(fragment: ContentWordsFragment)
}
