package com.bridavia.ebtframework.ui;

import com.bridavia.ebtlibrary.BridaviaEbtLibrary;

import wd.AppComponent;

import xo.a_2;

import yo.l_2;

/**
 * Supplies the {@link BridaviaEbtLibrary} lazily for {@link BridaviaImageEbtActivity}.
 */
final class BridaviaImageEbtActivity$LibraryProvider extends l_2<BridaviaEbtLibrary>
    implements a_2<BridaviaEbtLibrary> {
  /**
   * One stateless instance is shared by every BridaviaImageEbtActivity; e() returns the library held
   * by AppComponent.
   */
  public static final BridaviaImageEbtActivity$LibraryProvider INSTANCE =
      new BridaviaImageEbtActivity$LibraryProvider();

  @Override
  public final BridaviaEbtLibrary e() {
    return AppComponent.getInstance().library();
  }

  BridaviaImageEbtActivity$LibraryProvider() {
    super(0);
  }
}
