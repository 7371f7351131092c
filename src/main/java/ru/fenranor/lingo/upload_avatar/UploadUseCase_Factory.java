/*
 * Builds an UploadUseCase from six dependencies: the Application, the file and file-from-URI
 * sources, two preference-backed avatar sources, and the image-cache-clearing source. Each
 * dependency is held as a Provider and resolved only when get is called. The resolved values are
 * then passed to newInstance in the fixed order of the UploadUseCase constructor. The factory
 * keeps no instance of its own, so every get builds a new use case unless the caller caches the
 * factory's output.
 */
package ru.fenranor.lingo.upload_avatar;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.source.ClearImageCacheSource;
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSource;
import ru.fenranor.lingo.upload_avatar.source.FileSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource;

public final class UploadUseCase_Factory implements Factory<UploadUseCase> {
  /**
   * The six provider fields are set once in the constructor and never reassigned; their order
   * matches the parameter order of both create and newInstance.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FileSource> fileSourceProvider;

  private final Provider<FileFromUriSource> fileFromUriSourceProvider;

  private final Provider<PreferencesAvatarLocalNameSource>
      preferencesAvatarLocalNameSourceProvider;

  private final Provider<PreferencesAvatarUploadTimeSource>
      preferencesAvatarUploadTimeSourceProvider;

  private final Provider<ClearImageCacheSource> clearImageCacheSourceProvider;

  public UploadUseCase_Factory(
      Provider<Application> applicationProvider,
      Provider<FileSource> fileSourceProvider,
      Provider<FileFromUriSource> fileFromUriSourceProvider,
      Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider,
      Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider,
      Provider<ClearImageCacheSource> clearImageCacheSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.fileSourceProvider = fileSourceProvider;
    this.fileFromUriSourceProvider = fileFromUriSourceProvider;
    this.preferencesAvatarLocalNameSourceProvider = preferencesAvatarLocalNameSourceProvider;
    this.preferencesAvatarUploadTimeSourceProvider = preferencesAvatarUploadTimeSourceProvider;
    this.clearImageCacheSourceProvider = clearImageCacheSourceProvider;
  }

  @Override
  public UploadUseCase get() {
    // Java evaluates these arguments left to right, so each provider is queried once per call in
    // this order, and one that throws stops construction before later providers are asked.
    return newInstance(
        applicationProvider.get(),
        fileSourceProvider.get(),
        fileFromUriSourceProvider.get(),
        preferencesAvatarLocalNameSourceProvider.get(),
        preferencesAvatarUploadTimeSourceProvider.get(),
        clearImageCacheSourceProvider.get());
  }

  /**
   * Only stores the providers and resolves none of them, so building the factory triggers no
   * dependency work.
   */
  public static UploadUseCase_Factory create(
      Provider<Application> applicationProvider,
      Provider<FileSource> fileSourceProvider,
      Provider<FileFromUriSource> fileFromUriSourceProvider,
      Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider,
      Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider,
      Provider<ClearImageCacheSource> clearImageCacheSourceProvider) {
    return new UploadUseCase_Factory(
        applicationProvider,
        fileSourceProvider,
        fileFromUriSourceProvider,
        preferencesAvatarLocalNameSourceProvider,
        preferencesAvatarUploadTimeSourceProvider,
        clearImageCacheSourceProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build the use case without providers;
   * arguments pass straight through in constructor order and are not null-checked here.
   */
  public static UploadUseCase newInstance(
      Application application,
      FileSource fileSource,
      FileFromUriSource fileFromUriSource,
      PreferencesAvatarLocalNameSource preferencesAvatarLocalNameSource,
      PreferencesAvatarUploadTimeSource preferencesAvatarUploadTimeSource,
      ClearImageCacheSource clearImageCacheSource) {
    return new UploadUseCase(
        application,
        fileSource,
        fileFromUriSource,
        preferencesAvatarLocalNameSource,
        preferencesAvatarUploadTimeSource,
        clearImageCacheSource);
  }
}
