/*
 * Checks test mode end to end under Robolectric: the set-up screen's category ticks and question
 * count, the intent it sends, the test pager with its buttons and back-press dialog, the result
 * chart and the review screen. Questions are drawn at random from the picked categories, so the
 * tests never assume which ones appear. Instead they read the chosen list from the activity and
 * look up each right letter in KEY by question id. Submitting hands the questions on through the
 * static AdConfig.questions, so each test clears it afterwards.
 */
package com.renlerel.ccc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.quiz.ui.AdConfig;
import app.quiz.ui.Question;
import c.c.a.a.d.i;

/** Test mode from the main screen: set-up, test, result, review. */
@RunWith(RobolectricTestRunner.class)
public class TestModeTest {
    /** Answer letters of questions 1 to 18 in the shipped bank. */
    private static final String KEY = "bdacacadbcbdbcadab";
    /**
     * Option views in letter order, so OPTIONS[letter − 'a'] is that letter's view.
     */
    private static final int[] OPTIONS = {R.id.ans_a, R.id.ans_b, R.id.ans_c, R.id.ans_d};

    @After
    public void resetSharedQuestions() {
        // The static list outlives a test; clearing it keeps one test's questions from reaching
        // the next.
        AdConfig.questions = new ArrayList<>();
    }

    @Test
    public void setUpSendsCountAndTickedCategories() {
        TestCategoryActivity setUp = openSetUp();
        assertEquals(3, setUp.listView.getChildCount());
        // Ten questions is the default before any choice is made.
        assertEquals(R.id.count_10, setUp.questionCountGroup.getCheckedRadioButtonId());
        // Rows are ticked 2 then 0, and the categories extra keeps that order as "3,1", since row
        // r stands for category r + 1.
        tapRow(setUp, 2);
        tapRow(setUp, 0);
        assertTrue(((CompoundButton) setUp.listView.getChildAt(2).findViewById(R.id.checkbox)).isChecked());
        setUp.findViewById(R.id.count_20).performClick();
        setUp.startButton.performClick();
        Intent intent = shadowOf(setUp).getNextStartedActivity();
        assertEquals(TestQuestionsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(20, intent.getIntExtra("no_of_questions", 0));
        assertEquals("3,1", intent.getStringExtra("categories"));
        assertFalse(intent.hasExtra("nocat"));
    }

    @Test
    public void aRecycledRowShowsTheTickOfTheCategoryItNowShows() {
        TestCategoryActivity setUp = openSetUp();
        tapRow(setUp, 0);
        View row = setUp.listView.getChildAt(0);
        CompoundButton box = row.findViewById(R.id.checkbox);
        // Passing the row as convertView makes the adapter rebind it: for category 2 the box must
        // clear, and for category 1 it must be ticked again, while the ticked id list keeps a
        // single entry.
        setUp.adapter.getView(1, row, setUp.listView);
        assertFalse(box.isChecked());
        setUp.adapter.getView(0, row, setUp.listView);
        assertTrue(box.isChecked());
        assertEquals(java.util.List.of(setUp.categories.get(0).id), setUp.adapter.checkedIds);
    }

    @Test
    public void noTickedCategoryMeansAllAndAnUntickedRowIsDropped() {
        TestCategoryActivity setUp = openSetUp();
        tapRow(setUp, 1);
        // A second tap unticks the row, leaving no category ticked.
        tapRow(setUp, 1);
        TestQuestionsActivity test = startTest(setUp);
        assertEquals("Random questions from All Categories will be shown", ShadowToast.getTextOfLatestToast());
        assertTrue(test.getIntent().getBooleanExtra("nocat", false));
        assertEquals("", test.getIntent().getStringExtra("categories"));
        // With nothing ticked, the nocat extra is set, the categories extra is empty and the
        // default count of ten is kept.
        assertEquals(10, test.totalCount);
    }

    @Test
    public void takingATestShowsChosenQuestionsWithoutAnswersAndServesItsButtons() {
        TestCategoryActivity setUp = openSetUp();
        tapRow(setUp, 1);
        setUp.findViewById(R.id.count_5).performClick();
        TestQuestionsActivity test = startTest(setUp);
        assertEquals(5, test.totalCount);
        assertTrue(test.startTime > 0);
        // Row 1 is category 2, whose questions have ids 7 to 12.
        for (Question q : test.questions) assertTrue(q.id >= 7 && q.id <= 12);
        Question first = test.questions.get(0);
        View page = page(test, 0);
        // While the test runs, the explanation area is hidden and no right or wrong icon is set.
        assertEquals(View.GONE, page.findViewById(R.id.description_layout).getVisibility());
        TextView a = page.findViewById(R.id.ans_a);
        assertEquals(first.optionA, a.getText().toString());
        assertNull(a.getCompoundDrawables()[2]);

        test.nextButton.performClick();
        assertEquals(1, test.pager.getCurrentItem());
        test.previousButton.performClick();
        assertEquals(0, test.pager.getCurrentItem());
        // Copy and share act at once here, with no item dialog, and both start with the question
        // followed by options A and B.
        String text = first.text + "\n[A] " + first.optionA + "\n[B] " + first.optionB;
        test.copyButton.performClick();
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertTrue(clipboard(test).startsWith(text));
        test.shareButton.performClick();
        Intent share = shadowOf(test).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(text));
        test.reportButton.performClick();
        Intent report = shadowOf(test).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(first.id, report.getIntExtra("id", 0));

        // Back asks for confirmation first; only the positive button finishes the test.
        test.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(test.isFinishing());
    }

