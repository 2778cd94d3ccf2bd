/*
 * Lists daily step records as rows of item_count, each showing a "yyyy-MM-dd" date and the
 * distance walked in kilometres derived from the step count. The adapter keeps the list reference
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
 * description： 总距离 适配器
 */

public class DistanceCountAdapter extends RecyclerView.Adapter<DistanceCountAdapter.DistanceViewHolder> {


    private List<StepRecordModel> mStepRecordModels = new ArrayList<>();
    private SimpleDateFormat formatter;
    private Marker mOnItemClickListener;

    public DistanceCountAdapter(List<StepRecordModel> stepRecordModels) {
        // A single formatter is shared by all binds; walkTime is read as epoch milliseconds.
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        mStepRecordModels = stepRecordModels;
    }

    /**
     * Assumes 0.6 m per step, so 10000 steps gives 10000 * 0.6 / 1000 = 6.0, formatted as "6.00".
     * String.format uses the default locale, which may change the decimal separator.
     */
    static String getDistanceByStep(long step) {

        return String.format("%.2f", (step * 0.6f / 1000f));
    }

    @Override
    public int getItemCount() {
        return mStepRecordModels.size();
    }

    public void setOnItemClickListener(Marker onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DistanceViewHolder holder, int position) {
        holder.dateText.setText(formatter.format(new Date(mStepRecordModels.get(position).getWalkTime())));
        // The two-decimal distance is suffixed with "公里".
        holder.distanceText.setText(getDistanceByStep(mStepRecordModels.get(position).getWalkCount()) + "公里");
    }

    @NonNull
    @Override
    public DistanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count, parent, false);
        return new DistanceViewHolder(view);
    }

    class DistanceViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;
        TextView distanceText;

        public DistanceViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_walk_record_date);
            // The shared item_count layout puts the value into its count view, here holding the
            // distance.
            distanceText = itemView.findViewById(R.id.count);
        }
    }
}
