/*
 * Builds the BettingGamesRepository from both remote APIs, AuthenticatedService and PublicService,
 * through RepositoryModule.INSTANCE. get resolves the authenticated service first and the public
 * one second, so an exception from the first provider stops the call before the second is queried.
 * The static method accepts ready instances for callers outside the provider graph. Every path
 * rejects a null repository with a NullPointerException from Preconditions.
 */
package com.welrevia.stl.di;

import com.welrevia.stl.data.remote.AuthenticatedService;
import com.welrevia.stl.data.remote.PublicService;
import com.welrevia.stl.data.repositories.BettingGamesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBettingGamesRepositoryFactory implements Factory<BettingGamesRepository> {
  private final Provider<AuthenticatedService> authenticatedServiceProvider;

  private final Provider<PublicService> publicServiceProvider;

  public RepositoryModule_ProvideBettingGamesRepositoryFactory(
      Provider<AuthenticatedService> authenticatedServiceProvider,
      Provider<PublicService> publicServiceProvider) {
    this.authenticatedServiceProvider = authenticatedServiceProvider;
    this.publicServiceProvider = publicServiceProvider;
  }

  @Override
  public BettingGamesRepository get() {
    return provideBettingGamesRepository(authenticatedServiceProvider.get(), publicServiceProvider.get());
  }

  public static RepositoryModule_ProvideBettingGamesRepositoryFactory create(
      Provider<AuthenticatedService> authenticatedServiceProvider,
      Provider<PublicService> publicServiceProvider) {
    return new RepositoryModule_ProvideBettingGamesRepositoryFactory(authenticatedServiceProvider, publicServiceProvider);
  }

  public static BettingGamesRepository provideBettingGamesRepository(
      AuthenticatedService authenticatedService, PublicService publicService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBettingGamesRepository(authenticatedService, publicService));
  }
}
