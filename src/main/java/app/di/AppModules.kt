/*
 * Declares the app's Koin modules and loads them all once through injectFeature. Shared
 * infrastructure, such as storage, analytics, the database, the network API and the repositories,
 * is registered as single: it is built on first request and then reused. Presenters and use cases
 * are factory, built anew for each injection, and four screens' models use viewModel. Each get()
 * is resolved by the constructor's parameter type when the instance is built, so the order of
 * modules does not matter, but every needed type must be declared in some loaded module. The
 * network client and Moshi are built outside Koin, when this file's top-level values initialize.
 */
package app.di

import analytics.AnalyticsDispatcher
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager
import androidx.room.Room
import api.NetworkApi
import br.com.lanlelin.jaya.network.api.createNetworkClient
import br.com.lanlelin.jaya.network.converters.NullToEmptyStringAdapter
import br.com.lanlelin.jaya.vagas.data.services.notifications.MyFirebaseMessagingService
import br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector.DeviceDetector
import br.com.lanlelin.jaya.vagas.data.services.security.tappingJack.TapjackingDetector
import br.com.lanlelin.jaya.vagas.datasource.database.AppDatabase
import br.com.lanlelin.jaya.vagas.domain.repository.AuthRepository
import br.com.lanlelin.jaya.vagas.domain.repository.BookmarkRepository
import br.com.lanlelin.jaya.vagas.domain.repository.DashboardRepository
import br.com.lanlelin.jaya.vagas.domain.repository.HistoricCardRepository
import br.com.lanlelin.jaya.vagas.domain.repository.HistoricListRepository
import br.com.lanlelin.jaya.vagas.domain.repository.HistoricStatusRepository
import br.com.lanlelin.jaya.vagas.domain.repository.JobRepository
import br.com.lanlelin.jaya.vagas.domain.repository.LocationRepository
import br.com.lanlelin.jaya.vagas.domain.repository.RecentSearchRepository
import br.com.lanlelin.jaya.vagas.domain.repository.RecommendationRepository
import br.com.lanlelin.jaya.vagas.domain.repository.RoleRepository
import br.com.lanlelin.jaya.vagas.domain.repository.SavedSearchRepository
import br.com.lanlelin.jaya.vagas.domain.repository.SearchRepository
import br.com.lanlelin.jaya.vagas.domain.repository.TipRepository
import br.com.lanlelin.jaya.vagas.domain.usingcases.ApplyToJobUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.BookmarkJobUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.DeleteSavedSearchUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetDashboardUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetHistoricCardUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetHistoricListUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetHistoricStatusUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetJobDetailsUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetLocationsUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetRecentSearchesUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetRecommendationsUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetRolesUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetSavedSearchesUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetTipsUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.SaveSearchUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.SearchJobsUseCase
import br.com.lanlelin.jaya.vagas.presentation.EventBus
import br.com.lanlelin.jaya.vagas.presentation.Navigator
import br.com.lanlelin.jaya.vagas.presentation.Schedulers
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.ComponentFactory
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseActivityPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseEventsPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseFragmentPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.LinksPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.JobDetailsPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.filter.FilterPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationViewModel
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.results.SearchResultsPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.RecentSearchesPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchBarPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local.LocationSearchPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local.LocationSearchViewModel
import br.com.lanlelin.jaya.vagas.presentation.ui.common.splash.SplashActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.common.splash.SplashPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.OffSessionPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.login.LoginPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.login.LoginViewModel
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.RegisterPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.tutorial.TutorialPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.configuration.accountManagement.AccountManagementPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.configuration.accountManagement.deleteAccount.DeleteAccountPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.DashboardPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.card.HistoricCardPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list.HistoricListPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.status.HistoricStatusPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.match.MatchPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.tip.TipPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.RecommendationsPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionPresenter
import br.com.lanlelin.jaya.vagas.presentation.utils.DeviceUtils
import br.com.lanlelin.jaya.vagas.presentation.utils.FormatUtils
import br.com.lanlelin.jaya.vagas.presentation.utils.JsonUtils
import br.com.lanlelin.jaya.vagas.presentation.utils.ResourceUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import core.AnalyticsLogger
import core.LocalStorage
import core.Session
import events.AccountEvents
import events.ApplicationEvents
import events.DashboardEvents
import events.FilterEvents
import events.LoginEvents
import events.NotificationEvents
import events.SearchEvents
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import registration.NewRegisterViewModel
import repositories.AuthRepositoryImpl
import repositories.BookmarkRepositoryImpl
import repositories.DashboardRepositoryImpl
import repositories.HistoricCardRepositoryImpl
import repositories.HistoricListRepositoryImpl
import repositories.HistoricStatusRepositoryImpl
import repositories.JobRepositoryImpl
import repositories.LocationRepositoryImpl
import repositories.RecentSearchRepositoryImpl
import repositories.RecommendationRepositoryImpl
import repositories.RoleRepositoryImpl
import repositories.SavedSearchRepositoryImpl
import repositories.SearchRepositoryImpl
import repositories.TipRepositoryImpl
import retrofit2.Retrofit
import settings.SettingsPresenter
import tracking.Tracker
import ui.ViewUtils

