/*
 * Keeps an AnalyticsDispatcher privately and declares nothing else.
 */
package events

import analytics.AnalyticsDispatcher

class ApplicationEvents(
    private val analyticsDispatcher: AnalyticsDispatcher,
)
