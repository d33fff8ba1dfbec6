/*
 * Shares one gateway among all tests of a class, started before the class and closed after it, and
 * resets its per-test state before each test. calls filters the recorded requests by method.
 * signIn stores a login session. openHome answers the remote config with home tabs and starts
 * HomeActivity through the navigator, as a link would.
 */
package com.dorsavex.art;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dorsavex.m.app.client.api.resp.Api_USER_LoginInfoResp;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milania.common.base.app.AppSession;
import com.milania.navigator.Navigator;
import com.milania.utils.MmkvStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import gateway.GatewayStandIn;

/**
 * Base of the tests that run from the program's start. Robolectric creates the manifest's
 * application before each test, and its start (the bridge creators, {@code AppInitializer}) sends
 * gateway calls of its own through the program's client. The stand-in is started and
 * {@code gateway.url} set before the first application, so {@code EnvConfig} points at it from the
 * start. The start's calls are recorded beside the test's, so tests pick calls by method.
 */
public abstract class FromProgramStart {
    /**
     * Static, so one gateway serves the whole class; subclasses set answers on it and read its
     * calls.
     */
    protected static GatewayStandIn gateway;

    @BeforeClass
    public static void startGateway() throws IOException {
        gateway = new GatewayStandIn().start();
        System.setProperty("gateway.url", gateway.url());
    }

    @AfterClass
    public static void stopGateway() {
        gateway.close();
        // Clearing the property keeps later classes from picking up the address of a closed
        // gateway.
        System.clearProperty("gateway.url");
    }

    /**
     * A user who agreed to the privacy policy in an earlier run; requests wait for that. The
     * stand-in serves every test of the class: calls and failure modes of the test before are
     * dropped, answers stay until a test sets its own.
     */
    @Before
    public void agreedInAnEarlierRun() {
        MmkvStore.putBoolean("privacy_dialog_v2", true);
        gateway.calls().clear();
        // A code of 0 and a null raw body drop the failure modes that the test before may have
        // set.
        gateway.statCode(0);
        gateway.rawBody(null);
    }

    /** The calls of this method received so far, in order. */
    protected static List<GatewayStandIn.Call> calls(String method) {
        // Filters in receive order and returns a new list on every call, so Waiting conditions can
        // call it again and again. The list is empty when no call matches.
        List<GatewayStandIn.Call> found = new ArrayList<>();
        for (GatewayStandIn.Call call : gateway.calls()) {
            if (method.equals(call.method)) {
                found.add(call);
            }
        }
        return found;
    }

    /** Signs the user in as a login answer does: the session the program's client sends. */
    protected static void signIn(long userId, String token) {
        Api_USER_LoginInfoResp login = new Api_USER_LoginInfoResp();
        login.userId = userId;
        login.utk = token;
        // Saves the login with a body whose content array holds the serialized login, the shape
        // that a login answer has.
        AppSession.getInstance().saveLoginInfo(login, "{\"content\":[" + login.serialize() + "]}");
    }

    /** A home tab as the remote config lists it; {@code arguments} may be null. */
    protected static JsonObject homeTab(String title, String key, String fragment, JsonObject arguments) {
        JsonObject tab = new JsonObject();
        tab.addProperty("title", title);
        tab.addProperty("switch_tab_key", key);
        tab.addProperty("fragment", fragment);
        if (arguments != null) {
            tab.add("arguments", arguments);
        }
        return tab;
    }

    /**
     * Answers the remote config's {@code homeTabConfigArt.json} with these tabs and opens the home
     * route with the given parameter pairs, as a link does; the tabs come once the config is in.
     */
    protected static ActivityController<HomeActivity> openHome(List<JsonObject> tabs, String... params) {
        // The tab list travels as a JSON string inside value, so the answer nests an encoded
        // array. For example, one tab gives keyValue [{key: "homeTabConfigArt.json", value:
        // "[{...}]"}].
        JsonArray tabList = new JsonArray();
        tabs.forEach(tabList::add);
        JsonObject value = new JsonObject();
        value.addProperty("key", "homeTabConfigArt.json");
        value.addProperty("value", tabList.toString());
        JsonArray keyValue = new JsonArray();
        keyValue.add(value);
        JsonObject content = new JsonObject();
        content.add("keyValue", keyValue);
        gateway.answer("config.getConfigValueList", content.toString());

        Application app = RuntimeEnvironment.getApplication();
        // Navigating from the application records the started intent instead of opening a screen.
        // That intent is then built into a HomeActivity and taken through setup.
        Navigator.newRequest("https://h5app.mall.example/", params).navigate(app);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
