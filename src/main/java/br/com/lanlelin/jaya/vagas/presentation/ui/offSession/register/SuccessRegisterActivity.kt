/*
 * An activity whose whole content is a single TextView, built in code, showing the success
 * message; it reads no extras and offers no action.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.lanlelin.jaya.vagas.R

/**
 * Shown once the account is made.
 */
class SuccessRegisterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.success_register_message) })
    }
}
