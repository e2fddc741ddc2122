/*
 * Wraps the Material 3 switch so that its colors come from parameters and the disabled state is
 * handled here instead of through the switch's own enabled flag. The enabled value picks one of
 * two color sets, adds a tap-consuming modifier when it is false, and gates the change callback.
 * As a result, a disabled switch shows disabled colors in both positions and never reports a
 * change. The switch always carries the test tag "switchToggleButton".
 */
package ey.material.components.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

@Composable
fun FormSwitch(
    checked: kotlin.Boolean,
    onCheckedChange: kotlin.Function1<kotlin.Boolean, kotlin.Unit>,
    modifier: androidx.compose.ui.Modifier = Modifier,
    enabled: kotlin.Boolean = true,
    checkedThumbColor: androidx.compose.ui.graphics.Color = colorResource(2131099798),
    checkedTrackColor: androidx.compose.ui.graphics.Color = colorResource(2131099736),
    uncheckedThumbColor: androidx.compose.ui.graphics.Color = colorResource(2131099736),
    uncheckedTrackColor: androidx.compose.ui.graphics.Color = colorResource(2131099798),
    uncheckedBorderColor: androidx.compose.ui.graphics.Color = colorResource(2131099736),
    checkedBorderColor: androidx.compose.ui.graphics.Color = colorResource(2131099736),
    disabledThumbColor: androidx.compose.ui.graphics.Color = colorResource(2131099814),
    disabledTrackColor: androidx.compose.ui.graphics.Color = colorResource(2131100566),
    disabledBorderColor: androidx.compose.ui.graphics.Color = colorResource(2131100566)
) {
    // The disabled colors go into the normal checked and unchecked slots because Switch is never
    // given enabled = false, so its own disabled colors are never used.
    val colors = if (enabled) {
        SwitchDefaults.colors(
            checkedThumbColor = checkedThumbColor,
            checkedTrackColor = checkedTrackColor,
            checkedBorderColor = checkedBorderColor,
            uncheckedThumbColor = uncheckedThumbColor,
            uncheckedTrackColor = uncheckedTrackColor,
            uncheckedBorderColor = uncheckedBorderColor
        )
    } else {
        // Both positions get the same three disabled colors, so a disabled switch shows on and off
        // only by where the thumb sits.
        SwitchDefaults.colors(
            checkedThumbColor = disabledThumbColor,
            checkedTrackColor = disabledTrackColor,
            checkedBorderColor = disabledBorderColor,
            uncheckedThumbColor = disabledThumbColor,
            uncheckedTrackColor = disabledTrackColor,
            uncheckedBorderColor = disabledBorderColor
        )
    }
    // When disabled, taps are consumed so the switch does not react to them.
    val tapBlocker = if (!enabled) {
        Modifier.pointerInput(Unit) { detectTapGestures(onTap = {}) }
    } else {
        // When enabled, the plain Modifier adds nothing, so the chain is just the caller's
        // modifier plus the test tag.
        Modifier
    }
    // The wrapper is remembered and rebuilt only when enabled or the callback changes; while
    // disabled it drops every toggle, so checked stays as the caller holds it.
    Switch(
        checked = checked,
        onCheckedChange = remember(enabled, onCheckedChange) {
            { isChecked: Boolean ->
                if (enabled) {
                    onCheckedChange(isChecked)
                }
            }
        },
        modifier = modifier.testTag("switchToggleButton").then(tapBlocker),
        colors = colors
    )
}
