/*
 * The tests drive WXEntryActivity and WXPayEntryActivity through onResp and onReq directly, and
 * through onNewIntent with intents built by the SDK's own sender. What the entries send is read
 * back from Robolectric's records of the application's broadcasts and started activities. The last
 * test follows a message link from WeChat through DeepLinkActivity to the welcome screen and on to
 * the product screen.
 */
package com.dorsavex.art.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.modules.deeplink.DeepLinkActivity;
import com.milania.common.modules.deeplink.DeepLinkManager;
import com.milania.module.shell.welcome.WelcomeActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The WeChat entry activities hand the SDK's answers on as broadcasts, and its messages on as links, and close.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryTest extends FromProgramStart {

    /**
     * Returns the newest broadcast the application recorded; callers need at least one to have
     * been sent.
     */
    private static Intent lastBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /** The intent WeChat sends back to the given entry with its answer. */
    private static Intent answer(Class<?> entry, BaseResp resp) {
        // Packs resp into a bundle the way the SDK sends an answer, addressed to the given entry
        // class with the sendresp content.
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Under Robolectric, send only records the activity start, so the intent is taken back
        // here for the test to deliver through newIntent.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void loginCodeGoesOutAndAFailedLoginGoesOutWithoutOne() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        // an intent that is not the SDK's leaves the page open
        assertFalse(entry.isFinishing());

        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "c0de";
        // The answer is handed in directly, without going through an intent.
        entry.onResp(login);
        assertEquals("WXLogin", lastBroadcast().getAction());
        assertEquals("c0de", lastBroadcast().getStringExtra("code"));
        // The broadcast is limited to the app's own package.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), lastBroadcast().getPackage());
        assertTrue(entry.isFinishing());

        SendAuth.Resp denied = new SendAuth.Resp();
        // A denied login still sends WXLogin, but with no code extra. A fresh entry takes this
        // answer.
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().onResp(denied);
        assertEquals("WXLogin", lastBroadcast().getAction());
        assertNull(lastBroadcast().getStringExtra("code"));
    }

    @Test
    public void payResultGoesOutWithItsCode() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp pay = new PayResp();
        // The cancel code must come back unchanged as the errCode extra of the WXPay broadcast.
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;

        entry.onResp(pay);

        assertEquals("WXPay", lastBroadcast().getAction());
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, lastBroadcast().getIntExtra("errCode", 0));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void anOpenEntryHandlesTheAnswerItIsHandedNext() {
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "n3w";
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup();
        // newIntent hands the SDK intent to an entry that is already open. The code is still
        // broadcast and the entry closes, just as with onResp.
        entry.newIntent(answer(WXEntryActivity.class, login));
        assertEquals("n3w", lastBroadcast().getStringExtra("code"));
        assertTrue(entry.get().isFinishing());

        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        ActivityController<WXPayEntryActivity> payEntry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
        payEntry.newIntent(answer(WXPayEntryActivity.class, pay));
        assertEquals("WXPay", lastBroadcast().getAction());
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, lastBroadcast().getIntExtra("errCode", 0));
        assertTrue(payEntry.get().isFinishing());
    }

    @Test
    public void aWeChatMessageOpensItsLinkThroughTheDeepLinkEntry() {
        // The app is not running: WeChat starts it with the message.
        AppSession.getInstance().setAppRunning(false);
        // extInfo carries the route, including a utm_source parameter; onReq turns it into a link
        // intent.
        WXAppExtendObject card = new WXAppExtendObject();
        card.extInfo = "r/product?id=12&utm_source=wechat";
        ShowMessageFromWX.Req message = new ShowMessageFromWX.Req();
        message.message = new WXMediaMessage(card);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().onReq(message);

        Intent link = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager checks that the manifest sends this link to
        // DeepLinkActivity.
        assertEquals(DeepLinkActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        DeepLinkActivity entry = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        // Because the app is not running, the deep-link entry starts the welcome screen, keeps the
        // utm source and closes. The link itself waits.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wechat", AppSession.getInstance().getUtmSource());
        assertTrue(entry.isFinishing());
        // Once the start is through, the kept link opens its screen on the h5 host.
        DeepLinkManager.launchPendingWebAction(app);
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Without a link the entry only closes.
        assertTrue(Robolectric.buildActivity(DeepLinkActivity.class, new Intent()).setup().get().isFinishing());
        // Nothing else was started, so the next started activity is null.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
