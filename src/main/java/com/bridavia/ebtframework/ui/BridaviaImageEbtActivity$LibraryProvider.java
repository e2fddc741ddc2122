package com.bridavia.ebtframework.ui;

import com.bridavia.ebtlibrary.BridaviaEbtLibrary;

import wd.AppComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link BridaviaEbtLibrary} lazily for {@link BridaviaImageEbtActivity}.
 */
final class BridaviaImageEbtActivity$LibraryProvider extends Lambda<BridaviaEbtLibrary>
    implements Function0<BridaviaEbtLibrary> {
  /**
   * One stateless instance is shared by every BridaviaImageEbtActivity; invoke() returns the library held
   * by AppComponent.
   */
  public static final BridaviaImageEbtActivity$LibraryProvider INSTANCE =
      new BridaviaImageEbtActivity$LibraryProvider();

  @Override
  public final BridaviaEbtLibrary invoke() {
    return AppComponent.getInstance().library();
  }

  BridaviaImageEbtActivity$LibraryProvider() {
    super(0);
  }
}
