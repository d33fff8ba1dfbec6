/*
 * Rewrites the destination activity of navigation requests based on substrings of the current
 * route url. intercept reads the url with its parameters from the current postcard and tests route
 * keys in a fixed order. For each match it picks the registry's mapped target class when the url
 * carries entrance=HOME, or a specific channel activity otherwise. It changes only the request's
 * target class and extras, and it returns false on every path.
 */
package app.cms.view;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.milania.common.base.FragmentHostActivity;
import com.milania.navigator.Postcard;
import com.milania.navigator.data.RouteRequest;
import com.milania.navigator.interceptor.InterceptorRegistry;
import com.milania.navigator.interceptor.RouteInterceptor;
import com.milania.navigator.util.NavigatorRegistry;
import com.milania.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CmsUrlInterceptor implements RouteInterceptor {
    public static void register(Context context) {
        InterceptorRegistry.getInstance().register(new CmsUrlInterceptor(), 2);
    }

    @Override
    public boolean intercept(@NonNull Context context, @NonNull Postcard current, @NonNull RouteRequest request) {
        // Requests already aimed at the fragment host activity are left untouched, as are blank
        // urls just below.
        if (FragmentHostActivity.class.getName().equals(request.getTargetClassName())) return false;
        String url = current.getUrlWithParams();
        if (StringUtils.isBlank(url)) return false;

        // Only the first matching branch applies, so a url that contains several keys is routed by
        // the earliest key in this chain.
        if (url.contains("r/myMembership")) {
            // A url carrying entrance=HOME goes to the registry's mapped class instead of the
            // standalone activity.
            if (url.contains("entrance=HOME")) {
                request.setTargetClassName(NavigatorRegistry.findMapping("").getTargetClassName());
            } else {
                request.setTargetClassName("com.dorsavex.lib.browser.modules.x5web.activity.WebViewActivity");
            }
        } else if (url.contains("r/craftsChannel")) {
            if (url.contains("entrance=HOME")) {
                request.setTargetClassName(NavigatorRegistry.findMapping("").getTargetClassName());
            } else {
                request.setTargetClassName("com.dorsavex.module.activity.CraftManChannelActivity");
            }
        } else if (url.contains("")) {
            if (url.contains("entrance=HOME")) {
                request.setTargetClassName(NavigatorRegistry.findMapping("").getTargetClassName());
            } else {
                request.setTargetClassName("com.dorsavex.modules.v3.activity.CMSArtLifeActivity");
            }
        } else if (url.contains("r/saleAuction/channel")) {
            if (url.contains("entrance=HOME")) {
                request.setTargetClassName(NavigatorRegistry.findMapping("").getTargetClassName());
            } else {
                request.setTargetClassName("com.dorsavex.auction.modules.channel.AuctionChannelActivity");
                // Copies every non-null extra of the current postcard into the request. It merges
                // over the existing request extras, or installs the map when the request has none.
                Map<String, Object> objectMap = new HashMap<>();
                Bundle bundle = current.getExtras();
                for (String key : bundle.keySet()) {
                    Object obj = bundle.get(key);
                    if (null != obj) {
                        objectMap.put(key, obj);
                    }
                }
                if(request.getExtras() != null){
                    request.getExtras().putAll(objectMap);
                }else{
                    request.setExtras(objectMap);
                }

                // headerType and backToTopType stay in the request only when the current postcard
                // carried them. For example, request extras {headerType:1} with empty postcard
                // extras end with headerType removed.
                if (!objectMap.containsKey("headerType")){
                    request.getExtras().remove("headerType");
                }

                if (!objectMap.containsKey("backToTopType")){
                    request.getExtras().remove("backToTopType");
                }

            }
        }

        // Returns false in every case; the only effect is the changes made to request.
        return false;
    }
}
