/*
 * Navigation directions for this screen. ActionToNavGraphWebView targets the web view graph action
 * and packs its title and URL into a Bundle under the keys "title" and "url".
 */
package com.ixrerex.android.etihad.presentation.screens.languagePicker

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R

class LanguagePickerFragmentDirections private constructor() {
  data class ActionToNavGraphWebView(
    val title: String,
    val url: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_to_nav_graph_web_view

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }

  companion object
}
