package observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.presentation.screens.profile.ProfileDiffUtilCallback
import com.ixrerex.android.etihad.presentation.screens.profile.ProfileFragment
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * Takes the profile screen's fetchDetails results: a result other than Loading hides the loader,
 * and a Success's rows (from FetchDetailsCombiner) replace the list's rows, diffed.
 */
class ConsentsResultObserver(private val fragment: ProfileFragment) : Observer<NetResult<Any>> {
    override fun onChanged(value: NetResult<Any>) {
        if (value == NetResult.Loading) return
        fragment.viewModel.setLoading(false)
        if (value is NetResult.Success) {
            @Suppress("UNCHECKED_CAST")
            val rows = ArrayList(value.data as? List<RvModelBase> ?: emptyList())
            val diff = DiffUtil.calculateDiff(ProfileDiffUtilCallback(rows, fragment.adapter.items.toList()))
            fragment.adapter.setItems(rows)
            diff.dispatchUpdatesTo(fragment.adapter)
        }
    }
}
