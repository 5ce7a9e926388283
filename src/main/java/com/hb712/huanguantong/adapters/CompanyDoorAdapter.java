/*
 * Shows doors in a RecyclerView, each row with the door name, who last opened it and when, and an
 * open button. The adapter keeps the list and the Listenner it is given. onCreateViewHolder
 * inflates item_company_door and saves the parent's Context, which onBindViewHolder then uses to
 * load the LCD font from assets. Taps on the open button and on the row pass the bound position to
 * the Listenner once FastDoubleClickUtils lets the tap through.
 */
package com.hb712.huanguantong.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.beans.CompanyDoorListBean;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;
import com.hb712.huanguantong.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyDoorAdapter extends RecyclerView.Adapter<CompanyDoorAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so rows are read straight
     * from that list; a null list gives zero items through getItemCount.
     */
    private List<CompanyDoorListBean> list = new ArrayList<>();

    private Listenner listenner;
    /**
     * Set in onCreateViewHolder and read by onBindViewHolder for the asset font; RecyclerView
     * creates a holder before it binds one, so the value is set by then.
     */
    private Context context;

    public CompanyDoorAdapter(List<CompanyDoorListBean> list, Listenner listenner) {
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_door, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/home_lcd.ttf");
        holder.tv_door_name.setText(list.get(position).getName());
        // A row counts as having no open record when either the last user or the last time is null
        // or empty. Then both texts are cleared, the time label is hidden and tv_err is shown.
        // Otherwise both values are shown and tv_err is hidden. Each branch sets every one of
        // these views, so a recycled holder keeps nothing from its previous row.
        if (TextUtils.isEmpty(list.get(position).getLastOpenUser()) || TextUtils.isEmpty(list.get(position).getLastOpenTime())) {
            holder.tv_open_person.setText("");
            holder.tv_open_door_time.setTypeface(font);
            holder.tv_open_door_time.setText("");
            holder.tv_text_time.setVisibility(View.GONE);
            holder.tv_err.setVisibility(View.VISIBLE);
        } else {
            holder.tv_open_person.setText("最近开门人员：" + list.get(position).getLastOpenUser());
            holder.tv_open_door_time.setTypeface(font);
            holder.tv_open_door_time.setText(list.get(position).getLastOpenTime());
            holder.tv_text_time.setVisibility(View.VISIBLE);
            holder.tv_err.setVisibility(View.GONE);
        }


        // The door name shows only for user types "1" and "3" from SPUtil; any other type hides
        // it.
        if (SPUtil.getUserType().equals("1") || SPUtil.getUserType().equals("3")) {
            holder.tv_door_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_door_name.setVisibility(View.GONE);
        }

        holder.tv_open_door.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that falls inside the fast-double-click window is dropped, so a quick
                // double tap calls onOpenDoor once.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (listenner != null) {
                    listenner.onOpenDoor(position);
                }
            }
        });

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Only this row handler and the open-button handler check listenner for null
                // before calling it.
                if (listenner != null) {
                    listenner.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView tv_door_name, tv_open_person, tv_open_door_time, tv_text_time, tv_err, tv_open_door;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            tv_door_name = itemView.findViewById(R.id.tv_door_name);
            tv_open_person = itemView.findViewById(R.id.tv_open_person);
            tv_open_door_time = itemView.findViewById(R.id.tv_open_door_time);
            tv_text_time = itemView.findViewById(R.id.tv_text_time);
            tv_err = itemView.findViewById(R.id.tv_err);
            tv_open_door = itemView.findViewById(R.id.tv_open_door);
        }
    }

    /**
     * Both callbacks get the adapter position captured when the row was bound: onOpenDoor for the
     * open button, onItemClick for a tap anywhere on the row.
     */
    public interface Listenner {
        void onOpenDoor(int index);

        void onItemClick(int index);
    }

}
