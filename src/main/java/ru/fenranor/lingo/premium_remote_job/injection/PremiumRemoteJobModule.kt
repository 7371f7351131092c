package ru.fenranor.lingo.premium_remote_job.injection

import dagger.Module

/**
 * Listed in PremiumRemoteJobComponent; everything the screen needs comes from the other modules there.
 */
@Module
class PremiumRemoteJobModule
