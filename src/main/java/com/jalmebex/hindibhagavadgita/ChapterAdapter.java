/*
 * Shows one row per title and, on a tap, starts Details with both full arrays and the tapped row's
 * adapter position, so Details can step between verses itself; the nested ViewHolder reads the
 * adapter's context and arrays directly.
 */
package com.jalmebex.hindibhagavadgita;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists a chapter's verse titles. A tap on a row opens Details with both arrays and the row's
 * position.
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {

    Context context;
    /**
     * Parallel arrays: contents[i] goes with titles[i], and the row count comes from titles alone.
     */
    String[] titles, contents;

    public ChapterAdapter(Context context, String[] titles, String[] contents) {
        this.context = context;
        this.titles = titles;
        this.contents = contents;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chapter_item, parent, false));
    }

    /**
     * The whole row view is cast to TextView, so chapter_item's root must be one.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(titles[position]);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(context, Details.class);
            i.putExtra("titleOfStory", titles);
            i.putExtra("contentOfStory", contents);
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is being removed
            // or has not been laid out yet.
            i.putExtra("position", getAdapterPosition());
            context.startActivity(i);
        }
    }
}
