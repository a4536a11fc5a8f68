package repositories

import android.content.Context
import android.content.SharedPreferences
import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.AuthRepository
import com.squareup.moshi.Moshi
import core.Session

class AuthRepositoryImpl(
    private val context: Context,
    private val networkApi: NetworkApi,
    private val session: Session,
    private val preferences: SharedPreferences,
    private val moshi: Moshi,
) : AuthRepository
