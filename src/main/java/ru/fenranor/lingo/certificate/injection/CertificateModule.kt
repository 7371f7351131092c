package ru.fenranor.lingo.certificate.injection

import dagger.Module

/**
 * Listed in CertificateComponent; everything the screen needs comes from the other modules there.
 */
@Module
class CertificateModule
