/*
 * Checks the study and practice screens reached from the main screen: the category list, the
 * question pager, its tab strip, the previous and next buttons, share, copy and report. Every path
 * goes through open, which starts the app, opens the list in study or practice mode, taps a row
 * and waits for the pager's adapter. Pages are found by their position inside the ViewPager. They
 * are read through marks and block, which turn options, checks and right or wrong icons into short
 * strings for the assertions. step idles the main looper after every click, so page changes posted
 * by the pager have landed before the next check.
 */
package com.renlerel.ccc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Study and practice, from the main screen to the question pages. */
@RunWith(RobolectricTestRunner.class)
public class StudyPracticeTest {
    /**
     * Category names in list order; row i opens category i + 1 under the header NAMES[i], as
     * assertOpened checks.
     */
    private static final String[] NAMES = {"Hardware", "Internet and E-mail", "Software and Operating Systems"};
    private static final String[] ABCD = {"a", "b", "c", "d"};

    @Test
    public void categoryRowsOpenStudyOrPracticeQuestions() {
        MainActivity main = Flow.startApp();
        StudyActivity study = list(main, false);
        assertEquals(3, study.listView.getCount());
        for (int i = 0; i < 3; i++) {
            View row = study.listView.getChildAt(i);
            assertEquals(NAMES[i], text(row, R.id.name));
            // Each of the three categories holds six questions, which fixes the six pages and the
            // question ids used in the other tests.
            assertEquals("6 Questions", text(row, R.id.no_of_questions));
            assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
        }
        tapRow(study, 1);
        assertOpened(study, StudyQuestionsActivity.class, 1);
        StudyActivity practice = list(main, true);
        tapRow(practice, 2);
        assertOpened(practice, PracticeQuestionsActivity.class, 2);
    }

    @Test
    public void studyShowsEachQuestionWithItsAnswerMarked() {
        StudyQuestionsActivity a = open(0, StudyQuestionsActivity.class);
        assertEquals("Hardware", a.getSupportActionBar().getTitle());
        // One entry per page in marks() form: the study screen checks the right option and marks
        // it +, and marks every other option -; page 4 shows only a and b.
        String[] marks = {"a- b*+ c- d-", "a- b- c- d*+", "a*+ b- c- d-", "a- b- c*+ d-", "a*+ b-", "a- b- c*+ d-"};
        // Going back from the first page stays on it and only shows a toast.
        a.previousButton.performClick();
        assertEquals("First Page", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 6; i++) {
            assertEquals(i, a.pager.getCurrentItem());
            assertEquals(a.questions.get(i).text, text(page(a, i), R.id.question));
            assertEquals(marks[i], marks(page(a, i)));
            // The sixth click is made on the last page, where the pager stays on item 5 and the
            // toast checked next appears.
            step(a.nextButton, 1);
        }
        assertEquals(5, a.pager.getCurrentItem());
        assertEquals("Last Page", ShadowToast.getTextOfLatestToast());
        // Pressing swaps the next button to its pressed image, and releasing brings the normal
        // image back.
        touch(a.nextButton, MotionEvent.ACTION_DOWN);
        assertTrue(same(a.nextButton.getDrawable(), R.mipmap.btn_next_click));
        touch(a.nextButton, MotionEvent.ACTION_UP);
        assertTrue(same(a.nextButton.getDrawable(), R.mipmap.btn_next));
    }

