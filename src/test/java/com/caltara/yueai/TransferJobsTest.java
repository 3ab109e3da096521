package com.caltara.yueai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.caltara.stub.server.BackendServer;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.netease.yunxin.nos.a.f;
import com.netease.yunxin.nos.g.b;
import com.netease.yunxin.nos.sdk.NosToken;
import com.netease.yunxin.nos.sdk.UploadCallback;
import com.soldafen.alguojian.appupdate.CallBack.UpdateProgressCallBack;
import com.soldafen.alguojian.appupdate.dialog.EnforceUpdateProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {

    @Test
    public void appUpdateDownloadSavesTheWholeFileAndReportsProgressTo100() throws Exception {
        BackendServer server = Stand.server();
        List<Integer> reported = new CopyOnWriteArrayList<>();
        List<String> broadcast = new CopyOnWriteArrayList<>();
        EnforceUpdateProgressDialog dialog = new EnforceUpdateProgressDialog(RuntimeEnvironment.getApplication());
        String path = download("http://127.0.0.1:" + server.port + "/download/yueai.apk", reported, broadcast, dialog, p -> reported.contains(100));

        // The saved name must be the external storage root, then the package name, the title "v2"
        // and digits, ending in .apk. The dots are escaped so they match only literally.
        assertTrue(path, path.matches(Environment.getExternalStorageDirectory().getAbsolutePath() + "/com\\.caltara\\.yueai_v2\\d+\\.apk"));
        // The expected content is 64 KiB where byte i is (byte) i, so the bytes cycle through
        // 0..255. Comparing every byte shows the whole file was written.
        byte[] apk = new byte[64 * 1024];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        assertArrayEquals(apk, Files.readAllBytes(new File(path).toPath()));
        assertEquals(100, (int) reported.get(reported.size() - 1));
        // Progress must never go down: each value is at least the one before, and the first is at
        // least 0. So 0, 40, 100 passes, while 0, 60, 40 fails.
        for (int i = 0; i < reported.size(); i++) assertTrue(reported.toString(), reported.get(i) >= (i == 0 ? 0 : reported.get(i - 1)));
        assertEquals(100, ((ProgressBar) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getProgress());
        // Broadcasts are recorded as title and progress, so the last one must report the v2 update
        // at 100.
        assertEquals("v2 100", broadcast.get(broadcast.size() - 1));
    }

    @Test
    public void aFailedAppUpdateDownloadBroadcastsNothingAndSavesNoFile() throws Exception {
        BackendServer server = Stand.server();
        List<String> broadcast = new CopyOnWriteArrayList<>();
        List<Integer> reported = new CopyOnWriteArrayList<>();
        // The dialog is built on an activity and shown, so that its dismissal after the failure
        // can be checked.
        EnforceUpdateProgressDialog dialog = new EnforceUpdateProgressDialog(Robolectric.setupActivity(Activity.class));
        dialog.show();
        String url = "http://127.0.0.1:" + server.port + "/no-such.apk";
        // Done once the downloader reports an error for this url and path and the callback has
        // fired at least once.
        String path = download(url, reported, broadcast, dialog, p -> FileDownloader.getImpl().getStatus(url, p) == FileDownloadStatus.error
                && !reported.isEmpty());
        // One more second of looper time lets a late callback or broadcast arrive before the
        // checks that nothing was saved or sent; after that, a single -1 must be the only progress
        // report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(new File(path).exists());
        assertEquals(List.of(), broadcast);
        assertEquals(List.of(-1), reported);
        assertFalse(dialog.isShowing());
    }

    private static String download(String url, List<Integer> reported, List<String> broadcast, EnforceUpdateProgressDialog dialog,
                                   Predicate<String> done) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1024 total, free and available blocks for external storage, so a free-space
        // check finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1024, 1024, 1024);
        FileDownloader.setupOnApplicationOnCreate(app);
        // Each broadcast on action "com.caltara.yueai" is recorded as its title extra, a space and
        // its progress extra, with -1 when progress is absent.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast.add(intent.getStringExtra("title") + " " + intent.getIntExtra("progress", -1));
            }
        }, new IntentFilter("com.caltara.yueai"), Context.RECEIVER_NOT_EXPORTED);
        // DownloadAppUtils.download is looked up by name and made accessible. It is then invoked
        // statically with the title "v2" and a callback that appends each progress value to
        // reported.
        Class<?> utils = Class.forName("com.soldafen.alguojian.appupdate.DownloadAppUtils");
        Method download = utils.getDeclaredMethod("download", Context.class, String.class, String.class, UpdateProgressCallBack.class,
                EnforceUpdateProgressDialog.class);
        download.setAccessible(true);
        download.invoke(null, app, url, "v2", (UpdateProgressCallBack) reported::add, dialog);
        // The path is read as soon as the call returns and is handed to the done check on every
        // poll. getField finds only public fields.
        Field saved = utils.getField("downloadUpdateApkFilePath");
        saved.setAccessible(true);
        String path = (String) saved.get(null);
        Intent[] started = new Intent[1];
        // Robolectric only records started services. The test therefore waits for the downloader's
        // intent to the shared main-process service, then creates that service and delivers the
        // intent with flags 0 and start id 1.
        Stand.await("download service", () -> (started[0] = shadowOf(app).getAllStartedServices().stream().filter(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(FileDownloadService.SharedMainProcessService.class.getName())).findFirst().orElse(null)) != null);
        ServiceController<?> service = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started[0]).create().startCommand(0, 1);
        // Each poll also advances the main looper by 20 ms, so posted callbacks run before done is
        // tested against the path.
        Stand.await("download", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.test(path);
        });
        // Unbinding and destroying the service ends this download, so later tests start without
        // it.
        FileDownloader.getImpl().unBindService();
        service.destroy();
        return path;
    }

    @Test
    public void nosUploadSendsTheFileInChunksAndReportsSuccess() throws Exception {
        BackendServer server = Stand.server();
        File file = file("clip.mp4", 200 * 1024);
        Calls calls = new Calls();
        b task = new b(new f(), file.getPath(), "note", calls);
        task.token = new NosToken("tok", "nim", "clips/a.mp4");
        task.run();

        // 200 KiB is 204800 bytes. The log must show progress at 131072 bytes and then at all
        // 204800, followed by success carrying the user data "note" and the object name from the
        // token.
        assertEquals(List.of("131072/204800", "204800/204800", "success note clips/a.mp4"), calls.log);
        assertArrayEquals(Files.readAllBytes(file.toPath()), server.object("nim", "clips/a.mp4"));
        assertFalse(f.a().contains("fc/" + file.getPath()));
    }

    @Test
    public void anInterruptedUploadResumesWithItsStoredContextAndToken() throws Exception {
        BackendServer server = Stand.server();
        File file = file("big.bin", 300 * 1024);
        // This callback throws at the first progress report. The test expects the run to end with
        // a single failure, code 400, and the "fc/" entry for the file to stay.
        Calls first = new Calls() {
            @Override
            public void onProgress(Object userData, long uploaded, long total) {
                throw new IllegalStateException("cut off");
            }
        };
        b cut = new b(new f(), file.getPath(), "note", first);
        cut.token = new NosToken("tok", "nim", "clips/big.bin");
        cut.run();
        assertEquals(List.of("failure note 400"), first.log);
        assertTrue(f.a().contains("fc/" + file.getPath()));

        Calls calls = new Calls();
        b again = new b(new f(), file.getPath(), "note", calls);
        // The second run gets a different token and object name, yet it must finish under
        // clips/big.bin with nothing at other.bin, so the stored token is the one used. Its first
        // progress report is 262144 of 307200 (300 KiB), not a count from zero. Afterwards neither
        // stored entry may remain.
        again.token = new NosToken("tok2", "nim", "other.bin");
        again.run();
        assertEquals(List.of("262144/307200", "307200/307200", "success note clips/big.bin"), calls.log);
        assertArrayEquals(Files.readAllBytes(file.toPath()), server.object("nim", "clips/big.bin"));
        assertNull(server.object("nim", "other.bin"));
        assertFalse(f.a().contains("fc/" + file.getPath()) || f.a().contains("bo/" + file.getPath()));
    }

    @Test
    public void aRefusedTokenDropsTheStoredUploadStateWhileOtherFailuresKeepIt() throws Exception {
        BackendServer server = Stand.server();
        String missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.jpg").getPath();
        stored(missing, new NosToken("tok", "nim", "gone.jpg"));
        Calls calls = new Calls();
        // Passes 1 as the user data so the shared log tells the runs apart. The missing file must
        // fail with 400 and leave both stored entries in place.
        new b(new f(), missing, 1, calls).run();
        assertEquals(List.of("failure 1 400"), calls.log);
        assertTrue(f.a().contains("fc/" + missing) && f.a().contains("bo/" + missing));

        String refused = file("refused.jpg", 1000).getPath();
        // A token built with an empty first argument must be refused with 403. That failure must
        // drop both entries and leave nothing on the server. calls is shared, so the log still
        // holds the first run's line.
        stored(refused, new NosToken("", "nim", "refused.jpg"));
        new b(new f(), refused, 2, calls).run();
        assertEquals(List.of("failure 1 400", "failure 2 403"), calls.log);
        assertFalse(f.a().contains("fc/" + refused) || f.a().contains("bo/" + refused));
        assertNull(server.object("nim", "refused.jpg"));
    }

    private static void stored(String path, NosToken token) {
        // Writes a context value and a serialized token under the two keys. commit() writes
        // synchronously, so the following run sees them.
        f.a().edit().putString("fc/" + path, "nim/old@1").putString("bo/" + path, NosToken.saveTokenToString(token)).commit();
    }

    private static File file(String name, int size) throws IOException {
        byte[] data = new byte[size];
        // Seeding Random with the size gives the same bytes for a given size on every run.
        new Random(size).nextBytes(data);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), data);
        return file;
    }

    /**
     * Turns each callback into one log line. The copy-on-write list stays consistent if callbacks
     * arrive on another thread.
     */
    private static class Calls implements UploadCallback {
        final List<String> log = new CopyOnWriteArrayList<>();

        @Override
        public void onSuccess(Object userData, String objectName) {
            log.add("success " + userData + " " + objectName);
        }

        @Override
        public void onFailure(Object userData, int code, String message) {
            log.add("failure " + userData + " " + code);
        }

        @Override
        public void onProgress(Object userData, long uploaded, long total) {
            log.add(uploaded + "/" + total);
        }

        @Override
        public void onCanceled(Object userData) {
            log.add("canceled " + userData);
        }
    }
}
