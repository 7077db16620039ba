/*
 * Serves as a Dagger Factory that builds a LoginViewModel from an AuthenticationRepository. The
 * Provider is stored at construction and queried again on each get, so each call yields a new view
 * model with whatever repository the provider returns at that moment. newInstance performs the
 * construction itself and can be called without the provider.
 */
package com.welrevia.stl.ui.login;

import com.welrevia.stl.data.repositories.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthenticationRepository> registerRepositoryProvider;

  public LoginViewModel_Factory(
      Provider<AuthenticationRepository> registerRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(registerRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<AuthenticationRepository> registerRepositoryProvider) {
    return new LoginViewModel_Factory(registerRepositoryProvider);
  }

  public static LoginViewModel newInstance(AuthenticationRepository registerRepository) {
    return new LoginViewModel(registerRepository);
  }
}
