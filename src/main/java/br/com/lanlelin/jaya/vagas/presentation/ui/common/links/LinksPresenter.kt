/*
 * Declares a class that only holds a ResourceUtils and has no members.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.links

import br.com.lanlelin.jaya.vagas.presentation.utils.ResourceUtils

class LinksPresenter(
    private val resourceUtils: ResourceUtils,
)
