/*
 * Sets an activity window's status bar colour from a colour resource, which ContextCompat.getColor
 * resolves through the activity as the context.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object AppUtils {
    fun changeStatusBarColor(@ColorRes color: Int, activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }
}
