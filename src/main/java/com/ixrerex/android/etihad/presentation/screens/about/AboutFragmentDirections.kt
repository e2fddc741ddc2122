/*
 * Describes the navigation action from the about screen to the web-view graph, carrying a title
 * and a url.
 */
package com.ixrerex.android.etihad.presentation.screens.about

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R

class AboutFragmentDirections private constructor() {
  public data class ActionToNavGraphWebView(
    public val title: String,
    public val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_nav_graph_web_view

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, and the destination must read back the keys
        // "title" and "url".
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }

  public companion object
}
