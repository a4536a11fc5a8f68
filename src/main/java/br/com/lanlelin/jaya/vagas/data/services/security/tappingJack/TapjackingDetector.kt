/*
 * Implements TappingJack with a class that adds no members.
 */
package br.com.lanlelin.jaya.vagas.data.services.security.tappingJack

class TapjackingDetector : TappingJack
