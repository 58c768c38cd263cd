/*
 * Sets up Koin dependency injection: dataModule holds shared data-layer objects,
 * screenModelsModule builds view models on request, and initKoin starts Koin with both modules.
 */
package di

import data.DataStorage
import data.InMemoryDataStorage
import data.repository.MainRepository
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import remote.RemoteService
import screens.view.checkRegister.CheckRegisterViewModel
import screens.view.confirmed.ConfirmedViewModel
import screens.view.dns.DnsViewModel
import screens.view.forgetPassword.ForgetPasswordViewModel
import screens.view.forgetPassword.confirm.ConfirmForgetPasswordViewModel
import screens.view.login.LoginViewModel
import screens.view.more.MoreViewModel
import screens.view.profile.ProfileViewModel
import screens.view.melreFen.MelreFenViewModel
import screens.view.register.RegisterViewModel
import screens.view.splash.SplashViewModel
import screens.view.tunnelSettings.TunnelSettingsViewModel

val dataModule = module {
    // single keeps one instance for the whole app, created on first request; get() fills the
    // constructor argument from the started Koin graph.
    single { RemoteService(get()) }
    // Bound to the DataStorage type, so any get() asking for DataStorage receives this instance.
    single<DataStorage> { InMemoryDataStorage() }
    // Both get() calls resolve by the constructor's parameter types.
    single { MainRepository(get(), get()) }
}

val screenModelsModule = module {
    // factoryOf builds a new view model on every request, resolving each constructor parameter
    // from the graph.
    factoryOf(::SplashViewModel)
    factoryOf(::DnsViewModel)
    factoryOf(::MelreFenViewModel)
    factoryOf(::LoginViewModel)
    factoryOf(::ForgetPasswordViewModel)
    factoryOf(::ConfirmForgetPasswordViewModel)
    factoryOf(::CheckRegisterViewModel)
    factoryOf(::RegisterViewModel)
    factoryOf(::ConfirmedViewModel)
    factoryOf(::ProfileViewModel)
    factoryOf(::MoreViewModel)
    factoryOf(::TunnelSettingsViewModel)
}

/**
 * Must run once before any injection; a second startKoin call throws because Koin is already
 * started.
 */
fun initKoin() {
    startKoin {
        printLogger(Level.DEBUG)
        modules(
            dataModule,
            screenModelsModule
        )
    }
}
