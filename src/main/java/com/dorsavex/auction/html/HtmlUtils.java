package com.dorsavex.auction.html;

import android.text.TextUtils;

public class HtmlUtils {

    public static String cleanHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // Spaces go first, so "<br /> </p>" becomes "<br /></p>" and the next rule then reduces it
        // to "</p>".
        html = html.replaceAll(" </", "</");
        html = html.replaceAll("<br /></", "</");
        html = html.replaceAll("<br/></", "</");
        html = html.replaceAll("<br></", "</");
        html = html.replaceAll("<br ></", "</");

        // U+2028 and U+2029 become plain newlines.
        html = html.replace((char) 8232, '\n');  //行
        html = html.replace((char) 8233, '\n');  //段落
        return html;
    }
}
