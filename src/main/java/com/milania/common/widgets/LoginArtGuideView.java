/*
 * Lays out one row with guide text that takes the spare width and a button that opens the login.
 * Both texts come from the shared static guideConfig. They are copied once in the constructor, so
 * values set later reach only views created afterwards. A view built before any setter runs shows
 * empty text.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milania.common.utils.LoginNavigator;

/**
 * Login invitation of the art app: the guide text and a button that opens the login page. Both
 * texts come from the remote config that AdvertisementUtil loads into guideConfig.
 */
public class LoginArtGuideView extends LinearLayout {

    public static final GuideConfig guideConfig = new GuideConfig();

    public static class GuideConfig {
        /**
         * volatile, so a value written on another thread is seen by a view built later on the UI
         * thread.
         */
        private volatile String loginWord = "";
        private volatile String loginButton = "";

        public void setLoginWord(String loginWord) {
            this.loginWord = loginWord;
        }

        public void setLoginButton(String loginButton) {
            this.loginButton = loginButton;
        }
    }

    public LoginArtGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView word = new TextView(context);
        word.setText(guideConfig.loginWord);
        addView(word, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView button = new TextView(context);
        button.setText(guideConfig.loginButton);
        button.setOnClickListener(v -> LoginNavigator.login(getContext()));
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
