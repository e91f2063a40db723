/*
 * Shows one fetal-development image for the week passed in the intent, full screen and zoomable,
 * and picks between two image arrays by a version number. It also starts loading an interstitial
 * ad. When the user leaves through Up, the ad is shown if it has finished loading.
 */
package com.teltetra.pregnancycalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.teltetra.pregnancycalculator.data.BabyDevelopmentResources;

import uk.co.senab.photoview.PhotoViewAttacher;

public class BabyFullScreenActivity extends AppCompatActivity {

	private int weekAlong;
	private ImageView imageView;
	private int versionNum;

	private InterstitialAd interstitialAd;
	private AdRequest adRequest;

	private void initToolbar(){

		String title = getString(R.string.label_weeklyphotoframealbum);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_babyfullscreen);

		initToolbar();

		Bundle bundle = this.getIntent().getExtras();
		// Bundle.getInt returns 0 for a missing key, so a missing week maps to the first image and
		// a missing version maps to the second array.
		weekAlong  = bundle.getInt("weekalong");
		versionNum = bundle.getInt("versionNum");

		setTitle("Week " + weekAlong);

		imageView = findViewById(R.id.image);

		int resId = 0;

		// Weeks start at 1, the image arrays at 0
		int weekIndex = 0;

		// Week 1 maps to index 0 and week 12 to index 11; a week of 0 or less stays at index 0.
		if (weekAlong > 0){
			weekIndex = weekAlong - 1;
		}

		// Only a version of exactly 1 selects fetalImages, and any other value selects
		// fetalImages2.
		if (versionNum == 1) {

			resId = BabyDevelopmentResources.fetalImages[weekIndex];
		}
		else{

			resId = BabyDevelopmentResources.fetalImages2[weekIndex];

		}

		imageView.setImageDrawable(getResources().getDrawable(resId));

		// Attaches pinch-zoom and pan handling to the image view; no reference to the attacher is
		// kept.
		new PhotoViewAttacher(imageView);

		// The request is kept in a field because loadInterstitialAd reads it, so it must be built
		// before that call.
		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("CC5F2C72DF2B356BBF0DA198").build();

		loadInterstitialAd();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case android.R.id.home:

			// Up shows the interstitial when it has loaded, and finishes either way, so closing the
			// ad returns to the screen before this one. Every item returns true.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			finish();

			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * Loading is asynchronous, so isLoaded stays false until it finishes, and leaving the screen
	 * early skips the ad.
	 */
	private void loadInterstitialAd(){

		String intAdId = getResources().getString(R.string.intrestrial_id);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(intAdId);
		interstitialAd.loadAd(adRequest);
	}
}
