package androidx.databinding;

/**
 * Written by the data-binding compiler for the app (it is not part of the runtime library): the
 * component that supplies instance binding adapters. All of the app's binding adapters are static
 * (presentation/views/DataBindingAdapters.kt), so it declares no getters.
 */
public interface DataBindingComponent {
}
