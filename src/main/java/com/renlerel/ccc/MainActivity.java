/*
 * The main screen has a toolbar with a navigation drawer, header views that share one profile
 * listener, and three tiles that pass clicks to study, practice and test listeners. onCreate wires
 * every view. onNavigationItemSelected dispatches by menu id to store links, a suggestions dialog,
 * a Facebook link or a share chooser, then closes the drawer. resolveFacebookUrl picks an app deep
 * link or the web address, depending on whether the Facebook app is installed, enabled and new
 * enough. Back closes an open drawer before leaving the screen.
 */
package com.renlerel.ccc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ui.EmailDialogListener;
import app.quiz.ui.EmptyDialogListener;
import app.quiz.ui.PracticeClickListener;
import app.quiz.ui.ProfileClickListener;
import app.quiz.ui.StudyClickListener;
import app.quiz.ui.TestClickListener;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
   
    /**
     * These header views are found in onCreate from the drawer's header view, not from the
     * activity layout.
     */
    public TextView nameView;
    public TextView websiteView;
    public ImageView logoView;
    /**
     * Used as the fallback address and embedded inside the deep link. A local variable of the same
     * name in onNavigationItemSelected shadows it.
     */
    public String facebookUrl="https://www.facebook.com/sampleapps";
    public String facebookPageName = "sampleapps";
    /**
     * Created when the field is initialized, before onCreate, and one instance serves all three
     * header views.
     */
    public View.OnClickListener profileClickListener = new ProfileClickListener(this);
    public ImageView studyView;
    public ImageView practiceView;
    public ImageView testView;




    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it, so a second press is needed to leave the
        // activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar and opens or closes the drawer when
        // tapped. The two strings are its accessibility descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        // sync the toggle indicator with the current drawer state
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.getHeaderView(0);
        nameView = header.findViewById(R.id.name);
        websiteView = header.findViewById(R.id.website);
        logoView = header.findViewById(R.id.logo);
        nameView.setOnClickListener(profileClickListener);
        websiteView.setOnClickListener(profileClickListener);
        logoView.setOnClickListener(profileClickListener);

        // untint menu icons
        navigationView.setItemIconTintList(null);

        // views
        studyView = findViewById(R.id.study);
        practiceView = findViewById(R.id.practice);
        testView = findViewById(R.id.test);

        // Each tile gets its own listener that holds this activity.
        studyView.setOnClickListener(new StudyClickListener(this));
        practiceView.setOnClickListener(new PracticeClickListener(this));
        testView.setOnClickListener(new TestClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        int id = item.getItemId();
        // Only rate is handled here, and every other id falls to the superclass.
        if(id==R.id.rate){
            // The address is built from this app's own package name, so it follows whichever
            // package the build uses.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected( MenuItem item) {

        // Ids that match no case launch nothing but still reach the drawer close below.
        switch (item.getItemId()){
            case R.id.like:
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                // Resolved on each tap, so installing, enabling or upgrading the Facebook app
                // since the last tap is picked up.
                String facebookUrl = resolveFacebookUrl(this);
                facebookIntent.setData(Uri.parse(facebookUrl));
                startActivity(facebookIntent);

                break;
            case R.id.suggestions :
                AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Suggestions!");
                builder.setMessage("Do you have Suggestions for us?");
                // Both dialog listeners receive this activity.
                builder.setPositiveButton("Mail us", new EmailDialogListener(MainActivity.this));
                builder.setNegativeButton("No", new EmptyDialogListener(MainActivity.this));
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.create().show();

                break;
          // The same store link as the options-menu rate item.
          case R.id.rate:  Intent rateIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rateIntent);
                break;
            // The market scheme needs an installed app that handles it. If none does,
            // startActivity throws, and the error is only printed.
            case R.id.more_apps:try{  Intent moreApps = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Sample+Studio"));
                startActivity(moreApps);}catch(Exception e){e.printStackTrace();}
                break;
            // This case and the next two open store pages of other packages by fixed id.
            case R.id.shayari:Intent shayari = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.shayari"));
                startActivity(shayari);
                break;
            case R.id.joke:
                Intent joke = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.jokes"));
                startActivity(joke);
                break;
            case R.id.tadka:
                Intent tadka = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.tadka"));
                startActivity(tadka);
                break;
                                   
            case R.id.share :
               	try {
				// A plain-text share with a fixed subject and body. The chooser asks for the
				// target app each time, and any exception is dropped silently.
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Shri Ganesh Chalisa");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "\nI recommend you to install this application\n\n"+
						"https://play.google.com/store/apps/details?id=com.sampleapps.ganeshji"+" \n\n");
				startActivity(Intent.createChooser(sendIntent,"choose one"));

			} catch(Exception e) {}
                break;

        }

        // Runs for every item, including unmatched ids, and returning true marks the tapped item
        // as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Looks up the Facebook app package. If it is missing, the NameNotFoundException branch
     * returns the web address, and a disabled install gets the web address too. An enabled install
     * gets one of two deep-link forms, chosen by its version code.
     */
    public String resolveFacebookUrl(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            boolean activated = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
            if (activated) {
                // An enabled install with version code 4000000 passes this test and gets the
                // facewebmodal link wrapping the web address. One with 3000000 gets the page link
                // built from facebookPageName.
                if (versionCode >= 3002850) {
                    Log.d("main", "fb first url");
                    return "fb://facewebmodal/f?href=" + facebookUrl;
                } else {
                    return "fb://page/" + facebookPageName;
                }
            } else {
                return facebookUrl;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl;
        }
    }
}
