/*
 * Lists daily step records as rows of item_count, each showing a "yyyy-MM-dd" date and the raw
 * step count. The adapter keeps the list reference given to its constructor and reads it on every
 * bind.
 */
package com.welvitor.funnywalk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.callback.Marker;
import com.welvitor.funnywalk.model.StepRecordModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description： 今日步数 适配器
 */

public class TodayStepCountAdapter extends RecyclerView.Adapter<TodayStepCountAdapter.TodayStepViewHolder> {

    private List<StepRecordModel> mStepRecordModels = new ArrayList<>();
    private SimpleDateFormat formatter;
    private Marker mOnItemClickListener;

    public TodayStepCountAdapter(List<StepRecordModel> stepRecordModels) {
        // A single formatter is shared by all binds; walkTime is read as epoch milliseconds.
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        mStepRecordModels = stepRecordModels;
    }

    @Override
    public int getItemCount() {
        return mStepRecordModels.size();
    }

    public void setOnItemClickListener(Marker onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TodayStepViewHolder holder, int position) {
        holder.dateText.setText(formatter.format(new Date(mStepRecordModels.get(position).getWalkTime())));
        // The count is shown unscaled with "步" appended, so 8532 steps displays as "8532步".
        holder.stepText.setText(mStepRecordModels.get(position).getWalkCount() + "步");
    }

    @NonNull
    @Override
    public TodayStepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count, parent, false);

        return new TodayStepViewHolder(view);
    }

    class TodayStepViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;
        TextView stepText;

        public TodayStepViewHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.tv_walk_record_date);
            // The shared item_count layout puts the value into its count view, here holding the
            // step count.
            stepText = itemView.findViewById(R.id.count);

        }
    }
}
