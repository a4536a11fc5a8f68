/*
 * Gives its subclasses an injected AnalyticsLogger and a way to close the soft keyboard.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession

import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import core.AnalyticsLogger
import org.koin.android.ext.android.inject

/**
 * The base of the screens shown before a session starts.
 */
open class OffSessionActivity : AppCompatActivity() {

    protected val firebaseAnalyticsManager: AnalyticsLogger by inject()

    fun hideKeyboard() {
        // Uses the window's decor view token; if getSystemService returns null, nothing happens.
        getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