    @Test
    public void practiceMarksOnlyAfterAPick() {
        PracticeQuestionsActivity a = open(1, PracticeQuestionsActivity.class);
        // No option is checked or marked until the user picks one.
        assertEquals("a b c d", marks(page(a, 0)));
        option(page(a, 0), "b").performClick();
        // A wrong pick marks itself -, reveals the right one with + and marks the rest -; a later
        // pick moves the check but keeps the marks.
        assertEquals("a+ b*- c- d-", marks(page(a, 0)));
        option(page(a, 0), "d").performClick();
        assertEquals("a+ b- c- d*-", marks(page(a, 0)));
        a.previousButton.performClick();
        assertEquals("First Page", ShadowToast.getTextOfLatestToast());
        // Jumping by tab to the last page and then pressing next shows the last-page toast.
        tapTab(a, 5);
        a.nextButton.performClick();
        assertEquals("Last Page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabStripTitlesPagesAndFollowsThePager() {
        StudyQuestionsActivity a = open(2, StudyQuestionsActivity.class);
        // Tab titles are page numbers starting at 1.
        assertEquals(6, tabs(a).getChildCount());
        for (int i = 0; i < 6; i++) assertEquals("" + (i + 1), text(tabs(a).getChildAt(i)));
        // markedTabs lists selected tab indices, so "0" means only the first tab is selected; the
        // strip must follow both tab taps and the buttons.
        assertEquals("0", markedTabs(a));
        tapTab(a, 3);
        assertEquals(3, a.pager.getCurrentItem());
        assertEquals("3", markedTabs(a));
        step(a.previousButton, 1);
        assertEquals("2", markedTabs(a));
    }

    @Test
    public void shareAndCopyGiveTheQuestionAndTheAnswerOnRequest() {
        StudyQuestionsActivity a = open(0, StudyQuestionsActivity.class);
        View page = page(a, 0);
        // Item 0 of the share dialog shares the question without its answer; item 1 of the copy
        // dialog adds an "Answer : [b]" line after the options.
        choose(a.shareButton, 0);
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith(block(page) + "\n") && !shared.contains("Answer"));
        choose(a.copyButton, 1);
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        String copied = clip(a);
        assertTrue(copied, copied.startsWith(block(page) + "\nAnswer : [b] " + text(option(page, "b")) + "\n"));
    }

    @Test
    public void reportOpensForTheQuestionOnScreen() {
        StudyQuestionsActivity s = open(1, StudyQuestionsActivity.class);
        tapTab(s, 2);
        s.reportButton.performClick();
        // Ids run six per category, so category c, page p has id 6·(c−1)+p+1: row 1 is category 2,
        // and page 2 gives 9; row 2 is category 3, and page 5 gives 18.
        assertEquals(9, Flow.next(s, ReportActivity.class).getIntent().getIntExtra("id", 0));
        PracticeQuestionsActivity p = open(2, PracticeQuestionsActivity.class);
        tapTab(p, 5);
        p.reportButton.performClick();
        assertEquals(18, Flow.next(p, ReportActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void practicePickSurvivesItsPageBeingRebuilt() {
        PracticeQuestionsActivity p = open(2, PracticeQuestionsActivity.class);
        option(page(p, 0), "a").performClick();
        step(p.nextButton, 5);
        // Five pages on, page 0's view has left the pager, so coming back must rebuild it from the
        // kept pick.
        assertNull(page(p, 0));
        step(p.previousButton, 5);
        assertEquals("a*- b+ c- d-", marks(page(p, 0)));
    }

    @Test
    public void practiceTwoOptionPageLeavesOutCAndD() {
        PracticeQuestionsActivity a = open(0, PracticeQuestionsActivity.class);
        tapTab(a, 4);
        View page = page(a, 4);
        // This two-option page hides c and d, so marks and the shared block list only a and b.
        assertEquals("a b", marks(page));
        option(page, "b").performClick();
        option(page, "a").performClick();
        assertEquals("a*+ b-", marks(page));
        // Here item 1 of the share dialog adds the answer and item 0 of the copy dialog leaves it
        // out, with the same item meanings as on a four-option page.
        choose(a.shareButton, 1);
        String shared = shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith(block(page) + "\nAnswer : [a] " + text(option(page, "a")) + "\n"));
        choose(a.copyButton, 0);
        String copied = clip(a);
        // Without the answer, the copied block is followed by a line that starts with a space.
        assertTrue(copied, copied.startsWith(block(page) + "\n ") && !copied.contains("Answer"));
    }

    @Test
    public void questionScreenComesBackOnItsPageAfterRecreation() {
        StudyActivity s = list(Flow.startApp(), true);
        tapRow(s, 0);
        Intent intent = shadowOf(s).getNextStartedActivity();
        // Building the activity from the intent that the row tap started keeps the category and
        // header extras for both instances.
        ActivityController<PracticeQuestionsActivity> c = Robolectric.buildActivity(PracticeQuestionsActivity.class, intent).setup();
        loaded(c.get());
        tapTab(c.get(), 4);
        Bundle out = new Bundle();
        // State is saved from the paused and stopped activity, and then that instance is
        // destroyed.
        c.pause().stop().saveInstanceState(out).destroy();
        Parcel p = Parcel.obtain(); // as when the process was killed
        out.writeToParcel(p, 0);
        p.setDataPosition(0);
        Bundle in = Bundle.CREATOR.createFromParcel(p);
        // setup(in) hands the unparcelled bundle to creation and state restore, and the pager must
        // come back on page 4 with tab 4 selected.
        PracticeQuestionsActivity b = loaded(Robolectric.buildActivity(PracticeQuestionsActivity.class, intent).setup(in).get());
        assertEquals(4, b.pager.getCurrentItem());
        assertEquals("4", markedTabs(b));
    }

    private static StudyActivity list(MainActivity main, boolean practice) {
        (practice ? main.practiceView : main.studyView).performClick();
        return Flow.next(main, StudyActivity.class);
    }

    /**
     * The row index is passed as both the position and the id.
     */
    private static void tapRow(StudyActivity s, int row) { s.listView.performItemClick(s.listView.getChildAt(row), row, row); }

    private static void assertOpened(Activity from, Class<?> type, int row) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        assertEquals(NAMES[row], i.getStringExtra("header"));
        assertEquals(row + 1, i.getIntExtra("category", 0));
    }

    private static <T extends Activity> T open(int row, Class<T> type) {
        // The practice type opens the list in practice mode; any other type opens it in study
        // mode.
        StudyActivity s = list(Flow.startApp(), type == PracticeQuestionsActivity.class);
        tapRow(s, row);
        return loaded(Flow.next(s, type));
    }

    private static <T extends Activity> T loaded(T a) {
        // The pager is looked up by id rather than through a field, so the same wait works for
        // both study and practice screens.
        Flow.waitFor(() -> ((ViewPager) a.findViewById(R.id.pager)).getAdapter() != null);
        return a;
    }

    /**
     * The looper idles after each click, letting posted pager scrolls finish before the next click
     * or check.
     */
    private static void step(View button, int times) { for (int i = 0; i < times; i++, idle()) button.performClick(); }

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * The tabs are the children of the first child of the tabs view, one per page.
     */
    private static ViewGroup tabs(Activity a) { return (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0); }

    private static void tapTab(Activity a, int pos) { step(tabs(a).getChildAt(pos), 1); }

    private static String markedTabs(Activity a) {
        String s = "";
        // Indices are concatenated, so "3" means only tab 3 is selected and "" means none is.
        for (int i = 0; i < tabs(a).getChildCount(); i++) if (tabs(a).getChildAt(i).isSelected()) s += i;
        return s;
    }

    private static View page(Activity a, int pos) {
        ViewPager pager = a.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pos * pager.getWidth()) return pager.getChildAt(i);
        return null;
    }

