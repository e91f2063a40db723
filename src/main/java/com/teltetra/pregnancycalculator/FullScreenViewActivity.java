/*
 * Shows one saved weekly frame full screen. The WeeklyFrame arrives serialized under key_photos.
 * Its week becomes the toolbar title, its photo file is decoded into the image view, and a
 * PhotoViewAttacher adds pinch-zoom. The toolbar's Up arrow finishes the activity.
 */
package com.teltetra.pregnancycalculator;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.teltetra.pregnancycalculator.database.entity.WeeklyFrame;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows one saved weekly photo frame, passed under key_photos, with pinch-zoom.
 */
public class FullScreenViewActivity extends AppCompatActivity {

	private ImageView imageView;

	/**
	 * Must run after setContentView, because the toolbar is looked up in the inflated layout.
	 * getSupportActionBar is only non-null once setSupportActionBar has run.
	 */
	private void initToolbar(String title){

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The same views as the baby picture screen: a toolbar and one image.
		setContentView(R.layout.activity_babyfullscreen);

		WeeklyFrame frame = (WeeklyFrame) getIntent().getSerializableExtra("key_photos");
		initToolbar("Week " + frame.getWeek());

		imageView = findViewById(R.id.image);
		// decodeFile returns null for a path it cannot read, which leaves the image empty.
		imageView.setImageBitmap(BitmapFactory.decodeFile(frame.getPhotoPath()));

		new PhotoViewAttacher(imageView);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
