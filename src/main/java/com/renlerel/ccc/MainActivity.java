package com.renlerel.ccc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.a.c_2;
import b.b.a.n;
import b.b.a.o;
import b.b.c.a.f;

import app.quiz.ui.EmailDialogListener;
import app.quiz.ui.EmptyDialogListener;
import app.quiz.ui.PracticeClickListener;
import app.quiz.ui.ProfileClickListener;
import app.quiz.ui.StudyClickListener;
import app.quiz.ui.TestClickListener;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends o implements NavigationView.OnNavigationItemSelectedListener{
   
    public TextView nameView;
    public TextView websiteView;
    public ImageView logoView;
    /**
     * This is read by resolveFacebookUrl. The local facebookUrl in onNavigationItemSelected
     * shadows this field.
     */
    public String facebookUrl="https://www.facebook.com/sampleapps";
    public String facebookPageName = "sampleapps";
    public View.OnClickListener profileClickListener = new ProfileClickListener(this);
    public ImageView studyView;
    public ImageView practiceView;
    public ImageView testView;




    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.f(Gravity.START)) {
            drawer.a(Gravity.START);
        } else {
            e_3.a();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        c_2 toggle = new c_2(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.a(toggle);

        // sync the toggle indicator with the current drawer state
        if (toggle.b_4.f(Gravity.START)) {
            toggle.a(1.0F);
        } else {
            toggle.a(0.0F);
        }
        if (toggle.e) {
            f drawerArrow = toggle.c;
            int descriptionRes = toggle.b_4.f(Gravity.START) ? toggle.g : toggle.f;
            if (!toggle.i && !toggle.a.a()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                // The flag is set after logging, so the warning appears at most once for this
                // toggle.
                toggle.i = true;
            }
            toggle.a.a(drawerArrow, descriptionRes);
        }
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // One listener serves the name, website and logo, so all three header views act as the
        // same target.
        View header = navigationView.b(0);
        nameView = (TextView) header.findViewById(R.id.name);
        websiteView = (TextView) header.findViewById(R.id.website);
        logoView = (ImageView) header.findViewById(R.id.logo);
        nameView.setOnClickListener(profileClickListener);
        websiteView.setOnClickListener(profileClickListener);
        logoView.setOnClickListener(profileClickListener);

        // untint menu icons
        navigationView.setItemIconTintList(null);

        // views
        studyView = (ImageView)findViewById(R.id.study);
        practiceView = (ImageView)findViewById(R.id.practice);
        testView = (ImageView)findViewById(R.id.test);

        studyView.setOnClickListener(new StudyClickListener(this));
        practiceView.setOnClickListener(new PracticeClickListener(this));
        testView.setOnClickListener(new TestClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        int id = item.getItemId();
        // Same target as the drawer's rate item. Returning true marks the menu event as consumed.
        if(id==R.id.rate){
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected( MenuItem item) {

        // Ids not listed here fall through to closing the drawer and still return true.
        switch (item.getItemId()){
            case R.id.like:
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = resolveFacebookUrl(this);
                facebookIntent.setData(Uri.parse(facebookUrl));
                startActivity(facebookIntent);

                break;
            case R.id.suggestions :
                n.a_2 builder=new n.a_2(MainActivity.this);
                builder.a.f="Suggestions!";
                builder.a.h="Do you have Suggestions for us?";
                builder.a.i="Mail us";
                builder.a.k=new EmailDialogListener(MainActivity.this);
                builder.a.l="No";
                builder.a.n=new EmptyDialogListener(MainActivity.this);
                builder.a.c= android.R.drawable.ic_dialog_info;
                builder.a().show();

                break;
          case R.id.rate:  Intent rateIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rateIntent);
                break;
            // A market: link needs a store app to resolve. The catch keeps a missing handler from
            // crashing the app.
            case R.id.more_apps:try{  Intent moreApps = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Sample+Studio"));
                startActivity(moreApps);}catch(Exception e){e.printStackTrace();}
                break;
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
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Shri Ganesh Chalisa");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "\nI recommend you to install this application\n\n"+
						"https://play.google.com/store/apps/details?id=com.sampleapps.ganeshji"+" \n\n");
				// The chooser is shown every time, so no default share target is remembered.
				startActivity(Intent.createChooser(sendIntent,"choose one"));

			} catch(Exception e) {}
                break;

        }

        // Runs after every item, including those that have just started another activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.a(Gravity.START);
        return true;
    }

    /**
     * Picks a link the installed com.facebook.katana package can open, and falls back to the plain
     * web URL otherwise.
     */
    public String resolveFacebookUrl(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // A missing package throws NameNotFoundException, which leads to the web URL in the
            // catch below.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            boolean activated = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
            // A disabled app still reports a version, so enabled is checked separately and sends
            // the web URL.
            if (activated) {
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
