package com.welvitor.funnywalk;

import android.app.Application;

import com.welvitor.funnywalk.data.SaveInfoStore;
import com.welvitor.funnywalk.model.LocationModel;
import com.welvitor.funnywalk.util.MmkvStore;
import com.welvitor.funnywalk.util.ToastUtil;

/**
 * Prepares the stores and the toast helper before any screen runs, and holds the located city.
 * The location model starts empty, so readers get null fields rather than a null model until a
 * fix replaces it.
 */
public class MainApplication extends Application {
    private static MainApplication instance;

    private LocationModel locationModel = new LocationModel();

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        MmkvStore.init(this);
        SaveInfoStore.init(this);
        ToastUtil.init(this);
    }

    public LocationModel getLocationModel() {
        return locationModel;
    }

    public void setLocationModel(LocationModel locationModel) {
        this.locationModel = locationModel;
    }
}
