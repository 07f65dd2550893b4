/*
 * Shows one pollution source as a bottom sheet built from a PollutionBean passed in the fragment
 * arguments. onCreate unpacks the bean. onCreateDialog then attaches a PollutionBottomPresenter,
 * and initView fills the text rows and asks that presenter for nearby monitoring points around the
 * bean's lng and lat. The presenter answers through showArroudPoi, which reveals the hidden nearby
 * row with station counts. Tapping the sheet opens the details screen, tapping the nearby row
 * opens the surrounding map, and onDestroyView detaches the presenter.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.lorvirex.module_quality.data.entity.PollutionBean;
import com.lorvirex.module_quality.presenter.PollutionBottomContract;
import com.lorvirex.module_quality.presenter.PollutionBottomPresenter;
import com.lorvirex.module_quality.ui.MyAroundActivity;
import com.lorvirex.module_quality.ui.PollutionDetailsActivity;

public class PollutionBottomDialog extends DialogFragment implements View.OnClickListener, PollutionBottomContract.View {

	/**
	 * Bundle key under which newInstance stores the serialized bean and onCreate reads it back.
	 */
	public static final String DATA = "data";
	View view;
	TextView dialogPollutionName;
	TextView dialogPollutionType;
	TextView dialogPollutionControlLevel;
	TextView dialogPollutionOrgCode;
	TextView dialogPollutionLegalRepresentative;
	TextView dialogPollutionAddress;

	PollutionBean pollutionBean;
	NearbyBean nearbyBean;
	PollutionBottomPresenter presenter;

	TextView dialogPollutionArroud;

	/**
	 * initView dereferences pollutionBean, so the dialog needs a bean supplied here before it is
	 * shown.
	 */
	public static PollutionBottomDialog newInstance(PollutionBean pollutionBean) {
		PollutionBottomDialog dialog = new PollutionBottomDialog();
		Bundle bundle = new Bundle();
		bundle.putSerializable(DATA, pollutionBean);
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			pollutionBean = (PollutionBean) getArguments().getSerializable(DATA);
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// The presenter must be attached before initView runs, because initView ends with a
		// presenter request whose answer arrives in showArroudPoi.
		presenter = new PollutionBottomPresenter();
		presenter.attachView(this, getActivity());
		Dialog dialog = new Dialog(getActivity(), R.style.QualityBottomDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		view = LayoutInflater.from(getActivity()).inflate(R.layout.quality_dialog_pollution, null);
		// Clicks on the root of the sheet go to onClick, which opens the details screen for the
		// same bean.
		view.setOnClickListener(this);
		initView(view);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.setWindowAnimations(R.style.quality_animate_bottom_dialog);
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Full width, pinned to the bottom, a quarter of the display height: a 1920 px tall
		// display gives 480 px.
		lp.height = (int) (dm.heightPixels * 0.25);//设置dialog高度为屏幕的0.25
		window.setAttributes(lp);
		return dialog;
	}

	private void initView(View view) {
		dialogPollutionName = (TextView) view.findViewById(R.id.dialog_pollution_name);
		dialogPollutionType = (TextView) view.findViewById(R.id.dialog_pollution_type);
		dialogPollutionControlLevel = (TextView) view.findViewById(R.id.dialog_pollution_control_level);
		dialogPollutionOrgCode = (TextView) view.findViewById(R.id.dialog_pollution_org_code);
		dialogPollutionLegalRepresentative = (TextView) view.findViewById(R.id.dialog_pollution_legal_representative);
		dialogPollutionAddress = (TextView) view.findViewById(R.id.dialog_pollution_address);
		dialogPollutionArroud = (TextView) view.findViewById(R.id.dialog_pollution_arroud);
		// String concatenation renders a null value as the text "null" instead of throwing.
		dialogPollutionName.setText(pollutionBean.getCompanyName() + "");
		dialogPollutionType.setText("所属行业：" + pollutionBean.getIndustryNew());
		dialogPollutionControlLevel.setText("控制级别：" + pollutionBean.getControllevel());
		dialogPollutionOrgCode.setText("组织机构代码：" + pollutionBean.getOrganizationCode());
		dialogPollutionLegalRepresentative.setText("法人代表：" + pollutionBean.getLegalPerson());
		dialogPollutionAddress.setText("地址：" + pollutionBean.getAddress());

		// Stays hidden until showArroudPoi delivers counts; the error callbacks below do nothing,
		// so a failed request leaves it hidden.
		dialogPollutionArroud.setVisibility(View.GONE);
		dialogPollutionArroud.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyAroundActivity.startPollution(getActivity(), pollutionBean.getLng(), pollutionBean.getLat());
			}
		});
		// Radius and both coordinates go to the presenter as strings, the numbers converted by
		// concatenation.
		presenter.getArroudPoi("30", pollutionBean.getLng() + "", pollutionBean.getLat() + "");
	}

	@Override
	public void showErrorMsg(int code, String msg) {

	}

	@Override
	public void showFailsMsg(String msg) {

	}

	@Override
	public void onClick(View v) {
		PollutionDetailsActivity.start(getActivity(), pollutionBean);
	}

	/**
	 * Undoes the attachView from onCreateDialog; presenter is null if that method never ran.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (presenter != null) {
			presenter.detachView();
		}
	}

	@Override
	public void showArroudPoi(NearbyBean bean) {
		nearbyBean = bean;
		dialogPollutionArroud.setVisibility(View.VISIBLE);
		// A null list counts as zero: three air stations and a null water list give 空气监测站3 个，水质监测站
		// 0 个.
		int airStationCount = nearbyBean.getAirStation() != null ? nearbyBean.getAirStation().size() : 0;
		int waterPointCount = nearbyBean.getWaterPoint() != null ? nearbyBean.getWaterPoint().size() : 0;
		dialogPollutionArroud.setText("周边：空气监测站" + airStationCount + " 个，水质监测站 " + waterPointCount + " 个");
	}
}
