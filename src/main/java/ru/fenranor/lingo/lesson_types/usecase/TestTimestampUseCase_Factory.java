/*
 * Builds a TestTimestampUseCase for Dagger from a GetDBUserUseCase and a TestTimestampSource, each
 * taken from its Provider at the moment get() runs.
 */
package ru.fenranor.lingo.lesson_types.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_types.source.TestTimestampSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class TestTimestampUseCase_Factory implements Factory<TestTimestampUseCase> {
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<TestTimestampSource> testTimestampSourceProvider;

  public TestTimestampUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<TestTimestampSource> testTimestampSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.testTimestampSourceProvider = testTimestampSourceProvider;
  }

  @Override
  public TestTimestampUseCase get() {
    // The user use case comes first, then the timestamp source, matching the constructor, and a
    // new instance is returned on every call.
    return new TestTimestampUseCase(getDBUserUseCaseProvider.get(), testTimestampSourceProvider.get());
  }

  public static TestTimestampUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<TestTimestampSource> testTimestampSourceProvider) {
    // Only stores the providers; nothing is resolved yet.
    return new TestTimestampUseCase_Factory(getDBUserUseCaseProvider, testTimestampSourceProvider);
  }

  public static TestTimestampUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      TestTimestampSource testTimestampSource) {
    // Constructs the use case directly for callers that already hold both dependencies.
    return new TestTimestampUseCase(getDBUserUseCase, testTimestampSource);
  }
}
