/*
 * Renders a five-cell entry row for a one-time code, where each cell is a one-digit text field
 * bound to one slot of a shared SnapshotStateList. OTPInputs owns that list and the focus
 * requesters. It routes each cell's edits through onOtpChanged into the list, moves focus forward
 * or back, and calls onOTPComplete once every slot is non-empty. EyOTPInputField sorts each edit
 * into a typed digit, a spill-over second digit, a deletion or a paste of five or more digits,
 * using a clipboard snapshot it polls each second, and fillOtpFields writes whole codes from slot
 * 0. Callers must pass an otpList and focusRequesters with at least five entries, since indices 0
 * to 4 are read without bounds checks.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.delay

/**
 * Composable singletons for EyOTPInputField.kt.
 *
 * This class stores generated lambda singletons used by compose compiler.
 */
object `ComposableSingletons$EyOTPInputFieldKt` {
    /**
     * Decoration that places the inner text field in a padded column.
     */
    val decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = @Composable { innerTextField: @Composable () -> Unit ->
      Column(modifier = Modifier.fillMaxWidth().padding(Dimens.inputFieldPadding)) {
        // Places the given inner field inside the padded full-width column; the lambda holds no
        // state of its own.
        innerTextField()
      }
    }
}

@Composable
fun OTPInputs(
    otpList: SnapshotStateList<String>,
    focusRequesters: ArrayList<FocusRequester>,
    isOTPInvalid: MutableState<Boolean>,
    onOTPComplete: (String) -> Unit

) {

    // remember has no key, so this derived state keeps reading the list instance from the first
    // composition; it only changes when the all-slots-filled result flips.
    val isOTPComplete by remember {
        derivedStateOf {
            otpList.all { it.isNotEmpty() }
        }
    }
    // Keyed on the boolean, so the effect reruns only when completeness flips: filling the fifth
    // slot fires onOTPComplete once, and clearing then retyping a digit fires it again.
    LaunchedEffect(isOTPComplete) {
        if (isOTPComplete) {
            // Each slot holds one character, so ["1","2","3","4","5"] joins to "12345".
            val otpCode = otpList.joinToString("")
            onOTPComplete(otpCode)
        }
    }
    Box(modifier = Modifier) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(Dimens.dp8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Five cells are fixed here, which matches the index < 4 forward-focus check and the
            // jump to focusRequesters[4] after a paste.
            for (index in 0 until 5) {
                EyOTPInputField(
                    value = otpList[index],
                    onOtpChanged = { value, isMultipasted ->
                        when {
                            // Matches an empty string from a deletion or a single digit. A digit
                            // in cells 0 to 3 also moves focus right; a non-digit such as "a"
                            // matches no branch and is ignored.
                            value.length <= 1 && value.all { it.isDigit() } -> {
                                otpList[index] = value
                                if (value.isNotEmpty() && index < 4) {
                                    focusRequesters[index + 1].requestFocus()
                                }
                            }

                            // Two digits arrive when a filled cell gets another keystroke. For
                            // "37" in cell 1, cell 1 keeps "3", and cell 2 gets "7" and focus if
                            // it is empty. Otherwise, or in the last cell, the second digit is
                            // dropped.
                            value.length == 2 && value.all { it.isDigit() } -> {
                                // Second typed digit spills over into the next empty field
                                if (index + 1 < 5 &&
                                    otpList[index + 1].isEmpty()
                                ) {
                                    otpList[index + 1] = value.substring(1, 2)
                                    focusRequesters[index + 1].requestFocus()
                                }
                            }
                        }
                        if (isMultipasted)
                            focusRequesters[4].requestFocus()
                    },
                    focusRequester = focusRequesters[index],
                    onEnter = {
                        if (otpList[index].isEmpty() && index > 0) {
                            // Enter on an empty cell after the first clears the previous cell and
                            // steps focus back to it. On a filled cell it only clears that cell.
                            otpList[index - 1] = ""
                            focusRequesters[index - 1].requestFocus()
                        } else if (otpList[index].isNotEmpty()) {
                            otpList[index] = ""
                        }
                    },
                    // Error colour while the OTP is invalid, default colour otherwise
                    borderColor = if (isOTPInvalid.value) colorResource(id = 2131100549) else colorResource(id = 2131099701),
                    textColor = if (isOTPInvalid.value) colorResource(id = 2131100549) else colorResource(id = 2131099701),
                    otpList = otpList
                )
            }
        }
    }
}

/**
 * Draws one bordered cell and turns raw text edits into calls to onOtpChanged, where the flag
 * marks a multi-digit fill already written by fillOtpFields.
 */
