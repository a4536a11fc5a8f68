/*
 * Keeps a Tracker and an AnalyticsLogger, both given at construction.
 */
package analytics

import core.AnalyticsLogger
import tracking.Tracker

class AnalyticsDispatcher(
    private val tracker: Tracker,
    private val analyticsLogger: AnalyticsLogger,
)
