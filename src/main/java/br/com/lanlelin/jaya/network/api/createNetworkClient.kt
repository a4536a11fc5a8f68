package br.com.lanlelin.jaya.network.api

import android.util.Log
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit on OkHttp with the Moshi converter; every request carries the User-Agent header, and
 * is logged when isDebug is set.
 */
fun createNetworkClient(baseUrl: String, isDebug: Boolean, userAgent: String, moshi: Moshi): Retrofit {
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder().header("User-Agent", userAgent).build()
            if (isDebug) {
                Log.d("NetworkClient", "${request.method()} ${request.url()}")
            }
            chain.proceed(request)
        }
        .build()
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
