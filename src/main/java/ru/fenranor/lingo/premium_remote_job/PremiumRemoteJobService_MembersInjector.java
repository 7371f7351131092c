/*
 * Fills the package-visible use case field of PremiumRemoteJobService from a provider, drawing one
 * value per injectMembers call. The static injectPremiumRemoteJobUseCase writes the field
 * directly, which is how the component sets it without an injector instance.
 */
package ru.fenranor.lingo.premium_remote_job;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumRemoteJobService_MembersInjector implements MembersInjector<PremiumRemoteJobService> {
  private final Provider<PremiumRemoteJobUseCase> premiumRemoteJobUseCaseProvider;

  public PremiumRemoteJobService_MembersInjector(
      Provider<PremiumRemoteJobUseCase> premiumRemoteJobUseCaseProvider) {
    this.premiumRemoteJobUseCaseProvider = premiumRemoteJobUseCaseProvider;
  }

  public static MembersInjector<PremiumRemoteJobService> create(
      Provider<PremiumRemoteJobUseCase> premiumRemoteJobUseCaseProvider) {
    return new PremiumRemoteJobService_MembersInjector(premiumRemoteJobUseCaseProvider);
  }

  @Override
  public void injectMembers(PremiumRemoteJobService instance) {
    injectPremiumRemoteJobUseCase(instance, premiumRemoteJobUseCaseProvider.get());
  }

  public static void injectPremiumRemoteJobUseCase(PremiumRemoteJobService instance,
      PremiumRemoteJobUseCase premiumRemoteJobUseCase) {
    // A direct field write, so the field must stay non-private and in this package.
    instance.premiumRemoteJobUseCase = premiumRemoteJobUseCase;
  }
}
