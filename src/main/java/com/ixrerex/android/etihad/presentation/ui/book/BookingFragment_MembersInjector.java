/*
 * Members injector for BookingFragment with an empty injectMembers, so calling it changes nothing
 * on the instance.
 */
package com.ixrerex.android.etihad.presentation.ui.book;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BookingFragment_MembersInjector implements MembersInjector<BookingFragment> {
  @Override
  public void injectMembers(BookingFragment instance) {
  }
}
