/*
 * Declares DeviceDetector, a class with no members or parameters.
 */
package br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector

class DeviceDetector