/*
 * Módulos Koin da aplicação: presenters e use cases (factory),
 * repositórios e infraestrutura (single).
 */

private val BASE_URL = System.getProperty("vagas.baseUrl", "https://apigateway.example")

/**
 * Build.VERSION.RELEASE is read once, when this file's top-level values initialize, so the header
 * carries the OS release the process started on.
 */
private val USER_AGENT =
    "JobFinder/13.3.0 (Android; ${Build.VERSION.RELEASE})"

/**
 * One Moshi instance serves both the network client built below and the Moshi binding in
 * networkModule, so both apply the same NullToEmptyStringAdapter.
 */
private val moshi = Moshi.Builder().add(NullToEmptyStringAdapter.INSTANCE).build()

/**
 * A getter, not a stored value: every read builds a new client. Only networkApi reads it, so
 * one client is built per process.
 */
private val retrofit: Retrofit
    get() = createNetworkClient(BASE_URL, false, USER_AGENT, moshi)

/**
 * Initialized eagerly with the other top-level values of this file, so the first access to any of
 * them, injectFeature included, builds the network client before Koin is asked for anything; a
 * failure here surfaces as an initialization error of the whole file rather than at injection.
 */
private val networkApi: NetworkApi = retrofit.create(NetworkApi::class.java)


/**
 * Each single here is built lazily on its first get and then shared for the process lifetime;
 * androidContext() works only if Koin was started with an Android context.
 */
val utilsModule: Module = module {

    single {
        LocalStorage(androidContext())
    }

    single {
        Session(get())
    }

    // FirebaseAnalytics.getInstance already returns one instance per process; the single only
    // makes it injectable by type.
    single {
        FirebaseAnalytics.getInstance(androidContext())
    }

    // Both arguments are resolved from any loaded module by the types of AnalyticsLogger's
    // constructor parameters, at the time it is first requested.
    single {
        AnalyticsLogger(get(), get())
    }

    // As a single, every injection of EventBus gets the same instance.
    single {
        EventBus(get())
    }

    // The explicit type binds this under the SharedPreferences interface, so it is what
    // get<SharedPreferences>() returns; a request for a concrete preferences class would find no
    // match.
    single<SharedPreferences> {
        PreferenceManager.getDefaultSharedPreferences(androidContext())
    }

    // Both arguments come from the application context, not an activity, so this single holds no
    // reference to a screen.
    single {
        DeviceUtils(androidContext(), androidContext().contentResolver)
    }

    single {
        ResourceUtils(androidContext())
    }

    single {
        FormatUtils()
    }

    single {
        JsonUtils(get())
    }

    single {
        ViewUtils()
    }

    // TapjackingDetector is shared, while DeviceDetector in presenterModule is a factory and is
    // built fresh for each injection.
    single {
        TapjackingDetector()
    }

    single {
        ComponentFactory()
    }

}


/**
 * SplashPresenter is scoped to SplashActivity: it lives as long as that activity's Koin scope and
 * can only be resolved from within it; asking the root scope for it fails.
 */
