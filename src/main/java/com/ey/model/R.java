package com.ey.model;

public final class R {
  private R() {
  }
}
