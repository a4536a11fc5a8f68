/*
 * Builds the new-registration form screen in Compose. NewRegisterView collects the form-item and
 * document-type flows and reads the NATIONALITY item to pick the Brazilian or the foreign field
 * group. It stacks the primary fields, the idiom dropdown, that group, an animated spacer, the
 * terms checkbox and the bottom buttons inside a single lazy-column item. Each field is looked up
 * by its fieldType string in FormFieldItems, and every combo-box selection writes text, value and
 * hasError back onto that shared FormFieldItem before the NewRegisterListener is told. The terms
 * checkbox's state is lifted up to enable the confirm button, and the refugee checkbox both
 * reveals the refugee combo boxes and raises the flag that draws the dialog overlay.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.data.services.security.tappingJack.TappingJack
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.BottomButtonData
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonType
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.VagasBottomButtonsArea
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItem
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItems
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.VagasFieldForm
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.VagasTextFieldArea
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField.VagasTextFieldCallback
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterListener

import designsystem.LocalVagasDesignSystem
import fields.EnumPrimaryFields
import fields.EnumRefugeeFields
import fields.RegisterField
import modifiers.boxVisibleModifier

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Renders the new register form inside a lazy column and, while it is open, the refugee dialog
 * on top of it.
 *
 * The height of the spacer below the fields is animated from the number of Brazilian or foreign
 * fields that are shown.
 */
