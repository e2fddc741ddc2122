/*
 * Members injector for BoardingPassFragment whose injectMembers body is empty, so this class sets
 * no fields on the fragment.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BoardingPassFragment_MembersInjector implements MembersInjector<BoardingPassFragment> {
  @Override
  public void injectMembers(BoardingPassFragment instance) {
  }
}
