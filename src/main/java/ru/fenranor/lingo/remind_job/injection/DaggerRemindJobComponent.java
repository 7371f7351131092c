/*
 * Wires the remind job graph and injects a RemindJobService with its use case and notification
 * behavior. A Builder gathers the two modules and the required AppComponent, then the constructor
 * runs initialize once to chain the providers. The PreferencesClient comes out of the AppComponent
 * through a small adapter class, feeds the PreferencesRemindSource provider, and that in turn
 * feeds the use case provider. Each wrapped provider creates its object once and reuses it for the
 * life of this component.
 */
package ru.fenranor.lingo.remind_job.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory;
import ru.fenranor.lingo.remind_job.RemindJobService;
import ru.fenranor.lingo.remind_job.RemindJobService_MembersInjector;
import ru.fenranor.lingo.remind_job.RemindJobUseCase;
import ru.fenranor.lingo.remind_job.RemindJobUseCase_Factory;
import ru.fenranor.lingo.remind_job.behaviors.NotificationBehavior;

public final class DaggerRemindJobComponent implements RemindJobComponent {
  /**
   * Adapts AppComponent.getPreferencesClient() to a Provider. It has to be set before the remind
   * source provider, which reads it.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesRemindSource> providePreferencesRemindSourceProvider;

  private Provider<RemindJobUseCase> remindJobUseCaseProvider;

  private Provider<NotificationBehavior> provideNotificationBehaviorProvider;

  private DaggerRemindJobComponent(RemindJobModule remindJobModuleParam, PreferencesRemindSourceImpl preferencesRemindSourceImplParam, AppComponent appComponentParam) {

    initialize(remindJobModuleParam, preferencesRemindSourceImplParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is fixed by dependencies: client provider, then remind source, then use case, since
   * each factory's create takes the previous provider. DoubleCheck.provider makes each one a
   * per-component single instance, so repeated inject calls share the same use case, source and
   * behavior.
   */
  private void initialize(final RemindJobModule remindJobModuleParam, final PreferencesRemindSourceImpl preferencesRemindSourceImplParam, final AppComponent appComponentParam) {



    this.getPreferencesClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(appComponentParam);

    this.providePreferencesRemindSourceProvider = DoubleCheck.provider(PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory.create(preferencesRemindSourceImplParam, getPreferencesClientProvider));

    this.remindJobUseCaseProvider = DoubleCheck.provider(RemindJobUseCase_Factory.create(providePreferencesRemindSourceProvider));

    this.provideNotificationBehaviorProvider = DoubleCheck.provider(RemindJobModule_ProvideNotificationBehaviorFactory.create(remindJobModuleParam));
  }

  @Override
  public void inject(RemindJobService service) {
    injectRemindJobService(service);
  }

  private RemindJobService injectRemindJobService(RemindJobService instance) {
    // The use case is resolved first and the notification behavior second. Both are cached
    // objects, so injecting several services through one component gives them the same instances.
    RemindJobService_MembersInjector.injectRemindJobUseCase(instance, remindJobUseCaseProvider.get());
    RemindJobService_MembersInjector.injectNotificationBehavior(instance, provideNotificationBehaviorProvider.get());
    return instance;
  }

  /**
   * The AppComponent is asked again on every get(). A null return throws a NullPointerException
   * with the message, because this component method is not marked nullable.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RemindJobModule remindJobModule;

    private PreferencesRemindSourceImpl preferencesRemindSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument fails right here through checkNotNull, not later in build().
     */
    public Builder remindJobModule(RemindJobModule remindJobModule) {
      this.remindJobModule = Preconditions.checkNotNull(remindJobModule);
      return this;
    }

    public Builder preferencesRemindSourceImpl(PreferencesRemindSourceImpl preferencesRemindSourceImpl) {
      this.preferencesRemindSourceImpl = Preconditions.checkNotNull(preferencesRemindSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The two modules fall back to new default instances when none was set. The AppComponent has
     * no fallback: checkBuilderRequirement throws an IllegalStateException naming AppComponent if
     * appComponent(...) was never called.
     */
    public RemindJobComponent build() {
      if (remindJobModule == null) {
        this.remindJobModule = new RemindJobModule();
      }
      if (preferencesRemindSourceImpl == null) {
        this.preferencesRemindSourceImpl = new PreferencesRemindSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRemindJobComponent(remindJobModule, preferencesRemindSourceImpl, appComponent);
    }
  }
}
