/*
 * Assembles a VideoDialogUseCase from three dependencies: a remote source for the video list, a
 * dictionary language preference source and a UI language preference source. On each get, every
 * provider is asked once, in constructor argument order, and a new use case is built from the
 * results. Instances are not kept here. Any reuse of the sources themselves depends on the
 * providers that were passed in.
 */
package ru.fenranor.lingo.video_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.video_dialog.source.VideoListRemoteSource;

public final class VideoDialogUseCase_Factory implements Factory<VideoDialogUseCase> {
  /**
   * Supplies the remote source the use case reads the video list from.
   */
  private final Provider<VideoListRemoteSource> videoListRemoteSourceProvider;

  /**
   * Supplies the stored dictionary language source.
   */
  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  /**
   * Supplies the stored UI language source.
   */
  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  public VideoDialogUseCase_Factory(Provider<VideoListRemoteSource> videoListRemoteSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    this.videoListRemoteSourceProvider = videoListRemoteSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
  }

  @Override
  public VideoDialogUseCase get() {
    // Providers are called left to right. If one throws, the ones after it are never asked and no
    // use case is built.
    return newInstance(videoListRemoteSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), preferencesUILanguageSourceProvider.get());
  }

  public static VideoDialogUseCase_Factory create(
      Provider<VideoListRemoteSource> videoListRemoteSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    return new VideoDialogUseCase_Factory(videoListRemoteSourceProvider, preferencesDictionaryLanguageSourceProvider, preferencesUILanguageSourceProvider);
  }

  /**
   * Takes ready-made dependencies and passes them to the constructor in the same order, without
   * touching any provider.
   */
  public static VideoDialogUseCase newInstance(VideoListRemoteSource videoListRemoteSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource) {
    return new VideoDialogUseCase(videoListRemoteSource, preferencesDictionaryLanguageSource, preferencesUILanguageSource);
  }
}
