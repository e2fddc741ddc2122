package base

import androidx.lifecycle.ViewModel

/** What the host passes to the bag-tag update flow when it opens it. */
class StartViewModel : ViewModel() {
    var emailAddress: String? = null
    var accessToken: String? = null
    var dangerousGoodsUrl: String? = null
}
