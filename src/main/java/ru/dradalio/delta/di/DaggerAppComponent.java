/*
 * Builds the application's dependency graph: a component created from the Application holds lazily
 * evaluated providers for context, preferences, network, database, repositories and view models,
 * and hands them to screens and a notification service through per-class injector factories.
 * Construction must run initialize before initialize2, because the second half reads providers the
 * first half assigned, and the view-model map is built only after every view-model provider field
 * is set. Scoped objects are wrapped in DoubleCheck and shared for the component's life, while
 * unscoped ones are rebuilt on each request. Each activity, fragment or service gets a short-lived
 * subcomponent whose inject method fills its fields from the shared component.
 */
package ru.dradalio.delta.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

import ru.dradalio.delta.Application;
import ru.dradalio.delta.Application_MembersInjector;
import ru.dradalio.delta.api.Api;
import ru.dradalio.delta.api.ApiHostManager;
import ru.dradalio.delta.api.ApiService;
import ru.dradalio.delta.api.Api_Factory;
import ru.dradalio.delta.database.AppDatabase;
import ru.dradalio.delta.di.android.ActivityModule_ContributeAuthActivity;
import ru.dradalio.delta.di.android.ActivityModule_ContributeBarcodeActivity;
import ru.dradalio.delta.di.android.ActivityModule_ContributeCheckpointsActivity;
import ru.dradalio.delta.di.android.ActivityModule_ContributeMainActivity;
import ru.dradalio.delta.di.android.ActivityModule_ContributeSearchActivity;
import ru.dradalio.delta.di.android.ActivityModule_ContributeSettingsActivity;
import ru.dradalio.delta.di.android.FragmentsModule_ContributeAuthMenuFragment;
import ru.dradalio.delta.di.android.FragmentsModule_ContributeBarcodeFragment;
import ru.dradalio.delta.di.android.FragmentsModule_ContributeInappAdsFragment;
import ru.dradalio.delta.di.android.FragmentsModule_ContributeLoginFragment;
import ru.dradalio.delta.di.android.FragmentsModule_ContributeNotificationsFragment;
import ru.dradalio.delta.di.android.FragmentsModule_ContributeRegistrationFragment;
import ru.dradalio.delta.di.android.FragmentsModule_ContributeRemindPasswordFragment;
import ru.dradalio.delta.di.android.FragmentsModule_ContributeSearchFragment;
import ru.dradalio.delta.di.android.FragmentsModule_ContributeSettingsFragment;
import ru.dradalio.delta.di.android.FragmentsModule_ContributeTrackingFragment;
import ru.dradalio.delta.di.android.FragmentsModule_ContributeTrackingListFragment;
import ru.dradalio.delta.di.android.ServiceModule_ContributeFirebaseNotificationService;
import ru.dradalio.delta.di.android.viewmodel.ViewModelFactory;
import ru.dradalio.delta.di.android.viewmodel.ViewModelFactory_Factory;
import ru.dradalio.delta.notifications.FirebaseNotificationService;
import ru.dradalio.delta.notifications.FirebaseNotificationService_MembersInjector;
import ru.dradalio.delta.notifications.NotificationUtil;
import ru.dradalio.delta.notifications.NotificationUtil_Factory;
import ru.dradalio.delta.repository.AuthRepository;
import ru.dradalio.delta.repository.AuthRepository_Factory;
import ru.dradalio.delta.repository.BillingRepository;
import ru.dradalio.delta.repository.BillingRepository_Factory;
import ru.dradalio.delta.repository.NotificationsRepository;
import ru.dradalio.delta.repository.NotificationsRepository_Factory;
import ru.dradalio.delta.repository.SettingsRepository;
import ru.dradalio.delta.repository.SettingsRepository_Factory;
import ru.dradalio.delta.repository.TrackingRepository;
import ru.dradalio.delta.repository.TrackingRepository_Factory;
import ru.dradalio.delta.repository.UserRepository;
import ru.dradalio.delta.repository.UserRepository_Factory;
import ru.dradalio.delta.ui.auth.AuthActivity;
import ru.dradalio.delta.ui.auth.AuthMenuFragment;
import ru.dradalio.delta.ui.auth.AuthViewModel;
import ru.dradalio.delta.ui.auth.AuthViewModel_Factory;
import ru.dradalio.delta.ui.auth.LoginFragment;
import ru.dradalio.delta.ui.auth.RegistrationFragment;
import ru.dradalio.delta.ui.auth.RemindPasswordFragment;
import ru.dradalio.delta.ui.base.BaseActivityViewModel;
import ru.dradalio.delta.ui.base.BaseActivityViewModel_Factory;
import ru.dradalio.delta.ui.base.BaseActivity_MembersInjector;
import ru.dradalio.delta.ui.base.BaseFragment_MembersInjector;
import ru.dradalio.delta.ui.base.ValidationViewModel;
import ru.dradalio.delta.ui.base.ValidationViewModel_Factory;
import ru.dradalio.delta.ui.detect.BarcodeFragment;
import ru.dradalio.delta.ui.detect.DetectActivity;
import ru.dradalio.delta.ui.detect.DetectFragment;
import ru.dradalio.delta.ui.detect.DetectViewModel;
import ru.dradalio.delta.ui.detect.DetectViewModel_Factory;
import ru.dradalio.delta.ui.inapp.InappAdsFragment;
import ru.dradalio.delta.ui.inapp.InappAdsViewModel;
import ru.dradalio.delta.ui.inapp.InappAdsViewModel_Factory;
import ru.dradalio.delta.ui.notifications.NotificationsFragment;
import ru.dradalio.delta.ui.notifications.NotificationsViewModel;
import ru.dradalio.delta.ui.notifications.NotificationsViewModel_Factory;
import ru.dradalio.delta.ui.settings.SettingsActivity;
import ru.dradalio.delta.ui.settings.SettingsFragment;
import ru.dradalio.delta.ui.settings.SettingsViewModel;
import ru.dradalio.delta.ui.settings.SettingsViewModel_Factory;
import ru.dradalio.delta.ui.track.BarcodeActivity;
import ru.dradalio.delta.ui.track.TrackingActivity;
import ru.dradalio.delta.ui.track.TrackingFragment;
import ru.dradalio.delta.ui.track.TrackingViewModel;
import ru.dradalio.delta.ui.track.TrackingViewModel_Factory;
import ru.dradalio.delta.ui.tracklist.TracklistActivity;
import ru.dradalio.delta.ui.tracklist.TracklistActivityViewModel;
import ru.dradalio.delta.ui.tracklist.TracklistActivityViewModel_Factory;
import ru.dradalio.delta.ui.tracklist.TracklistFragment;
import ru.dradalio.delta.ui.tracklist.TracklistViewModel;
import ru.dradalio.delta.ui.tracklist.TracklistViewModel_Factory;
import ru.dradalio.delta.util.AppExecutors;
import ru.dradalio.delta.util.AppExecutors_Factory;
import ru.dradalio.delta.util.ErrorUtil;
import ru.dradalio.delta.util.ErrorUtil_Factory;
import ru.dradalio.delta.util.LocaleManager;
import ru.dradalio.delta.util.LocaleManager_Factory;

