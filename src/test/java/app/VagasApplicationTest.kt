/*
 * Boots the application under Robolectric and checks that Koin has started and can build every
 * definition it registered, each as an instance of its own primary type. Definitions are gathered
 * from Koin's instance registry, made distinct and counted. Each one is then resolved by the route
 * its kind needs: scoped ones through the splash activity's scope, ViewModels through a throwaway
 * activity's store, and the rest straight from Koin. The test ends by checking that the splash
 * presenter is shared within its scope and that the splash screen starts registration.
 */
package app

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import br.com.lanlelin.jaya.vagas.presentation.ui.common.splash.SplashActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.common.splash.SplashPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.viewmodel.resolveViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppRule
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class VagasApplicationTest {

    @get:Rule
    val app = AppRule()

    @OptIn(KoinInternalApi::class)
    @Test
    fun startsKoinAndResolvesEveryDefinition() {
        assertTrue(RuntimeEnvironment.getApplication() is VagasApplication)
        val koin = GlobalContext.get()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val rootScope = koin.scopeRegistry.rootScope
        // Several registry entries can point at one bean definition, for example under extra bound
        // types. distinct() makes each definition counted and resolved once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()

        // AppModules.kt's 96 and the Android context.
        assertEquals(97, definitions.size)
        for (definition in definitions) {
            val type = definition.primaryType
            val instance: Any = when {
                // A definition whose scope qualifier is not the root's cannot come from the root
                // scope. It is fetched from the splash activity's own scope instead.
                definition.scopeQualifier != rootScope.scopeQualifier ->
                    splash.scope.get<Any>(type, definition.qualifier)
                // ViewModels are created through resolveViewModel with the owner's ViewModelStore
                // and default creation extras. This builds them the way an activity would, rather
                // than as a plain Koin get.
                ViewModel::class.java.isAssignableFrom(type.java) -> @Suppress("UNCHECKED_CAST") resolveViewModel(
                    type as KClass<ViewModel>,
                    owner.viewModelStore,
                    extras = owner.defaultViewModelCreationExtras,
                    qualifier = definition.qualifier,
                    scope = rootScope,
                )
                else -> koin.get<Any>(type, definition.qualifier)
            }
            assertTrue("$type", type.isInstance(instance))
        }
        // Two lookups in the same activity scope must return the identical object, so
        // SplashPresenter is one per scope and not rebuilt on each get.
        assertTrue(splash.scope.get<SplashPresenter>() === splash.scope.get<SplashPresenter>())
        // Setting the splash activity up is enough for it to queue RegisterActivity as the next
        // activity it starts.
        assertEquals(RegisterActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
