/*
 * Keeps an AnalyticsDispatcher privately and declares no other member.
 */
package events

import analytics.AnalyticsDispatcher

class SearchEvents(
    private val analyticsDispatcher: AnalyticsDispatcher,
)
