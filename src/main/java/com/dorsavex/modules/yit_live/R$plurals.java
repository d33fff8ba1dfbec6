/*
 * Exposes one plurals resource ID as a static int constant.
 */
package com.dorsavex.modules.yit_live;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0d0000;

  /**
   * Private constructor blocks instantiation.
   */
  private R$plurals() {
  }
}
