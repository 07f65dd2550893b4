/*
 * Lets the user pick a search range and which of three categories (air, water, pollution) to show,
 * in a panel docked to the right edge and covering 80% of the screen width. Radio and checkbox
 * callbacks keep the range string and three flags up to date as the user taps. The confirm button
 * hands those current values to the registered OnFilterChangerListener and closes the panel, while
 * cancel only closes it. The Dialog is built once and kept in a field, so reopening the same
 * fragment instance shows the earlier selections.
 */
package com.lorvirex.module_quality.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorvirex.module_quality.R;

public class NearbyFilterDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    RadioButton dialogNearbyFilterRange10,dialogNearbyFilterRange20,dialogNearbyFilterRange30;
    RadioGroup dialogNearbyFilterRangeRg;
    CheckBox dialogNearbyFilterTypeAir,dialogNearbyFilterTypeWater,dialogNearbyFilterTypePollution;
    Button dialogNearbyFilterCancel,dialogNearbyFilterSure;

    View view;

     /**
      * onCreateDialog caches the Dialog here; once it is set, later calls skip the whole build and
      * return this same object.
      */
     Dialog dialog;

    OnFilterChangerListener onFilterChangerListener;

    /**
     * These defaults match the initial checks made in initView: range 10 and all three categories
     * on.
     */
    String range = "10";
    boolean isShowAir = true;
    boolean isShowWater = true;
    boolean isShowPollition = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.QualityBottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            view = LayoutInflater.from(getActivity()).inflate(R.layout.quality_dialog_nearby_filter, null);

            initView(view);


            dialog.setContentView(view);

            dialog.setCanceledOnTouchOutside(true);


            Window window = dialog.getWindow();

            WindowManager.LayoutParams wl = window.getAttributes();

            window.setBackgroundDrawableResource(android.R.color.transparent);

            window.setWindowAnimations(R.style.quality_animate_bottom_dialog);

            wl.gravity = Gravity.RIGHT;
            wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is 80% of the display width; for example, a display 1080 px wide gives
            // (int)(1080 * 0.8) = 864 px. The height fills the screen.
            wl.width = (int) (displayMetrics.widthPixels * 0.8);

            window.setAttributes(wl);
        }
        return dialog;
    }

    private void initView(View view) {
        dialogNearbyFilterRange10 = view.findViewById(R.id.dialog_nearby_filter_range_10);
        dialogNearbyFilterRange20 = view.findViewById(R.id.dialog_nearby_filter_range_20);
        dialogNearbyFilterRange30 = view.findViewById(R.id.dialog_nearby_filter_range_30);
        dialogNearbyFilterRangeRg = view.findViewById(R.id.dialog_nearby_filter_range_rg);
        dialogNearbyFilterTypeAir = view.findViewById(R.id.dialog_nearby_filter_type_air);
        dialogNearbyFilterTypeWater = view.findViewById(R.id.dialog_nearby_filter_type_water);
        dialogNearbyFilterTypePollution = view.findViewById(R.id.dialog_nearby_filter_type_pollution);
        dialogNearbyFilterCancel = view.findViewById(R.id.dialog_nearby_filter_cancel);
        dialogNearbyFilterSure = view.findViewById(R.id.dialog_nearby_filter_sure);

        // Listeners are attached before the initial setChecked calls, so those calls also run
        // through onCheckedChanged and write the default values into range and the flags.
        dialogNearbyFilterRangeRg.setOnCheckedChangeListener(this);
        dialogNearbyFilterTypeAir.setOnCheckedChangeListener(this);
        dialogNearbyFilterTypeWater.setOnCheckedChangeListener(this);
        dialogNearbyFilterTypePollution.setOnCheckedChangeListener(this);


        dialogNearbyFilterRange10.setChecked(true);
        dialogNearbyFilterTypeAir.setChecked(true);
        dialogNearbyFilterTypeWater.setChecked(true);
        dialogNearbyFilterTypePollution.setChecked(true);

        dialogNearbyFilterCancel.setOnClickListener(this);
        dialogNearbyFilterSure.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The range is kept as the text "10", "20" or "30"; any other id leaves the previous value
        // in place.
        if (checkedId == R.id.dialog_nearby_filter_range_10)
            range = "10";
        else if (checkedId == R.id.dialog_nearby_filter_range_20)
            range = "20";
        else if (checkedId == R.id.dialog_nearby_filter_range_30)
            range = "30";
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One handler serves all three checkboxes and tells them apart by view id.
        int id = buttonView.getId();
        if (id == R.id.dialog_nearby_filter_type_air)
            this.isShowAir = isChecked;
        else if (id == R.id.dialog_nearby_filter_type_water)
            this.isShowWater = isChecked;
        else if (id == R.id.dialog_nearby_filter_type_pollution)
            this.isShowPollition = isChecked;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel does not roll back the fields, so choices toggled before cancelling are still
        // reported by a later confirm on the same instance.
        if (id == R.id.dialog_nearby_filter_cancel)
            dismiss();
        else if (id == R.id.dialog_nearby_filter_sure) {
            // Without a registered listener, the confirm button still dismisses the panel and the
            // selection is reported nowhere.
            if (onFilterChangerListener != null){
                onFilterChangerListener.onFilterChangerListener(range,isShowAir,isShowWater,isShowPollition);
            }
            dismiss();
        }
    }

    /**
     * The listener must be set before the user confirms for the choice to be delivered. Only one
     * listener is held, and a new one replaces the old.
     */
    public void setOnFilterChangerListener(OnFilterChangerListener onFilterChangerListener) {
        this.onFilterChangerListener = onFilterChangerListener;
    }

     /**
      * Receives the range text and one flag per category, in air, water, pollution order.
      */
     public interface OnFilterChangerListener{
         void onFilterChangerListener(String range,boolean isShowAir,boolean isShowWater,boolean isShowPollution);
     }
}
