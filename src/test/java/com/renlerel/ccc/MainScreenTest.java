/*
 * Starts at the main screen for every test and checks, by the intents it starts, where the mode
 * buttons, drawer items, toolbar menu, suggestions dialog and header views lead. Drawer items are
 * picked through select, which opens the drawer, runs the item and asserts the drawer closed, with
 * settle stepping the slide animation. The last test installs fake Facebook packages to check
 * which address resolveFacebookUrl returns.
 */
package com.renlerel.ccc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The web page address expected from the like item, the header views and resolveFacebookUrl
     * when no usable Facebook app is present.
     */
    private static final String PAGE = "https://www.facebook.com/sampleapps";
    private MainActivity main;
    private DrawerLayout drawer;

    @Before
    public void start() {
        // A fresh app run per test, so no started intent or drawer state carries over between
        // tests.
        main = Flow.startApp();
        drawer = main.findViewById(R.id.drawer_layout);
    }

    private Intent started() {
        // Consumes the next started intent; null when nothing was started since the last call.
        return shadowOf(main).getNextStartedActivity();
    }

    private void select(int item) {
        drawer.openDrawer(Gravity.START);
        settle();
        // Checked here so that a closed drawer afterwards proves the item closed it.
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        settle();
        assertFalse("the drawer closes", drawer.isDrawerOpen(Gravity.START));
    }

    /** Runs the drawer's slide animation frame by frame. */
    private void settle() {
        // Sixty frames of 16 ms step the clock about 960 ms.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // computeScroll moves the drawer one animation step per frame.
            drawer.computeScroll();
        }
    }

    @Test
    public void modeButtonsOpenTheirScreens() {
        main.studyView.performClick();
        Intent study = started();
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        // Study and practice share StudyActivity and differ only in the type extra.
        assertEquals("study", study.getStringExtra("type"));
        main.practiceView.performClick();
        Intent practice = started();
        assertEquals(StudyActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("practice", practice.getStringExtra("type"));
        main.testView.performClick();
        // Test mode goes to a separate screen, and no type extra is checked for it.
        assertEquals(TestCategoryActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void drawerLinksOpenTheirPagesAndCloseTheDrawer() {
        // items and pages are parallel arrays: items[i] must open pages[i].
        int[] items = {R.id.like, R.id.rate, R.id.more_apps, R.id.shayari, R.id.joke, R.id.tadka};
        String[] pages = {PAGE, "https://play.google.com/store/apps/details?id=com.renlerel.ccc",
                "market://search?q=pub:Sample+Studio",
                "https://play.google.com/store/apps/details?id=com.sampleapps.shayari",
                "https://play.google.com/store/apps/details?id=com.sampleapps.jokes",
                "https://play.google.com/store/apps/details?id=com.sampleapps.tadka"};
        for (int i = 0; i < items.length; i++) {
            select(items[i]);
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getDataString());
        }
        // Share goes through a chooser wrapping an ACTION_SEND intent rather than a direct view
        // intent.
        select(R.id.share);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("I recommend you to install this application"));
    }

    @Test
    public void toolbarMenuRatesTheApp() {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Rate us", toolbar.getMenu().findItem(R.id.rate).getTitle().toString());
        // performIdentifierAction returns true only when the item was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.rate, 0));
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.renlerel.ccc", intent.getDataString());
    }

    @Test
    public void suggestionsDialogMailsUsOrDoesNothing() {
        select(R.id.suggestions);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button starts nothing, which started() returning null confirms.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started());

        select(R.id.suggestions);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens a chooser around a mailto SENDTO intent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
    }

    @Test
    public void headerProfileOpensThePage() {
        // All three header views must open the same page.
        for (View view : new View[]{main.nameView, main.websiteView, main.logoView}) {
            view.performClick();
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(PAGE, intent.getDataString());
        }
    }

    @Test
    public void backClosesTheDrawerFirstThenLeaves() {
        drawer.openDrawer(Gravity.START);
        settle();
        // The first back only closes the open drawer, and the activity stays.
        main.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        // With the drawer closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void facebookLinkFollowsTheInstalledApp() {
        // No Facebook package is installed yet, so the web address comes back.
        assertEquals(PAGE, main.resolveFacebookUrl(main));
        installFacebook(3002850, true);
        // Version 3002850 gives the facewebmodal form wrapping the web address.
        assertEquals("fb://facewebmodal/f?href=" + PAGE, main.resolveFacebookUrl(main));
        installFacebook(3002849, true);
        // One version lower, 3002849, gives the page-name form instead.
        assertEquals("fb://page/sampleapps", main.resolveFacebookUrl(main));
        installFacebook(3002850, false);
        // A disabled app falls back to the web address even at the newer version.
        assertEquals(PAGE, main.resolveFacebookUrl(main));
    }

    private void installFacebook(int versionCode, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        // Installing the same package name again replaces the earlier entry, so each call sets the
        // current version and enabled flag.
        shadowOf(main.getPackageManager()).installPackage(info);
    }
}
