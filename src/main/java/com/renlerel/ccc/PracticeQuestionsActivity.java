/*
 * Shows one category's practice questions as swipeable pages, with a numbered tab strip and
 * buttons for previous, next, share, copy and report. onCreate reads the "header" and "category"
 * extras, opens the QuizDataSource and starts LoadQuestionsTask. That task fetches the questions
 * off the main thread, closes the database helper, and then builds QuestionPagerAdapter and
 * attaches it to the pager and the tab strip. Each page is built from the shared questions list.
 * If the selectedAnswers map has an entry for that page, the stored choice is restored and the
 * right and wrong marks are drawn. copyText puts a given string on the system clipboard.
 */
package com.renlerel.ccc;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.AdConfig;
import app.quiz.ui.AdManager;
import app.quiz.ui.OptionGroup;
import app.quiz.ui.PracticeCopyListener;
import app.quiz.ui.PracticeCopyTouchListener;
import app.quiz.ui.PracticeNextListener;
import app.quiz.ui.PracticeNextTouchListener;
import app.quiz.ui.PracticeOptionCheckListener;
import app.quiz.ui.PracticePreviousListener;
import app.quiz.ui.PracticePreviousTouchListener;
import app.quiz.ui.PracticeReportListener;
import app.quiz.ui.PracticeShareListener;
import app.quiz.ui.PracticeShareTouchListener;
import app.quiz.ui.QuizDataSource;
import app.quiz.ui.Question;
import app.quiz.ui.ReportTouchListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every field is public, and each button listener is built with this activity passed in.
 */
public class PracticeQuestionsActivity extends AppCompatActivity {
    public AdManager adManager;
    public ViewPager pager;

    public PagerSlidingTabStrip tabStrip;
    /**
     * Starts empty and is replaced as a whole in doInBackground, so the pager has no pages until
     * onPostExecute sets the adapter.
     */
    public ArrayList<Question> questions = new ArrayList<Question>();
    public ImageView previousButton, nextButton, shareButton, copyButton, reportButton;

    public QuizDataSource questionDatabase;
    public int category;

