package br.com.lanlelin.jaya.vagas.presentation.ui.common.splash

import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity

/**
 * The launcher. Its SplashPresenter comes from the activity's own Koin scope.
 */
class SplashActivity : ScopeActivity() {

    private val splashPresenter: SplashPresenter by inject()
}
