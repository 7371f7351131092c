/*
 * Supplies ContentUpdateUseCase to the Dagger graph by holding twelve providers, one per
 * constructor argument, and resolving them only when get() runs. The dependencies are a check use
 * case, a lesson config use case, and three preference sources named for update time, updated and
 * updating state. It also takes sources for deleting an images zip and unpacking images, a
 * database update source, and four remote sources for phrases, playlists, slides and words.
 * Control runs from create() to the constructor, then from get() to the use case constructor.
 * newInstance() is the provider-free path for callers that already hold the objects.
 */
package ru.fenranor.lingo.content_update_job.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSource;
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSource;
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSource;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSource;
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase;

/**
 * Nothing is cached, so each get() call produces a new ContentUpdateUseCase built from whatever
 * the twelve providers return at that moment.
 */
public final class ContentUpdateUseCase_Factory implements Factory<ContentUpdateUseCase> {
  /**
   * Holding the check use case behind a provider lets the graph decide whether it is shared or
   * rebuilt, and this factory keeps no instance of it or of any other dependency.
   */
  private final Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider;

  private final Provider<LessonConfigUseCase> lessonConfigUseCaseProvider;

  private final Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider;

  /**
   * PreferencesUpdatedSource and LessonConfigUseCase come from the splash package, so this factory
   * links the update job to types that splash code also uses.
   */
  private final Provider<PreferencesUpdatedSource> preferencesUpdatedSourceProvider;

  private final Provider<DeleteImagesZipSource> deleteImagesZipSourceProvider;

  private final Provider<UnpackImagesSource> unpackImagesSourceProvider;

  private final Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

  private final Provider<DBMakeUpdateSource> dbMakeUpdateSourceProvider;

  private final Provider<RemoteGetPhrasesSource> remoteGetPhrasesSourceProvider;

  private final Provider<RemoteGetPlaylistsSource> remoteGetPlaylistsSourceProvider;

  private final Provider<RemoteGetSlidesSource> remoteGetSlidesSourceProvider;

  private final Provider<RemoteGetWordsSource> remoteGetWordsSourceProvider;

  /**
   * Only stores references and calls no provider. A failure inside any dependency therefore
   * surfaces on the first get(), not when the factory is built.
   */
  public ContentUpdateUseCase_Factory(
      Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider,
      Provider<LessonConfigUseCase> lessonConfigUseCaseProvider,
      Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider,
      Provider<PreferencesUpdatedSource> preferencesUpdatedSourceProvider,
      Provider<DeleteImagesZipSource> deleteImagesZipSourceProvider,
      Provider<UnpackImagesSource> unpackImagesSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider,
      Provider<DBMakeUpdateSource> dbMakeUpdateSourceProvider,
      Provider<RemoteGetPhrasesSource> remoteGetPhrasesSourceProvider,
      Provider<RemoteGetPlaylistsSource> remoteGetPlaylistsSourceProvider,
      Provider<RemoteGetSlidesSource> remoteGetSlidesSourceProvider,
      Provider<RemoteGetWordsSource> remoteGetWordsSourceProvider) {
    this.checkContentUpdateUseCaseProvider = checkContentUpdateUseCaseProvider;
    this.lessonConfigUseCaseProvider = lessonConfigUseCaseProvider;
    this.preferencesUpdateTimeSourceProvider = preferencesUpdateTimeSourceProvider;
    this.preferencesUpdatedSourceProvider = preferencesUpdatedSourceProvider;
    this.deleteImagesZipSourceProvider = deleteImagesZipSourceProvider;
    this.unpackImagesSourceProvider = unpackImagesSourceProvider;
    this.preferencesUpdatingStateSourceProvider = preferencesUpdatingStateSourceProvider;
    this.dbMakeUpdateSourceProvider = dbMakeUpdateSourceProvider;
    this.remoteGetPhrasesSourceProvider = remoteGetPhrasesSourceProvider;
    this.remoteGetPlaylistsSourceProvider = remoteGetPlaylistsSourceProvider;
    this.remoteGetSlidesSourceProvider = remoteGetSlidesSourceProvider;
    this.remoteGetWordsSourceProvider = remoteGetWordsSourceProvider;
  }

