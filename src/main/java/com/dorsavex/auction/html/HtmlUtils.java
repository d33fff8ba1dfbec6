package com.dorsavex.auction.html;

import android.text.TextUtils;

public class HtmlUtils {

    /**
     * The text of the HTML file at this path (a segment that the venue download saved), or "" when
     * it can't be read.
     */
    public static String getHtml(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try {
            return cleanHtml(new String(java.nio.file.Files.readAllBytes(new java.io.File(path).toPath()), "UTF-8"));
        } catch (java.io.IOException e) {
            return "";
        }
    }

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
