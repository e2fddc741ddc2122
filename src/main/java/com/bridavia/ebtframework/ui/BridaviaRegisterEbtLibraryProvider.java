package com.bridavia.ebtframework.ui;

import com.bridavia.ebtlibrary.BridaviaEbtLibrary;

import wd.AppComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link BridaviaEbtLibrary} lazily for {@link BridaviaRegisterEbtActivity}.
 */
final class BridaviaRegisterEbtLibraryProvider extends Lambda<BridaviaEbtLibrary>
    implements Function0<BridaviaEbtLibrary> {
  /**
   * One stateless instance is shared by every BridaviaRegisterEbtActivity; invoke() returns the library
   * held by AppComponent.
   */
  public static final BridaviaRegisterEbtLibraryProvider INSTANCE =
      new BridaviaRegisterEbtLibraryProvider();

  @Override
  public final BridaviaEbtLibrary invoke() {
    return AppComponent.getInstance().library();
  }

  BridaviaRegisterEbtLibraryProvider() {
    super(0);
  }
}
