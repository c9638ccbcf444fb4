/*
 * Opens the question database and loads a random set of questions on a background task. Once they
 * arrive, it builds one pager page per question with a numbered tab strip. Buttons get click and
 * touch listeners right away, while the pager is filled only in onPostExecute. Choices made on
 * pages go into answers by page position, startTime is taken when the pages appear, and the submit
 * and exit listeners act on this shared state.
 */
package com.renlerel.ccc;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.quiz.ui.AdConfig;
import app.quiz.ui.AdManager;
import app.quiz.ui.IndexedTitle;
import app.quiz.ui.OptionGroup;
import app.quiz.ui.Question;
import app.quiz.ui.QuizDataSource;
import app.quiz.ui.TestCopyListener;
import app.quiz.ui.TestCopyTouchListener;
import app.quiz.ui.TestExitDialogListener;
import app.quiz.ui.TestNextListener;
import app.quiz.ui.TestNextTouchListener;
import app.quiz.ui.TestOptionCheckListener;
import app.quiz.ui.TestPreviousListener;
import app.quiz.ui.TestPreviousTouchListener;
import app.quiz.ui.TestReportListener;
import app.quiz.ui.TestShareListener;
import app.quiz.ui.TestShareTouchListener;
import app.quiz.ui.TestSubmitListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Test mode: random questions from the chosen categories, shown without answer marks. `answers`
 * maps a page position to the option chosen there until TestSubmitListener scores them.
 */
public class TestQuestionsActivity extends AppCompatActivity {
    public AdManager adManager;
    public ViewPager pager;
    public PagerSlidingTabStrip tabStrip;
    /**
     * Replaced wholesale by the background load; until then it is empty.
     */
    public ArrayList<Question> questions = new ArrayList<Question>();
    public ImageView previousButton, nextButton, shareButton, copyButton, reportButton;
    public Button submitButton;
    public QuizDataSource questionDatabase;
    public String categories;
    public int numberOfQuestions;
    public boolean allCategories;
    /**
     * Keyed by page position, so question 1 is key 0, and a page that is rebuilt reads its entry
     * back.
     */
    public HashMap<Integer, IndexedTitle> answers = new HashMap<Integer, IndexedTitle>();
    /**
     * startTime is set in onPostExecute; endTime is not assigned in this class.
     */
    public long startTime, endTime;
    /**
     * Taken from the loaded list's size, not from the requested numberOfQuestions.
     */
    public int totalCount;

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through the exit dialog instead of leaving at once.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Asks before leaving; TestExitDialogListener closes the test.
     */
    @Override
    public void onBackPressed() {
        // The negative button has no listener, so "No" only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit Test")
                .setMessage("Do you want to leave the test?")
                .setPositiveButton("Yes", new TestExitDialogListener(this))
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_questions);

        RelativeLayout adContainer = findViewById(R.id.adViewContainer);
        adManager = new AdManager(this);
        // Banner and interstitial both start loading here. Passing true makes showInterstitial
        // load on this call rather than waiting for its every-fourth-call count.
        adManager.showBanner(adContainer, AdConfig.fbBannerId, AdConfig.adMobBannerId, true);
        adManager.showInterstitial(AdConfig.fbInterstitialId, AdConfig.adMobInterstitialId, true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Test");

        pager = findViewById(R.id.pager);
        tabStrip = findViewById(R.id.tabs);
        previousButton = findViewById(R.id.previous);
        nextButton = findViewById(R.id.next);
        shareButton = findViewById(R.id.share);
        copyButton = findViewById(R.id.copy);
        reportButton = findViewById(R.id.report);
        submitButton = findViewById(R.id.submit);

        // Extras from StartTestListener: the count, the category ids ("3,5") and "nocat" when
        // none was ticked.
        Intent intent = getIntent();
        // A missing extra gives 0 questions, a null category string or false.
        numberOfQuestions = intent.getIntExtra("no_of_questions", 0);
        categories = intent.getStringExtra("categories");
        allCategories = intent.getBooleanExtra("nocat", false);

        questionDatabase = new QuizDataSource(this);
        // The database is opened here, and the background task closes its helper once the
        // questions are read.
        questionDatabase.open();
        new LoadQuestionsTask().execute();

        previousButton.setOnClickListener(new TestPreviousListener(this));
        nextButton.setOnClickListener(new TestNextListener(this));
        shareButton.setOnClickListener(new TestShareListener(this));
        copyButton.setOnClickListener(new TestCopyListener(this));
        reportButton.setOnClickListener(new TestReportListener(this));
        // Listeners are attached before loading ends, so they can run while questions is still
        // empty and the pager has no adapter.
        submitButton.setOnClickListener(new TestSubmitListener(this));
        previousButton.setOnTouchListener(new TestPreviousTouchListener(this));
        nextButton.setOnTouchListener(new TestNextTouchListener(this));
        shareButton.setOnTouchListener(new TestShareTouchListener(this));
        copyButton.setOnTouchListener(new TestCopyTouchListener(this));
    }