@Composable
fun NewRegisterView(
    formItems: StateFlow<FormFieldItems>,
    countryOptions: SnapshotStateList<FormFieldItem>,
    docTypeOptions: StateFlow<SnapshotStateList<FormFieldItem>>,
    fieldFocusRequested: MutableStateFlow<Boolean>,
    tappingJack: TappingJack?,
    listener: NewRegisterListener?,
) {
    // Used twice, on the lazy column and on the dialog overlay row, so the form and the dialog
    // line up at the same side margins.
    val horizontalPadding = 8.dp
    // Height of the first lazy item, the gap above the primary fields.
    val paddingTop = 20.dp

    // Both flags follow the form's nationality field, which starts Brazilian, so the first render
    // shows the Brazilian group.
    val isBrazilianStateChecked by remember {
        // True only when a NATIONALITY item exists and its value is exactly "BRAZILIAN"; a missing
        // item yields null, which compares false.
        derivedStateOf { formItems.value.getByType("NATIONALITY")?.value == "BRAZILIAN" }
    }
    val isNationalityChecked by remember {
        // True when the NATIONALITY item exists and holds a non-empty value, so an unset
        // nationality keeps both field groups hidden.
        derivedStateOf { !formItems.value.getByType("NATIONALITY")?.value.isNullOrEmpty() }
    }
    // Mirrors the terms checkbox through onTermsCheckedChange and is passed to NewRegisterButtons,
    // where it enables the confirm button.
    var isUseTermsApply by remember {
        mutableStateOf(false)
    }
    // Set from the callback of NewRegisterButtons, which passes true on either button click.
    var isRenderingView by remember {
        mutableStateOf(false)
    }
    // Set true by the foreign group's refugee checkbox and set back to false by the dialog's
    // trailing callback; it decides whether the overlay is composed at all.
    var isRefugeeDialogOpen by remember {
        mutableStateOf(false)
    }
    // Collected so that a new FormFieldItems emission recomposes the form; this collected value,
    // not formItems.value, is what the child composables receive.
    val autofilledItems by formItems.collectAsState()
    // Option list for the foreign group's DOC_TYPES combo box, which is replaced whenever the flow
    // emits a new list.
    val autofilledDocTypeListItem by docTypeOptions.collectAsState()
    // The two flags give three cases: "BRAZILIAN" gives Brazilian, any other non-empty value gives
    // foreign, and a null or empty value gives neither.
    val isBrazilian = isBrazilianStateChecked && isNationalityChecked
    // With isBrazilian, this is never true at the same time, so at most one field group is
    // rendered below.
    val isForeign = !isBrazilianStateChecked && isNationalityChecked

    // Captured here and passed down so that every field and tap handler on the screen clears focus
    // through the same manager.
    val focusManager = LocalFocusManager.current
    // May be null when no software keyboard controller is available, which is why every use goes
    // through a safe call.
    val keyboard = LocalSoftwareKeyboardController.current

    // The target is the field count of the visible group turned into dp; for example, a group of 6
    // fields gives 6.dp and no group gives 0.dp.
    val fieldsSpacerHeight = when {
        isBrazilian -> RegisterField.localFields.size.dp
        isForeign -> RegisterField.foreignFields.size.dp
        else -> 0.dp
    }

    // Slides the spacer toward the new target over 500 ms, so switching nationality changes the
    // gap smoothly instead of jumping.
    val bringIntoViewHeight by animateDpAsState(
        targetValue = fieldsSpacerHeight,
        animationSpec = tween(
            durationMillis = 500,
        ),
        label = "",
    )

    // The outer box hosts the form and, when open, the refugee overlay; because the overlay is
    // declared after the lazy column, it is drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // A tap anywhere the fields do not consume drops focus and hides the keyboard;
                // with the key Unit, the detector is not restarted on recomposition.
                detectTapGestures(
                    onTap = {
                        focusManager.clearFocus()
                        keyboard?.hide()
                    },
                )
            },
    ) {
        // The lazy column has only two items, and the whole form sits in the second one, so all
        // fields are composed together as one block.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalVagasDesignSystem.colors.applicationColorScheme.background)
                .padding(start = horizontalPadding, end = horizontalPadding),
        ) {
            // Top margin, kept as its own lazy item ahead of the form block.
            item {
                Spacer(modifier = Modifier.height(paddingTop))
            }
            item {
                // Order of the children is the visual order: primary fields, idiom, nationality
                // group, animated spacer, terms, buttons.
                Column {
                    // The only caller that hands tappingJack down; every other field group on this
                    // screen passes null for it.
                    NewRegisterPrimaryFieldsContent(
                        formItems = autofilledItems,
                        tappingJack = tappingJack,
                        focusManager = focusManager,
                        fieldFocusRequested = fieldFocusRequested,
                        listener = listener,
                    )
                    // Renders nothing when the form has no IDIOM item.
                    NewRegisterIdiomListDropdownField(
                        formItems = autofilledItems,
                        focusManager = focusManager,
                        fieldFocusRequested = fieldFocusRequested,
                        listener = listener,
                    )
                    // Only one of the two branches can hold; when nationality is unset, neither
                    // group is composed and the spacer target is 0.
                    if (isBrazilian) {
                        NewRegisterIsBrazilianContent(
                            formItems = autofilledItems,
                            focusManager = focusManager,
                            fieldFocusRequested = fieldFocusRequested,
                            listener = listener,
                        )
                    } else if (isForeign) {
                        // Foreign fields take their country options and the collected doc-type
                        // list from this screen's parameters rather than from their own items.
                        NewRegisterIsForeignContent(
                            formItems = autofilledItems,
                            countryOptions = countryOptions,
                            docTypeListItem = autofilledDocTypeListItem,
                            focusManager = focusManager,
                            fieldFocusRequested = fieldFocusRequested,
                            listener = listener,
                            showRefugeeDialog = {
                                isRefugeeDialogOpen = true
                            },
                        )
                    }
                    // Its height is the animated value above, so the terms checkbox moves smoothly
                    // as a field group appears or disappears.
                    Spacer(modifier = Modifier.height(bringIntoViewHeight))
                    // The !! makes a form without a TERMS item throw here, during composition.
                    NewRegisterUseTermsApply(
                        checkboxFieldItem = autofilledItems.getByType("TERMS")!!,
                        onTermsCheckedChange = { isUseTermsApply = it },
                        listener = listener,
                    )
                    // The rendering flag arrives as true from either button; the keyboard is
                    // hidden first so it does not stay over the screen after a click.
                    NewRegisterButtons(isUseTermsApply, listener) { isRendering ->
                        keyboard?.hide()
                        // Stored in this screen's state only.
                        isRenderingView = isRendering
                    }
                }
            }
        }
        // Composed only while the flag is true, so closing the dialog removes the overlay and its
        // tap handler entirely.
        if (isRefugeeDialogOpen) {
            // Fills the whole box with its own background over the form; with the key Unit, the
            // detector is not restarted on recomposition.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalVagasDesignSystem.colors.obfuscatedBackground)
                    .align(Alignment.Center)
                    .padding(start = horizontalPadding, end = horizontalPadding)
                    .pointerInput(Unit) {
                        // A tap on the overlay clears focus but does not close the dialog; only
                        // the dialog's own callback does that.
                        detectTapGestures(
                            onTap = {
                                focusManager.clearFocus()
                            },
                        )
                    },
            ) {
                // The refugee button forwards to the listener's goToExternalSite, which does
                // nothing when the listener is null.
                NewRegisterRefugeesView(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    focusManager = focusManager,
                    onRefugeeButtonClick = {
                        listener?.goToExternalSite()
                    },
                ) {
                    // This callback can only run while the dialog is shown, that is while the flag
                    // is true, so the toggle always sets it to false and closes the overlay.
                    isRefugeeDialogOpen = !isRefugeeDialogOpen
                }
            }
        }
    }
}

