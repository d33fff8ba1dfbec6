/*
 * A TextView that starts hidden and appears only when show is called with no one signed in. Its
 * text is whatever setMContent last set, and a tap passes on to LoginNavigator.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.milania.common.base.app.AppSession;
import com.milania.common.utils.LoginNavigator;

/**
 * A bar that invites a signed-out user to sign in, with the page's offer as its text; a tap opens
 * the login. source names the page that shows it.
 */
public class LoginGuideView extends TextView {
    private String source;

    public LoginGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginNavigator.login(v.getContext());
            }
        });
    }

    public void setMSource(String source) {
        this.source = source;
    }

    public void setMContent(String content) {
        setText(content);
    }

    /**
     * Shows the bar while no one is signed in.
     */
    public void show() {
        // The session is checked only during this call, so signing in later does not hide the bar
        // until show runs again.
        setVisibility(AppSession.getInstance().isLoggedIn() ? GONE : VISIBLE);
    }
}