    /**
     * One page per question with no answer marks; a page rebuilt later shows the option chosen
     * before.
     */
    public class QuestionPagerAdapter extends PagerAdapter {
        public final TestQuestionsActivity activity = TestQuestionsActivity.this;
        public final LayoutInflater inflater = getLayoutInflater();

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are 1-based: page 0 is titled "1".
            return "" + (position + 1);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager to destroy and rebuild every page on
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the practice layout; the description block is hidden below so no explanation
            // shows during a test.
            View view = inflater.inflate(R.layout.practice_question, null);
            RenlerelTextView questionView = view.findViewById(R.id.question);
            RadioGroup options = view.findViewById(R.id.options);
            RenlerelRadioButton a = view.findViewById(R.id.ans_a);
            RenlerelRadioButton b = view.findViewById(R.id.ans_b);
            RenlerelRadioButton c = view.findViewById(R.id.ans_c);
            RenlerelRadioButton d = view.findViewById(R.id.ans_d);
            a.setBold(true);
            b.setBold(true);
            c.setBold(true);
            d.setBold(true);
            view.findViewById(R.id.description_layout).setVisibility(View.GONE);

            // Restores an earlier choice before the OptionGroup callback is attached.
            // RadioGroup.check selects the button whose id equals the saved entry's position
            // value.
            if (answers.containsKey(position)) {
                options.check(answers.get(position).position);
            }
            OptionGroup optionGroup = new OptionGroup(a, b, c, d);
            optionGroup.callback = new TestOptionCheckListener(this, position, view);

            Question question = questions.get(position);
            questionView.setBold(true);
            questionView.setText(question.text);
            a.setText(question.optionA);
            b.setText(question.optionB);
            c.setText(question.optionC);
            d.setText(question.optionD);
            // An empty third or fourth option hides its row, so a two-choice question shows only A
            // and B.
            if (question.optionC.isEmpty()) view.findViewById(R.id.layout_c).setVisibility(View.GONE);
            if (question.optionD.isEmpty()) view.findViewById(R.id.layout_d).setVisibility(View.GONE);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires practice_question's root to be a ScrollView; any other root throws
            // ClassCastException here.
            container.removeView((ScrollView) object);
        }
    }

    class LoadQuestionsTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(TestQuestionsActivity.this);
            progressDialog.setMessage("Loading");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Runs off the main thread and swaps in a new list; the pager only reads it after
            // onPostExecute.
            questions = questionDatabase.getRandomQuestions(categories, numberOfQuestions, allCategories);
            // Closes the helper right after the single read this task makes.
            questionDatabase.helper.close();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            totalCount = questions.size();
            // The adapter must be set before setViewPager, which reads its count and titles to
            // build the tabs.
            pager.setAdapter(new QuestionPagerAdapter());
            tabStrip.setViewPager(pager);
            // Keeps up to four pages on each side of the current one alive, so nearby pages are
            // not rebuilt when swiping back.
            pager.setOffscreenPageLimit(4);
            // The test starts once its questions are shown.
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Any failure getting the clipboard or setting the clip is caught and reported with a toast
     * instead of propagating.
     */
    public final void copyText(String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
            Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to Copy", Toast.LENGTH_SHORT).show();
        }
    }
}
