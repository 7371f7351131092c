/*
 * Mutable holder for an onboarding language code and id, with defaults.
 */
package ru.fenranor.lingo.common.clients.storage

import ru.fenranor.lingo.model.Consts

class OnBoardingDictionaryStorage() {
    var langCode = Consts.DefaultDictionary.CODE
    var langId = 2
}
