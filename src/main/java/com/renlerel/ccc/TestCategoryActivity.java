/*
 * Builds the test setup screen: a question-count radio group, a list of categories and a start
 * button. The categories are read synchronously from a QuizDataSource, whose helper is closed
 * straight after. They are shown through a CategoryAdapter. The start button's clicks go to
 * StartTestListener, which receives this activity and can read its public fields. The up arrow
 * finishes the screen.
 */
package com.renlerel.ccc;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.CategoryAdapter;
import app.quiz.ui.CategoryItem;
import app.quiz.ui.QuizDataSource;
import app.quiz.ui.StartTestListener;

import java.util.ArrayList;

public class TestCategoryActivity extends AppCompatActivity {
    public ArrayList<CategoryItem> categories = new ArrayList<>();
    public CategoryAdapter adapter;
    public ListView listView;
    public RadioGroup questionCountGroup;
    public QuizDataSource dataSource;
    public Button startButton;
    /**
     * Starts empty; this class creates the list but never adds to it or reads it.
     */
    public ArrayList<Integer> selectedCategories = new ArrayList<>();

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_category);
        RelativeLayout mRelativeLayout = findViewById(R.id.adViewContainer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select Categories");

        questionCountGroup = findViewById(R.id.no_of_questions);
        startButton = findViewById(R.id.start);

        dataSource = new QuizDataSource(this);
        dataSource.open();

        // The categories are fully read before the helper is closed, so the adapter gets a
        // complete list on the main thread.
        categories = dataSource.getCategories();
        dataSource.helper.close();

        listView = findViewById(R.id.list);

        adapter = new CategoryAdapter(this, categories);

        listView.setAdapter(adapter);
        startButton.setOnClickListener(new StartTestListener(this));
    }
}
