/*
 * Holds one integer identifier for a plural-string resource, used as a constant.
 */
package com.dorsavex.lib.modules.post;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131558400;

  private R$plurals() {
  }
}
