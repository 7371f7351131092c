/*
 * Dagger component for the content cards screen, scoped to ViewScope. It takes bindings from
 * AppComponent plus the cards and TTS modules, and injects ContentCardsFragment.
 */
package ru.fenranor.lingo.content_cards.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl
import ru.fenranor.lingo.content_cards.ContentCardsFragment

@ViewScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ContentCardsModule::class, TTSRepositoryImpl::class))
interface ContentCardsComponent {
    fun inject(fragment: ContentCardsFragment)
}
