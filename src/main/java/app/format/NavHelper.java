/*
 * Routes navigation through LoginNavigator.login, passing the postcard, a login query string and a
 * login listener; the three-argument overload supplies an empty query string.
 */
package app.format;

import android.content.Context;

import com.milania.common.login.LoginCallbackHolder;
import com.milania.common.utils.LoginNavigator;
import com.milania.navigator.Postcard;

public class NavHelper {

  public static void navigate(final Context context, final Postcard postcard, LoginCallbackHolder.LoginListener filter) {
    navigate(context, postcard, "", filter);
  }

  public static void navigate(final Context context, final Postcard postcard, String loginQuert, LoginCallbackHolder.LoginListener filter) {
    LoginNavigator.login(context, postcard, loginQuert, filter);
  }

}
