/*
 * Lists daily step records as rows of item_count, each showing a "yyyy-MM-dd" date and a calorie
 * figure computed from the step count and suffixed with "卡". The adapter keeps the list reference
 * given to its constructor and reads it on every bind.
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
 * description： 总能量adapter
 */

public class EnergyCountAdapter extends RecyclerView.Adapter<EnergyCountAdapter.EnergyViewHolder> {

    private List<StepRecordModel> mStepRecordModels = new ArrayList<>();
    private SimpleDateFormat formatter;
    private Marker mOnItemClickListener;

    public EnergyCountAdapter(List<StepRecordModel> stepRecordModels) {
        // A single formatter is shared by all binds; walkTime is read as epoch milliseconds.
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        mStepRecordModels = stepRecordModels;
    }

    /**
     * Multiplies steps by 0.6, then 60, then 1.036, so 1000 steps gives 600 * 60 = 36000, times
     * 1.036 = 37296.0, formatted as "37296.0".
     */
    static String getCalorieByStep(long step) {
        return String.format("%.1f", (step * 0.6f * 60f * 1.036f));

    }

    @Override
    public int getItemCount() {
        return mStepRecordModels.size();
    }

    public void setOnItemClickListener(Marker mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull EnergyViewHolder holder, int position) {
        holder.dateText.setText(formatter.format(new Date(mStepRecordModels.get(position).getWalkTime())));
        holder.calorieText.setText(getCalorieByStep(mStepRecordModels.get(position).getWalkCount()) + "卡");
    }

    @NonNull
    @Override
    public EnergyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count, parent, false);

        return new EnergyViewHolder(view);
    }

    class EnergyViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView calorieText;

        public EnergyViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_walk_record_date);
            // The shared item_count layout puts the value into its count view, here holding
            // calories.
            calorieText = itemView.findViewById(R.id.count);
        }
    }
}
