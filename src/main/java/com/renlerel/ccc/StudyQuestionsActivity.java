/*
 * Shows the questions of one category as swipeable study pages with the correct answer already
 * marked. onCreate takes the title and category id from the intent, opens the data source and
 * starts LoadQuestionsTask. That task loads the questions off the main thread and only then
 * attaches the pager adapter and the tab strip. Each page gets an OptionGroup whose callback, an
 * AnswerSelectListener, receives the page position and its buttons. Leaving the screen finishes it
 * and shows a loaded interstitial.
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
import app.quiz.ui.AnswerSelectListener;
import app.quiz.ui.CopyClickListener;
import app.quiz.ui.CopyTouchListener;
import app.quiz.ui.NextTouchListener;
import app.quiz.ui.OptionGroup;
import app.quiz.ui.PreviousTouchListener;
import app.quiz.ui.Question;
import app.quiz.ui.QuizDataSource;
import app.quiz.ui.ReportButtonTouchListener;
import app.quiz.ui.ReportClickListener;
import app.quiz.ui.ShareClickListener;
import app.quiz.ui.ShareTouchListener;
import app.quiz.ui.StudyNextListener;
import app.quiz.ui.StudyPreviousListener;

import java.util.ArrayList;
import java.util.HashMap;

public class StudyQuestionsActivity extends AppCompatActivity {

    public AdManager adLoader;
    /**
     * Empty until LoadQuestionsTask replaces it; the adapter is only built after that replacement.
     */
    public ArrayList<Question> questions = new ArrayList<>();
    public PagerSlidingTabStrip tabStrip;
    public ViewPager pager;
    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView shareButton;
    /**
     * Set from the "category" extra, defaulting to 0 when it is absent.
     */
    public int categoryId;
    public QuizDataSource dataSource;
    /**
     * Maps a page position to a view id that instantiateItem checks on that page's RadioGroup;
     * this class only reads entries, never writes them.
     */
    public HashMap<Integer, Integer> selectedAnswers = new HashMap<>();
    public ImageView copyButton;
    public ImageView reportButton;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the screen first, and a loaded interstitial is shown
        // afterwards.
        super.onBackPressed();
        if (adLoader.isInterstitialLoaded()) {
            adLoader.showInterstitialIfLoaded();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_questions);
        RelativeLayout mRelativeLayout = findViewById(R.id.adViewContainer);

        adLoader = new AdManager(this);

        adLoader.showBanner(
                mRelativeLayout,
                AdConfig.fbBannerId,
                AdConfig.adMobBannerId,
                true);
        adLoader.showInterstitial(
                AdConfig.fbInterstitialId,
                AdConfig.adMobInterstitialId,
                true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pager = findViewById(R.id.pager);
        tabStrip = findViewById(R.id.tabs);
        previousButton = findViewById(R.id.previous);
        nextButton = findViewById(R.id.next);
        shareButton = findViewById(R.id.share);
        copyButton = findViewById(R.id.copy);
        reportButton = findViewById(R.id.report);
        String headerText = getIntent().getStringExtra("header");
        getSupportActionBar().setTitle(headerText);

        categoryId = getIntent().getIntExtra("category", 0);

        dataSource = new QuizDataSource(this);
        dataSource.open();
        // The buttons are wired right away, but the pager has no adapter until the task's
        // onPostExecute runs, so pages appear only after loading.
        new LoadQuestionsTask().execute();

        previousButton.setOnClickListener(new StudyPreviousListener(this));
        nextButton.setOnClickListener(new StudyNextListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        reportButton.setOnClickListener(new ReportClickListener(this));
        copyButton.setOnClickListener(new CopyClickListener(this));
        previousButton.setOnTouchListener(new PreviousTouchListener(this));
        nextButton.setOnTouchListener(new NextTouchListener(this));
        copyButton.setOnTouchListener(new CopyTouchListener(this));
        shareButton.setOnTouchListener(new ShareTouchListener(this));
        reportButton.setOnTouchListener(new ReportButtonTouchListener(this));
    }

    public final void copyToClipboard(String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
            Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to Copy", Toast.LENGTH_SHORT).show();
        }
    }

    public class QuestionPagerAdapter extends PagerAdapter implements CompoundButton.OnCheckedChangeListener {
        public final LayoutInflater inflater;
        /**
         * Gives code that holds only the adapter, such as the AnswerSelectListener built per page,
         * a direct reference to the enclosing activity.
         */
        public final StudyQuestionsActivity activity = StudyQuestionsActivity.this;
        /**
         * Each instantiateItem call overwrites this, so it refers to the most recently built
         * page's group. Because of offscreen preloading, that need not be the visible page.
         */
        public OptionGroup answerHelper;

        public QuestionPagerAdapter(ArrayList<Question> questions) {
            inflater = (LayoutInflater) StudyQuestionsActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on a data change instead of reusing
            // old views.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are 1-based, so position 0 shows "1".
            return "" + (position + 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.practice_question, null);
            RenlerelTextView questionView = view.findViewById(R.id.question);
            RadioGroup options = view.findViewById(R.id.options);
            RenlerelRadioButton a = view.findViewById(R.id.ans_a);
            RenlerelRadioButton b = view.findViewById(R.id.ans_b);
            RenlerelRadioButton c = view.findViewById(R.id.ans_c);
            RenlerelRadioButton d = view.findViewById(R.id.ans_d);
            LinearLayout layoutC = view.findViewById(R.id.layout_c);
            LinearLayout layoutD = view.findViewById(R.id.layout_d);
            TextView descriptionView = view.findViewById(R.id.description);
            LinearLayout descLayout = view.findViewById(R.id.description_layout);
            a.setBold(true);
            b.setBold(true);
            c.setBold(true);
            d.setBold(true);
            descLayout.setVisibility(View.GONE);

            RenlerelRadioButton[] optionButtons = new RenlerelRadioButton[4];
            optionButtons[0] = a;
            optionButtons[1] = b;
            optionButtons[2] = c;
            optionButtons[3] = d;

            // A stored choice for this position is restored by its view id, and the answer icons
            // are applied at once.
            if (selectedAnswers.containsKey(position)) {
                options.check(selectedAnswers.get(position));
                showAnswer(optionButtons, questions.get(position).answer);
            }

            // A new OptionGroup per page groups its four buttons. Its callback gets the position
            // and buttons so that a choice can be tied back to this page.
            answerHelper = new OptionGroup(a, b, c, d);
            answerHelper.callback = new AnswerSelectListener(this, position, optionButtons);

            Question q = questions.get(position);
            questionView.setBold(true);
            questionView.setText(q.text);
            a.setText(q.optionA);
            b.setText(q.optionB);
            if (q.optionC.isEmpty()) layoutC.setVisibility(View.GONE);
            if (q.optionD.isEmpty()) layoutD.setVisibility(View.GONE);
            c.setText(q.optionC);
            d.setText(q.optionD);

            // The answer icons are applied to every page, whether or not a stored choice was
            // restored above.
            showAnswer(optionButtons, q.answer);

            // Letters match regardless of case, so "B" and "b" both check the second option; any
            // value outside a to d checks the first option.
            if (q.answer.equalsIgnoreCase("a")) optionButtons[0].setChecked(true);
            else if (q.answer.equalsIgnoreCase("b")) optionButtons[1].setChecked(true);
            else if (q.answer.equalsIgnoreCase("c")) optionButtons[2].setChecked(true);
            else if (q.answer.equalsIgnoreCase("d")) optionButtons[3].setChecked(true);
            else optionButtons[0].setChecked(true);
            descriptionView.setText(q.description);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the inflated page root to be a ScrollView; any other root type
            // throws ClassCastException here.
            container.removeView((ScrollView) object);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            answerHelper.getCheckedId();
        }

        /**
         * Resets all four buttons to the wrong icon, then gives the keyed letter the right icon,
         * matching case-insensitively. An unknown letter marks option A, and a null answer throws
         * NullPointerException.
         */
        public void showAnswer(RenlerelRadioButton[] optionButtons, String correctAnswer) {
            for (int i = 0; i < optionButtons.length; i++)
                optionButtons[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wrong, 0);

            if (correctAnswer.equalsIgnoreCase("a")) optionButtons[0].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right, 0);
            else if (correctAnswer.equalsIgnoreCase("b")) optionButtons[1].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right, 0);
            else if (correctAnswer.equalsIgnoreCase("c")) optionButtons[2].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right, 0);
            else if (correctAnswer.equalsIgnoreCase("d")) optionButtons[3].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right, 0);
            else optionButtons[0].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right, 0);
        }
    }

    /**
     * Shows a "Loading" dialog, fetches the category's questions on a background thread and closes
     * the helper. Back on the main thread, it dismisses the dialog and attaches the adapter and
     * tab strip.
     */
    class LoadQuestionsTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        public LoadQuestionsTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(StudyQuestionsActivity.this);
            progressDialog.setMessage("Loading");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The field is replaced on the background thread and read in onPostExecute, which
            // AsyncTask runs on the main thread after doInBackground completes.
            questions = dataSource.getQuestions(categoryId);
            dataSource.helper.close();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // The adapter is created only here, so getCount never sees the empty placeholder list;
            // the tab strip is linked after the adapter is set.
            QuestionPagerAdapter questionPageAdapter = new QuestionPagerAdapter(questions);
            pager.setAdapter(questionPageAdapter);
            tabStrip.setViewPager(pager);
            pager.setOffscreenPageLimit(4);
        }
    }
}
