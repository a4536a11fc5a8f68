/*
 * An empty class with no members and no constructor arguments.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

class FormatUtils
