package binding

import android.view.LayoutInflater
import android.view.View
import br.com.lanlelin.jaya.vagas.R

/**
 * The view binding of register_activity.xml, written by hand as no Android Gradle plugin makes it
 * here.
 */
class RegisterActivityBinding private constructor(
    val root: View,
    val registerContentArea: RegisterContentBinding,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): RegisterActivityBinding {
            val root = inflater.inflate(R.layout.register_activity, null, false)
            return RegisterActivityBinding(root, RegisterContentBinding(root.requireViewById(R.id.registerContentArea)))
        }
    }
}
