/*
 * Keeps a Context and a ContentResolver privately; declares no other member.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

import android.content.ContentResolver
import android.content.Context

class DeviceUtils(
    private val context: Context,
    private val contentResolver: ContentResolver,
)
