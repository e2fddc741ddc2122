/*
 * Shows an empty-trips state, an image with a title and message centred in a column, and turns
 * downward drags over that column into a refresh request. A pointer-input handler, rebuilt when
 * onDragDown changes, calls onDragDown on the first downward movement of each gesture. Each
 * downward move event also sets a shared boolean state, which shows an EySwipeRefreshLayout with
 * loadingText while it is true. The state goes back to false two seconds after it is set, so how
 * long the indicator shows depends only on that timer.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EySwipeRefreshLayout
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun NoTripMessage(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int = R.drawable.ic_no_upcoming_flights,
    title: String,
    message: String = "",

    enabled:Boolean =false,
    loadingText:String ="Loading...",


    onDragDown:()-> Unit={}
) {

    // Remembered, so it survives recomposition. It is written only by the coroutines launched from
    // the drag handler and read when deciding whether to show the loading overlay.
    val  aniState= remember {
        mutableStateOf(false)
    }
  // Keyed on onDragDown, so a new caller lambda builds a new handler. Because that same object is
  // both pointerInput key, the gesture detection then restarts, while an unchanged onDragDown
  // keeps the running detector.
  val  text = remember<suspend PointerInputScope.() -> Unit>(onDragDown){

        {
            // Lives inside the suspend block, so each restart of the detector starts with a fresh
            // flag, and onDragStart clears it for every new gesture.
            var dragDownSent = false
            detectDragGestures(
                onDragStart = { dragDownSent = false },
                onDrag = { change, dragAmount ->

                    if(dragAmount.y>0 && !dragDownSent) {
                       // Runs on the first drag event with a downward component, so one gesture
                       // calls onDragDown once.
                       dragDownSent = true
                       onDragDown()
                    }


                    // A downward drag shows the loading indicator for two seconds
                    if(change.positionChange().y>0)
                    {
                        // Each downward move event launches its own timer. For example, three such
                        // events in one drag start three coroutines, and the first to finish hides
                        // the indicator about two seconds after the first event.
                        CoroutineScope(
                           Dispatchers.Main
                        ).launch {
                            aniState.value=true
                            delay(2_000)
                            aniState.value=false
                        }

                    }

                    change.consume()

                }
            )
        }
    }

    // pointerInput comes after padding, so only drags inside the 30dp horizontal margins are
    // detected.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.dp30)
            .then(Modifier.pointerInput(text, text))
        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){





        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.dp96)
                .testTag("TripImage"),
            contentScale = ContentScale.Crop,
        )
        // The title and the message are each capped at three lines.
        FormText(
            modifier = Modifier
                .padding(Dimens.dp10)
                .testTag("TripTitle"),

            text = TextType.PlainText(title),
            color = colorResource(id = R.color.content_primary_dark),
            maxLines = 3,
            style = typography.titleLarge.copy(fontSize = Dimens.sp22)
        )
        FormText(
            modifier = Modifier
                .padding(top = Dimens.dp6)
                .testTag("TripMessage"),
            text = TextType.PlainText(message),
            color = colorResource(
                id = R.color.content_primary_dark
            ),
            maxLines = 3,
            style = typography.bodyLarge.copy(fontSize = Dimens.sp16)

        )
    }


    if (aniState.value) {

        // Emitted after the Column rather than inside it, so where it appears depends on the
        // caller's layout.
        EySwipeRefreshLayout(
            text = loadingText,
            textColor = colorResource(id = R.color.brand_secondary),
            backgroundColor = colorResource(id = R.color.surface_primary_mid),
        )
    }
}

@Preview
@Composable
private fun PreviewWelcomeScreen() {

    // Leaves every other parameter at its default, so the preview shows the default image and no
    // loading overlay.
    NoTripMessage(

        title = "No upcoming trips",
        message = "Add a new trip or log in to view your existing bookings."
    )
}
