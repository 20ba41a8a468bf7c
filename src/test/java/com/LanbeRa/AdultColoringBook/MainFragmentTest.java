/*
 * Robolectric tests that drive MainActivity end to end on a 360x640dp screen. They click rows and
 * tabs, press dialog buttons, follow the started intents into ColoringActivity and ShareActivity,
 * and check titles, list counts, files, pixel colours, the daily alarm and the reminder
 * notification. The helpers share mActivity and mController, so startApp must run first, and idle
 * drains the main looper after clicks so posted work and dialogs have happened.
 */
package com.LanbeRa.AdultColoringBook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.LanbeRa.AdultColoringBook.activity.ColoringActivity;
import com.LanbeRa.AdultColoringBook.activity.MainActivity;
import com.LanbeRa.AdultColoringBook.activity.ShareActivity;
import com.LanbeRa.AdultColoringBook.data.CollectionCategory;
import com.LanbeRa.AdultColoringBook.data.CollectionObject;
import com.LanbeRa.AdultColoringBook.data.ImageHandler;
import com.LanbeRa.AdultColoringBook.data.ImageHandlerGallery;
import com.LanbeRa.AdultColoringBook.service.SimpleIntentService;
import com.LanbeRa.AdultColoringBook.util.Preferences;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * Native graphics gives bitmaps real pixels, which the flood fill and the colour checks need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class MainFragmentTest {

    /**
     * Equal to ColoringActivity's first palette colour, the one in use when coloring starts.
     */
    private static final int RED = 0xFFE53935;
    /**
     * The colour the test expects at the centre of the bird picture's asset, checked once its
     * progress is deleted.
     */
    private static final int BLUE = 0xFF90CAF9;
    private static final int COLLECTIONS = R.id.recycler_view_collections;
    private static final int PICTURES = R.id.recycler_view_pictures;
    private static final int GALLERY = R.id.recycler_view_gallery;
    /**
     * The picture used throughout; the tests expect it at row 0 of the BIRDS list.
     */
    private final CollectionObject mBird = new CollectionObject(CollectionCategory.BIRDS, "1.png");
    /**
     * A new ARGB_8888 bitmap has every pixel 0, so copies saved from it read back as 0 at the
     * centre.
     */
    private final Bitmap mBlack = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    private void startApp() {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return mActivity.findViewById(id);
    }

    private String title() {
        return ((TextView) view(R.id.title_text_view)).getText().toString();
    }

    private int count(int listId) {
        return ((RecyclerView) view(listId)).getAdapter().getItemCount();
    }

    /**
     * Measures and lays out the list at 360x2000 px so that it binds the rows and
     * findViewHolderForAdapterPosition returns a holder.
     */
    private View row(int listId, int position) {
        RecyclerView list = view(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(int listId, int position) {
        row(listId, position).performClick();
        idle();
    }

    /**
     * Pixel (80, 80), the centre of a 160x160 bitmap, from the bitmap the ImageView is showing.
     */
    private static int color(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(80, 80);
    }

    /**
     * Starts a ColoringActivity from the captured intent and returns its centre colour, which
     * shows which file it loaded.
     */
    private int coloringColor(Intent intent) {
        return color(Robolectric.buildActivity(ColoringActivity.class, intent).setup().get().findViewById(R.id.picture_image));
    }

    /**
     * The first idle lets the dialog from the last click appear; the second lets the button's
     * listener finish its work.
     */
    private void press(int button) {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * Takes the next started activity and checks its class, so each call uses up one start.
     */
    private Intent started(Class<?> activity) {
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The intent inside a PendingIntent, used to check where alarms and notifications lead.
     */
    private static Intent saved(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    /** Also the app's start (README): writes the main screen to target/screen.png. */
    @Test
    public void startShowsCategoriesAndDailyReminderOpensApp() throws Exception {
        // The fourth opening, so that the screen shows all three tabs.
        new Preferences(RuntimeEnvironment.getApplication()).setOpenedCount(3);
        startApp();
        View screen = mActivity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("COLLECTIONS", title());
        // One row per enum constant.
        assertEquals(CollectionCategory.values().length, count(COLLECTIONS));
        assertEquals(View.VISIBLE, MainActivity.adslay.getVisibility());

        // The alarm set at start must fire at 17:30 local time, since 17 * 60 + 30 = 1050 minutes
        // after midnight, and repeat every INTERVAL_DAY.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(mActivity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(17 * 60 + 30, calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Runs the service with the alarm's own intent; IntentService does its work on a worker
        // looper, so every looper is idled before the notification is read.
        Robolectric.buildService(SimpleIntentService.class, saved(alarm.operation)).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        // The notification's tap must lead to MainActivity.
        PendingIntent tap = shadowOf(mActivity.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent;
        assertEquals(MainActivity.class.getName(), saved(tap).getComponent().getClassName());
    }

    @Test
    public void categoryListsItsOwnPicturesAndBackReturns() {
        startApp();
        // Ordinals work as row positions because the categories list shows
        // CollectionCategory.values() in order.
        click(COLLECTIONS, CollectionCategory.BIRDS.ordinal());
        assertEquals("BIRDS", title());
        assertEquals(View.VISIBLE, view(R.id.main_back_button).getVisibility());
        assertEquals(View.GONE, MainActivity.adslay.getVisibility());
        // While a category is open, the ad bar is hidden and the back button shown; BIRDS is
        // expected to hold two pictures.
        assertEquals(2, count(PICTURES));

        view(R.id.main_back_button).performClick();
        assertEquals("COLLECTIONS", title());
        assertEquals(View.VISIBLE, MainActivity.adslay.getVisibility());

        click(COLLECTIONS, CollectionCategory.OWLS.ordinal());
        assertEquals("OWLS", title());
        // The OWLS list must show its own first picture, checked by its centre colour.
        assertEquals(0xFFBCAAA4, color(row(PICTURES, 0).findViewById(R.id.item_image)));
    }

    @Test
    public void gamesModeSurvivesRecreationAndSystemBackLeadsOut() {
        startApp();
        click(COLLECTIONS, CollectionCategory.OUR_GAMES.ordinal());
        // After recreate, exactly one fragment must exist and the GAMES state must come back.
        mController.recreate();
        mActivity = mController.get();
        assertEquals(1, mActivity.getSupportFragmentManager().getFragments().size());
        assertEquals("GAMES", title());
        assertEquals(View.VISIBLE, view(R.id.main_back_button).getVisibility());
        assertEquals(View.GONE, view(COLLECTIONS).getVisibility());
        assertEquals(View.GONE, view(PICTURES).getVisibility());

        // The first back press leaves games mode; the second finishes the activity.
        mActivity.onBackPressed();
        assertEquals("COLLECTIONS", title());
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void tapFillsOnlyTheTouchedRegionAndLeavingSavesIt() throws Exception {
        startApp();
        // Sets a non-null interstitial by reflection; the test expects the picture click to clear
        // it before coloring starts.
        Object main = mActivity.getSupportFragmentManager().getFragments().get(0);
        Field ad = main.getClass().getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        ad.set(main, new InterstitialAd());
        click(COLLECTIONS, CollectionCategory.BIRDS.ordinal());
        click(PICTURES, 0);
        assertNull(ad.get(main));
        Intent intent = started(ColoringActivity.class);

        ActivityController<ColoringActivity> coloring = Robolectric.buildActivity(ColoringActivity.class, intent).setup();
        ImageView image = coloring.get().findViewById(R.id.picture_image);
        // A touch-down at the view's centre maps to the bitmap's centre and fills that region with
        // the first palette colour.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, image.getHeight() / 2f, 0));
        assertEquals(RED, color(image));
        // Just outside the circle's top edge.
        assertEquals(0xFFFFFFFF, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(80, 14));
        // Pausing runs onPause's save, since the fill set mChanged.
        coloring.pause();

        assertTrue(ImageHandlerGallery.getFile(mActivity, mBird).exists());
        // Delivering the coloring result to MainActivity must refresh the row with the saved
        // progress.
        shadowOf(mActivity).receiveResult(intent, 0, null);
        idle();
        assertEquals(RED, color(row(PICTURES, 0).findViewById(R.id.item_image)));
    }

    @Test
    public void savedPictureOffersContinueShareAndNew() {
        startApp();
        // With progress saved, the picture click must open the saved-picture dialog instead of
        // starting coloring straight away.
        ImageHandler.saveImage(mActivity, mBird, mBlack);
        click(COLLECTIONS, CollectionCategory.BIRDS.ordinal());
        click(PICTURES, 0);
        press(AlertDialog.BUTTON_POSITIVE);
        // Continue loads the saved all-zero bitmap, so the centre reads 0.
        assertEquals(0, coloringColor(started(ColoringActivity.class)));

        click(PICTURES, 0);
        press(AlertDialog.BUTTON_NEGATIVE);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started(ShareActivity.class)).setup().get();
        ((ViewGroup) share.findViewById(R.id.picture_bar)).getChildAt(0).performClick();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        // The content scheme shows the file was sent through FileProvider.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        click(PICTURES, 0);
        // New coloring must delete the progress file and open the asset again, whose centre is
        // BLUE.
        press(AlertDialog.BUTTON_NEUTRAL);
        assertNull(ImageHandler.getFileSavedObject(mActivity, mBird));
        assertEquals(BLUE, coloringColor(started(ColoringActivity.class)));
    }

    @Test
    public void galleryListsCopiesDeletesAndRefillsAfterColoring() {
        startApp();
        view(R.id.tab_root_gallery).performClick();
        assertEquals("MY GALLERY", title());
        // The gallery starts empty because nothing has been written under files/gallery.
        assertEquals(0, count(GALLERY));

        ImageHandlerGallery.saveImage(mActivity, mBird, mBlack);
        ImageHandlerGallery.saveImage(mActivity, new CollectionObject(CollectionCategory.OWLS, "2.png"), mBlack);
        // Clicking the tab again scans again, so both copies written to disk appear, and the tab
        // text takes the selected colour.
        view(R.id.tab_root_gallery).performClick();
        assertEquals(mActivity.getColor(R.color.main_color_selected), ((TextView) view(R.id.tab_text_gallery)).getCurrentTextColor());
        assertEquals(2, count(GALLERY));

        // Row 0 is the BIRDS copy, since categories are scanned in enum order and BIRDS comes
        // before OWLS; deleting it leaves the OWLS copy.
        click(GALLERY, 0);
        press(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(ImageHandlerGallery.getFile(mActivity, mBird).exists());
        assertEquals(1, count(GALLERY));

        click(GALLERY, 0);
        press(AlertDialog.BUTTON_POSITIVE);
        Intent intent = started(ColoringActivity.class);
        assertEquals(0, coloringColor(intent));
        // A BIRDS copy is written before the result arrives, so the refresh on result has to find
        // two copies.
        ImageHandlerGallery.saveImage(mActivity, mBird, mBlack);
        shadowOf(mActivity).receiveResult(intent, 0, null);
        idle();
        assertEquals(2, count(GALLERY));

        click(GALLERY, 0);
        press(AlertDialog.BUTTON_NEGATIVE);
        started(ShareActivity.class);
    }

    @Test
    public void rateTabShowsFromFourthOpeningUntilRated() {
        // Each startApp counts as one opening; the first three keep the rate tab hidden and the
        // fourth shows it.
        for (int opening = 1; opening <= 3; opening++) {
            startApp();
            assertEquals(View.GONE, view(R.id.tab_root_rate).getVisibility());
        }
        startApp();
        assertEquals(View.VISIBLE, view(R.id.tab_root_rate).getVisibility());
        view(R.id.tab_root_rate).performClick();
        // Later starts nothing and leaves the rated flag false.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertFalse(new Preferences(mActivity).isRated());

        view(R.id.tab_root_rate).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // Rate opens the store page for this package.
        assertEquals("market://details?id=com.LanbeRa.AdultColoringBook", shadowOf(mActivity).getNextStartedActivity().getDataString());
        // Once Rate was chosen, a pause and resume must hide the tab.
        mController.pause().resume();
        assertEquals(View.GONE, view(R.id.tab_root_rate).getVisibility());
    }
}
