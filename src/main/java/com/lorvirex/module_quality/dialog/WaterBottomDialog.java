/*
 * Shows a water monitoring point as a bottom sheet whose contents come entirely from string and
 * double arguments. The two factories write the same keys and differ only in the DRINKING flag,
 * which later decides which WaterDetailsActivity entry a tap opens. onCreate unpacks the
 * arguments, and onCreateDialog attaches a WaterPollutionPresenter and builds a quarter-height
 * window. initView then fills the rows, colours the card through switchWaterLevel and asks the
 * presenter for nearby data. showNearby replaces the argument-supplied nearby count with the size
 * of the returned pollution source list.
 */
package com.lorvirex.module_quality.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.lorvirex.module_quality.presenter.AroundPollutionContract;
import com.lorvirex.module_quality.presenter.WaterPollutionPresenter;
import com.lorvirex.module_quality.ui.WaterDetailsActivity;

import java.util.List;

public class WaterBottomDialog extends DialogFragment implements View.OnClickListener, AroundPollutionContract.View {

	public static final String POINT_NAME = "POINT_NAME";
	public static final String ADDRESS = "address";
	public static final String POLLUTANTS = "pollutants";
	public static final String POLLUTANT_NUM = "pollutantsNum";
	public static final String LEVEL = "level";
	public static final String DATE = "date";
	/**
	 * Present only in bundles from newDrinkingInstance; onCreate reads it with a false default.
	 */
	public static final String DRINKING = "DRINKING";
	public static final String LNT = "lnt";
	public static final String LON = "lon";
	View view;
	TextView dialogWaterLevel;
	CardView dialogWaterCard;
	TextView dialogWaterStationName;
	TextView dialogWaterStandard;
	TextView dialogWaterDate;
	TextView dialogWaterPollutant;
	TextView dialogWaterAround;
	WaterPollutionPresenter presenter;
	String pointName;
	String level;
	String date;
	String pollutants;
	String pollutantsNum;
	String address;
	boolean isDrinking;
	double lon;
	double lnt;

	/**
	 * Leaves DRINKING unset, so isDrinking reads as false and a tap opens the regular details
	 * screen.
	 */
	public static WaterBottomDialog newInstance(String pointName, String address, String level, String pollutants, String pollutantsNum, String date, double lon, double lnt) {
		WaterBottomDialog dialog = new WaterBottomDialog();
		Bundle bundle = new Bundle();
		bundle.putString(POINT_NAME, pointName);
		bundle.putString(LEVEL, level);
		bundle.putString(DATE, date);
		bundle.putString(POLLUTANTS, pollutants);
		bundle.putString(POLLUTANT_NUM, pollutantsNum);
		bundle.putString(ADDRESS, address);
		bundle.putDouble(LON, lon);
		bundle.putDouble(LNT, lnt);
		dialog.setArguments(bundle);
		return dialog;
	}

