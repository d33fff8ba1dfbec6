/*
 * Holds six int constants whose upper 16 bits are 0x7f12, with values rising in alphabetical order
 * of their names. The private constructor blocks instances.
 */
package com.dorsavex.lib.browser.modules.x5web;

public final class R$xml {
  public static final int filepaths=0x7f120002;

  public static final int jpush_file_paths=0x7f120003;

  public static final int standalone_badge=0x7f120005;

  public static final int standalone_badge_gravity_bottom_end=0x7f120006;

  public static final int standalone_badge_gravity_bottom_start=0x7f120007;

  public static final int standalone_badge_gravity_top_start=0x7f120008;

  private R$xml() {
  }
}
