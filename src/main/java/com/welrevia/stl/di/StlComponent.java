/*
 * Declares the Dagger singleton component that ties the app's modules together and exposes the
 * view models and fragment injectors built from them. The module list supplies the API,
 * repository, storage and database bindings plus per-screen modules. Each
 * *_HiltModules.BindsModule adds its view model to the string-keyed map that viewModels returns.
 * viewModelFactory wraps that map as a ViewModelProvider.Factory, so every view model lookup goes
 * through the component. create builds the component through the generated DaggerStlComponent
 * factory, binding the given Context and Resources as instances any module can inject.
 */
package com.welrevia.stl.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.welrevia.stl.ui.account.AccountFragment_GeneratedInjector;
import com.welrevia.stl.ui.account.AccountViewModel_HiltModules;
import com.welrevia.stl.ui.credits.CreditsFragment_GeneratedInjector;
import com.welrevia.stl.ui.credits.CreditsModule;
import com.welrevia.stl.ui.credits.CreditsViewModel_HiltModules;
import com.welrevia.stl.ui.credits_request.CreditsRequestFragment_GeneratedInjector;
import com.welrevia.stl.ui.credits_request.CreditsRequestViewModel_HiltModules;
import com.welrevia.stl.ui.credits_requests_history.CreditsRequestsHistoryFragment_GeneratedInjector;
import com.welrevia.stl.ui.credits_requests_history.CreditsRequestsHistoryModule;
import com.welrevia.stl.ui.credits_requests_history.CreditsRequestsHistoryViewModel_HiltModules;
import com.welrevia.stl.ui.dashboard.DashboardFragment_GeneratedInjector;
import com.welrevia.stl.ui.dashboard.DashboardModule;
import com.welrevia.stl.ui.dashboard.DashboardViewModel_HiltModules;
import com.welrevia.stl.ui.draw.DrawFragment_GeneratedInjector;
import com.welrevia.stl.ui.draw.DrawModule;
import com.welrevia.stl.ui.draw.DrawViewModel_HiltModules;
import com.welrevia.stl.ui.draw_import.DrawImportFragment_GeneratedInjector;
import com.welrevia.stl.ui.draw_import.DrawImportViewModel_HiltModules;
import com.welrevia.stl.ui.login.LoginFragment_GeneratedInjector;
import com.welrevia.stl.ui.login.LoginViewModel_HiltModules;
import com.welrevia.stl.ui.main.MainViewModel_HiltModules;
import com.welrevia.stl.ui.results.ResultsFragment_GeneratedInjector;
import com.welrevia.stl.ui.results.ResultsModule;
import com.welrevia.stl.ui.results.ResultsViewModel_HiltModules;
import com.welrevia.stl.ui.transactiondetails.TransactionDetailsFragment_GeneratedInjector;
import com.welrevia.stl.ui.transactiondetails.TransactionDetailsModule;
import com.welrevia.stl.ui.transactiondetails.TransactionDetailsViewModel_HiltModules;
import com.welrevia.stl.ui.transactions.TransactionFragment_GeneratedInjector;
import com.welrevia.stl.ui.transactions.TransactionModule;
import com.welrevia.stl.ui.transactions.TransactionViewModel_HiltModules;

import dagger.BindsInstance;
import dagger.Component;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.Map;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The app's object graph, built once by StlApplication: the modules, every view model (keyed by
 * its class name through the *_HiltModules.BindsModule) and the fragments' injectors.
 */
@Singleton
@Component(modules = {
    ApiModule.class,
    RepositoryModule.class,
    StorageModule.class,
    DatabaseModule.class,
    DrawModule.class,
    DashboardModule.class,
    ResultsModule.class,
    TransactionModule.class,
    TransactionDetailsModule.class,
    CreditsModule.class,
    CreditsRequestsHistoryModule.class,
    AccountViewModel_HiltModules.BindsModule.class,
    CreditsViewModel_HiltModules.BindsModule.class,
    CreditsRequestViewModel_HiltModules.BindsModule.class,
    CreditsRequestsHistoryViewModel_HiltModules.BindsModule.class,
    DashboardViewModel_HiltModules.BindsModule.class,
    DrawViewModel_HiltModules.BindsModule.class,
    DrawImportViewModel_HiltModules.BindsModule.class,
    LoginViewModel_HiltModules.BindsModule.class,
    MainViewModel_HiltModules.BindsModule.class,
    ResultsViewModel_HiltModules.BindsModule.class,
    TransactionDetailsViewModel_HiltModules.BindsModule.class,
    TransactionViewModel_HiltModules.BindsModule.class,
})
public interface StlComponent extends
    AccountFragment_GeneratedInjector,
    CreditsFragment_GeneratedInjector,
    CreditsRequestFragment_GeneratedInjector,
    CreditsRequestsHistoryFragment_GeneratedInjector,
    DashboardFragment_GeneratedInjector,
    DrawFragment_GeneratedInjector,
    DrawImportFragment_GeneratedInjector,
    LoginFragment_GeneratedInjector,
    ResultsFragment_GeneratedInjector,
    TransactionDetailsFragment_GeneratedInjector,
    TransactionFragment_GeneratedInjector {

  // Keys are fully qualified class names, the same strings the factory below builds from
  // Class.getName.
  Map<String, Provider<ViewModel>> viewModels();

  /**
   * What `by viewModels()` and `by activityViewModels()` use: each view model from the map above.
   */
  @SuppressWarnings("unchecked")
  default ViewModelProvider.Factory viewModelFactory() {
    // A new stateless factory is made on each call, and it reads the map afresh on every create.
    return new ViewModelProvider.Factory() {
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The key is modelClass.getName(), so a request for DashboardViewModel looks up
        // "com.welrevia.stl.ui.dashboard.DashboardViewModel". A class with no entry makes get
        // return null, and the chained get then throws NullPointerException. The unchecked cast
        // relies on each key's provider producing an instance of that same class.
        return (T) viewModels().get(modelClass.getName()).get();
      }
    };
  }

  // Whatever Context is passed here becomes the @ApplicationContext binding for the whole graph.
  static StlComponent create(Context context, Resources resources) {
    return DaggerStlComponent.factory().create(context, resources);
  }

  // Dagger implements this contract. Both arguments are bound as instances, so no module needs a
  // @Provides method for them, and neither may be null because neither is marked @Nullable.
  @Component.Factory
  interface Factory {
    StlComponent create(@BindsInstance @ApplicationContext Context context,
        @BindsInstance Resources resources);
  }
}
