package events

import analytics.AnalyticsDispatcher

/**
 * Keeps an AnalyticsDispatcher privately and declares nothing else.
 */
class NotificationEvents(
    private val analyticsDispatcher: AnalyticsDispatcher,
)
