/*
 * Robolectric tests that run the app's screens and helpers on the JVM: QR scanning, push messages,
 * story rows, the photo gallery and item sync. A one-time @Before step replaces Picasso's
 * downloader with one that returns the logo resource for any URL in the shared served set and
 * fails every other URL, so image loads never touch the network. The asynchronous tests call
 * idle() after actions that post callbacks, so that background work can finish and the main looper
 * can deliver the results.
 */
package com.velnotra.saltlakecomiccon;

import static android.widget.ImageView.ScaleType.CENTER;
import static android.widget.ImageView.ScaleType.FIT_CENTER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.google.firebase.messaging.RemoteMessage;
import com.kr4.simpleqrscanner.zbar.*;
import com.squareup.okhttp.mockwebserver.*;
import com.squareup.picasso.*;
import com.velnotra.saltlakecomiccon.activities.ShowPushActivity;
import com.velnotra.saltlakecomiccon.activities.detail.ScanQRActivity;
import com.velnotra.saltlakecomiccon.adapters.PhotoGalleryPagerAdapter;
import com.velnotra.saltlakecomiccon.listrows.StoryItemRow;
import com.velnotra.saltlakecomiccon.model.StoryItem;
import com.velnotra.saltlakecomiccon.receivers.GrowTixMessageReciever;
import com.velnotra.saltlakecomiccon.utils.Sync;

