package ru.fenranor.lingo.rate_app_dialog.injection

import dagger.Module

/**
 * Listed in RateAppComponent; everything the screen needs comes from the other modules there.
 */
@Module
class RateAppModule
