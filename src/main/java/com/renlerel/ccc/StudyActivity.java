/*
 * Lists the quiz categories from the local database for study. onCreate opens a QuizDataSource,
 * loads the categories synchronously and closes its helper. It then shows the categories in a
 * ListView through a StudyCategoryAdapter, whose item clicks go to StudyItemClickListener. A
 * banner fills the ad container, and the up arrow finishes the screen.
 */
package com.renlerel.ccc;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.AdConfig;
import app.quiz.ui.AdManager;
import app.quiz.ui.CategoryItem;
import app.quiz.ui.QuizDataSource;
import app.quiz.ui.StudyCategoryAdapter;
import app.quiz.ui.StudyItemClickListener;

import java.util.ArrayList;

public class StudyActivity extends AppCompatActivity {
    public ArrayList<CategoryItem> categories = new ArrayList<>();
    public StudyCategoryAdapter adapter;
    public String type;
    public ListView listView;
    public QuizDataSource dataSource;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Categories");

        // Holds null when the launching intent has no "type" extra; this class stores it but never
        // reads it.
        type = getIntent().getStringExtra("type");

        dataSource = new QuizDataSource(this);
        dataSource.open();

        RelativeLayout mRelativeLayout = findViewById(R.id.adViewContainer);

        new AdManager(this).showBanner(
                mRelativeLayout,
                AdConfig.fbBannerId,
                AdConfig.adMobBannerId,
                false);

        // The categories are fully read on the main thread before the helper is closed, so the
        // adapter receives a complete list.
        categories = dataSource.getCategories();
        dataSource.helper.close();

        listView = findViewById(R.id.list);

        adapter = new StudyCategoryAdapter(this, categories);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StudyItemClickListener(this));
    }
}
