package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Hilt's marker for the app's root, EyApplication (@HiltAndroidApp). EyApplication_ComponentTreeDeps
 * names it as the root of the component tree. The names are plain strings.
 */
@AggregatedRoot(
    root = "com.ixrerex.android.etihad.EyApplication",
    rootPackage = "com.ixrerex.android.etihad",
    originatingRoot = "com.ixrerex.android.etihad.EyApplication",
    originatingRootPackage = "com.ixrerex.android.etihad",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "EyApplication",
    originatingRootSimpleNames = "EyApplication"
)
public class _com_ixrerex_android_etihad_EyApplication {
}
