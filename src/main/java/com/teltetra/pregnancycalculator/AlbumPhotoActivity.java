/*
 * Shows the saved weekly photo frames in a two-column grid, or a "No Photos Found" placeholder
 * when there are none. onCreate opens the database helper, loads every frame into one list that it
 * hands to the adapter, and registers a receiver for the refresh action. onDestroy unregisters
 * that receiver and closes the helper, so these calls stay paired. When the refresh broadcast
 * arrives, the receiver refills that same list in place, switches between the placeholder and the
 * grid, and notifies the adapter. Tapping a frame opens it full screen, and the floating button
 * starts the calculator in photo-frame mode.
 */
package com.teltetra.pregnancycalculator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.teltetra.pregnancycalculator.adapter.PhotoAdapter;
import com.teltetra.pregnancycalculator.database.FrameDatabaseHelper;
import com.teltetra.pregnancycalculator.database.dao.FrameDao;
import com.teltetra.pregnancycalculator.database.entity.WeeklyFrame;

import java.util.ArrayList;

public class AlbumPhotoActivity extends AppCompatActivity {

    private LinearLayout progressLayout;
    private TextView progressTitle;
    private TextView progressMessage;
    private ImageView progressImage;
    private RelativeLayout contentLayout;
    private RecyclerView recyclerView;
    private PhotoAdapter adapter;
    private FrameDatabaseHelper dbHelper;
    private FrameDao frameDao;
    private FloatingActionButton fabButton;

    /**
     * This is the same list object the adapter was built with, so reloads must clear and refill it
     * rather than assign a new list, or the grid would keep showing the old one.
     */
    private ArrayList<WeeklyFrame> frames;

    /**
     * Other screens broadcast this action to make this grid reload from the database.
     */
    public static String ACTION_REFRESH_PHOTO_LIST = "com.teltetra.pregnancycalculator.broadcast.BROADCAST_REFRESHPHOTOLIST";

    private void initToolbar(){

        String title = getString(R.string.label_weeklyphotoframealbum);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Registers the receiver with a filter for just one action; every registration must be matched
     * by an unregisterReceiver call, which onDestroy makes.
     */
    protected void registerActionReceiver(String action, BroadcastReceiver receiver)
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        registerReceiver(receiver, intentFilter);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing first means an empty reload leaves the adapter with zero items rather than
            // stale ones.
            frames.clear();
            ArrayList<WeeklyFrame> reloadedFrames =frameDao.getAllFrames();
            // The grid replaces the placeholder only when the reload returns at least one frame;
            // an empty reload brings the placeholder back.
            if(reloadedFrames.size() > 0) {
                progressLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                frames.addAll(reloadedFrames);
            } else {
                progressLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        initToolbar();

        progressLayout = findViewById(R.id.linearProgress);
        progressTitle = findViewById(R.id.tvProgressTitle);
        progressMessage = findViewById(R.id.tvProgressMessage);
        progressImage = findViewById(R.id.ivProgress);
        progressImage.setImageResource(R.drawable.ic_p3);
        contentLayout = findViewById(R.id.layoutContent);

        // The placeholder shows by default and is hidden further down only when the first load
        // finds frames.
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        progressTitle.setText("No Photos Found");
        progressMessage.setText("Create your first photo frame");

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);

        fabButton = findViewById(R.id.fabButton);
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AlbumPhotoActivity.this, CalculatorActivity.class);
                // Action 2 makes the calculator label its button "Start Photo Frame" and open the
                // capture screen instead of the results screen.
                intent.putExtra("key_action", 2);
                startActivity(intent);
            }
        });

        // Show the button when scrolling up, hide it when scrolling down
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Negative dy means the list moved up, and positive dy means it moved down; a zero
                // dy leaves the button as it is.
                if (dy < 0) {
                    fabButton.show();
                }
                else if (dy > 0) {
                    fabButton.hide();
                }
            }
        });

        dbHelper = new FrameDatabaseHelper(this);
        // The helper must be open before the DAO reads from it, and it stays open until onDestroy.
        dbHelper.open();
        frameDao = new FrameDao(dbHelper);
        frames = frameDao.getAllFrames();

        adapter = new PhotoAdapter(this, frames);
        recyclerView.setAdapter(adapter);

        adapter.setOnFrameClickListener(new PhotoAdapter.OnFrameClickListener(){

            @Override
            public void onFrameClick(View view, WeeklyFrame frame, int position) {
                Intent intent = new Intent(AlbumPhotoActivity.this, FullScreenViewActivity.class);
                // Passing the frame as an extra requires WeeklyFrame to be Parcelable or
                // Serializable.
                intent.putExtra("key_photos", frame);
                startActivity(intent);
            }
        });

        if(frames.size() > 0) {
            progressLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }

        // Registration comes after the list, DAO and adapter exist, because the receiver uses all
        // three.
        registerActionReceiver(ACTION_REFRESH_PHOTO_LIST, refreshReceiver);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("CC5F2C72DF2B356BBF0DA198")
                .build();

        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before closing the helper stops any later broadcast from reading through a
        // closed database.
        unregisterReceiver(refreshReceiver);
        dbHelper.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;
        switch (item.getItemId()){
            // The toolbar's Up arrow behaves like the Back button.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

}
