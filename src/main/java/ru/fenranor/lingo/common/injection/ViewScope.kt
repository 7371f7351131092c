package ru.fenranor.lingo.common.injection

import javax.inject.Scope

/**
 * One instance per screen (or job) component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewScope
