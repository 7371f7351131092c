/*
 * Assigns GameRatingActivity's injected fields from four providers. The settings field declared on
 * BaseActivity is set through BaseActivity's own injector. Presenter, adapter and decoration are
 * written directly, which works because those fields have package access and this class is in the
 * same package.
 */
package ru.fenranor.lingo.game_rating;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.game_rating.adapter.GameRatingAdapter;

public final class GameRatingActivity_MembersInjector implements MembersInjector<GameRatingActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<GameRatingPresenter> presenterProvider;

  private final Provider<GameRatingAdapter> adapterProvider;

  private final Provider<RecyclerView.ItemDecoration> decorationProvider;

  public GameRatingActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GameRatingPresenter> presenterProvider, Provider<GameRatingAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.decorationProvider = decorationProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<GameRatingActivity> create(
      Provider<Settings> settingsProvider, Provider<GameRatingPresenter> presenterProvider,
      Provider<GameRatingAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider) {
    return new GameRatingActivity_MembersInjector(settingsProvider, presenterProvider, adapterProvider, decorationProvider);
  }

  /**
   * Base-class settings are set first, then the three fields of this screen. Each provider is
   * resolved once per call.
   */
  @Override
  public void injectMembers(GameRatingActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  /**
   * Static setters let a component assign one field with an already-resolved value, without the
   * providers.
   */
  public static void injectPresenter(GameRatingActivity instance,
      GameRatingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(GameRatingActivity instance, GameRatingAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDecoration(GameRatingActivity instance,
      RecyclerView.ItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