/**
 * Renders a combo box whose options are given by [optionItems].
 *
 * [registerFields] is The [FormFieldItem] object that represents the combo box.
 *
 * [optionItems] The [FormFieldItem] objects that represent the options in the combo box.
 *
 * [focusManager] The [FocusManager] used to manage the focus of the UI components.
 *
 * [listener] A [NewRegisterListener] that listens for user input in the form fields.
 */
@Composable
fun NewRegisterComboBoxWithOptions(
    registerFields: FormFieldItem, // The form fields to be displayed
    optionItems: SnapshotStateList<FormFieldItem>, // The available options for the combo box
    focusManager: FocusManager, // The focus manager for handling focus in the UI,
    fieldFocusRequested: MutableStateFlow<Boolean>, // The boolean requested by this field focus changes,
    listener: NewRegisterListener?, // Callback for handling spinner item selection events
) {
    // The padding is twice the design system's text-field padding, the same value used by the
    // country and document-type combo boxes.
    Column(
        modifier = Modifier.padding(LocalVagasDesignSystem.sizes.textFieldPadding * 2),
    ) {
        // Title and hint are string resource ids read from the item; the error state and label
        // come from the same item that the selection callback updates.
        VagasTextFieldArea(
            titleValue = stringResource(registerFields.label),
            hintValue = stringResource(registerFields.hint),
            errorHintLabel = registerFields.errorHintLabel,
            hasError = registerFields.hasError,
            content = {
                VagasComboBoxField(
                    fieldItems = optionItems,
                    onSpinnerItemSelected = {
                        registerFields.hasError = false
                        registerFields.text = it.text
                        registerFields.value = it.value
                        focusManager.clearFocus()
                        listener?.onValueChanged(it.value)
                        listener?.onSpinnerItemSelected(it)
                    },
                    textFieldValue = registerFields.text,
                    hasError = registerFields.hasError,
                    errorHintLabel = registerFields.errorHintLabel,
                )
            },
        )
    }
}

/**
 * Renders a combo box for selecting the country.
 *
 * [registerFields]      The [FormFieldItem] object that represents the combo box.
 *
 * [optionItems]   The [FormFieldItem] objects that represent the country options in the combo box.
 *
 * [focusManager]        The [FocusManager] used to manage the focus of the UI components.
 *
 * [listener]      A [NewRegisterListener] that listens for user input in the form fields.
 */
