/*
 * Lists walking records as item_step_record rows, each showing the date and time, the distance
 * derived from the step count, the movement time and the speed. A tap on a row's layout passes
 * that row's position to an optional OnItemClickListener. The adapter keeps the list reference
 * given to its constructor and reads it on every bind.
 */
package com.welvitor.funnywalk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.model.StepRecordModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description： 步行记录适配器
 */

public class StepRecordCountAdapter extends RecyclerView.Adapter<StepRecordCountAdapter.StepRecordViewHolder> {


    private List<StepRecordModel> mStepRecordModels;
    private SimpleDateFormat formatter;

    private AdapterView.OnItemClickListener mOnItemClickListener;

    public StepRecordCountAdapter(List<StepRecordModel> stepRecordModels) {
        mStepRecordModels = new ArrayList<>();
        // Includes hours, minutes and seconds, unlike the date-only formats of the other record
        // adapters.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mStepRecordModels = stepRecordModels;
    }

    /**
     * Uses 0.6 m per step, so 2500 steps gives 2500 * 0.6 / 1000 = 1.5, formatted as "1.50".
     */
    static String getDistanceByStep(long step) {

        return String.format("%.2f", (step * 0.6f / 1000f));

    }

    @Override
    public int getItemCount() {
        return mStepRecordModels.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull StepRecordViewHolder holder, int position) {
        holder.dateText.setText(formatter.format(new Date(mStepRecordModels.get(position).getWalkTime())));
        holder.distanceText.setText(getDistanceByStep(mStepRecordModels.get(position).getWalkCount()) + "公里");

        holder.timeText.setText(mStepRecordModels.get(position).getMovmeTime());
        holder.speedText.setText(mStepRecordModels.get(position).getMoveSpeed());
        // The lambda captures the position at bind time, and the listener receives null for the
        // parent and view and 0 for the id, so it can rely only on the position argument.
        holder.itemLayout.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, null, position, 0);
            }
        });

    }

    @NonNull
    @Override
    public StepRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_record, parent, false);
        return new StepRecordViewHolder(view);
    }

    class StepRecordViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;
        TextView distanceText;
        TextView timeText;
        TextView speedText;

        ConstraintLayout itemLayout;

        public StepRecordViewHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.tv_walk_record_date);
            distanceText = itemView.findViewById(R.id.tv_walk_record_distance);
            timeText = itemView.findViewById(R.id.tv_walk_record_time);
            speedText = itemView.findViewById(R.id.tv_walk_record_speed);

            ImageView ivWalkRecordImg = itemView.findViewById(R.id.iv_walk_record_img);
            // The row's root layout is the click target wired up in onBindViewHolder.
            itemLayout = itemView.findViewById(R.id.walk_record_item_layout);


        }
    }
}