import java.io.IOException;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * URLs that the fake downloader treats as reachable. The set is static, so entries added by
     * one test remain for later tests in the same JVM.
     */
    static final Set<String> served = new HashSet<>();
    /**
     * Picasso throws if its singleton is set a second time, so this flag keeps the setup from
     * running again before each later test.
     */
    static boolean cdn;

    @Before
    public void cdn() {
        if (!cdn) {
            cdn = true;
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
                public Response load(Uri uri, int networkPolicy) throws IOException {
                    // A URL that is not listed fails like a network error, which makes Picasso
                    // report a failed load.
                    if (!served.contains(uri.toString())) throw new IOException();
                    // Every served URL gets the same logo bytes, and a length of -1 means the
                    // length is unknown.
                    return new Response(RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.logo), false, -1);
                }

                public void shutdown() {
                }
            }).build());
        }
    }

    static void idle() throws InterruptedException {
        // The short real sleep gives Picasso's worker threads time to finish before the paused
        // main looper is advanced by 200 ms to deliver their callbacks.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void scanQr() {
        ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class, new Intent()).setup().get();
        assertTrue(((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0) instanceof ZBarScannerView);
        assertTrue(scan.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        // Id 64 matches the QRCODE entry in the stub format table.
        scan.handleResult(new Result("TICKET-1234", BarcodeFormat.getFormatById(64)));
        // The scanned contents are expected to come back to the caller as RESULT_OK with a "QR"
        // extra, and the activity then finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("TICKET-1234", shadowOf(scan).getResultIntent().getStringExtra("QR"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void showPush() throws Exception {
        // The receiver should start ShowPushActivity with the notification body as the alert extra
        // and with only FLAG_ACTIVITY_NEW_TASK set, since a service has no task of its own.
        Robolectric.setupService(GrowTixMessageReciever.class).onMessageReceived(new RemoteMessage("sender", "Doors open at 9"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowPushActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertEquals("Doors open at 9", intent.getStringExtra("alert"));
        Activity push = Robolectric.buildActivity(ShowPushActivity.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Doors open at 9", text(dialog.getWindow().getDecorView(), android.R.id.message));
        // The dialog delivers the button click through a posted message, so the looper must run
        // before finish() takes effect.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(push.isFinishing());
    }

    @Test
    public void storyRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null convertView a new row is inflated. The title is expected to be "Event Guide"
        // rather than the item's name, and a non-empty URL leaves the image visible.
        View row = new StoryItemRow(new StoryItem("a", "10:00", "Panel", "https://img.example/a.png")).getView(activity, 0, null, null);
        assertEquals("Event Guide", text(row, R.id.storyTitle));
        assertEquals("10:00", text(row, R.id.storyTime));
        assertEquals("Panel", text(row, R.id.storyText));
        assertEquals(View.VISIBLE, row.findViewById(R.id.storyImage).getVisibility());
        Bitmap logo = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        ((MainApplication) activity.getApplication()).logo_image = logo;
        // Passing the old row as convertView must reuse it. A URL of only spaces hides the image,
        // and the thumbnail shows the logo_image assigned just above.
        assertSame(row, new StoryItemRow(new StoryItem("b", "11:00", "Talk", "   ")).getView(activity, 1, row, null));
        assertEquals(View.GONE, row.findViewById(R.id.storyImage).getVisibility());
        assertSame(logo, ((BitmapDrawable) ((ImageView) row.findViewById(R.id.storyThumbnail)).getDrawable()).getBitmap());
    }

    @Test
    public void photoGallery() throws Exception {
        // The relative paths are expected to resolve under this base, /a.png under tmp/ and /b.png
        // under media/big/. No URL for /c.png is served, so that load fails.
        String cdn = "http://cdn.example/attachments/";
        served.addAll(Arrays.asList(cdn + "tmp/a.png", cdn + "media/big/b.png"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The first item is a drawable resource id, which page 0 shows directly, and the other
        // items are paths that load through Picasso.
        PhotoGalleryPagerAdapter adapter = new PhotoGalleryPagerAdapter(activity, Arrays.asList(R.drawable.logo, "/a.png", "/b.png", "/c.png"));
        ImageView[] pages = new ImageView[4];
        for (int i = 0; i < 4; i++) pages[i] = (ImageView) adapter.instantiateItem(pager, i);
        // Polls until page 3 has a drawable and pages 1 and 2 are no longer CENTER, giving up
        // after 100 rounds, that is 100 × 20 ms = 2 s of real sleep.
        for (int i = 0; i < 100 && (pages[3].getDrawable() == null || pages[1].getScaleType() == CENTER || pages[2].getScaleType() == CENTER); i++) idle();
        assertEquals(R.drawable.logo, shadowOf(pages[0].getDrawable()).getCreatedFromResId());
        // Pages that load switch to FIT_CENTER, while the failed page keeps CENTER and shows the
        // downloadfail drawable.
        assertEquals(FIT_CENTER, pages[1].getScaleType());
        assertEquals(FIT_CENTER, pages[2].getScaleType());
        assertEquals(CENTER, pages[3].getScaleType());
        assertEquals(R.drawable.downloadfail, shadowOf(pages[3].getDrawable()).getCreatedFromResId());
        // instantiateItem adds each page to the pager and destroyItem removes it, so the child
        // count drops from 4 to 3.
        assertEquals(4, pager.getChildCount());
        adapter.destroyItem(pager, 3, pages[3]);
        assertEquals(3, pager.getChildCount());
    }

    @Test
    public void syncItems() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        // Whichever request arrives second gets a 500, which exercises the error path.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        // Sync is expected to read its base URL from this property, which points it at the mock
        // server.
        System.setProperty("sync.base_url", server.url("/").toString());
        // The activity is built but not created, so no lifecycle callbacks run before the calls.
        Sync sync = Robolectric.buildActivity(Sync.class).get();
        sync.addItem("ticket", "42", "7", "Ann", "9");
        sync.removeItem("ticket", "43", "7", "Ann", "9");
        // A set ignores arrival order, because the two requests may reach the server in either
        // order.
        Set<String> requests = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            RecordedRequest request = server.takeRequest();
            requests.add(request.getMethod() + " " + request.getPath() + " " + request.getBody().readUtf8());
        }
        assertEquals(new HashSet<>(Arrays.asList(
                "POST /add_item item_id=42&item_type=ticket&member_id=7&member_name=Ann&nonmember_id=9",
                "POST /remove_item item_id=43&item_type=ticket&member_id=7&member_name=Ann&nonmember_id=9")), requests);
        // Lets any callbacks posted to the main looper run before the server stops.
        for (int i = 0; i < 10; i++) idle();
        server.shutdown();
    }
}
