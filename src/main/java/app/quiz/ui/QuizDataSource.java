/*
 * Reads quiz categories and questions from the SQLite file managed by DatabaseHelper and maps each
 * row into a CategoryItem or Question. Call open() first, because every query uses the database
 * field it assigns, and that field is null until then. Each query method catches SQLException,
 * logs it and returns the rows read so far. A failed query therefore gives an empty or partial
 * list rather than an exception.
 */
package app.quiz.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class QuizDataSource {
    public SQLiteDatabase database;
    public DatabaseHelper helper;

    public final Context context;

    public QuizDataSource(Context context) {
        this.context = context;
        this.helper = new DatabaseHelper(this.context);
    }

    public ArrayList<CategoryItem> getCategories() {
        ArrayList<CategoryItem> list = new ArrayList<>();
        try {
            // The left join keeps categories that have no questions and gives them a count of 0;
            // the query returns one row per category, sorted by name.
            String sql = "SELECT category.*,count(questions.id) as no FROM  category left join questions on category.id=questions.cid group by category.id order by category.name asc";
            Log.d("", "sql=" + sql);

            Cursor cursor = database.rawQuery(sql, null);
            Log.d("", "cursor size=" + cursor.getCount());
            while (cursor.moveToNext()) {
                CategoryItem item = new CategoryItem();
                // Columns are read by position: 0 to 2 come from category.*, and index 3 is the
                // question count only when the category table has exactly three columns.
                item.id = cursor.getInt(0);
                item.title = cursor.getString(1);
                item.iconPath = cursor.getString(2);
                item.subtitle = cursor.getString(3);
                list.add(item);
            }
            cursor.close();
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());
        }
        return list;
    }

    public QuizDataSource open() throws SQLException {
        try {
            // openDatabase opens the file by path with CREATE_IF_NECESSARY, so a missing file is
            // created empty. helper.close() then closes that handle, and the helper's own readable
            // database is kept. Getting that database may run the helper's onCreate or onUpgrade
            // when the stored version differs from 1.
            helper.openDatabase();
            helper.close();
            database = helper.getReadableDatabase();
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "open >>" + mSQLException.toString());
            // Unlike the query methods, this rethrows after logging, so callers learn that the
            // open failed.
            throw mSQLException;
        }
        return this;
    }

    public ArrayList<Question> getQuestions(int id) {
        ArrayList<Question> questions = new ArrayList<>();
        try {
            // The CASE maps answer letter a, b or c to its option text, and any other value to
            // ans_d. The result is appended as the extra column ans.
            String sql = "SELECT *,CASE(answer) when 'a' then ans_a when 'b' then ans_b when 'c' then ans_c  else ans_d end  as ans FROM `questions` where cid=" + id;
            Log.d("", "sql=" + sql);

            Cursor cursor = database.rawQuery(sql, null);
            Log.d("", "cursor size=" + cursor.getCount());
            while (cursor.moveToNext()) {
                Question question = new Question();
                // Columns are read by position under SELECT *: 3 to 9 hold the question text, the
                // four options, the answer letter and the description. Index 11 is the appended
                // ans, which holds only while questions has eleven columns; columns 1, 2 and 10
                // are not read.
                question.id = cursor.getInt(0);
                question.text = cursor.getString(3);
                question.optionA = cursor.getString(4);
                question.optionB = cursor.getString(5);
                question.optionC = cursor.getString(6);
                question.optionD = cursor.getString(7);
                question.answer = cursor.getString(8);
                question.description = cursor.getString(9);
                question.answerText = cursor.getString(11);
                questions.add(question);
            }
            cursor.close();
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());
        }
        return questions;
    }

    public ArrayList<Question> getRandomQuestions(String id, int no, boolean all) {
        ArrayList<Question> questions = new ArrayList<>();
        try {
            String sql;
            // When all is true, id is ignored and questions come from every category. Otherwise id
            // must be a comma-separated list of category ids such as 3,7, placed inside IN (...).
            if (all)
                sql = "SELECT *,CASE(answer) when 'a' then ans_a when 'b' then ans_b when 'c' then ans_c  else ans_d end  as ans FROM `questions` order by random() limit " + no;
            else
                sql = "SELECT *,CASE(answer) when 'a' then ans_a when 'b' then ans_b when 'c' then ans_c  else ans_d end  as ans FROM `questions` where cid in (" + id + ")order by random() limit " + no;
            Log.d("", "sql=" + sql);

            // random() with limit returns at most no rows, each row once; for example, no = 20
            // with 12 matching rows gives 12 questions.
            Cursor cursor = database.rawQuery(sql, null);
            Log.d("", "cursor size=" + cursor.getCount());
            while (cursor.moveToNext()) {
                Question question = new Question();
                question.id = cursor.getInt(0);
                question.text = cursor.getString(3);
                question.optionA = cursor.getString(4);
                question.optionB = cursor.getString(5);
                question.optionC = cursor.getString(6);
                question.optionD = cursor.getString(7);
                question.answer = cursor.getString(8);
                question.description = cursor.getString(9);
                question.answerText = cursor.getString(11);
                questions.add(question);
            }
            cursor.close();
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());
        }
        return questions;
    }
}
