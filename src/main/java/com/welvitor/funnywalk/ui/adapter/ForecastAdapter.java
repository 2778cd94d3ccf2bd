/*
 * Shows a daily weather forecast in item_forecast rows, at most three of them, each with a
 * relative day label, a short date, a temperature range, the air level, the weather text and an
 * animated weather icon. The adapter keeps the list reference given to its constructor and reads
 * it on every bind.
 */
package com.welvitor.funnywalk.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.databinding.ItemForecastBinding;
import com.welvitor.funnywalk.model.aqi.DaysWeatherRep;

import java.util.ArrayList;
import java.util.List;

/**
 * description：天气预报（最多显示三天）
 */

public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ViewHolder> {

    private static final String TAG = "ForecastAdapter";

    private List<DaysWeatherRep.WeatherForecastData> mList = new ArrayList<>();

    public ForecastAdapter(List<DaysWeatherRep.WeatherForecastData> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three, matching the three day labels set in onBindViewHolder;
        // further entries in the list are never shown.
        if (mList.size() <= 3) {
            return mList.size();
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == 0)
            holder.mBinding.tvDate.setText("今天");
        else if (position == 1) {
            holder.mBinding.tvDate.setText("明天");
        } else if (position == 2) {
            holder.mBinding.tvDate.setText("后天");
        }
        try {
            // Keeps the last five characters of the date, so a "yyyy-MM-dd" value yields "MM-dd".
            // A date shorter than five characters throws, which is caught and leaves the previous
            // text.
            holder.mBinding.tvDate1.setText(mList.get(position).getDate().substring(mList.get(position).getDate().length() - 5, mList.get(position).getDate().length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows tem2 first and tem1 second, so tem2 "18" and tem1 "26" display as "18°~26°".
        holder.mBinding.tvTem.setText(mList.get(position).getTem2() + "°~" + mList.get(position).getTem1() + "°");
        // Strips "污染" from the level text, so "轻度污染" displays as "轻度".
        holder.mBinding.tvAqi.setText(mList.get(position).getAir_level().replace("污染",""));
        holder.mBinding.tvSkycon.setText(mList.get(position).getWea());
        setImage(mList.get(position).getWea_img(),holder.mBinding.ivSkycon);
    }
    /**
     * Maps the wea_img code to an animated drawable, falling back to weather_qing for unknown
     * codes. Every drawable used here must be an AnimationDrawable, because the result is cast to
     * that type and then started.
     */
    private void setImage(String path, ImageView imageView) {
        switch (path) {
            case "qing":
                imageView.setImageResource(R.drawable.weather_qing);
                break;
            case "yun":
                imageView.setImageResource(R.drawable.weather_yun);
                break;
            case "yu":
                imageView.setImageResource(R.drawable.weather_yu);
                break;
            case "yin":
                imageView.setImageResource(R.drawable.weather_yin);
                break;
            case "lei":
                imageView.setImageResource(R.drawable.weather_lei);
                break;
            case "xue":
                imageView.setImageResource(R.drawable.weather_xue);
                break;
            case "wu":
                imageView.setImageResource(R.drawable.weather_wu);
                break;
            case "mai":
                imageView.setImageResource(R.drawable.weather_mai);
                break;
            default:
                imageView.setImageResource(R.drawable.weather_qing);
        }
        ((AnimationDrawable) imageView.getDrawable()).start();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forecast, parent, false);
        return new ViewHolder(view);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        protected ItemForecastBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is created once per holder and reused on each rebind.
            mBinding = DataBindingUtil.bind(itemView);

        }
    }
}