@Composable
private fun EyOTPInputField(
    value: String,
    onOtpChanged: (String, isMultipasted: Boolean) -> Unit,
    focusRequester: FocusRequester,
    onEnter: () -> Unit,
    borderColor: Color,
    textColor: Color,
    otpList: SnapshotStateList<String>,
) {
    // May be null when no software keyboard controller is present; the safe call below then skips
    // showing the keyboard.
    val keyboardController: SoftwareKeyboardController? =
        LocalSoftwareKeyboardController.current

    // Drives both the border width, 2 units when focused and 1 otherwise, and the keyboard
    // request.
    var isFocused by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Last clipboard text seen by the poll. While it is empty the paste branch in onValueChange
    // cannot match.
    var clipboardText by remember { mutableStateOf("") }

    // Poll the clipboard every second so a pasted OTP can be recognised
    LaunchedEffect(Unit) {
        // Runs until the cell leaves composition, since delay is where LaunchedEffect's
        // cancellation lands. Only the first clip item's text is read; a clip with no text leaves
        // the previous value. State is written only on change, so unchanged polls cause no
        // recomposition.
        while (true) {
            delay(1000)
            val clipData = clipboardManager.primaryClip
            if (clipData != null && clipData.itemCount > 0) {
                val clipText = clipData.getItemAt(0).text
                if (clipText != null) {
                    val newClipboardText = clipText.toString()
                    if (newClipboardText != clipboardText) {
                        clipboardText = newClipboardText
                    }
                }
            }
        }
    }
    Box(
        modifier = Modifier
            .size(Dimens.dp48)
            .testTag("otp_input_text")
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
                // The keyboard is shown on every focus gain, including focus moves requested by
                // OTPInputs.
                if (isFocused) {
                    keyboardController?.show()
                }
            }
            .onKeyEvent { keyEvent ->
                when {
                    // Only Enter is consumed by returning true; every other key falls through to
                    // the text field.
                    keyEvent.nativeKeyEvent.keyCode == Key.Enter.nativeKeyCode -> {
                        onEnter()
                        true
                    }

                    else -> false
                }
            }
    )
    {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    width = if (isFocused) Dimens.dp2 else Dimens.dp1,
                    color = borderColor,
                    shape = RoundedCornerShape(Dimens.dp8)
                )
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(Dimens.dp8)
                )
        )
        // The TextFieldValue is rebuilt from value on each recomposition with the cursor at the
        // end, so typing into "3" reports "3x" with the cursor at 2. Any edit that matches no
        // branch below snaps back to the stored value.
        BasicTextField(
            value = TextFieldValue(
                text = value,
                selection = TextRange(
                    start = value.length,
                    end = value.length
                )
            ),
            onValueChange = { newValue ->
                val enteredText= newValue.text
                val cursorPosition = newValue.selection.start
                val inserted = enteredText.length >= 5

                // A paste into a field that already holds one digit arrives as that digit followed by the clipboard text
                if (inserted && clipboardText.isNotEmpty() && clipboardText.length==enteredText.length-1 && enteredText.substring(1) == clipboardText) {
                    // Example: a cell holds "4", the clipboard is "12345", and the field reports
                    // "412345"; dropping the first character equals the clipboard, so the five
                    // clipboard digits are written to slots 0 to 4.
                    when{
                        clipboardText.length == 5 ->{
                            if(clipboardText.all { it.isDigit() }) {
                                fillOtpFields(clipboardText, otpList = otpList)
                                onOtpChanged(clipboardText,true)
                            }
                        }
                        // Longer clipboard text uses only its first five characters, and only when
                        // all five are digits: "1234567" becomes "12345".
                        clipboardText.length>5 ->{
                            val first5= clipboardText.substring(0,5)
                            if(first5.all { it.isDigit() }){
                                val remainingDigit= clipboardText.take(5)
                                fillOtpFields(remainingDigit, otpList = otpList)
                                onOtpChanged(remainingDigit,true)
                            }
                        }
                    }
                }
                else {
                    // The first matching branch wins, so a two-digit edit with the cursor at 2 is
                    // taken before the single-digit case.
                    when  {
                        // A second digit typed after an existing one is handed on whole, and
                        // OTPInputs spills it into the next cell.
                        cursorPosition == 2 && enteredText.length == 2 && enteredText.all { it.isDigit() } -> {
                            onOtpChanged(enteredText,false)
                        }
                        // Deleting the only digit arrives as empty text with the cursor at 0.
                        enteredText.isEmpty() -> {
                            onOtpChanged(enteredText, false)
                        }
                        // A single digit typed into an empty cell reports the cursor at 1.
                        cursorPosition == 1 && enteredText.all { it.isDigit() }  -> {
                           onOtpChanged(enteredText,false)
                            }
                        // Five digits that did not match the clipboard snapshot, for example
                        // before the one-second poll saw them, are still written across all five
                        // slots.
                        enteredText.length == 5 && enteredText.all { it.isDigit() } ->{
                            fillOtpFields(enteredText, otpList = otpList)
                            onOtpChanged(enteredText, true)
                        }
                        // Any text over five characters keeps its first five if they are all
                        // digits, so "9876543" becomes "98765". Three or four digits, or mixed
                        // text like "3a", match no branch and change nothing.
                        enteredText.length > 5 -> {
                           val remainingDigit = enteredText.take(5)
                            if (remainingDigit.all { it.isDigit() }) {
                                fillOtpFields(remainingDigit,otpList = otpList)
                                onOtpChanged(remainingDigit,true)
                            }
                        }
                    }
                }
            },

            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            textStyle = TextStyle(
                color = textColor,
                fontSize = Dimens.sp28,
                fontWeight = FontWeight.Bold
            ),
            cursorBrush = SolidColor(Color.White),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Centres the digit inside the square cell.
                    innerTextField()
                }
            }
        )
    }
}

/**
 * Writes characters from slot 0 whichever cell received the paste. take(5) caps the count, the
 * size check skips slots the list lacks, and a shorter string leaves later slots untouched.
 */
private fun fillOtpFields(remainingDigits: String, otpList: SnapshotStateList<String>) {
    remainingDigits.take(5).forEachIndexed { index, char ->
        if (index < otpList.size) {
            otpList[index] = char.toString()
        }
    }
}
