/*
 * Keeps a Context privately and declares no other member.
 */
package core

import android.content.Context

class LocalStorage(
    private val context: Context,
)