/**
 * Entry point for callers: the only way to obtain the graph is factory(), and the private
 * constructor keeps the holder itself from being instantiated, so every component comes from the
 * nested Factory and its single create method.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Returns a new stateless Factory on each call; calling create on two factories yields two
   * independent components, each with its own set of DoubleCheck singletons, so the application
   * should create and keep exactly one component if it wants a single database, API client and
   * preferences instance.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Implements the abstract factory from AppComponent; it takes the Application as the only
   * external input, and every other dependency is derived from it inside AppComponentImpl.
   */
  private static final class Factory extends AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      // Fails fast on a null Application with a NullPointerException before any provider is wired,
      // because instanceProvider and the context, preferences and database providers all depend on
      // this object.
      Preconditions.checkNotNull(application);
      // Fresh AppModule and NetworkModule instances are created here rather than supplied by the
      // caller, so any state those modules hold is private to this component and cannot be swapped
      // in from outside through this factory.
      return new AppComponentImpl(new AppModule(), new NetworkModule(), application);
    }
  }

  /**
   * Holds the whole graph as provider fields; nested static subcomponent classes receive this
   * instance explicitly and read its fields and helper methods, which is why those fields are
   * package-visible rather than private.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept for api(), which builds Api objects directly from the stored Application instead of
     * going through instanceProvider.
     */
    private final Application application;

    /**
     * Self reference handed to every nested factory and subcomponent so they can reach shared
     * providers; the nested classes are static and therefore have no implicit outer instance.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Each of the eighteen subcomponent-factory fields from here down to the Firebase service
     * entry is filled in initialize with an anonymous provider that returns a new factory on every
     * get, and all of them are collected into the injector map keyed by the target class.
     */
    Provider<FragmentsModule_ContributeAuthMenuFragment.AuthMenuFragmentSubcomponent.Factory> authMenuFragmentSubcomponentFactoryProvider;

    Provider<FragmentsModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    Provider<FragmentsModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;

    Provider<FragmentsModule_ContributeRemindPasswordFragment.RemindPasswordFragmentSubcomponent.Factory> remindPasswordFragmentSubcomponentFactoryProvider;

    Provider<FragmentsModule_ContributeTrackingListFragment.TracklistFragmentSubcomponent.Factory> tracklistFragmentSubcomponentFactoryProvider;

    Provider<FragmentsModule_ContributeSearchFragment.DetectFragmentSubcomponent.Factory> detectFragmentSubcomponentFactoryProvider;

    Provider<FragmentsModule_ContributeTrackingFragment.TrackingFragmentSubcomponent.Factory> trackingFragmentSubcomponentFactoryProvider;

    Provider<FragmentsModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    Provider<FragmentsModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory> notificationsFragmentSubcomponentFactoryProvider;

    Provider<FragmentsModule_ContributeInappAdsFragment.InappAdsFragmentSubcomponent.Factory> inappAdsFragmentSubcomponentFactoryProvider;

    Provider<FragmentsModule_ContributeBarcodeFragment.BarcodeFragmentSubcomponent.Factory> barcodeFragmentSubcomponentFactoryProvider;

    Provider<ActivityModule_ContributeAuthActivity.AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider;

    Provider<ActivityModule_ContributeMainActivity.TracklistActivitySubcomponent.Factory> tracklistActivitySubcomponentFactoryProvider;

    Provider<ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    Provider<ActivityModule_ContributeCheckpointsActivity.TrackingActivitySubcomponent.Factory> trackingActivitySubcomponentFactoryProvider;

    Provider<ActivityModule_ContributeSearchActivity.DetectActivitySubcomponent.Factory> detectActivitySubcomponentFactoryProvider;

    Provider<ActivityModule_ContributeBarcodeActivity.BarcodeActivitySubcomponent.Factory> barcodeActivitySubcomponentFactoryProvider;

    Provider<ServiceModule_ContributeFirebaseNotificationService.FirebaseNotificationServiceSubcomponent.Factory> firebaseNotificationServiceSubcomponentFactoryProvider;

    /**
     * Wrapped in DoubleCheck, so the Application, the API client and the tracklist, settings and
     * tracking view models all share one LocaleManager built from the shared preferences.
     */
    Provider<LocaleManager> localeManagerProvider;

    /**
     * Singleton Context derived from the Application instance; most other providers depend on it,
     * so it must be assigned before preferences, billing, error handling or the API client are
     * wired.
     */
    Provider<Context> provideContextProvider;

    /**
     * One SharedPreferences object for the component, read by the locale manager, settings,
     * billing, auth, error handling, host selection and the API client.
     */
    Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

    /**
     * Scoped, so purchase state held in BillingRepository is shared by BaseActivityViewModel, the
     * list and tracking view models and InappAdsViewModel.
     */
    Provider<BillingRepository> billingRepositoryProvider;

    /**
     * Unscoped: each get creates a new BaseActivityViewModel from the shared settings and billing
     * providers.
     */
    Provider<BaseActivityViewModel> baseActivityViewModelProvider;

    /**
     * Scoped, unlike the user and tracking repositories, so every view model that takes auth state
     * sees the same AuthRepository instance.
     */
    Provider<AuthRepository> authRepositoryProvider;

    Provider<AuthViewModel> authViewModelProvider;

    /**
     * Not scoped: each get builds a new UserRepository, although the Api inside it wraps the
     * single ApiService and the database is the single AppDatabase.
     */
    Provider<UserRepository> userRepositoryProvider;

    /**
     * Not scoped: each request produces a new TrackingRepository, and each one also gets its own
     * UserRepository and SettingsRepository from their unscoped providers.
     */
    Provider<TrackingRepository> trackingRepositoryProvider;

    Provider<TracklistActivityViewModel> tracklistActivityViewModelProvider;

    Provider<TracklistViewModel> tracklistViewModelProvider;

    /**
     * Unscoped wrapper over the shared preferences; several instances can coexist but they all
     * read the same underlying SharedPreferences.
     */
    Provider<SettingsRepository> settingsRepositoryProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    /**
     * Unscoped; feeds TrackingViewModel, while the notification service builds its own copy
     * through notificationUtil() instead of this field.
     */
    Provider<NotificationUtil> notificationUtilProvider;

    Provider<TrackingViewModel> trackingViewModelProvider;

    Provider<DetectViewModel> detectViewModelProvider;

    Provider<NotificationsViewModel> notificationsViewModelProvider;

    Provider<InappAdsViewModel> inappAdsViewModelProvider;

    /**
     * Raw type holding a MapProviderFactory; its get returns a map from ViewModel class to that
     * class's provider, and it is passed to the ViewModelFactory as its only input.
     */
    Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Scoped, so every activity and fragment receives the same ViewModelFactory instance; the view
     * models it can reach are still created per request by their unscoped providers.
     */
    Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Single Gson instance shared by the API client and NotificationUtil.
     */
    Provider<Gson> provideGsonProvider;

    /**
     * Host list computed once from the context and cached; ApiHostManager is built from it and the
     * preferences.
     */
    Provider<List<String>> provideApiHosts$appProvider;

    /**
     * Single host manager, so the API client and anything else using this provider agree on the
     * same host state.
     */
    Provider<ApiHostManager> provideApiHostManager$appProvider;

    /**
     * Single ApiService built from context, preferences, error handling, Gson, locale and host
     * manager; every Api wrapper in the graph delegates to this one object.
     */
    Provider<ApiService> provideApi$appProvider;

    /**
     * Unscoped: each get wraps the shared ApiService and Application in a new Api.
     */
    Provider<Api> apiProvider;

    /**
     * Constant provider that always returns the Application passed to the factory.
     */
    Provider<Application> instanceProvider;

    /**
     * Single AppDatabase for the component, shared by user, tracking and notifications
     * repositories.
     */
    Provider<AppDatabase> provideDatabaseProvider;

    Provider<NotificationsRepository> notificationsRepositoryProvider;

    /**
     * Unscoped ErrorUtil provider; it is consumed only while the scoped ApiService is first
     * created, so in practice one instance is built for the API client.
     */
    Provider<ErrorUtil> errorUtilProvider;

    /**
     * Stores the Application first and then wires providers in two passes; the component is fully
     * usable only after both passes finish.
     */
    AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
        Application applicationParam) {
      this.application = applicationParam;
      // Must run first: it assigns the subcomponent factories plus instance, context, preferences,
      // locale, settings, billing and base view-model providers that initialize2 reads; reversing
      // the calls would pass null providers into factories and fail on the first get.
      initialize(appModuleParam, networkModuleParam, applicationParam);
      // Completes wiring for network, database, repositories and the remaining view models, then
      // builds the view-model map and ViewModelFactory from the now non-null fields.
      initialize2(appModuleParam, networkModuleParam, applicationParam);
    }

    /**
     * Builds a fresh immutable map of eighteen entries, eleven fragments, six activities and one
     * service, each key being the concrete class and each value the provider of that class's
     * subcomponent factory; the expected size passed to the builder matches that count.
     */
    ImmutableMap<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfBuilder() {
      // The raw Provider casts let typed factory providers stand in for the wildcard
      // AndroidInjector.Factory type; ImmutableMap's builder rejects duplicate keys at build time,
      // so registering the same class twice would throw IllegalArgumentException here.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(18).put(AuthMenuFragment.class, (Provider) authMenuFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(RegistrationFragment.class, (Provider) registrationFragmentSubcomponentFactoryProvider).put(RemindPasswordFragment.class, (Provider) remindPasswordFragmentSubcomponentFactoryProvider).put(TracklistFragment.class, (Provider) tracklistFragmentSubcomponentFactoryProvider).put(DetectFragment.class, (Provider) detectFragmentSubcomponentFactoryProvider).put(TrackingFragment.class, (Provider) trackingFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentFactoryProvider).put(InappAdsFragment.class, (Provider) inappAdsFragmentSubcomponentFactoryProvider).put(BarcodeFragment.class, (Provider) barcodeFragmentSubcomponentFactoryProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider).put(TracklistActivity.class, (Provider) tracklistActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(TrackingActivity.class, (Provider) trackingActivitySubcomponentFactoryProvider).put(DetectActivity.class, (Provider) detectActivitySubcomponentFactoryProvider).put(BarcodeActivity.class, (Provider) barcodeActivitySubcomponentFactoryProvider).put(FirebaseNotificationService.class, (Provider) firebaseNotificationServiceSubcomponentFactoryProvider).build();
    }

    /**
     * Exposes the same map under the javax.inject.Provider value type that
     * DispatchingAndroidInjector accepts.
     */
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Raw cast with no runtime check of entries, relying on generic erasure; it holds because
      // the values are dagger.internal.Provider instances, which extend javax.inject.Provider.
      return (Map) mapOfClassOfAndProviderOfAndroidInjectorFactoryOfBuilder();
    }

    /**
     * Called by injectApplication and every subcomponent inject method, so each injection receives
     * a new DispatchingAndroidInjector built over a new class-keyed map and an empty string-keyed
     * map.
     */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is empty, so lookups succeed only through the class-keyed entries; an
      // object whose class is not among the eighteen keys cannot be injected through this
      // dispatcher.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Builds a new Api each call around the single ApiService, bypassing apiProvider;
     * trackingRepository() therefore creates two Api objects, one directly and one inside
     * userRepository().
     */
    Api api() {
      return new Api(provideApi$appProvider.get(), application);
    }

    /**
     * Builds a NotificationUtil for the notification service by calling the direct construction
     * helpers below, so the repositories it holds are new objects, while context, database and
     * Gson come from scoped providers.
     */
    NotificationUtil notificationUtil() {
      return new NotificationUtil(provideContextProvider.get(), notificationsRepository(), trackingRepository(), provideGsonProvider.get());
    }

    /**
     * Each call creates a new NotificationsRepository with its own AppExecutors, backed by the
     * shared database.
     */
    NotificationsRepository notificationsRepository() {
      return new NotificationsRepository(provideDatabaseProvider.get(), new AppExecutors());
    }

    /**
     * New UserRepository per call with a fresh Api and fresh AppExecutors; database state is still
     * shared through the scoped database provider.
     */
    UserRepository userRepository() {
      return new UserRepository(api(), provideDatabaseProvider.get(), new AppExecutors());
    }

    /**
     * New SettingsRepository per call over the one SharedPreferences object.
     */
    SettingsRepository settingsRepository() {
      return new SettingsRepository(provideDefaultSharedPreferencesProvider.get());
    }

    /**
     * Example of the fan-out: one call here creates an Api, a UserRepository with a second Api, a
     * SettingsRepository and two AppExecutors instances, all sharing the single ApiService,
     * database and preferences underneath.
     */
    TrackingRepository trackingRepository() {
      return new TrackingRepository(api(), provideDatabaseProvider.get(), new AppExecutors(), userRepository(), settingsRepository());
    }

    /**
     * Collects the ten view-model providers into a MapProviderFactory keyed by ViewModel class; it
     * reads the provider fields at call time, so it is valid only once all nine view-model fields
     * have been assigned.
     */
    MapProviderFactory<Class<? extends ViewModel>, ViewModel> mapOfClassOfAndProviderOfViewModelBuilder(
        AppModule appModuleParam, NetworkModule networkModuleParam, Application applicationParam) {
      // ValidationViewModel has no dependencies and no field, so its factory is created inline
      // here; every other entry refers to a field assigned in initialize or initialize2, and a
      // field still null at this point would be stored as a null map value.
      return MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(10).put(BaseActivityViewModel.class, (Provider) baseActivityViewModelProvider).put(AuthViewModel.class, (Provider) authViewModelProvider).put(TracklistActivityViewModel.class, (Provider) tracklistActivityViewModelProvider).put(TracklistViewModel.class, (Provider) tracklistViewModelProvider).put(ValidationViewModel.class, (Provider) ValidationViewModel_Factory.create()).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(TrackingViewModel.class, (Provider) trackingViewModelProvider).put(DetectViewModel.class, (Provider) detectViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(InappAdsViewModel.class, (Provider) inappAdsViewModelProvider).build();
    }

    /**
     * First wiring pass: creates the subcomponent-factory providers, then the base chain from the
     * Application instance to context, preferences, locale, settings, billing and the base
     * activity view model, in the order each depends on the one before.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
        final Application applicationParam) {
      // Anonymous providers do no caching, so each get returns a new factory bound to this
      // component; the factories hold no state besides that reference, so repeated creation only
      // costs allocation.
      this.authMenuFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeAuthMenuFragment.AuthMenuFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeAuthMenuFragment.AuthMenuFragmentSubcomponent.Factory get(
            ) {
          return new AuthMenuFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.registrationFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory get(
            ) {
          return new RegistrationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.remindPasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeRemindPasswordFragment.RemindPasswordFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeRemindPasswordFragment.RemindPasswordFragmentSubcomponent.Factory get(
            ) {
          return new RemindPasswordFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tracklistFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeTrackingListFragment.TracklistFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeTrackingListFragment.TracklistFragmentSubcomponent.Factory get(
            ) {
          return new TracklistFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.detectFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeSearchFragment.DetectFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeSearchFragment.DetectFragmentSubcomponent.Factory get() {
          return new DetectFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.trackingFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeTrackingFragment.TrackingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeTrackingFragment.TrackingFragmentSubcomponent.Factory get(
            ) {
          return new TrackingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory get(
            ) {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.notificationsFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory get(
            ) {
          return new NotificationsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.inappAdsFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeInappAdsFragment.InappAdsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeInappAdsFragment.InappAdsFragmentSubcomponent.Factory get(
            ) {
          return new InappAdsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.barcodeFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeBarcodeFragment.BarcodeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeBarcodeFragment.BarcodeFragmentSubcomponent.Factory get(
            ) {
          return new BarcodeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.authActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAuthActivity.AuthActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeAuthActivity.AuthActivitySubcomponent.Factory get() {
          return new AuthActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.tracklistActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivity.TracklistActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeMainActivity.TracklistActivitySubcomponent.Factory get() {
          return new TracklistActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory get(
            ) {
          return new SettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.trackingActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeCheckpointsActivity.TrackingActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeCheckpointsActivity.TrackingActivitySubcomponent.Factory get(
            ) {
          return new TrackingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.detectActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSearchActivity.DetectActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeSearchActivity.DetectActivitySubcomponent.Factory get() {
          return new DetectActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.barcodeActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeBarcodeActivity.BarcodeActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeBarcodeActivity.BarcodeActivitySubcomponent.Factory get(
            ) {
          return new BarcodeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.firebaseNotificationServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ContributeFirebaseNotificationService.FirebaseNotificationServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_ContributeFirebaseNotificationService.FirebaseNotificationServiceSubcomponent.Factory get(
            ) {
          return new FirebaseNotificationServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // Wraps the caller's Application as a provider; it has to precede the context and database
      // providers, which both take it as input.
      this.instanceProvider = InstanceFactory.create(applicationParam);
      // Context depends on instanceProvider, and preferences depend on context, so these two lines
      // must stay in this order and before anything that reads preferences.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, instanceProvider));
      this.provideDefaultSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideDefaultSharedPreferencesFactory.create(appModuleParam, provideContextProvider));
      // LocaleManager depends only on the preferences provider assigned on the line above.
      this.localeManagerProvider = DoubleCheck.provider(LocaleManager_Factory.create(provideDefaultSharedPreferencesProvider));
      // Left unscoped on purpose of the graph's shape: base, auth, tracklist, settings and
      // tracking view models each receive a new SettingsRepository when created.
      this.settingsRepositoryProvider = SettingsRepository_Factory.create(provideDefaultSharedPreferencesProvider);
      // Billing needs both context and preferences, so it comes after both; DoubleCheck makes its
      // first get the only construction.
      this.billingRepositoryProvider = DoubleCheck.provider(BillingRepository_Factory.create(provideContextProvider, provideDefaultSharedPreferencesProvider));
      // Last step of this pass because it depends on both settings and billing providers assigned
      // just above.
      this.baseActivityViewModelProvider = BaseActivityViewModel_Factory.create(settingsRepositoryProvider, billingRepositoryProvider);
    }

    /**
     * Second wiring pass, ordered so each provider is created after everything it depends on:
     * error handling and Gson, then hosts and host manager, then ApiService, Api, database,
     * repositories, view models, and finally the view-model map and ViewModelFactory.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam, final NetworkModule networkModuleParam,
        final Application applicationParam) {
      // Must precede the ApiService provider, which takes this provider as one of its inputs.
      this.errorUtilProvider = ErrorUtil_Factory.create(provideContextProvider, provideDefaultSharedPreferencesProvider);
      this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
      // Hosts need the context from initialize; the host manager on the next line needs these
      // hosts plus preferences, so both must precede the ApiService provider.
      this.provideApiHosts$appProvider = DoubleCheck.provider(NetworkModule_ProvideApiHosts$appFactory.create(networkModuleParam, provideContextProvider));
      this.provideApiHostManager$appProvider = DoubleCheck.provider(NetworkModule_ProvideApiHostManager$appFactory.create(networkModuleParam, provideDefaultSharedPreferencesProvider, provideApiHosts$appProvider));
      // The ApiService waits on six inputs: context, preferences, error handling, Gson, locale and
      // host manager, which is why it sits after all of them in this pass.
      this.provideApi$appProvider = DoubleCheck.provider(NetworkModule_ProvideApi$appFactory.create(networkModuleParam, provideContextProvider, provideDefaultSharedPreferencesProvider, errorUtilProvider, provideGsonProvider, localeManagerProvider, provideApiHostManager$appProvider));
      this.apiProvider = Api_Factory.create(provideApi$appProvider, instanceProvider);
      // The database depends only on the Application instance; it has to be assigned before the
      // user, tracking and notifications repositories, which all read it.
      this.provideDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(appModuleParam, instanceProvider));
      // A new AppExecutors factory is created for each repository that needs executors; it carries
      // no state, so sharing or not sharing it does not change what the repositories get.
      this.userRepositoryProvider = UserRepository_Factory.create(apiProvider, provideDatabaseProvider, AppExecutors_Factory.create());
      // Auth depends on Api, preferences and user repository; because it is scoped, the
      // UserRepository it captures at first get is the one it keeps for the component's life.
      this.authRepositoryProvider = DoubleCheck.provider(AuthRepository_Factory.create(apiProvider, provideDefaultSharedPreferencesProvider, userRepositoryProvider));
      this.authViewModelProvider = AuthViewModel_Factory.create(authRepositoryProvider, settingsRepositoryProvider);
      this.tracklistActivityViewModelProvider = TracklistActivityViewModel_Factory.create(authRepositoryProvider);
      // Tracking depends on user and settings repositories as well as Api and database, so it
      // follows all four.
      this.trackingRepositoryProvider = TrackingRepository_Factory.create(apiProvider, provideDatabaseProvider, AppExecutors_Factory.create(), userRepositoryProvider, settingsRepositoryProvider);
      // Tracklist view model draws from six providers, three of them scoped (auth, locale,
      // billing) and three not, so it shares auth, locale and billing state with other screens but
      // gets its own tracking, settings and user repositories.
      this.tracklistViewModelProvider = TracklistViewModel_Factory.create(trackingRepositoryProvider, settingsRepositoryProvider, authRepositoryProvider, userRepositoryProvider, localeManagerProvider, billingRepositoryProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(authRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider, localeManagerProvider);
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideDatabaseProvider, AppExecutors_Factory.create());
      // NotificationUtil needs the tracking repository assigned above; the tracking view model on
      // the next line then needs this provider.
      this.notificationUtilProvider = NotificationUtil_Factory.create(provideContextProvider, notificationsRepositoryProvider, trackingRepositoryProvider, provideGsonProvider);
      this.trackingViewModelProvider = TrackingViewModel_Factory.create(trackingRepositoryProvider, settingsRepositoryProvider, authRepositoryProvider, notificationUtilProvider, localeManagerProvider, billingRepositoryProvider);
      this.detectViewModelProvider = DetectViewModel_Factory.create(trackingRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsRepositoryProvider);
      this.inappAdsViewModelProvider = InappAdsViewModel_Factory.create(billingRepositoryProvider);
      // Built only now, once every view-model provider the map refers to has been assigned, so no
      // entry in the map is null.
      this.mapOfClassOfAndProviderOfViewModelProvider = mapOfClassOfAndProviderOfViewModelBuilder(appModuleParam, networkModuleParam, applicationParam);
      // Scoped so the map is read once into a single ViewModelFactory that every screen
      // subcomponent reuses.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Called by the Application to fill its own fields; it must run before the Application relies
     * on its android injector or locale manager.
     */
    @Override
    public void inject(Application application) {
      injectApplication(application);
    }

    /**
     * Sets the android injector first and then the locale manager; the injector is a new
     * dispatcher over the class map, while the locale manager is the scoped instance shared with
     * the rest of the graph.
     */
    private Application injectApplication(Application instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Application_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
      return instance;
    }

    /**
     * Created through authMenuFragmentSubcomponentFactoryProvider when the dispatcher handles an
     * AuthMenuFragment; it only carries the component reference.
     */
    private static final class AuthMenuFragmentSubcomponentFactory implements FragmentsModule_ContributeAuthMenuFragment.AuthMenuFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private AuthMenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentsModule_ContributeAuthMenuFragment.AuthMenuFragmentSubcomponent create(
          AuthMenuFragment instance) {
        // Rejects a null fragment with a NullPointerException before any subcomponent is created.
        Preconditions.checkNotNull(instance);
        // A new subcomponent per injected fragment; it holds no per-fragment state, so creating
        // one per call is the only bookkeeping involved.
        return new AuthMenuFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects the auth menu fragment from the parent component's shared graph; it declares no
     * providers of its own.
     */
    private static final class AuthMenuFragmentSubcomponentImpl implements FragmentsModule_ContributeAuthMenuFragment.AuthMenuFragmentSubcomponent {
      private final AuthMenuFragmentSubcomponentImpl authMenuFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      AuthMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AuthMenuFragment instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(AuthMenuFragment instance) {
        injectAuthMenuFragment(instance);
      }

      /**
       * Gives the fragment its own dispatcher, so fragments and views nested under it can be
       * injected through the same class map, then assigns the shared ViewModelFactory.
       */
      private AuthMenuFragment injectAuthMenuFragment(AuthMenuFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same shape as the auth menu factory, reached when the dispatcher looks up LoginFragment.
     */
    private static final class LoginFragmentSubcomponentFactory implements FragmentsModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private LoginFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentsModule_ContributeLoginFragment.LoginFragmentSubcomponent create(
          LoginFragment instance) {
        // Null fragments are rejected here, so the subcomponent never receives null.
        Preconditions.checkNotNull(instance);
        return new LoginFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Fills a login fragment from the parent graph without adding bindings of its own.
     */
    private static final class LoginFragmentSubcomponentImpl implements FragmentsModule_ContributeLoginFragment.LoginFragmentSubcomponent {
      private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      LoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LoginFragment instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(LoginFragment instance) {
        injectLoginFragment(instance);
      }

      /**
       * Two field writes: a fresh dispatching injector and the single ViewModelFactory, whose get
       * returns the same instance for every screen.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Reached through the dispatcher for RegistrationFragment; holds only the parent component
     * reference.
     */
    private static final class RegistrationFragmentSubcomponentFactory implements FragmentsModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private RegistrationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentsModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent create(
          RegistrationFragment instance) {
        // Throws NullPointerException on a null fragment before building the subcomponent.
        Preconditions.checkNotNull(instance);
        return new RegistrationFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects a registration fragment using only parent-level bindings.
     */
    private static final class RegistrationFragmentSubcomponentImpl implements FragmentsModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent {
      private final RegistrationFragmentSubcomponentImpl registrationFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      RegistrationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, RegistrationFragment instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(RegistrationFragment instance) {
        injectRegistrationFragment(instance);
      }

      /**
       * The android injector must be set per fragment so its children can resolve injectors; the
       * view-model factory comes from the scoped provider.
       */
      private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for RemindPasswordFragment subcomponents, one per injection request.
     */
    private static final class RemindPasswordFragmentSubcomponentFactory implements FragmentsModule_ContributeRemindPasswordFragment.RemindPasswordFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private RemindPasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentsModule_ContributeRemindPasswordFragment.RemindPasswordFragmentSubcomponent create(
          RemindPasswordFragment instance) {
        // Null input fails here with NullPointerException rather than later inside the injector.
        Preconditions.checkNotNull(instance);
        return new RemindPasswordFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Fills a remind-password fragment from the parent graph.
     */
    private static final class RemindPasswordFragmentSubcomponentImpl implements FragmentsModule_ContributeRemindPasswordFragment.RemindPasswordFragmentSubcomponent {
      private final RemindPasswordFragmentSubcomponentImpl remindPasswordFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      RemindPasswordFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, RemindPasswordFragment instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(RemindPasswordFragment instance) {
        injectRemindPasswordFragment(instance);
      }

      /**
       * Both injected values come from the parent: a new dispatcher over the same eighteen-entry
       * class map, and the shared ViewModelFactory.
       */
      private RemindPasswordFragment injectRemindPasswordFragment(RemindPasswordFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for TracklistFragment subcomponents; the dispatcher obtains it through
     * tracklistFragmentSubcomponentFactoryProvider.
     */
    private static final class TracklistFragmentSubcomponentFactory implements FragmentsModule_ContributeTrackingListFragment.TracklistFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private TracklistFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentsModule_ContributeTrackingListFragment.TracklistFragmentSubcomponent create(
          TracklistFragment instance) {
        // Null check before creating the subcomponent.
        Preconditions.checkNotNull(instance);
        return new TracklistFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects a tracklist fragment; the view models it creates through the factory receive the
     * scoped auth, locale and billing objects.
     */
    private static final class TracklistFragmentSubcomponentImpl implements FragmentsModule_ContributeTrackingListFragment.TracklistFragmentSubcomponent {
      private final TracklistFragmentSubcomponentImpl tracklistFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      TracklistFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TracklistFragment instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(TracklistFragment instance) {
        injectTracklistFragment(instance);
      }

      /**
       * Sets dispatcher and view-model factory; TracklistViewModel instances obtained through that
       * factory are built fresh by the unscoped tracklist view-model provider.
       */
      private TracklistFragment injectTracklistFragment(TracklistFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for DetectFragment subcomponents, registered under DetectFragment.class in the
     * injector map.
     */
    private static final class DetectFragmentSubcomponentFactory implements FragmentsModule_ContributeSearchFragment.DetectFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private DetectFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentsModule_ContributeSearchFragment.DetectFragmentSubcomponent create(
          DetectFragment instance) {
        // Null check before creating the subcomponent.
        Preconditions.checkNotNull(instance);
        return new DetectFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects a detect fragment from the parent graph; no per-fragment bindings are added.
     */
    private static final class DetectFragmentSubcomponentImpl implements FragmentsModule_ContributeSearchFragment.DetectFragmentSubcomponent {
      private final DetectFragmentSubcomponentImpl detectFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      DetectFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DetectFragment instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(DetectFragment instance) {
        injectDetectFragment(instance);
      }

      /**
       * The factory it receives can build DetectViewModel, which depends only on the unscoped
       * tracking repository provider.
       */
      private DetectFragment injectDetectFragment(DetectFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for TrackingFragment subcomponents, keyed by TrackingFragment.class.
     */
    private static final class TrackingFragmentSubcomponentFactory implements FragmentsModule_ContributeTrackingFragment.TrackingFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private TrackingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentsModule_ContributeTrackingFragment.TrackingFragmentSubcomponent create(
          TrackingFragment instance) {
        // Throws NullPointerException on a null fragment.
        Preconditions.checkNotNull(instance);
        return new TrackingFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects a tracking fragment using the shared graph.
     */
    private static final class TrackingFragmentSubcomponentImpl implements FragmentsModule_ContributeTrackingFragment.TrackingFragmentSubcomponent {
      private final TrackingFragmentSubcomponentImpl trackingFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      TrackingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TrackingFragment instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(TrackingFragment instance) {
        injectTrackingFragment(instance);
      }

      /**
       * Dispatcher plus the scoped ViewModelFactory; TrackingViewModel reached through it takes
       * the notification utility and billing state among its six inputs.
       */
      private TrackingFragment injectTrackingFragment(TrackingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for SettingsFragment subcomponents, keyed by SettingsFragment.class.
     */
    private static final class SettingsFragmentSubcomponentFactory implements FragmentsModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentsModule_ContributeSettingsFragment.SettingsFragmentSubcomponent create(
          SettingsFragment instance) {
        // Null check before creating the subcomponent.
        Preconditions.checkNotNull(instance);
        return new SettingsFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects a settings fragment from parent bindings.
     */
    private static final class SettingsFragmentSubcomponentImpl implements FragmentsModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SettingsFragment instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(SettingsFragment instance) {
        injectSettingsFragment(instance);
      }

      /**
       * The factory set here serves SettingsViewModel, which uses the scoped auth repository and
       * locale manager, so changes made through them are seen by other screens.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for NotificationsFragment subcomponents, keyed by NotificationsFragment.class.
     */
    private static final class NotificationsFragmentSubcomponentFactory implements FragmentsModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private NotificationsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentsModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent create(
          NotificationsFragment instance) {
        // Null check before creating the subcomponent.
        Preconditions.checkNotNull(instance);
        return new NotificationsFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects a notifications fragment from parent bindings.
     */
    private static final class NotificationsFragmentSubcomponentImpl implements FragmentsModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent {
      private final NotificationsFragmentSubcomponentImpl notificationsFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      NotificationsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, NotificationsFragment instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(NotificationsFragment instance) {
        injectNotificationsFragment(instance);
      }

      /**
       * NotificationsViewModel created through the injected factory reads from a new
       * NotificationsRepository backed by the shared database.
       */
      private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for InappAdsFragment subcomponents, keyed by InappAdsFragment.class.
     */
    private static final class InappAdsFragmentSubcomponentFactory implements FragmentsModule_ContributeInappAdsFragment.InappAdsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private InappAdsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentsModule_ContributeInappAdsFragment.InappAdsFragmentSubcomponent create(
          InappAdsFragment instance) {
        // Null check before creating the subcomponent.
        Preconditions.checkNotNull(instance);
        return new InappAdsFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects the in-app ads fragment from parent bindings.
     */
    private static final class InappAdsFragmentSubcomponentImpl implements FragmentsModule_ContributeInappAdsFragment.InappAdsFragmentSubcomponent {
      private final InappAdsFragmentSubcomponentImpl inappAdsFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      InappAdsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, InappAdsFragment instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(InappAdsFragment instance) {
        injectInappAdsFragment(instance);
      }

      /**
       * InappAdsViewModel created through the injected factory depends only on the scoped billing
       * repository, so it sees the same billing state as every other screen.
       */
      private InappAdsFragment injectInappAdsFragment(InappAdsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for BarcodeFragment subcomponents, keyed by BarcodeFragment.class.
     */
    private static final class BarcodeFragmentSubcomponentFactory implements FragmentsModule_ContributeBarcodeFragment.BarcodeFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private BarcodeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentsModule_ContributeBarcodeFragment.BarcodeFragmentSubcomponent create(
          BarcodeFragment instance) {
        // Null check before creating the subcomponent.
        Preconditions.checkNotNull(instance);
        return new BarcodeFragmentSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects a barcode fragment from parent bindings.
     */
    private static final class BarcodeFragmentSubcomponentImpl implements FragmentsModule_ContributeBarcodeFragment.BarcodeFragmentSubcomponent {
      private final BarcodeFragmentSubcomponentImpl barcodeFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      BarcodeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BarcodeFragment instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(BarcodeFragment instance) {
        injectBarcodeFragment(instance);
      }

      /**
       * Same two writes as the other fragments: a fresh dispatcher and the shared
       * ViewModelFactory.
       */
      private BarcodeFragment injectBarcodeFragment(BarcodeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Activity-side counterpart of the fragment factories, reached through
     * authActivitySubcomponentFactoryProvider for AuthActivity.
     */
    private static final class AuthActivitySubcomponentFactory implements ActivityModule_ContributeAuthActivity.AuthActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private AuthActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ContributeAuthActivity.AuthActivitySubcomponent create(
          AuthActivity instance) {
        // Null activity instances fail here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new AuthActivitySubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects an auth activity; unlike the fragments, both fields are written through the base
     * activity injector.
     */
    private static final class AuthActivitySubcomponentImpl implements ActivityModule_ContributeAuthActivity.AuthActivitySubcomponent {
      private final AuthActivitySubcomponentImpl authActivitySubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      AuthActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AuthActivity instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(AuthActivity instance) {
        injectAuthActivity(instance);
      }

      /**
       * The activity's own dispatcher lets its fragments resolve their subcomponent factories from
       * the same class map; the view-model factory is the one shared by every screen.
       */
      private AuthActivity injectAuthActivity(AuthActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for TracklistActivity subcomponents, keyed by TracklistActivity.class.
     */
    private static final class TracklistActivitySubcomponentFactory implements ActivityModule_ContributeMainActivity.TracklistActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private TracklistActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ContributeMainActivity.TracklistActivitySubcomponent create(
          TracklistActivity instance) {
        // Null check before creating the subcomponent.
        Preconditions.checkNotNull(instance);
        return new TracklistActivitySubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects the tracklist activity from parent bindings.
     */
    private static final class TracklistActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.TracklistActivitySubcomponent {
      private final TracklistActivitySubcomponentImpl tracklistActivitySubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      TracklistActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TracklistActivity instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(TracklistActivity instance) {
        injectTracklistActivity(instance);
      }

      /**
       * Writes the android injector and view-model factory through the base activity members
       * injector, in that order.
       */
      private TracklistActivity injectTracklistActivity(TracklistActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for SettingsActivity subcomponents, keyed by SettingsActivity.class.
     */
    private static final class SettingsActivitySubcomponentFactory implements ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent create(
          SettingsActivity instance) {
        // Null check before creating the subcomponent.
        Preconditions.checkNotNull(instance);
        return new SettingsActivitySubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects the settings activity from parent bindings.
     */
    private static final class SettingsActivitySubcomponentImpl implements ActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent {
      private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      SettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SettingsActivity instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(SettingsActivity instance) {
        injectSettingsActivity(instance);
      }

      /**
       * Same injection pair as the other activities: new dispatcher, shared ViewModelFactory.
       */
      private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for TrackingActivity subcomponents, keyed by TrackingActivity.class.
     */
    private static final class TrackingActivitySubcomponentFactory implements ActivityModule_ContributeCheckpointsActivity.TrackingActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private TrackingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ContributeCheckpointsActivity.TrackingActivitySubcomponent create(
          TrackingActivity instance) {
        // Null check before creating the subcomponent.
        Preconditions.checkNotNull(instance);
        return new TrackingActivitySubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects the tracking activity from parent bindings.
     */
    private static final class TrackingActivitySubcomponentImpl implements ActivityModule_ContributeCheckpointsActivity.TrackingActivitySubcomponent {
      private final TrackingActivitySubcomponentImpl trackingActivitySubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      TrackingActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TrackingActivity instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(TrackingActivity instance) {
        injectTrackingActivity(instance);
      }

      /**
       * Gives the activity a dispatcher for its fragments and the shared view-model factory.
       */
      private TrackingActivity injectTrackingActivity(TrackingActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for DetectActivity subcomponents, keyed by DetectActivity.class.
     */
    private static final class DetectActivitySubcomponentFactory implements ActivityModule_ContributeSearchActivity.DetectActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private DetectActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ContributeSearchActivity.DetectActivitySubcomponent create(
          DetectActivity instance) {
        // Null check before creating the subcomponent.
        Preconditions.checkNotNull(instance);
        return new DetectActivitySubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects the detect activity from parent bindings.
     */
    private static final class DetectActivitySubcomponentImpl implements ActivityModule_ContributeSearchActivity.DetectActivitySubcomponent {
      private final DetectActivitySubcomponentImpl detectActivitySubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      DetectActivitySubcomponentImpl(AppComponentImpl appComponentImpl, DetectActivity instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(DetectActivity instance) {
        injectDetectActivity(instance);
      }

      /**
       * Same two writes through the base activity injector as every other activity here.
       */
      private DetectActivity injectDetectActivity(DetectActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for BarcodeActivity subcomponents, keyed by BarcodeActivity.class.
     */
    private static final class BarcodeActivitySubcomponentFactory implements ActivityModule_ContributeBarcodeActivity.BarcodeActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private BarcodeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ContributeBarcodeActivity.BarcodeActivitySubcomponent create(
          BarcodeActivity instance) {
        // Null check before creating the subcomponent.
        Preconditions.checkNotNull(instance);
        return new BarcodeActivitySubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects the barcode activity from parent bindings.
     */
    private static final class BarcodeActivitySubcomponentImpl implements ActivityModule_ContributeBarcodeActivity.BarcodeActivitySubcomponent {
      private final BarcodeActivitySubcomponentImpl barcodeActivitySubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      BarcodeActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BarcodeActivity instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(BarcodeActivity instance) {
        injectBarcodeActivity(instance);
      }

      /**
       * Dispatcher first, then the shared ViewModelFactory.
       */
      private BarcodeActivity injectBarcodeActivity(BarcodeActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the notification service's subcomponent, the only non-UI entry in the injector
     * map.
     */
    private static final class FirebaseNotificationServiceSubcomponentFactory implements ServiceModule_ContributeFirebaseNotificationService.FirebaseNotificationServiceSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private FirebaseNotificationServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ServiceModule_ContributeFirebaseNotificationService.FirebaseNotificationServiceSubcomponent create(
          FirebaseNotificationService instance) {
        // Null service instances fail here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new FirebaseNotificationServiceSubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Injects the notification service; unlike the screens it receives concrete collaborators
     * rather than a dispatcher or view-model factory.
     */
    private static final class FirebaseNotificationServiceSubcomponentImpl implements ServiceModule_ContributeFirebaseNotificationService.FirebaseNotificationServiceSubcomponent {
      private final FirebaseNotificationServiceSubcomponentImpl firebaseNotificationServiceSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      FirebaseNotificationServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
          FirebaseNotificationService instance) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(FirebaseNotificationService instance) {
        injectFirebaseNotificationService(instance);
      }

      /**
       * Both values are built by the component's direct construction helpers, so each injection
       * gives the service a new Api and a new NotificationUtil with its own repositories, while
       * the ApiService, database, context and Gson beneath them remain the shared scoped
       * instances.
       */
      private FirebaseNotificationService injectFirebaseNotificationService(
          FirebaseNotificationService instance) {
        // The Api comes from api() rather than apiProvider; both paths wrap the same ApiService
        // and Application.
        FirebaseNotificationService_MembersInjector.injectApi(instance, appComponentImpl.api());
        // notificationUtil() assembles new notifications and tracking repositories on each call;
        // the tracking one alone brings two more Api objects and a new UserRepository.
        FirebaseNotificationService_MembersInjector.injectNotificationUtil(instance, appComponentImpl.notificationUtil());
        return instance;
      }
    }
  }
}
