package com.caltara.yueai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.UserBean;
import com.caltara.stub.server.BackendServer;
import com.caltara.yueai.utils.NimUtils;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.caltara.stub.server.ImRelay;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Test helper: the backend stand-in on the port the settings name, and waiting on the main looper. */
public final class Stand {
    private Stand() {
    }

    /**
     * Reading the port from the app's own API base URL makes the app's network calls reach this
     * server. reset() on the server and on ImRelay clears state left by an earlier test.
     */
    public static BackendServer server() {
        String url = RuntimeEnvironment.getApplication().getString(R.string.setting_api_base_url);
        BackendServer server = BackendServer.start(URI.create(url).getPort());
        server.reset();
        ImRelay.reset();
        return server;
    }

    /** Stores a logged-in user (as the login screen does) with a fresh token, and logs into the IM. */
    public static void login(BackendServer server, int userId) {
        // The user is saved first, so the token already exists when getUserInfo() is made to block
        // for the profile. The userId goes into the JSON as a string.
        UserUtil.saveUserBean(new Gson().fromJson("{\"userId\":\"" + userId + "\",\"token\":\"" + server.tokenFor(userId)
                + "\",\"isComplete\":true}", UserBean.class));
        UserUtil.saveUserInfo(NetModel.getInstance().getUserInfo().toBlocking().first().data);
        // A one-element array lets the callback set a flag. Failure and exception leave it false,
        // so await() then fails its timeout assertion after 15 seconds instead of returning.
        final boolean[] in = new boolean[1];
        NimUtils.loginNim(new LoginInfo(String.valueOf(userId), UserUtil.getToken()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                AVChatKit.setAccount(param.getAccount());
                in[0] = true;
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        await("IM login", () -> in[0]);
    }

    public static void await(String what, BooleanSupplier done) {
        // Polls until done holds or 15000 ms pass. Each round runs due main-looper tasks, then
        // sleeps 20 ms so background threads can progress. The final idle runs tasks queued by the
        // step that satisfied the check.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the next screen the app starts, checks its class and brings it up. */
    public static <T extends Activity> T next(Class<T> screen) {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity() takes the intent off Robolectric's queue, so each started
        // screen is seen once. The assignment inside the check keeps the intent for building the
        // activity.
        await(screen.getSimpleName(), () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** What the logged-in account sent to {@code to} through the relay (earlier tests' late sends left out). */
    public static List<ImRelay.Envelope> sent(String to) {
        String me = AVChatKit.getAccount();
        return ImRelay.sentTo(to).stream().filter(e -> e.from.equals(me)).collect(Collectors.toList());
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
