/*
 * Holds process-wide state for the app. onCreate sets the static instance first, stores a Base64
 * SHA digest of the app's signing certificate, opens the default shared preferences, runs the Ia
 * builder, and starts the Audience Network SDK if it is not yet running. The static block loads a
 * native library, which must be loaded before getURL is called. getUrl caches the native string,
 * and getRequestQueue lazily builds one Volley queue that addToRequestQueue feeds.
 */
package com.renlerel.ccc;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import app.quiz.ui.AudienceNetworkInitListener;
import c.e.Ia;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class App extends Application {
	public RequestQueue requestQueue;
	public static App instance;
	public String signatureHash;
	/**
	 * Null until onCreate has run, because the field is only assigned there.
	 */
	public String getSignatureHash() {
		return signatureHash;
	}

	public SharedPreferences preferences;
/**
 * Null before onCreate, which assigns it after the signature step.
 */
public SharedPreferences getPreferences(){
	return preferences;
}


	@Override
	public void onCreate() {
		super.onCreate();
		instance=this;

		// stays empty when no signature could be hashed
		signatureHash = "";
		// Every failure here is only logged, so startup goes on and signatureHash keeps the last
		// value it reached.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// A fresh digest for each signature keeps bytes from one certificate out of the
				// next one's hash.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// This is overwritten on each pass, so with several signatures the last one's hash
				// is kept. DEFAULT keeps line wrapping: a 20-byte SHA-1 digest becomes 28 Base64
				// characters plus a trailing newline.
				signatureHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
				Log.e("hash key", signatureHash);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("name not found", e.toString());

		} catch (NoSuchAlgorithmException e) {
			Log.e("no such an algorithm", e.toString());
		} catch (Exception e) {
			Log.e("exception", e.toString());
		}

	        preferences= PreferenceManager.getDefaultSharedPreferences(App.this);
Ia.a_2 builder=Ia.e(this);
		builder.i_3=false;builder.j=Ia.i.Notification; builder.g=true;
		builder.a();

// Initialization runs only when the SDK reports it is not yet initialized, and the listener gets
// the result.
if(!AudienceNetworkAds.isInitialized(this)) {
			AudienceNetworkAds.buildInitSettings(this)
					.withInitListener(new AudienceNetworkInitListener())
					.initialize();
		}

	}

	public native String getURL();
	public String url;
	/**
	 * The native call runs on first use and its string is cached, but a null result is not kept,
	 * so the call repeats next time.
	 */
	public String getUrl(){
	if(url==null){
		url=getURL();
	}
		return url;
	}
	/**
	 * The queue is built on first use with the application context, so it does not hold an
	 * Activity, and every caller shares it.
	 */
	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}

		return requestQueue;
	}
	public <T> void addToRequestQueue(Request<T> req)
	{
		// Giving every request the same tag lets all of them be cancelled together through the
		// queue's cancelAll(tag).
		req.setTag(VolleyLog.TAG);
		getRequestQueue().add(req);
	}
	static {
		System.loadLibrary("hello-jni");
	}
}
