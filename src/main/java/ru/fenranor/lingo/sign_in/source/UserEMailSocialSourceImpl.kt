/*
 * Supplies, per view scope, a source that resolves the email to use for a social-network user.
 * When the person has no email, it builds an identifier from the network id and the person's id
 * instead, so the result is never taken from an empty email.
 */
package ru.fenranor.lingo.sign_in.source

import android.text.TextUtils
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.model.SocialPerson
import rx.Observable

@Module
class UserEMailSocialSourceImpl {

    @ViewScope
    @Provides
    fun provideUserEMailSocialSource(): UserEMailSocialSource = object : UserEMailSocialSource {
        override fun getUserEmail(socialNetworkId: Int, socialPerson: SocialPerson): Observable<String> {
            return Observable.fromCallable({
                when {
                    // The value is computed when the Observable is subscribed, not when
                    // getUserEmail is called. For example, network 3 and person id "abc" give
                    // "3_abc"; a null email also counts as empty here.
                    TextUtils.isEmpty(socialPerson.email) -> String.format("%d_%s", socialNetworkId, socialPerson.id)
                    else -> socialPerson.email
                }
            })
        }
    }
}
