/*
 * Declares Tracker, which keeps the Android Context it is built with as a private property.
 */
package tracking

import android.content.Context

class Tracker(
    private val context: Context,
)
