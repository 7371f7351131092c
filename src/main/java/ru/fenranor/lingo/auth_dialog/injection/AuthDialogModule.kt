package ru.fenranor.lingo.auth_dialog.injection

import dagger.Module

/**
 * Listed in AuthDialogComponent; everything the screen needs comes from the other modules there.
 */
@Module
class AuthDialogModule
