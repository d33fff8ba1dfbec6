/*
 * Turns HTML into styled text whose links open through the app's Navigator instead of the default
 * URLSpan action, drawn in blue without an underline.
 */
package com.milania.common.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

public class UrlClickableSpan extends ClickableSpan {

    private String url;

    public UrlClickableSpan(String url) {
        this.url = url;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        tp.setColor(StringUtils.parseColor("#4A90E2"));
        // Called after super so this color and the lack of underline replace the default link
        // styling.
        tp.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        Navigator.newRequest(url, new String[]{}).navigate(widget.getContext());
    }

    public static Spanned linkify(@NonNull String html) {
        // Uses the single-argument Html.fromHtml, and the URLSpans it creates are swapped below.
        Spanned spanned = Html.fromHtml(html);
        // Each link keeps its range and URL but gets a span that routes through Navigator; if the
        // result is not Spannable, it is returned with its original links.
        if (spanned instanceof Spannable) {
            Spannable spannable = (Spannable) spanned;
            URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            for (URLSpan span : spans) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                spannable.removeSpan(span);
                spannable.setSpan(new UrlClickableSpan(span.getURL()), start, end, 0);
            }
        }
        return spanned;
    }
}