  @Override
  public ContentUpdateUseCase get() {
    // All twelve parameter types differ, so passing them in the wrong order would fail to compile
    // rather than silently swap two values. Each provider is called once per get(), in constructor
    // order.
    return new ContentUpdateUseCase(
        checkContentUpdateUseCaseProvider.get(),
        lessonConfigUseCaseProvider.get(),
        preferencesUpdateTimeSourceProvider.get(),
        preferencesUpdatedSourceProvider.get(),
        deleteImagesZipSourceProvider.get(),
        unpackImagesSourceProvider.get(),
        preferencesUpdatingStateSourceProvider.get(),
        dbMakeUpdateSourceProvider.get(),
        remoteGetPhrasesSourceProvider.get(),
        remoteGetPlaylistsSourceProvider.get(),
        remoteGetSlidesSourceProvider.get(),
        remoteGetWordsSourceProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor. Its parameter order matches the
   * constructor's, and both match the order get() uses.
   */
  public static ContentUpdateUseCase_Factory create(
      Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider,
      Provider<LessonConfigUseCase> lessonConfigUseCaseProvider,
      Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider,
      Provider<PreferencesUpdatedSource> preferencesUpdatedSourceProvider,
      Provider<DeleteImagesZipSource> deleteImagesZipSourceProvider,
      Provider<UnpackImagesSource> unpackImagesSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider,
      Provider<DBMakeUpdateSource> dbMakeUpdateSourceProvider,
      Provider<RemoteGetPhrasesSource> remoteGetPhrasesSourceProvider,
      Provider<RemoteGetPlaylistsSource> remoteGetPlaylistsSourceProvider,
      Provider<RemoteGetSlidesSource> remoteGetSlidesSourceProvider,
      Provider<RemoteGetWordsSource> remoteGetWordsSourceProvider) {
    return new ContentUpdateUseCase_Factory(
        checkContentUpdateUseCaseProvider,
        lessonConfigUseCaseProvider,
        preferencesUpdateTimeSourceProvider,
        preferencesUpdatedSourceProvider,
        deleteImagesZipSourceProvider,
        unpackImagesSourceProvider,
        preferencesUpdatingStateSourceProvider,
        dbMakeUpdateSourceProvider,
        remoteGetPhrasesSourceProvider,
        remoteGetPlaylistsSourceProvider,
        remoteGetSlidesSourceProvider,
        remoteGetWordsSourceProvider);
  }

  /**
   * Builds the use case directly from resolved objects and bypasses every provider. Its argument
   * list has to stay in step with the ContentUpdateUseCase constructor, just like get().
   */
  public static ContentUpdateUseCase newInstance(
      CheckContentUpdateUseCase checkContentUpdateUseCase,
      LessonConfigUseCase lessonConfigUseCase,
      PreferencesUpdateTimeSource preferencesUpdateTimeSource,
      PreferencesUpdatedSource preferencesUpdatedSource,
      DeleteImagesZipSource deleteImagesZipSource,
      UnpackImagesSource unpackImagesSource,
      PreferencesUpdatingStateSource preferencesUpdatingStateSource,
      DBMakeUpdateSource dbMakeUpdateSource,
      RemoteGetPhrasesSource remoteGetPhrasesSource,
      RemoteGetPlaylistsSource remoteGetPlaylistsSource,
      RemoteGetSlidesSource remoteGetSlidesSource,
      RemoteGetWordsSource remoteGetWordsSource) {
    return new ContentUpdateUseCase(
        checkContentUpdateUseCase,
        lessonConfigUseCase,
        preferencesUpdateTimeSource,
        preferencesUpdatedSource,
        deleteImagesZipSource,
        unpackImagesSource,
        preferencesUpdatingStateSource,
        dbMakeUpdateSource,
        remoteGetPhrasesSource,
        remoteGetPlaylistsSource,
        remoteGetSlidesSource,
        remoteGetWordsSource);
  }
}
