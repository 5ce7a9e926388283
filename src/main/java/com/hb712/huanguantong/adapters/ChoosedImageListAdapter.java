/*
 * Shows a list of image path strings as thumbnails loaded by Glide, each with an optional delete
 * button. The constructor fixes the list, whether delete buttons appear and the Listenner. Taps on
 * a thumbnail and on its delete button are reported by position, and the caller does any removal
 * or preview.
 */
package com.hb712.huanguantong.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hb712.huanguantong.R;

import java.util.ArrayList;
import java.util.List;

public class ChoosedImageListAdapter extends RecyclerView.Adapter<ChoosedImageListAdapter.ViewHolder> {
    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Fixed at construction; every bind applies it to all rows alike.
     */
    private boolean showDeleteBtn = false;
    private Listenner listenner;

    /**
     * The list may be null (getItemCount returns 0), but the listener is called without a null
     * check, so it must be non-null if items can be tapped.
     */
    public ChoosedImageListAdapter(List<String> list, boolean show, Listenner listenner) {
        this.list = list;
        this.listenner = listenner;
        this.showDeleteBtn = show;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choosed_image, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Logs each path at debug level under the tag "asass" on every bind.
        Log.d("asass",list.get(position));
        // The string is passed to Glide unchanged, with no base URL added, so entries must be
        // something Glide can resolve, such as a file path or a full URL.
        Glide.with(context)
                .load(list.get(position))
                .error(R.mipmap.imag_null_has_bg)
                .placeholder(R.mipmap.imag_null_has_bg)
                .into(holder.iv);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenner.onItemClick(position);
            }
        });
        // Visibility is set on every bind, so recycled rows follow the flag.
        holder.tv_delete.setVisibility(showDeleteBtn ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is GONE, but a hidden view receives no
        // taps.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. After the caller removes an item, the
                // shifted rows must be rebound, or later taps report stale positions.
                listenner.onItemDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView tv_delete;
        ImageView iv;

        /**
         * ll is never looked up, so only the image and delete views are usable.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            tv_delete = view.findViewById(R.id.tv_delete);
            iv = view.findViewById(R.id.iv);
        }
    }

    public interface Listenner {
        void onItemClick(int position);

        void onItemDelete(int position);
    }
}
