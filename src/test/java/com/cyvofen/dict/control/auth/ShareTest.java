/*
 * Robolectric tests for the share picker sheet and for WeChat answers that come back through
 * WXEntryActivity. The shared listener turns every Sharer callback into a short string in events,
 * so a test can check the whole order of callbacks with one string comparison. The first test
 * builds a SharePickerSheetView on a bare activity, checks which buttons it shows, clicks them,
 * and follows the Weibo intent into WeiboShareActivity. The second test registers waiters on the
 * ShareSheetController singleton and feeds SDK response objects to them through deliver. After
 * each test, AuthManager is signed out.
 */
package com.cyvofen.dict.control.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.auth.share.ShareChannel;
import com.cyvofen.dict.control.auth.share.ShareParams;
import com.cyvofen.dict.control.auth.share.Sharer;
import com.cyvofen.dict.control.auth.view.SharePickerSheetView;
import com.cyvofen.dict.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Each entry is a verb and the channel's toString, for example "start WEIXIN". onShareError
     * drops the Throwable, so only the channel of an error can be asserted.
     */
    private final List<String> events = new ArrayList<>();

    private final Sharer.Listener listener = new Sharer.Listener() {
        public void onPickerShown() { events.add("shown"); }
        public void onPickerCancelled() { events.add("cancelled"); }
        public void onShareStart(ShareChannel c) { events.add("start " + c); }
        public void onShareSuccess(ShareChannel c) { events.add("success " + c); }
        public void onShareError(ShareChannel c, Throwable e) { events.add("error " + c); }
    };

    @After
    public void release() {
        AuthManager.getInstance().signOut();
    }

    @Test
    public void sheetShowsItsChannelsAndHandsThePickToTheSharer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareParams params = new ShareParams();
        params.title = "t";
        params.link = "l";
        SharePickerSheetView sheet = new SharePickerSheetView.Builder().setParams(params).setListener(listener).build(activity);

        // With only a title and a link set, these five buttons must all show. The event string
        // below shows that ga shares to WEIXIN, gc to QQ, e6 cancels and ge shares to WEIBO.
        for (int id : new int[] {R.id.ga, R.id.gb, R.id.gc, R.id.gd, R.id.e6}) {
            assertEquals(View.VISIBLE, sheet.findViewById(id).getVisibility());
        }
        assertEquals("Weibo needs an image", View.GONE, sheet.findViewById(R.id.ge).getVisibility());
        params.imageUrl = "http://127.0.0.1/a.png";
        // setShareParams re-evaluates the visibility of the buttons on the sheet that already
        // exists, so the image URL set on the line above makes ge appear.
        sheet.setShareParams(params);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ge).getVisibility());

        // WeChat and QQ are not installed here: the sharer reports the error for that channel
        sheet.findViewById(R.id.ga).performClick();
        sheet.findViewById(R.id.gc).performClick();
        sheet.findViewById(R.id.e6).performClick();
        sheet.findViewById(R.id.ge).performClick();
        // WeChat and QQ both report start and then their error during the click itself. Weibo only
        // reaches start here, because its error comes later from the activity it launches.
        assertEquals("[start WEIXIN, error WEIXIN, start QQ, error QQ, cancelled, start WEIBO]", events.toString());

        // Weibo goes through WeiboShareActivity, which fails without the Weibo app
        Intent weibo = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeiboShareActivity.class.getName(), weibo.getComponent().getClassName());
        // create() alone is enough: the activity finishes during onCreate and sends its error to
        // the listener given to the sheet.
        ActivityController<WeiboShareActivity> c = Robolectric.buildActivity(WeiboShareActivity.class, weibo).create();
        assertTrue(c.get().isFinishing());
        assertEquals("error WEIBO", events.get(events.size() - 1));
    }

    @Test
    public void weixinAnswersReachTheController() {
        final List<String> auth = new ArrayList<>();
        // The callback waits in the controller until a SendAuth answer arrives.
        ShareSheetController.getInstance().startAuth(new AuthManager.AuthCallback() {
            public void onAuthSuccess(String code) { auth.add("code " + code); }
            public void onAuthFailed() { auth.add("failed"); }
            public void onAuthCanceled() { auth.add("canceled"); }
        });
        SendAuth.Resp authResp = new SendAuth.Resp();
        authResp.errCode = BaseResp.ErrCode.ERR_OK;
        authResp.code = "c0de";
        // Command type 1 carries an auth answer; WXEntryActivity finishes once it has handled the
        // answer.
        assertTrue(deliver(authResp, 1).isFinishing());
        assertEquals("[code c0de]", auth.toString());

        // startShare records no "start" event, so only the success is expected below.
        ShareSheetController.getInstance().startShare(ShareChannel.WEIXIN_CIRCLE, listener);
        SendMessageToWX.Resp shareResp = new SendMessageToWX.Resp();
        shareResp.errCode = BaseResp.ErrCode.ERR_OK;
        deliver(shareResp, 2);
        // an answer reaches its waiter once
        deliver(shareResp, 2);
        assertEquals("[success WEIXIN_CIRCLE]", events.toString());
    }

    /** The intent WeChat sends back to the app's WXEntryActivity, checksum made by the SDK itself. */
    private static WXEntryActivity deliver(BaseResp resp, int commandType) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The checksum is computed from the same SDK version (1) and package as the two extras
        // below it, so these three values must be changed together.
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", commandType);
        // Only create() is run, and the intent is handled within it; the caller then checks
        // isFinishing on the activity that is returned.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }
}