@Composable
fun NewRegisterCountryComboBox(
    registerFields: FormFieldItem, // The form fields to be displayed
    optionItems: SnapshotStateList<FormFieldItem>, // The available country options for the combo box
    focusManager: FocusManager, // The focus manager for handling focus in the UI
    fieldFocusRequested: MutableStateFlow<Boolean>, // The boolean requested by this field focus changes,
    listener: NewRegisterListener?, // Callback for handling spinner item selection events
) {
    // Same layout and selection flow as NewRegisterComboBoxWithOptions; only the order in which
    // the item's fields are set differs, and all of them are set before the listener is called.
    Column(
        modifier = Modifier.padding(LocalVagasDesignSystem.sizes.textFieldPadding * 2),
    ) {
        // A selection copies the chosen option's text and value onto the country item, so the next
        // recomposition shows the chosen text from registerFields.text.
        VagasTextFieldArea(
            titleValue = stringResource(registerFields.label),
            hintValue = stringResource(registerFields.hint),
            errorHintLabel = registerFields.errorHintLabel,
            hasError = registerFields.hasError,
            content = {
                VagasComboBoxField(
                    fieldItems = optionItems,
                    onSpinnerItemSelected = {
                        registerFields.text = it.text
                        registerFields.value = it.value
                        registerFields.hasError = false
                        focusManager.clearFocus()
                        listener?.onValueChanged(it.value)
                        listener?.onSpinnerItemSelected(it)
                    },
                    textFieldValue = registerFields.text,
                    hasError = registerFields.hasError,
                    errorHintLabel = registerFields.errorHintLabel,
                )
            },
        )
    }
}

/**
 * Renders a combo box for selecting the document type.
 *
 * [registerFields]      The [FormFieldItem] object that represents the combo box.
 *
 * [optionItems]   The [FormFieldItem] objects that represent the document type options in the combo box.
 *
 * [focusManager]        The [FocusManager] used to manage the focus of the UI components.
 *
 * [listener]      A [NewRegisterListener] that listens for user input in the form fields.
 */
@Composable
fun NewRegisterDocTypesComboBox(
    registerFields: FormFieldItem, // The form fields to be displayed
    optionItems: SnapshotStateList<FormFieldItem>, // The available document type options for the combo box
    focusManager: FocusManager, // The focus manager for handling focus in the UI
    fieldFocusRequested: MutableStateFlow<Boolean>, // The boolean requested by this field focus changes,
    listener: NewRegisterListener?, // Callback for handling spinner item selection events
) {
    // Same layout and selection flow as the country combo box, but fed with the document-type
    // options collected in NewRegisterView.
    Column(
        modifier = Modifier.padding(LocalVagasDesignSystem.sizes.textFieldPadding * 2),
    ) {
        // The item is updated before onValueChanged and onSpinnerItemSelected run, so listener
        // code that reads the form sees the new selection and a cleared error.
        VagasTextFieldArea(
            titleValue = stringResource(registerFields.label),
            hintValue = stringResource(registerFields.hint),
            errorHintLabel = registerFields.errorHintLabel,
            hasError = registerFields.hasError,
            content = {
                VagasComboBoxField(
                    fieldItems = optionItems,
                    onSpinnerItemSelected = {
                        registerFields.text = it.text
                        registerFields.value = it.value
                        registerFields.hasError = false
                        focusManager.clearFocus()
                        listener?.onValueChanged(it.value)
                        listener?.onSpinnerItemSelected(it)
                    },
                    textFieldValue = registerFields.text,
                    hasError = registerFields.hasError,
                    errorHintLabel = registerFields.errorHintLabel,
                )
            },
        )
    }
}

/**
 * Renders the IDIOM combo box from the item's own option list; a selection updates the item's
 * text, value and error, clears focus, then notifies the listener twice, first with the value and
 * then with the selected option item.
 */
