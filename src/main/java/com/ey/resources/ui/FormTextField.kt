/*
 * A Material text input inside a vertical LinearLayout that reads styling and validation settings
 * from XML attributes. It keeps an ordered list of Validation rules and shows the message of the
 * first failing rule in its own error text view. The constructor applies colours, hint and text
 * size at once, but queues the rule setup and end-icon choice in a coroutine on the main
 * dispatcher, where messages are looked up through the injected ResourceKit. Later calls can
 * replace the rules (setRegexPattern, setValidationRunTime) or the input filters (configure,
 * setFilters); each one overwrites what was there. validate runs when the field loses focus,
 * through a weakly held record of the focused field in the companion, or when called directly.
 */
package com.ey.resources.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ey.resources.R
import com.ey.resources.ResourceKit
import com.ey.resources.databinding.FormTextFieldBinding
import com.ey.resources.ui.validation.MaxLengthValidation
import com.ey.resources.ui.validation.MinLengthValidation
import com.ey.resources.ui.validation.NonEmptyValidation
import com.ey.resources.ui.validation.RegexValidation
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class FormTextField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_FormTextField(context, attrs, defStyleAttr), CoroutineScope {
    /**
     * Bound to this view itself after the layout is inflated into it; textInput and
     * textInputLayout both read from it.
     */
    private val binding: FormTextFieldBinding
    /**
     * Rules are kept in insertion order, and validate and fieldValidation walk them in that order,
     * so the first rule added that fails decides which message is shown.
     */
    private val validations = mutableListOf<Validation>()
    private var regexPattern: String? = null
    private var errorMessage: String? = null
    /**
     * Written only by setRegexPattern; the init block reads its own local maxLength from
     * attributes, and that local shadows this field.
     */
    private var maxLength: Int = Int.MAX_VALUE
    private var isFocused = false
    /**
     * A SupervisorJob means one launched coroutine failing does not cancel the others that share
     * this scope.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    @Inject
    lateinit var resourceKit: ResourceKit

    init {
        // Inflating with this as the root puts the layout's children directly into this
        // LinearLayout, so bind(this) can only find them afterwards.
        LayoutInflater.from(context).inflate(R.layout.form_text_field, this)
        binding = FormTextFieldBinding.bind(this)
        orientation = VERTICAL
        textInputLayout.isEndIconVisible = false
        // With null attrs, as when built from code, no styling or rules are applied here; only the
        // focus listener below is installed.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.attributeIds, 0, 0)
            // Fields are required unless the attribute says false, while minLength 0 and maxLength
            // Int.MAX_VALUE are the defaults that add no length rule.
            val isRequired = typedArray.getBoolean(R.styleable.attributeIds_isRequired, true)
            val regexValidation = typedArray.getString(R.styleable.attributeIds_regexValidation)
            val hint = typedArray.getString(R.styleable.attributeIds_hint)
            val minLength = typedArray.getInt(R.styleable.attributeIds_minLength, 0)
            val maxLength = typedArray.getInt(R.styleable.attributeIds_maxLength, Int.MAX_VALUE)
            val endIconMode = typedArray.getInt(R.styleable.attributeIds_endIconMode, 0)
            val endIconResId = typedArray.getResourceId(R.styleable.attributeIds_endIconResId, 0)
            val backgroundColorResId = typedArray.getResourceId(
                R.styleable.attributeIds_backgroundColor, R.color.bg_color
            )
            // getDimension returns pixels, so the default is 16sp already converted to pixels for
            // this display.
            val inputTextSizePx = typedArray.getDimension(
                R.styleable.attributeIds_inputTextSize, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics
                )
            )
            val inputTextColorResId = typedArray.getResourceId(
                R.styleable.attributeIds_inputTextColor, R.color.primary_text_color
            )
            val hintTextColorResId = typedArray.getResourceId(
                R.styleable.attributeIds_hintTextColor, R.color.hint_color
            )
            val focusedStrokeColorResId = typedArray.getResourceId(
                R.styleable.attributeIds_focusedStrokeColor, R.color.focused_stroke_color
            )
            val inputTextColor = ContextCompat.getColor(context, inputTextColorResId)
            val hintTextColor = ContextCompat.getColor(context, hintTextColorResId)
            val focusedStrokeColor = ContextCompat.getColor(context, focusedStrokeColorResId)

            val backgroundColor = ContextCompat.getColor(context, backgroundColorResId)
            val inputTextColorStateList = ColorStateList.valueOf(inputTextColor)
            val hintTextColorStateList = ColorStateList.valueOf(hintTextColor)

            val validationType =
                typedArray.getInt(R.styleable.attributeIds_validationType, 0)
            // All values were copied into locals before recycling, so the coroutine below works on
            // those locals and not on the recycled array.
            typedArray.recycle()
            textInputLayout.hint = hint
            textInput.setTextColor(inputTextColorStateList)
            // Converts pixels back to sp. For example, with scaledDensity 2 the default 32px
            // becomes 32 / 2 = 16sp.
            textInput.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, inputTextSizePx / context.resources.displayMetrics.scaledDensity
            )
            textInputLayout.defaultHintTextColor = hintTextColorStateList
            textInputLayout.boxStrokeColor = focusedStrokeColor
            textInputLayout.boxBackgroundColor = backgroundColor

            // On Dispatchers.Main this body is queued rather than run inline, so the rules below
            // exist only once the main thread gets to it, after the constructor has returned.
            launch {
                // The required rule is added whether or not text was already set by the time the
                // coroutine runs.
                if (isRequired) {
                    // A missing label gives an empty error message, not a skipped rule.
                    val rule = resourceKit.getLabel("field_cannot_be_empty") ?: ""
                    addValidation(NonEmptyValidation(rule))
                }
                if (!regexValidation.isNullOrEmpty()) {
                    // The regex rule is added by a separate coroutine, so where it lands in the
                    // list relative to the length rules depends on when that coroutine runs.
                    applyInputTypeValidations(regexValidation,validationType)
                }
                val minLengthError = resourceKit.getLabel("min_length_error") ?: ""
                val maxLengthError = resourceKit.getLabel("max_length_error") ?: ""

                if (minLength > 0) {
                    addValidation(MinLengthValidation(minLength, minLengthError))
                }
                if (maxLength < Int.MAX_VALUE) {
                    addValidation(MaxLengthValidation(maxLength, maxLengthError))
                }
                // Mode 1 overwrites any input type set earlier with a password type.
                applyEndIconMode(endIconMode, endIconResId)
            }
        }
        // Validation on blur runs only if this field is still the recorded focused field; if
        // another field has already registered itself, this one skips validation and leaves the
        // record alone.
        textInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            isFocused = hasFocus
            if (!hasFocus) {
                if (currentFocusedField == this) {
                    validate()
                    currentFocusedField = null
                }
            } else {
                currentFocusedField = this
            }
        }

    }
    /**
     * Replaces the whole input type, including the password type set by end-icon mode 1.
     */
    fun setInputType(inputType: Int) {
        textInput.inputType = inputType
    }
    /**
     * Called with no argument, this sets plain text.
     */
    fun setInputType(isNumeric: Boolean = false) {

        textInput.inputType = if (isNumeric) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_TEXT
        }

    }

    /**
     * Appends to the end of the list, so rules added later are checked after earlier ones.
     */
    internal fun addValidation(validation: Validation) {
        validations.add(validation)
    }

    /**
     * 1 gives a password field with the visibility toggle, 2 gives a custom icon that clears the
     * text, and any other value removes the end icon.
     */
    internal fun applyEndIconMode(endIconMode: Int, endIconResId: Int) {
        when (endIconMode) {
            1 -> {
                textInput.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or
                        InputType.TYPE_CLASS_TEXT
                textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            }

            2 -> {
                textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                if (endIconResId != 0) {
                    textInputLayout.endIconDrawable = ContextCompat.getDrawable(context, endIconResId)
                }
                // Clicking the custom icon clears the input and drops the icon's background
                textInputLayout.setEndIconOnClickListener {
                    clearText()
                    // Looks up the layout's end-icon view by id and clears its background; if that
                    // view is not found, nothing happens.
                    textInputLayout.findViewById<View>(com.ey.resources.R.id.text_input_end_icon)?.background = null
                }
            }

            else -> {
                textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }
    }

    /**
     * Only keys 1 to 6 pick a message and add a RegexValidation; any other key returns from the
     * coroutine without adding a rule.
     */
    internal fun applyInputTypeValidations(regexValidation: String, validationKey: Int) {
        launch {
            val errorMessage = when (validationKey) {
                1 -> resourceKit.getLabel("invalid_email")
                2 -> resourceKit.getLabel("invalid_password")
                3 -> resourceKit.getLabel("only_alphabetic_error")
                4 -> resourceKit.getLabel("only_number_error")
                5 -> resourceKit.getLabel("invalid_date_of_birth")
                6-> resourceKit.getLabel("only_alpha_numeric")
                else -> return@launch
            }
            addValidation(RegexValidation(regexValidation, errorMessage ?: ""))
        }
    }

    private fun clearText() {
        textInput.text?.clear()
    }

    /**
     * Replaces every existing input filter, including those from setFilters; calling configure()
     * with no arguments leaves the field with no filters.
     */
    fun configure(
        maxLength: Int? = null,
        shouldCapitalize: Boolean = false,
    ) {
        val filters = mutableListOf<InputFilter>()
        if (maxLength != null) {
            // Builds the text as it would look after the edit and rejects the whole insertion if
            // it is too long. For example, with maxLength 5, pasting "xy" after "abcd" gives
            // "abcdxy" (6 characters), so nothing is inserted, while typing "x" gives "abcdx" (5)
            // and is kept.
            val maxLengthFilter = InputFilter { source, start, end, dest, dstart, dend ->
                val newText =
                    dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        .toString() + dest.subSequence(dend, dest.length).toString()

                return@InputFilter if (newText.toString().length <= maxLength) {
                    null
                } else {
                    ""
                }
            }
            filters.add(maxLengthFilter)
        }
        if (shouldCapitalize) {
            filters.add(InputFilter.AllCaps())
        }
        textInput.filters = filters.toTypedArray()
    }

    /**
     * Null text from the framework is passed to the callbacks as an empty string; each callback is
     * optional.
     */
    private fun createTextWatcher(
        beforeTextChangedFunction: ((String, Int, Int, Int) -> Unit)? = null,
        onTextChangedFunction: ((String, Int, Int, Int) -> Unit)? = null,
        afterTextChangedFunction: ((String) -> Unit)? = null,
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeTextChangedFunction?.invoke(s?.toString() ?: "", start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChangedFunction?.invoke(s?.toString() ?: "", start, before, count)
                // Whatever the end-icon mode, any non-empty text shows the close icon and empty
                // text removes the drawable.
                if (s.isNullOrEmpty()) {
                    textInputLayout.endIconDrawable = null
                } else {
                    textInputLayout.endIconDrawable = textInputLayout.context.getDrawable(R.drawable.close_icon)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                afterTextChangedFunction?.invoke(s?.toString() ?: "")
            }
        }
    }

    private fun getErrorTextView(): TextView {
        return binding.errorTextView
    }

    internal val textInputLayout: TextInputLayout
        get() = binding.textInputLayout

    private fun onCustomIconClicked() {
        togglePasswordVisibility()
    }

    /**
     * Applies the same rule as the text watcher to a given string: the close icon for non-empty
     * text, no drawable for null or empty.
     */
    fun setEndIcon( inputText: String? = null) {
        val endIconDrawable = if (!inputText.isNullOrEmpty()) {
            textInputLayout.context.getDrawable(R.drawable.close_icon)
        } else {
            null
        }
        textInputLayout.endIconDrawable = endIconDrawable
    }

    /**
     * The regex is tested only on the inserted chunk, not the whole text. With "[0-9]+", typing
     * "7" is kept and pasting "7a" is dropped, while deletions pass because their source is empty.
     * LengthFilter truncates rather than rejects.
     */
    private fun setFilters(regexPattern: String, maxLength: Int) {
        textInput.filters = arrayOf(
            LengthFilter(maxLength),
            InputFilter { source, _, _, _, _, _ ->
                if (source.isEmpty() || regexPattern.toRegex().matches(source)) null else ""
            }
        )
    }

    /**
     * After the input type is switched, the cursor is placed at the end of the text.
     */
    private fun togglePasswordVisibility(){
        val isPasswordVisible = (textInput.inputType and InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) != 0
        textInput.inputType = if (isPasswordVisible) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        val text = textInput.text
        textInput.setSelection(text?.length ?: 0)
    }

    fun clearTextInputFocus() {
        textInput.clearFocus()
    }

    /**
     * Greys out the stroke, hint and text with disable_color and disables the layout.
     */
    fun disable() {
        with(textInputLayout) {
            isEnabled = false
            boxStrokeColor = ContextCompat.getColor(context, R.color.disable_color)
            setHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context, R.color.disable_color
                    )
                )
            )
            defaultHintTextColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context, R.color.disable_color
                )
            )
            textInput.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context, R.color.disable_color
                    )
                )
            )
        }
    }

    /**
     * Same pass/fail result as validate, but the error view is left untouched.
     */
    fun fieldValidation(): Boolean {
        val inputText = textInput.text.toString()
        val nonEmptyValidation = validations.find { it is NonEmptyValidation }
        if (nonEmptyValidation != null && !nonEmptyValidation.isValid(inputText)) {
            return false
        }
        validations.forEach { validation ->
            if (!validation.isValid(textInput.text.toString())) {
                return false
            }
        }
        return true
    }

    fun getHint(): CharSequence? {
        return textInputLayout.hint
    }

    fun getText(): CharSequence? {
        return textInput.text
    }

    val textInput: TextInputEditText
        get() = binding.textInput

    /**
     * Turns the field into a tap target: TYPE_NULL brings up no keyboard, and because the edit
     * text cannot take focus, the blur-triggered validation does not run for it.
     */
    fun setClick() {
        textInput.isFocusable = false
        textInput.isClickable = true
        textInput.isCursorVisible = false
        textInput.inputType = InputType.TYPE_NULL
    }

    /**
     * Shown until the next validate call, which either replaces the text or hides the view.
     */
    fun setErrorMessage(errorMessage: String) {
        getErrorTextView().text = errorMessage
        getErrorTextView().visibility = VISIBLE
    }

    fun setHint(hint: String) {
        textInputLayout.hint = hint
    }

    /**
     * Attaches the click to the inner edit text, not to this layout.
     */
    fun setOnClickListener(onClick: () -> Unit) {
         textInput.setOnClickListener { onClick() }
    }

    fun setRegexPattern(pattern: String, maxLength: Int) {
        regexPattern = pattern
        this.maxLength = maxLength
        // Every existing rule is dropped, including the non-empty and length rules. A regex rule
        // is always added, and an unset errorMessage falls back to an empty message.
        validations.clear()
        addValidation(RegexValidation(pattern, errorMessage ?: ""))
        // These filters replace any set by configure.
        setFilters(pattern, maxLength)
    }

    fun setText(text: String) {
        // Fires the registered text watchers, so the end-icon drawable updates too.
        textInput.setText(text)
    }

    /**
     * Each call adds another watcher; watchers from earlier calls stay attached.
     */
    fun setTextInputListeners(
        beforeTextChanged: ((String, Int, Int, Int) -> Unit)? = null,
        onTextChanged: ((String, Int, Int, Int) -> Unit)? = null,
        afterTextChanged: ((String) -> Unit)? = null,
    ) {
        textInput.addTextChangedListener(
            createTextWatcher(
                beforeTextChangedFunction = beforeTextChanged,
                onTextChangedFunction = onTextChanged,
                afterTextChangedFunction = afterTextChanged
            )
        )
    }

    /**
     * Each key is used as a regex pattern and its value as the message, and entries with a null
     * message are skipped. All previous rules are removed first, including the required rule, and
     * the map's iteration order decides which message wins.
     */
    fun setValidationRunTime(validationsMap: Map<String, String?>) {
        validations.clear()
        validationsMap.forEach { (rule, errorMessage) ->
            errorMessage?.let { RegexValidation(rule, it) }?.let { addValidation(it) }
        }
    }

    fun validate(): Boolean {
        val inputText = textInput.text.toString()
        val nonEmptyValidation = validations.find { it is NonEmptyValidation }
        // Checking the non-empty rule first makes its message win on empty text even when other
        // rules come before it in the list.
        if (nonEmptyValidation != null && !nonEmptyValidation.isValid(inputText)) {
            getErrorTextView().text = nonEmptyValidation.getErrorMessage()
            getErrorTextView().visibility = VISIBLE
            return false
        }
        // Each rule is tested in list order until one fails.
        val firstFailedValidation = validations.find { !it.isValid(inputText) }
        if (firstFailedValidation != null) {
            getErrorTextView().text = firstFailedValidation.getErrorMessage()
            getErrorTextView().visibility = VISIBLE
            return false
        }
        // Hidden with GONE, so the error row takes no space when every rule passes.
        getErrorTextView().visibility = GONE
        return true
    }

    /**
     * The companion holds the focused field through a weak reference, so it does not keep the
     * view or its context alive.
     */
    @SuppressLint("StaticFieldLeak")
    companion object {
        private var focusedFieldRef: WeakReference<FormTextField>? = null
        /**
         * Setting null clears the record, and any other value is wrapped in a new weak reference;
         * reading gives null once the field has been collected.
         */
        var currentFocusedField: FormTextField?
            get() = focusedFieldRef?.get()
            set(value) {
                focusedFieldRef = value?.let { WeakReference(it) }
            }
    }
}
