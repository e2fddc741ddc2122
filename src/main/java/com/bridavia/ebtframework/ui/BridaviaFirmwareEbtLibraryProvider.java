package com.bridavia.ebtframework.ui;

import com.bridavia.ebtlibrary.BridaviaEbtLibrary;

import wd.AppComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link BridaviaEbtLibrary} lazily for {@link BridaviaFirmwareEbtActivity}.
 */
final class BridaviaFirmwareEbtLibraryProvider extends Lambda<BridaviaEbtLibrary>
    implements Function0<BridaviaEbtLibrary> {
  /**
   * One stateless instance is shared by every BridaviaFirmwareEbtActivity; invoke() returns the library
   * held by AppComponent.
   */
  public static final BridaviaFirmwareEbtLibraryProvider INSTANCE =
      new BridaviaFirmwareEbtLibraryProvider();

  @Override
  public final BridaviaEbtLibrary invoke() {
    return AppComponent.getInstance().library();
  }

  BridaviaFirmwareEbtLibraryProvider() {
    super(0);
  }
}
