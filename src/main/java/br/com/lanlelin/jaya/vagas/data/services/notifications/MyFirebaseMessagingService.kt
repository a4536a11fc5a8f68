/*
 * Extends FirebaseMessagingService without overriding any of its callbacks.
 */
package br.com.lanlelin.jaya.vagas.data.services.notifications

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessagingService : FirebaseMessagingService()
