/*
 * Dagger members injector for FormTextField; injectMembers leaves the instance unchanged because
 * its body is empty.
 */
package com.ey.resources.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FormTextField_MembersInjector
        implements MembersInjector<FormTextField> {
    @Override
    public void injectMembers(final FormTextField instance) {
    }
}
