package ru.fenranor.lingo.onboarding_email_sign_up.injection

import dagger.Module

/**
 * Listed in OnBoardingEmailSignUpComponent; everything the screen needs comes from the other modules there.
 */
@Module
class OnBoardingEmailSignUpModule
