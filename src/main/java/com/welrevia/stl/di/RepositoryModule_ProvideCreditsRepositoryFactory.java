/*
 * Builds the CreditsRepository through RepositoryModule.INSTANCE from an AuthenticatedService
 * alone; unlike the betting games factory, it takes no PublicService input.
 */
package com.welrevia.stl.di;

import com.welrevia.stl.data.remote.AuthenticatedService;
import com.welrevia.stl.data.repositories.CreditsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCreditsRepositoryFactory implements Factory<CreditsRepository> {
  private final Provider<AuthenticatedService> authenticatedServiceProvider;

  public RepositoryModule_ProvideCreditsRepositoryFactory(
      Provider<AuthenticatedService> authenticatedServiceProvider) {
    this.authenticatedServiceProvider = authenticatedServiceProvider;
  }

  @Override
  public CreditsRepository get() {
    // The service is resolved anew on each call, and a null repository from the module throws a
    // NullPointerException.
    return provideCreditsRepository(authenticatedServiceProvider.get());
  }

  public static RepositoryModule_ProvideCreditsRepositoryFactory create(
      Provider<AuthenticatedService> authenticatedServiceProvider) {
    return new RepositoryModule_ProvideCreditsRepositoryFactory(authenticatedServiceProvider);
  }

  public static CreditsRepository provideCreditsRepository(
      AuthenticatedService authenticatedService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCreditsRepository(authenticatedService));
  }
}
