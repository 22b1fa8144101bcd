/*
 * Ripple styles, each tagged with an integer code equal to its ordinal.
 */
package com.jaltezo.flashlight;

public enum RippleType {
  SIMPLE(0), DOUBLE(1), RECTANGLE(2);
  int type;

  RippleType(int value) {
    type = value;
  }
}
