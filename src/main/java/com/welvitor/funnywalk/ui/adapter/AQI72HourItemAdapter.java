/*
 * Binds hourly air-quality records to rows of item_aqi72hour, each showing the hour and a progress
 * bar whose value is the AQI and whose colour follows the level text. The adapter keeps the list
 * reference given to its constructor and reads it on every bind.
 */
package com.welvitor.funnywalk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.databinding.ItemAqi72hourBinding;
import com.welvitor.funnywalk.model.aqi.AQI72HourRep;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * description： 72小时空气质量 画面
 */

public class AQI72HourItemAdapter extends RecyclerView.Adapter<AQI72HourItemAdapter.ViewHolder> {


    private static final String TAG = "AQI72HourItemAdapter";

    /**
     * The initial empty list is replaced by the constructor argument, so a null argument makes
     * getItemCount throw.
     */
    private List<AQI72HourRep.AQIHourlyBean> mAQIHourlyBeanList = new ArrayList<>();

    public AQI72HourItemAdapter(List<AQI72HourRep.AQIHourlyBean> aqiHourlyBeanList) {
        mAQIHourlyBeanList = aqiHourlyBeanList;
    }

    @Override
    public int getItemCount() {
        return mAQIHourlyBeanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The input pattern uses hyphens in the time part as well, so a time of "14-30-00" is
        // shown as "14-30". Both formats are rebuilt on every bind.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH-mm");
        try {
            holder.mBinding.tvTime.setText(timeFormat.format(inputFormat.parse(mAQIHourlyBeanList.get(position).getData_time())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 汚染情況（優 良 軽度汚染 中度汚染 重度汚染 厳重汚染）
        if (mAQIHourlyBeanList.get(position).getAqi_level().contains("优")) {
            holder.mBinding.progressView.setProgressColor(R.color.aqi_level_1);
        } else if (mAQIHourlyBeanList.get(position).getAqi_level().contains("良")) {
            holder.mBinding.progressView.setProgressColor(R.color.aqi_level_2);
        } else if (mAQIHourlyBeanList.get(position).getAqi_level().contains("轻度")) {
            holder.mBinding.progressView.setProgressColor(R.color.aqi_level_3);
        } else if (mAQIHourlyBeanList.get(position).getAqi_level().contains("中度")) {
            holder.mBinding.progressView.setProgressColor(R.color.aqi_level_4);
        } else if (mAQIHourlyBeanList.get(position).getAqi_level().contains("重度")) {
            holder.mBinding.progressView.setProgressColor(R.color.aqi_level_5);
        } else if (mAQIHourlyBeanList.get(position).getAqi_level().contains("严重")) {
            holder.mBinding.progressView.setProgressColor(R.color.aqi_level_6);
        }
        holder.mBinding.progressView.setCurrentProgress(mAQIHourlyBeanList.get(position).getAqi());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aqi72hour, parent, false);
        return new ViewHolder(view);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        protected ItemAqi72hourBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is created once per holder and reused each time the row is recycled.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
