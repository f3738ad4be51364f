package com.zenvafen.tripletranslator.dagger;

public final class R {
  private R() {}
}
