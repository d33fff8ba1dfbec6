/*
 * Static shortcuts that each open a fixed H5 page through Navigator from the given context.
 */
package com.dorsavex.lib.modules.mine.util;

import android.content.Context;

import com.milania.common.base.app.AppSession;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;

public class MineNavigator {

    public static void openUserProfile(Context context) {
        // The page is opened for a result under request code 102, so the calling screen must
        // handle that code to receive the result.
        Navigator.newRequest("https://h5app.store.example/usrprofile.html", new String[0]).navigateForResult(context, 102);
    }

    public static void openSocialMine(Context context) {
        Postcard request = Navigator.newRequest("https://h5app.store.example/social/mine", new String[0]);
        // The current user id from AppSession is converted to a string and passed as the "userId"
        // extra.
        request.withString("userId", String.valueOf(AppSession.getInstance().getUserId()));
        request.navigate(context);
    }

    public static void openPushMessageList(Context context) {
        Navigator.newRequest("https://h5app.store.example/apponly_pushmessagelist.html", new String[0]).navigate(context);
    }

}