    /**
     * Keys are page positions and values are view ids passed to RadioGroup.check; a page whose
     * position is present is rebuilt with that option checked and the answer marks shown.
     */
    public HashMap<Integer, Integer> selectedAnswers = new HashMap<Integer, Integer>();

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, so it gets the same interstitial check as the
        // back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // The activity is finished first, and an interstitial is shown only when one has already
        // loaded.
        super.onBackPressed();
        if (adManager.isInterstitialLoaded())
            adManager.showInterstitialIfLoaded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_questions);

        RelativeLayout adContainer = findViewById(R.id.adViewContainer);
        adManager = new AdManager(PracticeQuestionsActivity.this);
        adManager.showBanner(adContainer, AdConfig.fbBannerId, AdConfig.adMobBannerId, true);
        // This starts the interstitial that onBackPressed may show later.
        adManager.showInterstitial(AdConfig.fbInterstitialId, AdConfig.adMobInterstitialId, true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pager = findViewById(R.id.pager);
        tabStrip = findViewById(R.id.tabs);
        previousButton = findViewById(R.id.previous);
        nextButton = findViewById(R.id.next);
        shareButton = findViewById(R.id.share);
        copyButton = findViewById(R.id.copy);
        reportButton = findViewById(R.id.report);

        getSupportActionBar().setTitle(getIntent().getStringExtra("header"));
        // Falls back to category 0 when the extra is absent.
        category = getIntent()
                .getIntExtra("category", 0);

        questionDatabase = new QuizDataSource(this);
        // The database must be open before the task starts, because doInBackground queries it and
        // then closes its helper.
        questionDatabase.open();
        new LoadQuestionsTask().execute();

        previousButton.setOnClickListener(new PracticePreviousListener(this));
        nextButton.setOnClickListener(new PracticeNextListener(this));
        shareButton.setOnClickListener(new PracticeShareListener(this));
        reportButton.setOnClickListener(new PracticeReportListener(this));
        copyButton.setOnClickListener(new PracticeCopyListener(this));
        previousButton.setOnTouchListener(new PracticePreviousTouchListener(this));
        nextButton.setOnTouchListener(new PracticeNextTouchListener(this));
        copyButton.setOnTouchListener(new PracticeCopyTouchListener(this));
        shareButton.setOnTouchListener(new PracticeShareTouchListener(this));
        reportButton.setOnTouchListener(new ReportTouchListener(this));
    }

    public class QuestionPagerAdapter extends PagerAdapter implements CompoundButton.OnCheckedChangeListener {
        public final PracticeQuestionsActivity activity = PracticeQuestionsActivity.this;
        public OptionGroup answerController;
        public final LayoutInflater inflater;

        /**
         * The page count and content come from the activity's questions field, read at call time.
         */
        public QuestionPagerAdapter(ArrayList<Question> qs) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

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
            return "" + (position + 1);
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged tear down and rebuild each page, so
         * the restore from selectedAnswers runs again.
         */
        @Override
        public int getItemPosition(Object object) {
            // always recreate pages
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With a null parent, the layout is inflated unattached, and container.addView below
            // adds it.
            View mainView = inflater.inflate(
                    R.layout.practice_question, null);

            RenlerelTextView questionView = mainView
                    .findViewById(R.id.question);

            RadioGroup questionAnswer = mainView
                    .findViewById(R.id.options);

            RenlerelRadioButton a = mainView
                    .findViewById(R.id.ans_a);
            RenlerelRadioButton b = mainView
                    .findViewById(R.id.ans_b);
            RenlerelRadioButton c = mainView
                    .findViewById(R.id.ans_c);
            RenlerelRadioButton d = mainView
                    .findViewById(R.id.ans_d);

            LinearLayout layoutC = mainView.findViewById(R.id.layout_c);
            LinearLayout layoutD = mainView.findViewById(R.id.layout_d);

            TextView description = mainView
                    .findViewById(R.id.description);

            LinearLayout descriptionLayout = mainView.findViewById(R.id.description_layout);

            a.setBold(true);
            b.setBold(true);
            c.setBold(true);
            d.setBold(true);

            // The explanation starts hidden, and nothing in this method shows it.
            descriptionLayout.setVisibility(View.GONE);

            final RenlerelRadioButton[] rbs = new RenlerelRadioButton[]{a, b, c, d};

            // The stored choice is restored before this page's OptionGroup and its callback are
            // created.
            if (selectedAnswers.containsKey(position)) {
                questionAnswer.check(selectedAnswers.get(position));
                highlightAnswer(rbs, questions.get(position).answer);
            }

            // This field is overwritten on every call, so it holds the group of the most recently
            // built page; with an offscreen limit of 4, that need not be the visible one.
            answerController = new OptionGroup(a, b, c, d);
            answerController.callback = new PracticeOptionCheckListener(this, position, rbs);

            Question question = questions.get(position);
            questionView.setBold(true);
            questionView.setText(question.text);
            a.setText(question.optionA);
            b.setText(question.optionB);

            // When option C or D is an empty string, its whole row is hidden, so a two-option
            // question shows only A and B; the empty text is still set below.
            if (question.optionC.isEmpty()) {
                layoutC.setVisibility(View.GONE);
            }

            if (question.optionD.isEmpty()) {
                layoutD.setVisibility(View.GONE);
            }

            c.setText(question.optionC);
            d.setText(question.optionD);
            description.setText(question.description);
            container.addView(mainView);

            return mainView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of practice_question to be a ScrollView, otherwise it
            // throws ClassCastException.
            container.removeView((ScrollView) object);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            answerController.getCheckedId();
        }

        /**
         * Every option gets the wrong mark first, then the correct one is switched to right. An
         * answer other than "a" to "d" leaves index 0 marked right.
         */
        public void highlightAnswer(RenlerelRadioButton[] rbs, String answer) {
            for (int i = 0; i < rbs.length; i++) {
                rbs[i].setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.wrong, 0);
            }

            // For example, answer "c" gives index 2, so A, B and D keep the wrong mark and C gets
            // the right one. A null answer throws NullPointerException at equals.
            int correctAnswer = 0;
            if (answer.equals("a")) {
                correctAnswer = 0;
            } else if (answer.equals("b")) {
                correctAnswer = 1;
            } else if (answer.equals("c")) {
                correctAnswer = 2;
            } else if (answer.equals("d")) {
                correctAnswer = 3;
            }

            rbs[correctAnswer]
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.right, 0);

        }
    }

    /**
     * As an inner class, the task holds the activity and writes its questions field directly.
     */
    class LoadQuestionsTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(PracticeQuestionsActivity.this);
            progressDialog.setMessage("Loading");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Runs on a background thread and swaps in the whole list; the UI reads it only after
            // onPostExecute.
            questions = questionDatabase.getQuestions(category);
            // The database is used only for this single load, so its helper is closed as soon as
            // the list is read.
            questionDatabase.helper.close();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            progressDialog.dismiss();

            // Runs on the main thread after loading; the adapter is set on the pager before the
            // tab strip is given the pager.
            QuestionPagerAdapter pagerAdapter = new QuestionPagerAdapter(questions);
            pager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(pager);
            // Keeps up to 4 pages alive on each side of the current one, and each kept page
            // reflects selectedAnswers only as it stood when that page was built.
            pager.setOffscreenPageLimit(4);
        }
    }

    public final void copyText(String text) {
        // Any exception while copying is caught; its stack trace is printed and a "Failed to Copy"
        // toast replaces the success toast.
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData
                    .newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to Copy",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