@Composable
fun NewRegisterIdiomListDropdownField(
    formItems: FormFieldItems,
    focusManager: FocusManager,
    fieldFocusRequested: MutableStateFlow<Boolean>,
    listener: NewRegisterListener? = null, // Callback for handling spinner item selection events
) {
    // The idiom item of the current set of form items
    val idiomSelected by remember(formItems) {
        // Keyed on formItems, so a new set of items gives its own IDIOM item. The item's text is
        // used only when that lookup returned null.
        mutableStateOf(formItems.getByType("IDIOM"))
    }
    // Two absent cases are handled quietly: no IDIOM item renders nothing, and an item without
    // optionListItem renders the field area with no combo box inside.
    formItems
        .getByType("IDIOM")
        .let { item ->
            if (item != null) {
                // Unlike the other combo boxes, this area is not wrapped in a padded Column.
                VagasTextFieldArea(
                    titleValue = stringResource(item.label),
                    hintValue = stringResource(item.hint),
                    errorHintLabel = item.errorHintLabel,
                    hasError = item.hasError,
                    content = {
                        item.optionListItem?.let { options ->
                            VagasComboBoxField(
                                fieldItems = options,
                                onSpinnerItemSelected = {
                                    item.text = it.text
                                    item.value = it.value
                                    item.hasError = false
                                    focusManager.clearFocus()
                                    listener?.onValueChanged(it.value)
                                    listener?.onSpinnerItemSelected(it)
                                },
                                textFieldValue = idiomSelected?.text ?: item.text,
                                hasError = item.hasError,
                                errorHintLabel = item.errorHintLabel,
                            )
                        }
                    },
                )
            }
        }
}

/**
 * Renders the Brazilian group in the order of RegisterField.localFields, skipping any field whose
 * item is missing from the form.
 */
@Composable
fun NewRegisterIsBrazilianContent(
    formItems: FormFieldItems,
    focusManager: FocusManager,
    fieldFocusRequested: MutableStateFlow<Boolean>,
    listener: NewRegisterListener?,
) {
    // The same list sets the spacer target in NewRegisterView, so a change to its size also
    // changes the animated gap.
    for (field in RegisterField.localFields) {
        // Lookup is by the fieldType string of each entry; an entry without a matching item yields
        // null.
        val fieldItem = formItems.getByType(field.registerFields.fieldType)
        if (fieldItem != null) {
            // tappingJack is always null for this group.
            VagasFieldForm(
                item = fieldItem,
                tappingJack = null,
                focusManager = focusManager,
                fieldFocusRequested = fieldFocusRequested,
                listener = listener,
            )
        }
    }
}

/**
 * Renders the foreign group in the order of RegisterField.foreignFields; three field types get
 * special handling, and every other type is drawn as a plain form field.
 */
