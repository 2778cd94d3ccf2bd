/*
 * Builds the home fragment binding from its inflated tree. mapBindings walks the tree once into a
 * nineteen-slot array, placing the eighteen views listed in sViewsWithIds in slots 1 to 18 and the
 * root ScrollView in slot 0. The private constructor casts each slot to the type the base
 * constructor expects, in the same order. No variables or observable fields exist, so the dirty
 * flag is set by invalidateAll and cleared by executeBindings with no view updates between.
 */
package com.welvitor.funnywalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import com.welvitor.funnywalk.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 18 follow the base constructor's parameter order, and each cast below reads
        // the slot of the same number; renumbering one entry without the other puts a view into
        // the wrong field or fails its cast.
        sViewsWithIds.put(R.id.iv_weather, 1);
        sViewsWithIds.put(R.id.linechart, 2);
        sViewsWithIds.put(R.id.tv_curr_step, 3);
        sViewsWithIds.put(R.id.tv_curr_time, 4);
        sViewsWithIds.put(R.id.tv_day, 5);
        sViewsWithIds.put(R.id.tv_distance, 6);
        sViewsWithIds.put(R.id.tv_energy, 7);
        sViewsWithIds.put(R.id.tv_finished, 8);
        sViewsWithIds.put(R.id.tv_min, 9);
        sViewsWithIds.put(R.id.tv_sel_day, 10);
        sViewsWithIds.put(R.id.tv_step_count, 11);
        sViewsWithIds.put(R.id.tv_target, 12);
        sViewsWithIds.put(R.id.tv_target_step, 13);
        sViewsWithIds.put(R.id.tv_tips, 14);
        sViewsWithIds.put(R.id.tv_today, 15);
        sViewsWithIds.put(R.id.tv_wan_cheng, 16);
        sViewsWithIds.put(R.id.tv_week, 17);
        sViewsWithIds.put(R.id.view_shape, 18);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 mapped views plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LineChart) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (View) bindings[18]
            );
        // The root is cast to ScrollView; a different root type throws ClassCastException here.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field and the root tag are assigned, to set the dirty bit and
        // schedule a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction onward, because the field starts with all bits set and
            // invalidateAll then leaves bit 0x1, until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in super), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
