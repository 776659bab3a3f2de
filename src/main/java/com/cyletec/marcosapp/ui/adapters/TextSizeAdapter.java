package com.cyletec.marcosapp.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row per text size, each written at that size.
 */
public class TextSizeAdapter extends RecyclerView.Adapter<FontsAdapter.ViewHolder> {

    private int[] textSizes;
    private ITextSizeAdapterClicks listener;

    public TextSizeAdapter(int[] textSizes, ITextSizeAdapterClicks listener) {
        this.textSizes = textSizes;
        this.listener = listener;
    }

    @Override
    public FontsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontsAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(FontsAdapter.ViewHolder holder, int position) {
        final int textSize = textSizes[position];
        holder.textView.setText(String.valueOf(textSize));
        holder.textView.setTextSize(textSize);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(textSize);
            }
        });
    }

    @Override
    public int getItemCount() {
        return textSizes.length;
    }

    public interface ITextSizeAdapterClicks {
        void onItemClick(int fontSize);
    }
}
