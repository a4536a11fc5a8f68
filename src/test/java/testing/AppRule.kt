package testing

import app.di.featureModules
import br.com.lanlelin.jaya.vagas.presentation.Schedulers
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import stubserver.ApiStubServer
import java.net.URI

/**
 * Robolectric makes a new VagasApplication, which starts Koin, for each test of one process,
 * while injectFeature loads the modules once a process: each test ends its Koin, and the next one
 * gets the modules again. The API is the stub server, at vagas.baseUrl.
 */
class AppRule : TestWatcher() {

    override fun starting(description: Description) {
        api
        val koin = GlobalContext.get()
        if (koin.getOrNull<Schedulers>() == null) {
            loadKoinModules(featureModules)
        }
    }

    override fun finished(description: Description) {
        stopKoin()
    }

    companion object {
        val api: ApiStubServer by lazy { ApiStubServer(URI(System.getProperty("vagas.baseUrl")).port).start() }
    }
}
