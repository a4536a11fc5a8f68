/*
 * Fades views by their alpha. fadeIn makes the view visible while transparent and then animates it
 * in; fadeOut sets it GONE only once the fade ends.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.conventional

import android.view.View

object ViewAnimations {
    fun fadeIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f)
    }

    fun fadeOut(view: View) {
        view.animate().alpha(0f).withEndAction { view.visibility = View.GONE }
    }
}
