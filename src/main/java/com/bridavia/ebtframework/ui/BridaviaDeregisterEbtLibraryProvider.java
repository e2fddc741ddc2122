package com.bridavia.ebtframework.ui;

import com.bridavia.ebtlibrary.BridaviaEbtLibrary;

import wd.AppComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link BridaviaEbtLibrary} lazily for {@link BridaviaDeregisterEbtActivity}.
 */
final class BridaviaDeregisterEbtLibraryProvider extends Lambda<BridaviaEbtLibrary>
    implements Function0<BridaviaEbtLibrary> {
  /**
   * One stateless instance is shared by every BridaviaDeregisterEbtActivity; invoke() returns the library
   * held by AppComponent.
   */
  public static final BridaviaDeregisterEbtLibraryProvider INSTANCE =
      new BridaviaDeregisterEbtLibraryProvider();

  @Override
  public final BridaviaEbtLibrary invoke() {
    return AppComponent.getInstance().library();
  }

  BridaviaDeregisterEbtLibraryProvider() {
    super(0);
  }
}
