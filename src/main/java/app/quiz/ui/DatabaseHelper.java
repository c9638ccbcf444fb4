package app.quiz.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.renlerel.ccc.Encrypter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the bundled quiz database from assets into the app's databases directory through
 * Encrypter, then opens it from that path.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static String TAG = "DataBaseHelper"; // Tag for LogCat
    public static String databasePath = "";
    public static String DATABASE_NAME = "cccen";
    public SharedPreferences prefs;
// database opened by openDatabase()
    public SQLiteDatabase database;

    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);// 1 is the database version
        // From API 17 the data directory comes from ApplicationInfo; older releases build the
        // usual /data/data/<package>/databases/ path by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            databasePath = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            databasePath = "/data/data/" + context.getPackageName() + "/databases/";
        }
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Replaces the file at databasePath + DATABASE_NAME with the asset of the same name. The
     * Encrypter constructor does the writing.
     */
    public final void copyDatabase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        // Path to the just created empty db
        String outFileName = databasePath + DATABASE_NAME;
        // Pass the asset stream and the target path to Encrypter
        new Encrypter(myInput, outFileName);
    }

    /**
     * Makes sure the database file exists. An existing file is copied again only when the stored
     * "version" preference is not 1, and the preference is then reset to 1.
     */
    public void checkDatabase() throws IOException {
        boolean dbExist = false;
        File dbFile = new File(databasePath + DATABASE_NAME);
        if (dbFile.exists()) {
            dbExist = true;
            Log.d("", "version code=" + getReadableDatabase().getVersion());
            if (prefs.getInt("version", 1) != 1) {
                copyDatabase();
                prefs.edit().putInt("version", 1).commit();
            }
        }
        if (!dbExist) {
            prefs.edit().putInt("version", 1).commit();
            //By calling this method an empty database will be created into the default system path
            //of your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase();
            // Closing after the empty database is created releases its handle before
            // copyDatabase() overwrites the file.
            this.close();
            try {
                copyDatabase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException mIOException) {
                // A failed first copy becomes an Error rather than an IOException, so callers that
                // catch only IOException will not catch it.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    public boolean openDatabase() throws SQLException {
        String mPath = databasePath + DATABASE_NAME;
        database = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return database != null;
    }

    @Override
    public synchronized void close() {
        // Also closes the handle from openDatabase(), which the parent's close() does not track.
        if (database != null) database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase arg0) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("", "onupgrade");
        // Deletes the file and rebuilds it through checkDatabase(). A failed rebuild is only
        // printed, not rethrown.
        File dbFile = new File(databasePath + DATABASE_NAME);
        if (dbFile.exists()) {
            dbFile.delete();
        }
        try {
            checkDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
