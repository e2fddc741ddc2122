/*
 * Hilt entry point installed in the view component; Hilt_FormTextField casts its generated
 * component to this type and calls inject on itself.
 */
package com.ey.resources.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FormTextField.class)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface FormTextField_GeneratedInjector {
    void inject(FormTextField formTextField);
}
