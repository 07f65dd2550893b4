/*
 * Presents a right-side filter panel, full height and 80% of the screen width. In it the user
 * picks a control level from a radio group and one enterprise type from a wrapping chip list. Each
 * selection is written straight into controlType or entType, with null standing for the All
 * choice. The confirm button passes both values to the registered OnFilterChangerListener and
 * dismisses; cancel dismisses without reporting. The Dialog is cached in a field, so showing the
 * same fragment again reuses the built view and the choices already made.
 */
package com.lorvirex.module_quality.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.adapter.EntTypeAdapter;
import com.lorvirex.module_quality.data.entity.EntTypeBean;

import java.util.ArrayList;
import java.util.List;

public class PollutionFilterDialog extends DialogFragment implements EntTypeAdapter.OnItemCheckedChangeLisenter, RadioGroup.OnCheckedChangeListener, View.OnClickListener {
	View view;
	RadioButton dialogPollutionFilterControlTypeAll;
	RadioButton dialogPollutionFilterControlTypeGk;
	RadioButton dialogPollutionFilterControlTypeSk;
	RadioGroup dialogPollutionFilterControlTypeRg;
	RecyclerView entTypeRv;
	List<EntTypeBean> entTypeData;
	EntTypeAdapter entTypeAdapter;
	Button dialogPollutionFilterCancel;
	Button dialogPollutionFilterSure;
	/**
	 * Cached by onCreateDialog; once set, later calls return it unchanged.
	 */
	Dialog dialog;
	OnFilterChangerListener onFilterChangerListener;
	/**
	 * Null while All is selected, otherwise the chosen control level text; sent as is on confirm.
	 */
	String controlType;
	/**
	 * Null while the first All entry is selected, otherwise the type of the chosen item.
	 */
	String entType;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// Builds the window only the first time; reshowing this fragment instance returns the same
		// dialog with its previous selections.
		if (dialog == null) {
			dialog = new Dialog(getActivity(), R.style.QualityBottomDialog);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			view = LayoutInflater.from(getActivity()).inflate(R.layout.quality_dialog_pollution_filter, null);
			initView(view);
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(true);
			Window window = dialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			window.setBackgroundDrawableResource(android.R.color.transparent);
			window.setWindowAnimations(R.style.quality_animate_bottom_dialog);
			lp.gravity = Gravity.RIGHT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			// A 1080 px wide display gives an 864 px panel pinned to the right edge.
			lp.width = (int) (dm.widthPixels * 0.8);//设置dialog宽度为屏幕的0.8
			window.setAttributes(lp);

		}
		return dialog;
	}


	private void initView(View view) {
		entTypeRv = (RecyclerView) view.findViewById(R.id.dialog_pollution_filter_ent_type_rv);
		dialogPollutionFilterControlTypeAll = (RadioButton) view.findViewById(R.id.dialog_pollution_filter_control_type_all);
		dialogPollutionFilterControlTypeGk = (RadioButton) view.findViewById(R.id.dialog_pollution_filter_control_type_gk);
		dialogPollutionFilterControlTypeSk = (RadioButton) view.findViewById(R.id.dialog_pollution_filter_control_type_sk);
		dialogPollutionFilterControlTypeRg = (RadioGroup) view.findViewById(R.id.dialog_pollution_filter_control_type_rg);

		dialogPollutionFilterCancel = (Button) view.findViewById(R.id.dialog_pollution_filter_cancel);
		dialogPollutionFilterSure = (Button) view.findViewById(R.id.dialog_pollution_filter_sure);

		// Registered before the initial setChecked at the end of initView, so that call also runs
		// onCheckedChanged and leaves controlType null.
		dialogPollutionFilterControlTypeRg.setOnCheckedChangeListener(this);
		dialogPollutionFilterCancel.setOnClickListener(this);
		dialogPollutionFilterSure.setOnClickListener(this);
		entTypeData = new ArrayList<>();
		entTypeAdapter = new EntTypeAdapter(getActivity(), entTypeData);
		FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
		flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
		flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
		flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
		entTypeRv.setLayoutManager(flexboxLayoutManager);
		entTypeRv.setAdapter(entTypeAdapter);
		// Selections arrive in OnItemCheckedChangeLisenter as the adapter position.
		entTypeAdapter.setOnItemCheckedChangeLisenter(this);
		// Position 0 must stay the All entry, because OnItemCheckedChangeLisenter maps position 0
		// to no type filter; it is the only item created checked.
		entTypeData.add(new EntTypeBean("全部", true));
		entTypeData.add(new EntTypeBean("污水处理厂"));
		entTypeData.add(new EntTypeBean("医院"));
		entTypeData.add(new EntTypeBean("独立燃烧"));
		entTypeData.add(new EntTypeBean("火电企业"));
		entTypeData.add(new EntTypeBean("工业企业"));
		entTypeData.add(new EntTypeBean("住宿业、餐饮业"));
		entTypeData.add(new EntTypeBean("医疗废物处理厂"));
		entTypeData.add(new EntTypeBean("危险废物处理厂"));
		entTypeData.add(new EntTypeBean("垃圾处理厂"));
		entTypeData.add(new EntTypeBean("居民服务和其他服务业"));
		// Items are added after the list was handed to the adapter, so the adapter is told to
		// refresh once all of them are in place.
		entTypeAdapter.notifyDataSetChanged();
		dialogPollutionFilterControlTypeAll.setChecked(true);
	}

	@Override
	public void OnItemCheckedChangeLisenter(int position) {
		// Position 0 clears entType, while position 2 takes the type of the 医院 entry.
		if (position == 0) {
			entType = null;
		} else {
			entType = entTypeData.get(position).getType();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An id matching none of the three buttons leaves controlType as it was.
		if (checkedId == R.id.dialog_pollution_filter_control_type_all) {
			controlType = null;
		} else if (checkedId == R.id.dialog_pollution_filter_control_type_gk) {
			controlType = "国控";
		} else if (checkedId == R.id.dialog_pollution_filter_control_type_sk) {
			controlType = "省控";
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.dialog_pollution_filter_cancel) {
			dismiss();
		} else if (id == R.id.dialog_pollution_filter_sure) {
			// With no listener registered, confirming only dismisses the panel.
			if (onFilterChangerListener != null) {
				onFilterChangerListener.onFilterChangerListener(controlType, entType);
			}
			dismiss();
		}
	}

	/**
	 * Must be set before the user confirms; only the most recent listener is kept.
	 */
	public void setOnFilterChangerListener(OnFilterChangerListener onFilterChangerListener) {
		this.onFilterChangerListener = onFilterChangerListener;
	}

	/**
	 * Receives the chosen control level and enterprise type, either of which is null when All is
	 * chosen.
	 */
	public interface OnFilterChangerListener {
		void onFilterChangerListener(String controlType, String entType);
	}
}
