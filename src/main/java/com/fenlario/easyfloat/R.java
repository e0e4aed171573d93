package com.fenlario.easyfloat;

public final class R {
  private R() {
  }
}