@Composable
fun NewRegisterIsForeignContent(
    formItems: FormFieldItems,
    countryOptions: SnapshotStateList<FormFieldItem>,
    docTypeListItem: SnapshotStateList<FormFieldItem>,
    focusManager: FocusManager,
    fieldFocusRequested: MutableStateFlow<Boolean>,
    listener: NewRegisterListener?,
    showRefugeeDialog: () -> Unit,
) {
    // Lives only while this group is composed; switching to Brazilian and back resets it to false,
    // hiding the refugee fields again.
    var showTextValueComponents by remember { mutableStateOf(false) }
    // A 5 dp gap above the refugee combo boxes that animates in over 500 ms when the refugee
    // checkbox is ticked and back to 0 when it is cleared.
    val bringIntoViewHeight by animateDpAsState(
        targetValue = if (showTextValueComponents) 5.dp else 0.dp,
        animationSpec = tween(
            durationMillis = 500,
        ),
        label = "",
    )

    // Callback of the refugee checkbox: shows the refugee fields and the dialog
    fun onRefugeeChecked(): VagasTextFieldCallback = object : VagasTextFieldCallback {
        // This callback replaces the listener for the refugee checkbox only, so the screen
        // listener hears from that checkbox just through the onValueChanged forwarded below.
        override fun onValueChanged(newText: String) {
            // toBoolean is true only for "true" in any letter case; for example "True" shows the
            // fields while "1" or "yes" hides them.
            showTextValueComponents = newText.toBoolean()
            // Forwarded before the dialog opens, so the listener sees the checkbox value either
            // way.
            listener?.onValueChanged(newText)
            // Only a check opens the dialog; unchecking hides the refugee fields without showing
            // it.
            if (showTextValueComponents) {
                showRefugeeDialog()
            }
        }
    }

    // Every foreign field is emitted into this one Column, so the refugee box, spacer and combo
    // boxes stack in the list's order.
    Column {
        for (field in RegisterField.foreignFields) {
            // Dispatch is by the exact fieldType string, so a type spelled any other way falls
            // through to the plain form branch.
            when (field.registerFields.fieldType) {
                "REFUGEE_CHECKBOX" -> {
                    // A missing refugee checkbox item skips only the checkbox; the spacer and the
                    // refugee combo boxes below are still composed.
                    formItems
                        .getByType(field.registerFields.fieldType)
                        ?.let { refugeeCheckedField ->
                            VagasFieldForm(
                                item = refugeeCheckedField,
                                tappingJack = null,
                                focusManager = focusManager,
                                fieldFocusRequested = fieldFocusRequested,
                                listener = onRefugeeChecked(),
                            )
                        }
                    // The spacer and box below sit directly under the checkbox, inside the same
                    // list slot.
                    Spacer(modifier = Modifier.height(bringIntoViewHeight))
                    // The refugee combo boxes are composed on every pass; whether they are visible
                    // is left to boxVisibleModifier with showTextValueComponents.
                    Box(
                        modifier = Modifier.boxVisibleModifier(
                            visible = showTextValueComponents,
                        ),
                    ) {
                        // Refugee combo boxes follow the declaration order of EnumRefugeeFields
                        // and use each item's own option list.
                        for (refugeeField in EnumRefugeeFields.entries) {
                            // Looked up in the same form items by the entry's fieldType string.
                            val refugeeItem = formItems.getByType(refugeeField.registerFields.fieldType)
                            // An item that is missing, or present without an option list, is
                            // skipped without any error.
                            if (refugeeItem != null) {
                                // These combo boxes get the plain screen listener, not the refugee
                                // checkbox callback.
                                refugeeItem.optionListItem?.let { optionListItem ->
                                    NewRegisterComboBoxWithOptions(
                                        registerFields = refugeeItem,
                                        optionItems = optionListItem,
                                        focusManager = focusManager,
                                        fieldFocusRequested = fieldFocusRequested,
                                        listener = listener,
                                    )
                                }
                            }
                        }
                    }
                }

                "COUNTRIES" -> {
                    // Uses the country option list passed in from NewRegisterView instead of the
                    // item's own optionListItem.
                    formItems
                        .getByType(field.registerFields.fieldType)
                        ?.let { countriesField ->
                            NewRegisterCountryComboBox(
                                registerFields = countriesField,
                                optionItems = countryOptions,
                                focusManager = focusManager,
                                fieldFocusRequested = fieldFocusRequested,
                                listener = listener,
                            )
                        }
                }

                "DOC_TYPES" -> {
                    // Uses the document-type list collected from docTypeOptions, so a new emission
                    // of that flow changes the options offered here.
                    formItems
                        .getByType(field.registerFields.fieldType)
                        ?.let { docTypesField ->
                            NewRegisterDocTypesComboBox(
                                registerFields = docTypesField,
                                optionItems = docTypeListItem,
                                focusManager = focusManager,
                                fieldFocusRequested = fieldFocusRequested,
                                listener = listener,
                            )
                        }
                }

                else ->
                    VagasFieldForm(
                        item = formItems.getByType(field.registerFields.fieldType)!!,
                        tappingJack = null,
                        focusManager = focusManager,
                        fieldFocusRequested = fieldFocusRequested,
                        listener = listener,
                    )
            }
        }
    }
}

/**
 * Renders the primary fields in the declaration order of EnumPrimaryFields, skipping any entry the
 * form has no item for; this is the only group that passes tappingJack on.
 */
@Composable
fun NewRegisterPrimaryFieldsContent(
    formItems: FormFieldItems,
    tappingJack: TappingJack?,
    focusManager: FocusManager,
    fieldFocusRequested: MutableStateFlow<Boolean>,
    listener: NewRegisterListener?,
) {
    // entries gives the enum constants in declaration order, which sets the order of the fields on
    // screen.
    for (field in EnumPrimaryFields.entries) {
        // The lookup key is the entry's fieldType string, the same scheme the other groups use.
        val fieldItem = formItems.getByType(field.registerFields.fieldType)
        // A missing item is skipped without error, unlike the foreign group's default branch,
        // which uses !!.
        if (fieldItem != null) {
            VagasFieldForm(
                item = fieldItem,
                tappingJack = tappingJack,
                focusManager = focusManager,
                fieldFocusRequested = fieldFocusRequested,
                listener = listener,
            )
        }
    }
}

