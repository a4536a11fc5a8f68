/*
 * Keeps an AnalyticsDispatcher privately and declares nothing else.
 */
package events

import analytics.AnalyticsDispatcher

class FilterEvents(
    private val analyticsDispatcher: AnalyticsDispatcher,
)
