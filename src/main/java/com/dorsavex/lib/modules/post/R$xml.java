/*
 * Holds int constants that name XML resources, one field per resource, for other code to read by
 * name.
 */
package com.dorsavex.lib.modules.post;

public final class R$xml {
  public static final int filepaths = 0x7f120002;

  public static final int jpush_file_paths = 0x7f120003;

  public static final int standalone_badge = 0x7f120005;

  public static final int standalone_badge_gravity_bottom_end = 0x7f120006;

  public static final int standalone_badge_gravity_bottom_start = 0x7f120007;

  public static final int standalone_badge_gravity_top_start = 0x7f120008;

  /**
   * Private constructor means the class cannot be instantiated, so it serves only as a holder for
   * its static constants.
   */
  private R$xml() {
  }
}