    private static RadioButton option(View page, String tag) { return page.findViewWithTag(tag); }

    /** The options shown, * if checked, + or - for a right or wrong mark: "a- b*+". */
    private static String marks(View page) {
        String s = "";
        for (String t : ABCD) {
            RadioButton b = option(page, t);
            // Index 2 of the compound drawables is the right-hand icon, where the right or wrong
            // marks appear.
            Drawable d = b.getCompoundDrawables()[2];
            if (b.isShown()) s += " " + t + (b.isChecked() ? "*" : "")
                    + (d == null ? "" : same(d, R.drawable.right) ? "+" : same(d, R.drawable.wrong) ? "-" : "?");
        }
        // Each entry starts with a space, so trim drops only the leading one; if no option is
        // visible the result is "".
        return s.trim();
    }

    /** Question and options shown, as share and copy give them. */
    private static String block(View page) {
        String s = text(page, R.id.question);
        // Letters print in upper case, one visible option per line, as "[B] " followed by the
        // option's text.
        for (String t : ABCD) if (option(page, t).isShown()) s += "\n[" + t.toUpperCase() + "] " + text(option(page, t));
        return s;
    }

    private static void choose(View button, int item) {
        button.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A null view is enough to select the list item before the positive button confirms the
        // choice.
        d.getListView().performItemClick(null, item, item);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that the share intent or clipboard write posted by the dialog has happened.
        idle();
    }

    private static String clip(Activity a) {
        return a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void touch(View v, int action) { v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0)); }

    private static boolean same(Drawable d, int res) {
        // Both drawables must be BitmapDrawables, or the cast throws; sameAs compares size, config
        // and pixels.
        return ((BitmapDrawable) d).getBitmap().sameAs(((BitmapDrawable) App.instance.getDrawable(res)).getBitmap());
    }

    private static String text(View v, int id) { return text(v.findViewById(id)); }

    private static String text(View v) { return ((TextView) v).getText().toString(); }
}
