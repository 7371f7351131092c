package ru.fenranor.lingo.onboarding_email_sign_in.injection

import dagger.Module

/**
 * Listed in OnBoardingEmailSignInComponent; everything the screen needs comes from the other modules there.
 */
@Module
class OnBoardingEmailSignInModule
