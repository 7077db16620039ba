/*
 * Assembles the AuthenticationRepository through
 * RepositoryModule.INSTANCE.provideRegisterRepository from four inputs: a Gson, the PublicService,
 * the AuthenticatedService and the UserAuthenticationStorage. The class and method names speak of
 * a register repository, but the result type is AuthenticationRepository. get resolves the four
 * providers left to right in that order, so an exception from one leaves the later providers
 * unqueried. The same storage type also feeds the authenticated HTTP client factory.
 */
package com.welrevia.stl.di;

import com.google.gson.Gson;
import com.welrevia.stl.data.remote.AuthenticatedService;
import com.welrevia.stl.data.remote.PublicService;
import com.welrevia.stl.data.repositories.AuthenticationRepository;
import com.welrevia.stl.storage.UserAuthenticationStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRegisterRepositoryFactory implements Factory<AuthenticationRepository> {
  private final Provider<Gson> gsonProvider;

  /**
   * Holds the PublicService provider despite its user-service name; the constructor and create
   * both take it as the second argument.
   */
  private final Provider<PublicService> userServiceProvider;

  private final Provider<AuthenticatedService> authenticatedServiceProvider;

  private final Provider<UserAuthenticationStorage> userAuthenticationStorageProvider;

  public RepositoryModule_ProvideRegisterRepositoryFactory(Provider<Gson> gsonProvider,
      Provider<PublicService> userServiceProvider,
      Provider<AuthenticatedService> authenticatedServiceProvider,
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    this.gsonProvider = gsonProvider;
    this.userServiceProvider = userServiceProvider;
    this.authenticatedServiceProvider = authenticatedServiceProvider;
    this.userAuthenticationStorageProvider = userAuthenticationStorageProvider;
  }

  @Override
  public AuthenticationRepository get() {
    return provideRegisterRepository(gsonProvider.get(), userServiceProvider.get(), authenticatedServiceProvider.get(), userAuthenticationStorageProvider.get());
  }

  public static RepositoryModule_ProvideRegisterRepositoryFactory create(
      Provider<Gson> gsonProvider, Provider<PublicService> userServiceProvider,
      Provider<AuthenticatedService> authenticatedServiceProvider,
      Provider<UserAuthenticationStorage> userAuthenticationStorageProvider) {
    return new RepositoryModule_ProvideRegisterRepositoryFactory(gsonProvider, userServiceProvider, authenticatedServiceProvider, userAuthenticationStorageProvider);
  }

  public static AuthenticationRepository provideRegisterRepository(Gson gson,
      PublicService userService, AuthenticatedService authenticatedService,
      UserAuthenticationStorage userAuthenticationStorage) {
    // A null from the module throws a NullPointerException here, so a failed build shows up when
    // the repository is requested rather than when it is first used.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRegisterRepository(gson, userService, authenticatedService, userAuthenticationStorage));
  }
}
