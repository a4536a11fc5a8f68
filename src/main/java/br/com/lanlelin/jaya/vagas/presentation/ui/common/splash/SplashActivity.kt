package br.com.lanlelin.jaya.vagas.presentation.ui.common.splash

import android.content.Intent
import android.os.Bundle
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.RegisterActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity

/**
 * The launcher, which opens the registration. Its SplashPresenter comes from the activity's own
 * Koin scope.
 */
class SplashActivity : ScopeActivity() {

    private val splashPresenter: SplashPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, RegisterActivity::class.java))
        finish()
    }
}
