/*
 * Shared Compose helpers for a thin divider, a centred message for empty or failed results, and a
 * switch that picks a view from a Resource state, plus a plain function that opens the app's store
 * listing. ResourceHandler is the hub: it maps each Resource state to a loading indicator, the
 * caller's content or the message view. On Success or Error it also dismisses the
 * ProgressDialogUtil dialog, so a dialog shown elsewhere closes once a terminal state arrives.
 */
package com.ixrerex.android.etihad.presentation.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource

import com.ey.model.api.Resource
import com.ey.model.feature.langSelection.Section
import com.ey.resources.ProgressDialogUtil
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.molecule.LoadingIndicator
import ey.material.components.ui.theme.Dimens

@Composable
fun Divider(modifier: Modifier = Modifier.fillMaxWidth().height(Dimens.dp1)
    .padding(start = Dimens.dp16, end = Dimens.dp16),
            @ColorRes colorRes: Int = R.color.b6,
            shape : Shape = RectangleShape) {
    // Fills the modifier's area with the colour resource, clipped to shape; the defaults give a
    // 1dp full-width line inset 16dp on each side.
    Box(
        modifier.background(
            colorResource(id = colorRes),
            shape
        )
    )
}

@Composable
fun NoRecordsFound(text:String?) {
    Box(
        modifier = Modifier.fillMaxSize()) {
        // Null text becomes an empty string, so the call with null from ResourceHandler shows a
        // blank screen area rather than a message.
        FormText(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(Dimens.dp16),
           text = TextType.PlainText(text = text ?: "")
        )
    }
}

@Composable
fun <T> ResourceHandler(
    resource: Resource<T>,
    content: @Composable (T) -> Unit,
    context: Context, tag: String? = null
) {
    when (resource) {
        is Resource.Loading -> LoadingIndicator(context)
        is Resource.Success -> {
            ProgressDialogUtil.dismissProgress()
            resource.data?.let {
                // Data counts as empty only for a Section with no items or an empty List; any
                // other non-null value, even an empty string, goes to content.
                val empty = when (it) {
                    is Section<*> -> it.items.isEmpty()
                    is List<*> -> it.isEmpty()
                    else -> false
                }
                if (!empty)
                    content(it)
                else
                    NoRecordsFound(null)
            } ?: kotlin.run {
                NoRecordsFound(null)
            }
        }

        is Resource.Error -> {
            ProgressDialogUtil.dismissProgress()
            // A missing error message also ends up as blank text.
            NoRecordsFound(resource.message ?: "")
        }

        is Resource.Reset -> {//Nothing
        }

        else -> {//Nothing
        }
    }
}

fun openAppInStore(context: Context) {
    val uri =
        "https://play.google.com/store/apps/details?id=com.ixrerex.android.etihad"
    val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri))
    try {
        // Tries the Play Store app first by pinning its package on a copy of the intent; if that
        // is not installed, the unpinned VIEW intent lets any handler open the https link.
        context.startActivity(Intent(intent).setPackage("com.android.vending"))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(intent)
    }
}