val appModule: Module = module {

    scope<SplashActivity> {
        scoped {
            SplashPresenter(get())
        }
    }

}

/**
 * A single, so every consumer of Schedulers shares one instance.
 */
val schedulersModule: Module = module {
    single<Schedulers> {
        Schedulers()
    }
}

/**
 * A var, so it can be replaced before injection; featureModules reads it at each call, but
 * loadFeature reads featureModules only once, so a reassignment after the first injectFeature call
 * has no effect.
 */
var analyticsEventsModule: Module = module {
    single {
        Tracker(androidContext())
    }
    single {
        AnalyticsDispatcher(get(), get())
    }
    // Seven event singles, each built from one dependency that Koin resolves by its constructor's
    // parameter type.
    single { SearchEvents(get()) }
    single { LoginEvents(get()) }
    single { NotificationEvents(get()) }
    single { ApplicationEvents(get()) }
    single { FilterEvents(get()) }
    single { AccountEvents(get()) }
    single { DashboardEvents(get()) }
}

/**
 * factory gives a new presenter on every injection, so screens never share a presenter instance
 * through Koin; viewModel entries are instead kept by the requesting ViewModelStoreOwner and
 * survive configuration changes.
 */
val presenterModule: Module = module {
    factory { OffSessionPresenter(get()) }
    // Navigator is a factory too, so each caller gets its own instance rather than a shared one.
    factory { Navigator() }
    factory<RegisterPresenter> {
        RegisterPresenter(
            get(),
            get()
        )
    }
    factory { LoginPresenter(get(), get()) }
    // viewModel definitions go through the owner's ViewModelStore: a second request from the same
    // owner returns the existing LoginViewModel instead of running this lambda again.
    viewModel { LoginViewModel() }
    factory { NewRegisterPresenter(get(), get(), get()) }
    viewModel { NewRegisterViewModel() }
    viewModel { LocationSearchViewModel() }
    viewModel { JobApplicationViewModel() }
    factory { TutorialPresenter() }
    factory<SearchPresenter> {
        SearchPresenter(
            get(),
            get()
        )
    }
    factory { SearchBarPresenter(get(), get(), get()) }
    factory { RecentSearchesPresenter(get(), get()) }
    factory { LocationSearchPresenter(get(), get()) }
    factory { SavedSearchPresenter(get(), get(), get()) }
    factory { SearchResultsPresenter(get(), get(), get(), get()) }
    factory { FilterPresenter() }
    factory { JobDetailsPresenter(get(), get(), get(), get()) }
    factory { MenuPresenter() }
    factory { LinksPresenter(get()) }
    // DashboardPresenter takes five dependencies, each resolved by type at injection; adding a
    // constructor parameter needs a matching definition in a loaded module, or injection fails at
    // runtime.
    factory { DashboardPresenter(get(), get(), get(), get(), get()) }
    factory { TipPresenter(get()) }
    factory { MatchPresenter(get(), get()) }
    factory { HistoricStatusPresenter(get()) }
    factory { HistoricListPresenter(get()) }
    factory { HistoricCardPresenter(get()) }
    factory { SettingsPresenter() }
    factory { DeleteAccountPresenter() }
    factory { AccountManagementPresenter() }
    factory { BaseActivityPresenter() }
    factory { BaseFragmentPresenter() }
    factory { BaseEventsPresenter(get()) }
    factory { SessionPresenter() }
    factory<WebViewPresenter> {
        WebViewPresenter()
    }
    factory { DeviceDetector() }
    factory { RecommendationsPresenter(get()) }
}

/**
 * Use cases are factories: each injection builds a new object, while any dependency it receives
 * that is declared single stays shared with other consumers.
 */
val useCaseModule: Module = module {
    factory { GetRolesUseCase(get()) }
    factory { GetLocationsUseCase(get()) }
    factory { GetRecentSearchesUseCase(get()) }
    factory { GetSavedSearchesUseCase(get()) }
    factory { DeleteSavedSearchUseCase(get()) }
    factory { GetJobDetailsUseCase(get()) }
    factory { ApplyToJobUseCase(get()) }
    factory { GetDashboardUseCase(get()) }
    factory { GetTipsUseCase(get()) }
    factory { GetRecommendationsUseCase(get()) }
    factory { GetHistoricStatusUseCase(get()) }
    factory { GetHistoricListUseCase(get()) }
    factory { GetHistoricCardUseCase(get()) }
    factory { SearchJobsUseCase(get()) }
    factory { SaveSearchUseCase(get()) }
    factory { BookmarkJobUseCase(get()) }
}