/**
 * Draws the terms checkbox next to the clickable terms text and reports each change upward through
 * onTermsCheckedChange, which is how the confirm button gets enabled.
 */
@Composable
fun NewRegisterUseTermsApply(
    checkboxFieldItem: FormFieldItem,
    onTermsCheckedChange: (Boolean) -> Unit,
    listener: NewRegisterListener?,
) {
    // Starts unchecked, as isUseTermsApply does, so the terms error shows until the box is ticked.
    var isChecked by remember {
        // This local flag and the caller's isUseTermsApply are separate states; they stay equal
        // only because onCheckChange updates both together.
        mutableStateOf(false)
    }
    // Error display is driven by the local flag rather than by checkboxFieldItem.hasError.
    Column {
        // The item's hint resource supplies the visible text; no title is passed.
        VagasTextFieldArea(
            hintValue = stringResource(checkboxFieldItem.hint),
            errorHintLabel = checkboxFieldItem.errorHintLabel,
            hasError = !isChecked,
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each change sets the local flag first and then the caller's state, keeping
                    // the error display and the confirm button's enabled state in step.
                    VagasCheckBox(
                        checked = isChecked,
                        fieldItem = checkboxFieldItem,
                        onCheckChange = {
                            isChecked = it
                            onTermsCheckedChange(it)
                        },
                    )
                    // Receives the same terms item and listener, with tappingJack set to null and
                    // a fixed stringApp label.
                    CustomClickableText(
                        item = checkboxFieldItem,
                        tappingJack = null,
                        listener = listener,
                        stringApp = "NewRegisterActivity",
                    )
                }
            },
        )
    }
}

/**
 * Builds the confirm and go-to bottom buttons; each click first tells the listener which button it
 * was and its uppercased label, then reports true through onRenderingView.
 */
@Composable
fun NewRegisterButtons(
    isUseTermsApply: Boolean,
    listener: NewRegisterListener?,
    onRenderingView: (Boolean) -> Unit,
) {
    // The label is uppercased once and reused, so the text shown and the text sent to the listener
    // are the same.
    val confirmLabel = stringResource(R.string.new_register_blue_button_text_label).uppercase()
    // enabled follows isUseTermsApply, so confirm stays disabled until the terms box has been
    // ticked.
    val confirmButton = BottomButtonData(
        buttonType = ButtonType.CONFIRM,
        label = confirmLabel,
        buttonColor = LocalVagasDesignSystem.colors.bluebuttoncolor,
        textColor = LocalVagasDesignSystem.colors.bluebuttontextcolor,
        enabled = isUseTermsApply,
        onButtonClick = {
            listener?.onButtonClick(ButtonType.CONFIRM, confirmLabel)
            onRenderingView(true)
        },
    )
    // Uppercased the same way as the confirm label and passed unchanged to the listener on click.
    val goToLabel = stringResource(R.string.new_register_white_button_text_label).uppercase()
    // No enabled argument is passed here, unlike the confirm button, and a border color is added.
    val goToButton = BottomButtonData(
        buttonType = ButtonType.GO_TO,
        label = goToLabel,
        buttonColor = LocalVagasDesignSystem.colors.whitebuttoncolor,
        textColor = LocalVagasDesignSystem.colors.whitebuttontextcolor,
        borderColor = LocalVagasDesignSystem.colors.borderfield,
        onButtonClick = {
            listener?.onButtonClick(ButtonType.GO_TO, goToLabel)
            onRenderingView(true)
        },
    )
    // The list order puts confirm before go-to; apply is used only to hand the list to the buttons
    // area.
    listOf(
        confirmButton,
        goToButton,
    ).apply {
        // Receives both button descriptions together as a single list.
        VagasBottomButtonsArea(
            bottomButtons = this,
        )
    }
}
