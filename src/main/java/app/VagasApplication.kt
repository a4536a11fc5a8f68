/*
 * When the process starts, installs Koin with this application as its Android context, then calls
 * injectFeature after startKoin.
 */
package app

import android.app.Application
import app.di.injectFeature
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class VagasApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@VagasApplication)
        }
        injectFeature()
    }
}
