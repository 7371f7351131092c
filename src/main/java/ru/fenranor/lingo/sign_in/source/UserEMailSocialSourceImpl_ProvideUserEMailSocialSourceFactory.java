/*
 * Provides a UserEMailSocialSource for Dagger from the held UserEMailSocialSourceImpl module,
 * which needs no other dependency. Every get() calls the module method again and caches nothing.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory
    implements Factory<UserEMailSocialSource> {
  private final UserEMailSocialSourceImpl module;

  public UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory(
      UserEMailSocialSourceImpl module) {
    this.module = module;
  }

  @Override
  public UserEMailSocialSource get() {
    return provideUserEMailSocialSource(module);
  }

  public static UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory create(
      UserEMailSocialSourceImpl module) {
    return new UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory(module);
  }

  public static UserEMailSocialSource provideUserEMailSocialSource(UserEMailSocialSourceImpl instance) {
    // A null from the module method throws a NullPointerException with the fixed message, so the
    // injected value is never null.
    return Preconditions.checkNotNull(
        instance.provideUserEMailSocialSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
