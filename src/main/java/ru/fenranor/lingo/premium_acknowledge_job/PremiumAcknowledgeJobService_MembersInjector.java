/*
 * Writes the three injected fields of PremiumAcknowledgeJobService from dependency providers. The
 * instance form pulls one value from each provider per injectMembers call. The static methods
 * assign a single field directly, so a caller holding its own providers can inject field by field,
 * as the component does. The fields are package-visible on the service, which is why these
 * assignments work from this package.
 */
package ru.fenranor.lingo.premium_acknowledge_job;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;

public final class PremiumAcknowledgeJobService_MembersInjector implements MembersInjector<PremiumAcknowledgeJobService> {
  /**
   * Supplies the acknowledge use case; whether each get returns a new object depends on the
   * provider passed in.
   */
  private final Provider<PremiumAcknowledgeJobUseCase> premiumAcknowledgeJobUseCaseProvider;

  private final Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider;

  private final Provider<FirebaseJobDispatcher> dispatcherProvider;

  public PremiumAcknowledgeJobService_MembersInjector(
      Provider<PremiumAcknowledgeJobUseCase> premiumAcknowledgeJobUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    this.premiumAcknowledgeJobUseCaseProvider = premiumAcknowledgeJobUseCaseProvider;
    this.premiumEndConnectionUseCaseProvider = premiumEndConnectionUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same three providers.
   */
  public static MembersInjector<PremiumAcknowledgeJobService> create(
      Provider<PremiumAcknowledgeJobUseCase> premiumAcknowledgeJobUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return new PremiumAcknowledgeJobService_MembersInjector(
        premiumAcknowledgeJobUseCaseProvider, premiumEndConnectionUseCaseProvider, dispatcherProvider);
  }

  /**
   * Each call asks all three providers for a value, so a caching provider yields the same objects
   * on repeated injection.
   */
  @Override
  public void injectMembers(PremiumAcknowledgeJobService instance) {
    injectPremiumAcknowledgeJobUseCase(instance, premiumAcknowledgeJobUseCaseProvider.get());
    injectPremiumEndConnectionUseCase(instance, premiumEndConnectionUseCaseProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null argument leaves the field null.
   */
  public static void injectPremiumAcknowledgeJobUseCase(PremiumAcknowledgeJobService instance,
      PremiumAcknowledgeJobUseCase premiumAcknowledgeJobUseCase) {
    instance.premiumAcknowledgeJobUseCase = premiumAcknowledgeJobUseCase;
  }

  /**
   * Same direct assignment for the end-connection use case field.
   */
  public static void injectPremiumEndConnectionUseCase(PremiumAcknowledgeJobService instance,
      PremiumEndConnectionUseCase premiumEndConnectionUseCase) {
    instance.premiumEndConnectionUseCase = premiumEndConnectionUseCase;
  }

  /**
   * Same direct assignment for the dispatcher field.
   */
  public static void injectDispatcher(PremiumAcknowledgeJobService instance,
      FirebaseJobDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