	/**
	 * Same arguments as newInstance plus DRINKING set to true, which routes a tap to
	 * startDrinking.
	 */
	public static WaterBottomDialog newDrinkingInstance(String pointName, String address, String level, String pollutants, String pollutantsNum, String date, double lon, double lnt) {
		WaterBottomDialog dialog = new WaterBottomDialog();
		Bundle bundle = new Bundle();
		bundle.putString(POINT_NAME, pointName);
		bundle.putString(LEVEL, level);
		bundle.putString(DATE, date);
		bundle.putString(POLLUTANTS, pollutants);
		bundle.putString(POLLUTANT_NUM, pollutantsNum);
		bundle.putString(ADDRESS, address);
		bundle.putDouble(LON, lon);
		bundle.putDouble(LNT, lnt);
		bundle.putBoolean(DRINKING, true);
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the strings stay null and lon and lnt stay 0.0; missing double keys
		// also read as 0.0.
		if (getArguments() != null) {
			pointName = getArguments().getString(POINT_NAME);
			level = getArguments().getString(LEVEL);
			date = getArguments().getString(DATE);
			pollutants = getArguments().getString(POLLUTANTS);
			address = getArguments().getString(ADDRESS);
			pollutantsNum = getArguments().getString(POLLUTANT_NUM);
			lon = getArguments().getDouble(LON);
			lnt = getArguments().getDouble(LNT);
			isDrinking = getArguments().getBoolean(DRINKING, false);
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		presenter = new WaterPollutionPresenter();
		// Attached before initView, which issues getNearby and expects showNearby to reach this
		// fragment.
		presenter.attachView(this, getActivity());
		Dialog dialog = new Dialog(getActivity(), R.style.QualityBottomDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		view = LayoutInflater.from(getActivity()).inflate(R.layout.quality_dialog_water, null);
		// A tap anywhere on the sheet goes to onClick.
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
		// A 1920 px tall display gives a 480 px sheet spanning the full width.
		lp.height = (int) (dm.heightPixels * 0.25);//设置dialog高度为屏幕的0.25
		window.setAttributes(lp);
		return dialog;
	}

	private void initView(View view) {
		dialogWaterLevel = (TextView) view.findViewById(R.id.dialog_water_level);
		dialogWaterCard = (CardView) view.findViewById(R.id.dialog_water_card);
		dialogWaterStationName = (TextView) view.findViewById(R.id.dialog_water_station_name);
		dialogWaterStandard = (TextView) view.findViewById(R.id.dialog_water_standard);
		dialogWaterDate = (TextView) view.findViewById(R.id.dialog_water_date);
		dialogWaterPollutant = (TextView) view.findViewById(R.id.dialog_water_pollutant);
		dialogWaterAround = (TextView) view.findViewById(R.id.dialog_water_around);
		dialogWaterStationName.setText(pointName + "");

		// An empty level keeps whatever the layout shows, and switchWaterLevel then leaves the
		// standard text and card colour untouched as well.
		if (!TextUtils.isEmpty(level)) {
			dialogWaterLevel.setText(level + " 级");
		}
		if (!TextUtils.isEmpty(date))
			dialogWaterDate.setText("监测时间：" + date);
		// Without pollutants the row is hidden rather than left blank.
		if (!TextUtils.isEmpty(pollutants)) {
			dialogWaterPollutant.setText("主要污染物：" + pollutants);
		} else {
			dialogWaterPollutant.setVisibility(View.GONE);
		}
		switchWaterLevel(level, dialogWaterStandard);
		// The starting text uses the count passed in, so "4" gives 污染源 4个; an empty count hides
		// the row until showNearby reveals it.
		dialogWaterAround.setText("周边：周边30公里 国控 污染源 " + pollutantsNum + "个");
		if (TextUtils.isEmpty(pollutantsNum)) {
			dialogWaterAround.setVisibility(View.GONE);
		}

		// Passes lnt before lon, with a radius of "30" as text; the views that showNearby writes
		// to are already bound at this point.
		presenter.getNearby(lnt, lon, "30");

	}


	// Shows the compliance text and card colour for a water quality class
	private void switchWaterLevel(String waterStandard, TextView textView) {
		// Case labels are Roman numeral characters, so a value such as ASCII "III" or "3" reaches
		// default, which writes the -- text but keeps the card's existing colour.
		if (!TextUtils.isEmpty(waterStandard)) {
			switch (waterStandard) {
				// Classes Ⅰ to Ⅲ count as compliant, each with its own colour; Ⅳ and above, and
				// 劣Ⅴ, are non-compliant.
				case "Ⅰ":
					textView.setText("达标情况：达标");
					dialogWaterCard.setCardBackgroundColor(Color.parseColor("#3DC6F0"));
					break;
				case "Ⅱ":
					textView.setText("达标情况：达标");
					dialogWaterCard.setCardBackgroundColor(Color.parseColor("#67B94A"));
					break;
				case "Ⅲ":
					textView.setText("达标情况：达标");
					dialogWaterCard.setCardBackgroundColor(Color.parseColor("#F1E83A"));
					break;
				case "Ⅳ":
					textView.setText("达标情况：不达标");
					dialogWaterCard.setCardBackgroundColor(Color.parseColor("#F49531"));
					break;
				// Ⅴ through Ⅹ share the same red as 劣Ⅴ.
				case "Ⅴ":
				case "Ⅵ":
				case "Ⅶ":
				case "Ⅷ":
				case "Ⅸ":
				case "Ⅹ":
					textView.setText("达标情况：不达标");
					dialogWaterCard.setCardBackgroundColor(Color.parseColor("#EB232D"));
					break;
				case "劣Ⅴ":
					textView.setText("达标情况：不达标");
					dialogWaterCard.setCardBackgroundColor(Color.parseColor("#EB232D"));
					break;
				default:
					textView.setText("达标情况： -- ");
					break;
			}

		}
	}

	@Override
	public void onClick(View v) {
		// The nearby count is not forwarded; only the point data from the arguments reaches the
		// details screen.
		if (isDrinking) {
			WaterDetailsActivity.startDrinking(getActivity(), pointName, address, level, pollutants, date, lon, lnt);
		} else {
			WaterDetailsActivity.start(getActivity(), pointName, address, level, pollutants, date, lon, lnt);
		}
	}


	@Override
	public void showNearby(NearbyBean bean) {
		// A null bean or null list keeps the starting text. Otherwise the fresh count overwrites
		// it, so five sources give 污染源 5个, and the row is shown even if an empty pollutantsNum hid
		// it.
		if (bean != null) {
			List<?> pollutionSource = bean.getPollutionSource();
			if (pollutionSource != null) {
				dialogWaterAround.setText("周边：周边30公里 国控 污染源 " + pollutionSource.size() + "个");
				dialogWaterAround.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Both failure callbacks do nothing, so the sheet keeps the argument-supplied nearby text.
	 */
	@Override
	public void showErrorMsg(int code, String msg) {

	}

	@Override
	public void showFailsMsg(String msg) {

	}

	/**
	 * Releases the presenter attached in onCreateDialog; it is null if that method never ran.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (presenter != null)
			presenter.detachView();
	}
}