/**
 * Each single binds only the interface type named in angle brackets, so callers must request
 * JobRepository and the like; asking for an Impl class finds no definition.
 */
val repositoryModule: Module = module {
    single<JobRepository> {
        JobRepositoryImpl(get())
    }
    single<DashboardRepository> {
        DashboardRepositoryImpl(get())
    }
    single<RecommendationRepository> {
        RecommendationRepositoryImpl(get())
    }
    single<BookmarkRepository> {
        BookmarkRepositoryImpl(get())
    }
    single<HistoricListRepository> {
        HistoricListRepositoryImpl(get())
    }
    single<HistoricStatusRepository> {
        HistoricStatusRepositoryImpl(get())
    }
    single<TipRepository> {
        TipRepositoryImpl(get())
    }
    single<HistoricCardRepository> {
        HistoricCardRepositoryImpl(get())
    }
    single<SearchRepository> {
        SearchRepositoryImpl(get())
    }
    single<SavedSearchRepository> {
        SavedSearchRepositoryImpl(get())
    }
    // AuthRepositoryImpl gets the application context directly plus four dependencies resolved by
    // type when the repository is first requested.
    single<AuthRepository> {
        AuthRepositoryImpl(androidContext(), get(), get(), get(), get())
    }
    single<LocationRepository> {
        LocationRepositoryImpl(get())
    }
    single<RoleRepository> {
        RoleRepositoryImpl(get(), get())
    }
    single<RecentSearchRepository> {
        RecentSearchRepositoryImpl(get(), get())
    }
}

/**
 * The database is opened once per process under the file name vagas-db.
 * fallbackToDestructiveMigration makes Room recreate tables instead of failing when no migration
 * path matches the schema version, so stored rows can be lost on upgrade. The get() here resolves
 * the Context that Koin's androidContext registered.
 */
val daoModule: Module = module {
    single<AppDatabase> {
        Room.databaseBuilder(
            get(),
            AppDatabase::class.java,
            "vagas-db"
        ).fallbackToDestructiveMigration(false).build()
    }
    // DAOs are taken from the single AppDatabase, so both work on one database instance and are
    // built only when first injected.
    single { get<AppDatabase>().recentSearchDataDao() }
    single { get<AppDatabase>().roleDataDao() }
}

/**
 * Exposes the file-level objects, so every injection of NetworkApi or Moshi returns the same
 * instances built at file initialization, not new ones.
 */
val networkModule: Module = module {
    single<NetworkApi> { networkApi }
    single<Moshi> { moshi }
}

val firebaseModule: Module = module {
    // Koin holds its own single instance; any service instance that Android creates for incoming
    // messages is a separate object.
    single { MyFirebaseMessagingService() }
}

/**
 * A lazy block runs its body once: the first injectFeature call loads all modules, and later calls
 * return the cached Unit. Kotlin's default lazy is synchronized, so concurrent first calls still
 * load once; if loading throws, the lazy stays uninitialized and the next call tries again. Koin
 * must already be started, with an Android context, before the first call.
 */
private val loadFeature by lazy {

    // Load the Koin modules.
    loadKoinModules(featureModules)
}

/**
 * Every Koin module of the app, in the order injectFeature loads them. Read anew at each call, as
 * analyticsEventsModule is a var.
 */
val featureModules: List<Module>
    get() = listOf(
        utilsModule,
        daoModule,
        networkModule,
        useCaseModule,
        analyticsEventsModule,
        presenterModule,
        repositoryModule,
        firebaseModule,
        appModule,
        schedulersModule
    )

/**
 * Being a top-level function of this file, the call also forces this file's top-level values, the
 * network client included, to initialize if they have not yet.
 */
fun injectFeature() = loadFeature
