/*
 * Shows each question in the shared AdConfig.questions list as a read-only page in a ViewPager
 * with numbered tabs. Every option carries a wrong icon except the keyed answer, which gets a
 * right icon and is checked. onCreate requests a banner and an interstitial and wires the
 * previous, next, share, copy and report buttons to listeners that receive this activity. Going
 * back finishes the screen and then shows the interstitial if it has loaded. onResume closes the
 * screen once the shared list is empty.
 */
package com.renlerel.ccc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import app.quiz.ui.CopyButtonListener;
import app.quiz.ui.CopyButtonTouchListener;
import app.quiz.ui.NextButtonTouchListener;
import app.quiz.ui.NextPageListener;
import app.quiz.ui.OptionGroup;
import app.quiz.ui.PreviousButtonTouchListener;
import app.quiz.ui.PreviousPageListener;
import app.quiz.ui.Question;
import app.quiz.ui.ReportButtonListener;
import app.quiz.ui.ResultAnswersTouchListener;
import app.quiz.ui.ShareButtonListener;
import app.quiz.ui.ShareButtonTouchListener;

import java.util.ArrayList;

public class ResultAnswersActivity extends AppCompatActivity {

    /**
     * Kept in a field so that onBackPressed can query and show the interstitial requested in
     * onCreate.
     */
    public AdManager adLoader;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager pager;
    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView shareButton;
    public ImageView copyButton;
    public ImageView reportButton;
    /**
     * onCreate points this at the AdConfig.questions list itself by plain assignment, so both
     * names share one list object.
     */
    public ArrayList<Question> questions = new ArrayList<>();

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * The default back handling finishes the screen; a loaded interstitial then shows.
     */
    @Override
    public void onBackPressed() {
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
        getSupportActionBar().setTitle("Answers");
        // The adapter reads questions through this field, not through its constructor argument, so
        // this assignment must come before the pager asks for a count.
        questions = AdConfig.questions;
        QuestionPagerAdapter questionPageAdapter = new QuestionPagerAdapter(questions);
        pager.setAdapter(questionPageAdapter);
        tabStrip.setViewPager(pager);
        // The pager keeps up to four pages on each side of the current one alive, so nearby pages
        // are not rebuilt on every swipe.
        pager.setOffscreenPageLimit(4);
        previousButton.setOnClickListener(new PreviousPageListener(this));
        nextButton.setOnClickListener(new NextPageListener(this));
        shareButton.setOnClickListener(new ShareButtonListener(this));
        reportButton.setOnClickListener(new ReportButtonListener(this));
        copyButton.setOnClickListener(new CopyButtonListener(this));

        previousButton.setOnTouchListener(new PreviousButtonTouchListener(this));
        nextButton.setOnTouchListener(new NextButtonTouchListener(this));
        copyButton.setOnTouchListener(new CopyButtonTouchListener(this));
        shareButton.setOnTouchListener(new ShareButtonTouchListener(this));
        reportButton.setOnTouchListener(new ResultAnswersTouchListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AdConfig.questions.size() == 0) {
            this.finish();
        }
    }

    /**
     * Puts the text on the clipboard as a plain clip labelled "Copied Text" and toasts success.
     * Any exception from the clipboard service is printed and answered with a "Failed to Copy"
     * toast instead of propagating.
     */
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

    /**
     * Builds one read-only page per question, with the correct option marked, checked and all
     * options disabled.
     */
    public class QuestionPagerAdapter extends PagerAdapter implements CompoundButton.OnCheckedChangeListener {
        public final LayoutInflater inflater;
        public OptionGroup answerHelper;

        /**
         * The list argument is not kept; getCount and instantiateItem read the enclosing
         * activity's questions field.
         */
        public QuestionPagerAdapter(ArrayList<Question> questions) {
            inflater = (LayoutInflater) ResultAnswersActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            // POSITION_NONE makes the pager treat every page as gone on a data change, so all
            // pages are rebuilt rather than reused.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are 1-based, so position 0 shows "1".
            return "" + (position + 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without a parent and added to the container below. The view
            // itself is returned as the page key, which isViewFromObject compares by identity.
            View view = inflater.inflate(R.layout.practice_question, null);
            RenlerelTextView questionView = view.findViewById(R.id.question);
            RadioGroup options = view.findViewById(R.id.options);
            RenlerelRadioButton a = view.findViewById(R.id.ans_a);
            RenlerelRadioButton b = view.findViewById(R.id.ans_b);
            RenlerelRadioButton c = view.findViewById(R.id.ans_c);
            RenlerelRadioButton d = view.findViewById(R.id.ans_d);
            TextView descriptionView = view.findViewById(R.id.description);
            LinearLayout layoutC = view.findViewById(R.id.layout_c);
            LinearLayout layoutD = view.findViewById(R.id.layout_d);
            LinearLayout descLayout = view.findViewById(R.id.description_layout);
            a.setBold(true);
            b.setBold(true);
            c.setBold(true);
            d.setBold(true);
            // The explanation area stays hidden even though its text is filled in further down.
            descLayout.setVisibility(View.GONE);
            RenlerelRadioButton[] optionButtons = new RenlerelRadioButton[4];
            optionButtons[0] = a;
            optionButtons[1] = b;
            optionButtons[2] = c;
            optionButtons[3] = d;
            String correctAnswer = questions.get(position).answer;
            // Every option first gets the wrong icon; the keyed option's icon is then replaced
            // with the right one.
            for (int i = 0; i < optionButtons.length; i++)
                optionButtons[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wrong, 0);
            optionButtons[getAnswerIndex(optionButtons, correctAnswer)].setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.right,
                    0);

            // The keyed option is checked so the page opens with the answer selected. All four
            // buttons are disabled further down, so the user cannot change it.
            optionButtons[getAnswerIndex(optionButtons, correctAnswer)].setChecked(true);
            Question q = questions.get(position);
            questionView.setBold(true);
            questionView.setText(q.text);
            a.setText(q.optionA);
            b.setText(q.optionB);
            // An empty C or D text hides that row, which allows two- or three-option questions;
            // the hidden buttons still get their text.
            if (q.optionC.isEmpty()) layoutC.setVisibility(View.GONE);
            if (q.optionD.isEmpty()) layoutD.setVisibility(View.GONE);
            c.setText(q.optionC);
            d.setText(q.optionD);
            descriptionView.setText(q.description);

            a.setEnabled(false);
            b.setEnabled(false);
            c.setEnabled(false);
            d.setEnabled(false);

            container.addView(view);
            return view;
        }

        /**
         * Maps exactly "a" to "d" onto 0 to 3. Any other value, including upper-case "A", falls
         * back to 0 and marks the first option. A null answer throws NullPointerException at the
         * first equals call.
         */
        private int getAnswerIndex(RenlerelRadioButton[] optionButtons, String correctAnswer) {
            int index = 0;
            if (correctAnswer.equals("a")) index = 0;
            else if (correctAnswer.equals("b")) index = 1;
            else if (correctAnswer.equals("c")) index = 2;
            else if (correctAnswer.equals("d")) index = 3;
            return index;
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
    }
}
