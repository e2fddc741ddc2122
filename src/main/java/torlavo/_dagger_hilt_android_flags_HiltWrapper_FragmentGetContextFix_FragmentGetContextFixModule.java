package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Mirrors Hilt's own aggregated-deps marker for HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule, here in this package.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule"
)
public class _dagger_hilt_android_flags_HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule {
}
