/*
 * Holds a process-wide static route table that maps navigator paths to RouteRequest rules.
 * addMapping and setMappings register every path of a rule with one trailing slash removed.
 * findMapping normalizes the incoming path the same way, first passing it through
 * UrlUtil.replaceWithReleaseHost, then looks it up. Both directions strip the slash identically,
 * so registered and looked-up keys line up. The registration and lookup methods synchronize on the
 * class. defaultMapping builds a fresh fallback rule that is never stored in the table.
 */
package com.milania.navigator.util;

import com.milania.navigator.data.RouteRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigatorRegistry {

    // 使用NavigatorPath作为key
    // 路由表(注册的)
    private static final RegexpKeyedMap<RouteRequest> mappings = new RegexpKeyedMap<RouteRequest>();

    // 根据path查找路由规则
    public static synchronized RouteRequest findMapping(String navigatorPath) {
        // A null path short-circuits before the host rewrite and the endsWith call.
        if (navigatorPath == null) {
            return null;
        }
        navigatorPath = UrlUtil.replaceWithReleaseHost(navigatorPath);
        // 去掉路径结尾的 /
        if (navigatorPath.endsWith("/")) {
            // Only one slash is removed, so "/a//" is looked up as "/a/".
            navigatorPath = navigatorPath.substring(0, navigatorPath.length() - 1);
        }
        // 根据path查找路由规则
        RouteRequest mapping = mappings.get(navigatorPath);
        // Callers get mapping.clone(), not the stored instance, so editing the result does not
        // touch the registered rule.
        return (mapping == null) ? null : mapping.clone();
    }

    public static synchronized void setMappings(Collection<RouteRequest> mappings) {
        // A null or empty collection leaves the table unchanged; otherwise each rule goes through
        // addMapping.
        if ((mappings == null) || mappings.isEmpty()) {
            return;
        }

        // 设置路由表
        for (RouteRequest mapping : mappings) {
            NavigatorRegistry.addMapping(mapping);
        }
    }

    // 将路由规则添加到路由表
    public static synchronized void addMapping(RouteRequest mapping) {
        // Every path of the rule points to the same RouteRequest object.
        for (String path : mapping.getPaths()) {
            // 去掉路径结尾的 /
            if (path != null && path.endsWith("/")) {
                // Mirrors findMapping's trimming: "/a/" and "/a" land on the same key "/a".
                path = path.substring(0, path.length() - 1);
            }
            // A null path is passed to put unchanged.
            NavigatorRegistry.mappings.put(path, mapping);
        }
    }

    // 缺省页面
    public static RouteRequest defaultMapping() {
        // Builds a new rule on each call, with the single path "/default/native" and the extra
        // "login" set to "0".
        RouteRequest mapping = new RouteRequest();
        List<String> paths = new ArrayList<>();
        paths.add("/default/native");
        mapping.setPaths(paths);
        Map<String, Object> exparams = new HashMap<>();
        exparams.put("login", "0");
        mapping.setExtras(exparams);

        return mapping;
    }
}
