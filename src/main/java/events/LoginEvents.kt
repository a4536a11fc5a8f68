/*
 * Keeps an AnalyticsDispatcher privately and declares no other member.
 */
package events

import analytics.AnalyticsDispatcher

class LoginEvents(
    private val analyticsDispatcher: AnalyticsDispatcher,
)