    @Test
    public void submittedTestShowsMatchingCountsChartAndPercentage() {
        TestCategoryActivity setUp = openSetUp();
        tapRow(setUp, 0);
        setUp.findViewById(R.id.count_5).performClick();
        TestQuestionsActivity test = startTest(setUp);
        // Two right, one wrong and two left unpicked out of five: 2 / 5 = 40% in the chart's
        // centre text.
        pick(test, 0, right(test, 0));
        pick(test, 1, wrong(test, 1));
        pick(test, 2, right(test, 2));
        test.submitButton.performClick();
        assertTrue(test.isFinishing());
        // Submit finishes the test and hands its question list on through AdConfig.questions.
        assertEquals(test.questions, AdConfig.questions);
        ResultActivity result = Flow.next(test, ResultActivity.class);
        assertEquals("Total Questions : 5", result.chart.description.g);
        assertEquals("Result\n40%", result.chart.centerText);
        // Slices come in the order correct, wrong, not attempted, each with its count and colour.
        assertEquals("Correct 2.0 #579910, Wrong 1.0 #df1a36, Not Attempted 2.0 #e9c32c, ", slices(result));
    }

    @Test
    public void reviewShowsEveryRightAnswerCheckedMarkedAndLocked() {
        TestCategoryActivity setUp = openSetUp();
        tapRow(setUp, 2);
        setUp.findViewById(R.id.count_5).performClick();
        TestQuestionsActivity test = startTest(setUp);
        // Submitting with no picks still lets the review show every right answer.
        test.submitButton.performClick();
        ResultActivity result = Flow.next(test, ResultActivity.class);
        result.answersButton.performClick();
        ResultAnswersActivity review = Flow.next(result, ResultAnswersActivity.class);
        assertEquals(5, review.pager.getAdapter().getCount());
        for (int n = 0; n < 5; n++) {
            Question q = review.questions.get(n);
            View page = pageShowing(review.pager, q.text);
            for (int o = 0; o < 4; o++) {
                CompoundButton option = page.findViewById(OPTIONS[o]);
                // KEY is indexed by id − 1, so question 13 reads KEY.charAt(12), and the option
                // index is that letter minus 'a'.
                boolean isRight = o == KEY.charAt(q.id - 1) - 'a';
                assertEquals(isRight, option.isChecked());
                // Every option is disabled, whether it is right or not.
                assertFalse(option.isEnabled());
                assertEquals(isRight, option.getCompoundDrawables()[2].getConstantState()
                        == review.getDrawable(R.drawable.right).getConstantState());
            }
        }
        Question first = review.questions.get(0);
        review.copyButton.performClick();
        AlertDialog copy = ShadowAlertDialog.getLatestAlertDialog();
        // Copy item 1 adds the answer line with the right letter and answerText.
        copy.getListView().performItemClick(copy.getListView().getChildAt(1), 1, 1);
        copy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clipboard(review).contains("\nAnswer : [" + KEY.charAt(first.id - 1) + "] " + first.answerText));
        review.nextButton.performClick();
        review.shareButton.performClick();
        // Share is confirmed without picking an item, and the text then has no answer line.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shared = shadowOf(review).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith(review.questions.get(1).text));
        assertFalse(shared.contains("\nAnswer : ["));
        review.reportButton.performClick();
        // Report carries the id of the question now on screen, which is the second one after a
        // single next.
        assertEquals(review.questions.get(1).id, shadowOf(review).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void aPickShowsReplacesTheEarlierOneAndComesBackOnARebuiltPage() {
        TestCategoryActivity setUp = openSetUp();
        tapRow(setUp, 2);
        TestQuestionsActivity test = startTest(setUp);
        // Category 3 holds six questions, so the default count of ten is cut to six.
        assertEquals(6, test.totalCount);
        pick(test, 0, 'a');
        // A second pick on the same page replaces the first; checked() asserts that only one
        // option is checked.
        pick(test, 0, 'b');
        assertEquals('b', checked(page(test, 0)));
        for (int n = 0; n < 6; n++) {
            // Question 17 is the two-option question, whose c and d rows are hidden.
            int shown = test.questions.get(n).id == 17 ? View.GONE : View.VISIBLE;
            assertEquals(shown, page(test, n).findViewById(R.id.layout_c).getVisibility());
            assertEquals(shown, page(test, n).findViewById(R.id.layout_d).getVisibility());
            test.nextButton.performClick();
        }
        assertEquals("Last Page", ShadowToast.getTextOfLatestToast());
        // At the last page the pager holds five page views, none of them page 0, so going back
        // must rebuild page 0 from the kept pick.
        assertEquals("page 0 dropped", 5, test.pager.getChildCount());
        for (int n = 0; n < 6; n++) test.previousButton.performClick();
        assertEquals("First Page", ShadowToast.getTextOfLatestToast());
        assertEquals('b', checked(page(test, 0)));
        test.submitButton.performClick();
        ResultActivity result = Flow.next(test, ResultActivity.class);
        assertEquals("Total Questions : 6", result.chart.description.g);
        // The single answered question counts as correct or wrong depending on whether b is its
        // right letter; the other five are not attempted.
        String one = right(test, 0) == 'b' ? "Correct 1.0 #579910" : "Wrong 1.0 #df1a36";
        assertEquals(one + ", Not Attempted 5.0 #e9c32c, ", slices(result));
    }

    private static char checked(View page) {
        String seen = "";
        for (int o = 0; o < 4; o++) if (((CompoundButton) page.findViewById(OPTIONS[o])).isChecked()) seen += (char) ('a' + o);
        // Exactly one option must be checked; otherwise the message lists every checked letter.
        assertEquals("checked: " + seen, 1, seen.length());
        return seen.charAt(0);
    }

    private static TestCategoryActivity openSetUp() {
        MainActivity main = Flow.startApp();
        main.testView.performClick();
        return Flow.next(main, TestCategoryActivity.class);
    }

    private static void tapRow(TestCategoryActivity setUp, int row) {
        // A tap on the row itself toggles its tick.
        setUp.listView.getChildAt(row).performClick();
    }

    private static TestQuestionsActivity startTest(TestCategoryActivity setUp) {
        setUp.startButton.performClick();
        TestQuestionsActivity test = Flow.next(setUp, TestQuestionsActivity.class);
        // Waits until the questions are loaded and the pager has an adapter.
        Flow.waitFor(() -> test.pager.getAdapter() != null);
        return test;
    }

    private static View page(TestQuestionsActivity test, int n) {
        // Pages are matched by question text, because the picked questions and their order vary
        // between runs.
        return pageShowing(test.pager, test.questions.get(n).text);
    }

    private static View pageShowing(ViewGroup pager, String text) {
        for (int k = 0; k < pager.getChildCount(); k++) {
            View v = pager.getChildAt(k);
            if (((TextView) v.findViewById(R.id.question)).getText().toString().equals(text)) return v;
        }
        // A question whose page is not currently a child of the pager fails the test here.
        throw new AssertionError("no page shows " + text);
    }

    private static char right(TestQuestionsActivity test, int n) {
        return KEY.charAt(test.questions.get(n).id - 1);
    }

    private static char wrong(TestQuestionsActivity test, int n) {
        // Any letter other than the right one will do, and a and b exist on every page, two-option
        // pages included.
        return right(test, n) == 'a' ? 'b' : 'a';
    }

    private static void pick(TestQuestionsActivity test, int n, char letter) {
        page(test, n).findViewById(OPTIONS[letter - 'a']).performClick();
    }

    private static String clipboard(Context context) {
        ClipboardManager cm = context.getSystemService(ClipboardManager.class);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String slices(ResultActivity result) {
        StringBuilder out = new StringBuilder();
        java.util.List<i> entries = result.chart.data.set.entries;
        for (int k = 0; k < entries.size(); k++) {
            out.append(entries.get(k).label).append(' ').append(entries.get(k).value);
            // Masking with 0xffffff drops the top byte, and %06x pads to six hex digits:
            // 0xff00ff00 prints as 00ff00.
            out.append(String.format(" #%06x, ", result.chart.data.set.a.get(k) & 0xffffff));
        }
        return out.toString();
    }
}
