/*
 * Holds a dictionary id, a code and an updated flag. The init block overwrites the field defaults
 * with the constructor arguments.
 */
package ru.fenranor.lingo.on_boarding_dictionary.model

import ru.fenranor.lingo.model.Consts

class OnBoardingDictionaryDTO(dictId: Int, dictCode: String, dictUpdated: Boolean) {
    var dictId = 2
    var dictCode = Consts.DefaultDictionary.CODE
    var dictUpdated: Boolean

    init {
        this.dictId = dictId
        this.dictCode = dictCode
        this.dictUpdated = dictUpdated
    }
}
