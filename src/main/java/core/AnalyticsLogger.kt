/*
 * Each method passes one fixed event name to FirebaseAnalytics.logEvent. Only sendActionRegister
 * adds parameters: the failed field names are joined with ", ", so ["NAME", "EMAIL"] becomes
 * "NAME, EMAIL", and an empty list gives an empty string.
 */
package core

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics events, each logged once to Firebase Analytics.
 */
class AnalyticsLogger(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val session: Session,
) {
    fun sendRegisterView() = firebaseAnalytics.logEvent("register_view", null)

    fun sendTermsView() = firebaseAnalytics.logEvent("terms_view", null)

    fun sendActionRegister(success: Boolean, failedFields: List<String>) = firebaseAnalytics.logEvent(
        "action_register",
        bundleOf("success" to success, "failed_fields" to failedFields.joinToString(", ")),
    )
}
