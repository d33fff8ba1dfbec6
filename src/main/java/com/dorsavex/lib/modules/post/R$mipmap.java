/*
 * Holds integer identifiers for the image resources of the post module, one public static final
 * int per image name, so that code can refer to an image by a constant instead of by its name. The
 * class carries only constants and has no state or behavior.
 */
package com.dorsavex.lib.modules.post;

/**
 * Declared final with a private constructor, so it works only as a namespace for constants and can
 * neither be subclassed nor instantiated.
 */
public final class R$mipmap {
  public static final int bg_backendmsg_coupon = 2131492866;

  public static final int bg_backendmsg_product = 2131492867;

  public static final int bg_empty_content = 2131492874;

  public static final int bg_starpro = 2131492879;

  public static final int ic_price_label = 2131492909;

  public static final int icon_common_error = 2131492925;

  /**
   * Tab icons come in pairs, a plain name and a matching _checked name whose value is one greater,
   * as with 2131492928 and 2131492929.
   */
  public static final int icon_htab_bag_new = 2131492928;

  public static final int icon_htab_bag_new_checked = 2131492929;

  public static final int icon_htab_category = 2131492930;

  public static final int icon_htab_category_checked = 2131492931;

  public static final int icon_htab_home = 2131492932;

  public static final int icon_htab_home_checked = 2131492933;

  public static final int icon_htab_teltaro = 2131492934;

  public static final int icon_htab_teltaro_checked = 2131492935;

  public static final int icon_htab_live_channel = 2131492936;

  public static final int icon_htab_live_channel_checked = 2131492937;

  public static final int icon_htab_people = 2131492938;

  public static final int icon_htab_people_checked = 2131492939;

  public static final int icon_marks_left = 2131492940;

  public static final int icon_marks_right = 2131492941;

  public static final int icon_no_address = 2131492942;

  public static final int icon_no_data = 2131492943;

  public static final int icon_no_message = 2131492944;

  public static final int icon_no_net = 2131492945;

  public static final int icon_no_order = 2131492946;

  public static final int icon_no_search = 2131492947;

  public static final int icon_no_shoppingcart = 2131492948;

  public static final int icon_post_topic_tag = 2131492954;

  public static final int img_loading_bg = 2131492960;

  public static final int img_userdef = 2131492963;

  public static final int link = 2131492964;

  public static final int yit_base_icon_hot = 2131492971;

  /**
   * Private so that no instance is ever made, since every member is static.
   */
  private R$mipmap() {
  }
}
