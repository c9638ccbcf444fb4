/*
 * Shows a quiz result screen. It reads the correct, attempted and total counts from the launching
 * intent and derives the wrong and not-attempted counts from them. Up to three nonzero slices go
 * into a pie chart with matching colours, a total-questions description and a percentage in the
 * centre. A banner fills the ad container, and the answers button hands off to
 * ResultAnswersListener. onResume closes the screen once the shared AdConfig.questions list is
 * empty.
 */
package com.renlerel.ccc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.AdConfig;
import app.quiz.ui.AdManager;
import app.quiz.ui.ResultAnswersListener;

import c.c.a.a.c.c_2;
import c.c.a.a.d.g;
import c.c.a.a.d.h;
import c.c.a.a.d.i;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;

public class ResultActivity extends AppCompatActivity {
    public int correctCount;
    public int attemptedCount;
    public int totalCount;
    public int notAttemptedCount;
    public int wrongCount;
    public PieChart chart;
    public Button answersButton;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        RelativeLayout mRelativeLayout = findViewById(R.id.adViewContainer);

        new AdManager(this).showBanner(
                mRelativeLayout,
                AdConfig.fbBannerId,
                AdConfig.adMobBannerId,
                false);

        Intent intent = getIntent();
        correctCount = intent.getIntExtra("correct", 0);
        attemptedCount = intent.getIntExtra("attempted", 0);
        totalCount = intent.getIntExtra("total", 0);
        // Worked example: total 10, attempted 7 and correct 5 give not attempted 10 - 7 = 3 and
        // wrong 10 - 5 - 3 = 2, so wrong always equals attempted minus correct.
        notAttemptedCount = totalCount - attemptedCount;
        wrongCount = totalCount - correctCount - notAttemptedCount;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Result");
        chart = findViewById(R.id.chart);
        answersButton = findViewById(R.id.answers);

        // A zero count adds no slice, so the list holds zero to three entries, always in the order
        // correct, wrong, not attempted.
        ArrayList<i> entries = new ArrayList<>();
        if (correctCount != 0) entries.add(new i(correctCount, "Correct"));
        if (wrongCount != 0) entries.add(new i(wrongCount, "Wrong"));
        if (notAttemptedCount != 0) entries.add(new i(notAttemptedCount, "Not Attempted"));
        h set = new h(entries, "");
        g data = new g(set);
        c_2 desc = new c_2();
        desc.g = "Total Questions : " + totalCount;
        chart.setDescription(desc);
        chart.setData(data);
        // The three colours are listed in the same order as the slices are added above, and the
        // removals below depend on that order.
        set.a = c.c.a.a.j.a_2.a(new int[]{
                Color.parseColor("#579910"),
                Color.parseColor("#df1a36"),
                Color.parseColor("#e9c32c")});
        // The colours of left-out slices go too, so each slice keeps its own colour.
        if (notAttemptedCount == 0) set.a.remove(2);
        // Removal goes from index 2 down to 0 so that an earlier removal never shifts a later
        // index; with wrong and not attempted both zero, indexes 2 and 1 go and only the first
        // colour is left.
        if (wrongCount == 0) set.a.remove(1);
        if (correctCount == 0) set.a.remove(0);
        chart.a(2000);
        // The cast truncates, so 2 correct of 3 gives 66, not 67; with a total of 0 and 0 correct
        // the float division is NaN, which casts to 0.
        int percent = (int) ((float) correctCount * 100 / (float) totalCount);
        chart.setCenterText("Result\n" + percent + "%");
        chart.setCenterTextSize(16);
        chart.setEntryLabelTextSize(14);
        answersButton.setOnClickListener(new ResultAnswersListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen after the shared question list has been emptied closes it
        // instead of showing stale counts.
        if (AdConfig.questions.size() == 0) {
            this.finish();
        }
    }
}
