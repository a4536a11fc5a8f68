/*
 * Keeps a Moshi instance privately and declares no other member.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

import com.squareup.moshi.Moshi

class JsonUtils(
    private val moshi: Moshi,
)
