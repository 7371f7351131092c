package ru.fenranor.lingo.check_language_dialog.injection

import dagger.Module

/**
 * Listed in CheckLanguageDialogComponent; everything the screen needs comes from the other modules there.
 */
@Module
class CheckLanguageDialogModule
