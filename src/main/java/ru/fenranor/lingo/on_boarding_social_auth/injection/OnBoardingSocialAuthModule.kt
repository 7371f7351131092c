package ru.fenranor.lingo.on_boarding_social_auth.injection

import dagger.Module

/**
 * Listed in OnBoardingSocialAuthComponent; everything the screen needs comes from the other modules there.
 */
@Module
class OnBoardingSocialAuthModule
