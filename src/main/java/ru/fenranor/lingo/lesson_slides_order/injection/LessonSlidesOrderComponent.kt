/*
 * Dagger component in view scope that builds on AppComponent. It combines the slide-order module
 * with the preferences order-source module so it can inject the slides-order activity.
 */
package ru.fenranor.lingo.lesson_slides_order.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl

@ViewScope
@Component(dependencies = [(AppComponent::class)], modules = [(LessonSlidesOrderModule::class), (PreferencesSlidesOrderSourceImpl::class)])
interface LessonSlidesOrderComponent {
    fun inject(activity: LessonSlidesOrderActivity)
}
