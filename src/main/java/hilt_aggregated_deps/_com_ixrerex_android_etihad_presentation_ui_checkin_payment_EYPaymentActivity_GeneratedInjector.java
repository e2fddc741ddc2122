package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds EYPaymentActivity's injector entry point to ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ixrerex.android.etihad.presentation.ui.checkin.payment.EYPaymentActivity_GeneratedInjector"
)
public class _com_ixrerex_android_etihad_presentation_ui_checkin_payment_EYPaymentActivity_GeneratedInjector {
}
