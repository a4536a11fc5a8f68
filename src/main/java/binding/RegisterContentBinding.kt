/*
 * Looks up each view of the registration form under root by its id, once, when the binding is
 * built. requireViewById throws when an id is missing, so a layout that drops or renames one of
 * these views fails when the binding is built, not on first use. Every property is a plain val, so
 * each keeps the view it found for the binding's whole life.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.CustomDropDownView
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.CustomTextFieldView

/**
 * The view binding of register_content.xml, the form RegisterActivity shows.
 */
class RegisterContentBinding(val root: View) {
    /**
     * Each lookup is cast to the property's declared type. If the layout puts a view of another
     * class under that id, a ClassCastException is thrown here.
     */
    val registerToolbar: Toolbar = root.requireViewById(R.id.registerToolbar)
    val header: View = root.requireViewById(R.id.header)
    val logoImageView: ImageView = root.requireViewById(R.id.logoImageView)
    val registerFieldsLinearLayout: View = root.requireViewById(R.id.registerFieldsLinearLayout)
    /**
     * The text fields are CustomTextFieldView: their EditText is textInputEditText, and errors are
     * shown through buildError.
     */
    val nameCustomFiled: CustomTextFieldView = root.requireViewById(R.id.nameCustomFiled)
    val userCustomField: CustomTextFieldView = root.requireViewById(R.id.userCustomField)
    val dateBirthCustomField: CustomTextFieldView = root.requireViewById(R.id.dateBirthCustomField)
    /**
     * The drop-downs are CustomDropDownView: the list itself is their spinner, an
     * AutoCompleteTextView.
     */
    val languageSpinner: CustomDropDownView = root.requireViewById(R.id.languageSpinner)
    val brazilianTextView: TextView = root.requireViewById(R.id.brazilianTextView)
    val foreignerTextView: TextView = root.requireViewById(R.id.foreignerTextView)
    val personalIdRelativeLayout: View = root.requireViewById(R.id.personalIdRelativeLayout)
    val personalIdCustomField: CustomTextFieldView = root.requireViewById(R.id.personalIdCustomField)
    val countryLinearLayout: View = root.requireViewById(R.id.countryLinearLayout)
    val countrySpinner: CustomDropDownView = root.requireViewById(R.id.countrySpinner)
    val docsSpinner: CustomDropDownView = root.requireViewById(R.id.docsSpinner)
    val documentCustomField: CustomTextFieldView = root.requireViewById(R.id.documentCustomField)
    val emailCustomField: CustomTextFieldView = root.requireViewById(R.id.emailCustomField)
    val emailConfirmCustomField: CustomTextFieldView = root.requireViewById(R.id.emailConfirmCustomField)
    val passwordCustomField: CustomTextFieldView = root.requireViewById(R.id.passwordCustomField)
    val showAndHidePasswordTextView: TextView = root.requireViewById(R.id.showAndHidePasswordTextView)
    val termsLayout: View = root.requireViewById(R.id.termsLayout)
    /**
     * termsCheckbox is an ImageView, which holds no checked state, so whatever toggles it must
     * keep that state itself.
     */
    val termsCheckbox: ImageView = root.requireViewById(R.id.termsCheckbox)
    val termsCheckboxLabel: TextView = root.requireViewById(R.id.termsCheckboxLabel)
    val termsLink: TextView = root.requireViewById(R.id.termsLink)
    val termsLinkError: View = root.requireViewById(R.id.termsLinkError)
    val registerButton: View = root.requireViewById(R.id.registerButton)
    val progressView: View = root.requireViewById(R.id.progressView)
}
