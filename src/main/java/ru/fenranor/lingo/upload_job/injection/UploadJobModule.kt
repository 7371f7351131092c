package ru.fenranor.lingo.upload_job.injection

import dagger.Module

/**
 * Listed in UploadJobComponent; everything the screen needs comes from the other modules there.
 */
@Module
class UploadJobModule
