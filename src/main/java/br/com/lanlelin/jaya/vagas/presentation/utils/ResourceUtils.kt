/*
 * Keeps a Context privately and declares no other member.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

import android.content.Context

class ResourceUtils(
    private val context: Context,
)
