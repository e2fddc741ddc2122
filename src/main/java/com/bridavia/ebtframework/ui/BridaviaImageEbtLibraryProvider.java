package com.bridavia.ebtframework.ui;

import com.bridavia.ebtlibrary.BridaviaEbtLibrary;

import wd.AppComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link BridaviaEbtLibrary} lazily for {@link BridaviaImageEbtActivity}.
 */
final class BridaviaImageEbtLibraryProvider extends Lambda<BridaviaEbtLibrary>
    implements Function0<BridaviaEbtLibrary> {
  /**
   * One stateless instance is shared by every BridaviaImageEbtActivity; invoke() returns the library held
   * by AppComponent.
   */
  public static final BridaviaImageEbtLibraryProvider INSTANCE =
      new BridaviaImageEbtLibraryProvider();

  @Override
  public final BridaviaEbtLibrary invoke() {
    return AppComponent.getInstance().library();
  }

  BridaviaImageEbtLibraryProvider() {
    super(0);
  }
}
