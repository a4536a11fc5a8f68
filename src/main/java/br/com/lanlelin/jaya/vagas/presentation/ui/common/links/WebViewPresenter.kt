package br.com.lanlelin.jaya.vagas.presentation.ui.common.links

import android.app.Activity
import android.content.Intent
import android.net.Uri

class WebViewPresenter {
    /**
     * Opens the link's page in the browser.
     */
    fun openWebView(link: WebViewLink, activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
    }
}
