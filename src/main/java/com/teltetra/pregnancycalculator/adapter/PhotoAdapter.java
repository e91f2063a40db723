/*
 * Binds a list of WeeklyFrame objects to a RecyclerView grid of item_photo cells. Each cell
 * decodes the frame's photo file and is labelled "Week N". Clicks go to an optional
 * OnFrameClickListener, which may be set before or after binding because it is only read when a
 * click happens.
 */
package com.teltetra.pregnancycalculator.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltetra.pregnancycalculator.R;
import com.teltetra.pregnancycalculator.database.entity.WeeklyFrame;

import java.util.ArrayList;

/**
 * Shows the very list it is given, so a caller that refills that list only has to call
 * notifyDataSetChanged.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.FrameViewHolder> {

    public interface OnFrameClickListener {
        void onFrameClick(View view, WeeklyFrame frame, int position);
    }

    private Context context;
    private ArrayList<WeeklyFrame> frames;
    private OnFrameClickListener onFrameClickListener;

    public PhotoAdapter(Context context, ArrayList<WeeklyFrame> frames) {
        this.context = context;
        this.frames = frames;
    }

    public void setOnFrameClickListener(OnFrameClickListener onFrameClickListener) {
        this.onFrameClickListener = onFrameClickListener;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FrameViewHolder holder, int position) {
        final WeeklyFrame frame = frames.get(position);
        // decodeFile returns null for a path that doesn't exist or can't be decoded, and
        // setImageBitmap(null) then leaves the cell blank while the week label still shows.
        holder.photoView.setImageBitmap(BitmapFactory.decodeFile(frame.getPhotoPath()));
        holder.weekView.setText("Week " + frame.getWeek());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFrameClickListener != null) {
                    // Reads the holder's position at click time rather than the bound position, so
                    // a cell that moved without being rebound reports where it is now. During a
                    // pending layout update this can be RecyclerView.NO_POSITION (-1).
                    onFrameClickListener.onFrameClick(v, frame, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    static class FrameViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;
        TextView weekView;

        FrameViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.ivPhoto);
            weekView = itemView.findViewById(R.id.tvWeek);
        }
    }
}
