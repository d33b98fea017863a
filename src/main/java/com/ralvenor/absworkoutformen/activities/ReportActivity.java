/*
 * Builds a report screen showing the total workouts and estimated calories from stored plan
 * percentages, a horizontal bar chart, markers for each weekday, and the user's last saved weight.
 * onCreate binds the views, sets up ads and the session, fills in the counts, configures and fills
 * the chart, then refreshes the weekday markers and the weight display. State is shared with other
 * screens through UserSessionManager preferences: this screen reads workout, weekday, weight and
 * date values, and the weight dialog writes the weight and day back. onResume re-reads the weekday
 * counts, so they are up to date after returning from HistoryActivity.
 */
package com.ralvenor.absworkoutformen.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.database.DatabaseOperations;
import com.ralvenor.absworkoutformen.model.WorkoutData;
import com.ralvenor.absworkoutformen.sessionmanager.UserSessionManager;
import com.ralvenor.absworkoutformen.utils.SharedPrefernceUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * The activity registers itself with the bar chart in setGraph, so bar taps arrive at
 * onValueSelected and onNothingSelected.
 */
public class ReportActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    /**
     * Bound in setContent, then styled in setGraph and filled by setData, so it must be bound
     * before either of those runs.
     */
    private HorizontalBarChart chart;
    /**
     * Both typefaces are loaded from assets in setCode, and only tfLight is applied to the chart
     * axes and value text, so setCode has to run before setGraph.
     */
    protected Typeface tfRegular;
    protected Typeface tfLight;
    private DatabaseOperations databaseO;
    private View mChart;
    private List<WorkoutData> workoutDataList;
    private LinearLayout lenear_day_history;
    /**
     * Created in setCode. getWeight, getDaycount and the weight dialog all read or write
     * preferences through it, so none of them may run before setCode.
     */
    private UserSessionManager session;
    private ImageView img_backsettings;
    private ImageView img_radio_thur, img_radio_sunday, img_radio_monday, img_radio_tus, img_radio_friday, img_radio_sat, img_radio_wen;
    private ImageView img_weight_plus;
    private TextView txt_workout_count, txt_kcal_report_count;
    private TextView txt_sunday_count, txt_monday_count, txt_tuesday_count, txt_wedsday_count, txt_thursday_count, txt_friday_count, txt_satruday_count;
    private TextView txt_sunday, txt_monday, txt_tuesday, txt_wedsday, txt_thursday, txt_friday, txt_satruday;
    public double amount = 0;
    /**
     * Starts as "50" and is overwritten by the weight field text after every edit in the weight
     * dialog, including an empty string when the field is cleared.
     */
    private String weightuser = "50";
    /**
     * A single rectangle reused by every onValueSelected call so that tapping bars does not
     * allocate; its contents are overwritten on each selection.
     */
    private final RectF mOnValueSelectedRectF = new RectF();
    private TextView txtName;
    private int[] mMonth = new int[]{
            1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30
    };
    private TextView txt_currunt_wcount, txt_currunt_heeghtcount, txt_currunt_weight;
    private TextView txt_weightdot, txt_daysdot;
    private ImageView imgdot;
    private TextView txt_record;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters. setContent binds the views that every later step writes to.
        // setCode creates the session and loads tfLight, which setGraph, getDaycount and getWeight
        // need. getDaycount runs again from onResume right after this on first start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        setContent();
        setCode();
        setOnClick();
        setGraph();
        getDaycount();
        getWeight();
    }

    /**
     * Reads the stored "weight". If a value exists, it is copied into the three weight views and
     * the dot label, the stored "date" goes to the day label, and the dot turns pink. Otherwise
     * all five labels are blanked and the dot turns black.
     */
    private void getWeight() {

        String weightsession = null;
        // If the preference read throws, the error is only printed and weightsession stays null,
        // so the screen falls through to the blank, black-dot branch below.
        try {
            weightsession = session.get_single_pref_data("weight");

            Log.e("weightsession", "" + weightsession);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // The outer try covers the second preference read and the resource lookups. If one of them
        // throws, the views written before it keep their new text.
        try {
            if (weightsession != null) {

                txt_currunt_wcount.setText(weightsession);
                txt_currunt_heeghtcount.setText(weightsession);
                txt_currunt_weight.setText(weightsession);
                txt_weightdot.setText(weightsession);
                // The day label shows the stored "date" value exactly as saved. The weight dialog
                // saves curruntdate, the two-digit day of the month, alongside the weight.
                txt_daysdot.setText(session.get_single_pref_data("date")
                );
                imgdot.setBackgroundColor(getResources().getColor(R.color.appcolorpink));
            } else {
                txt_currunt_wcount.setText("");
                txt_currunt_heeghtcount.setText("");
                txt_currunt_weight.setText("");
                txt_weightdot.setText("");
                txt_daysdot.setText("");
                imgdot.setBackgroundColor(getResources().getColor(R.color.black));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the chart's look, axes and legend, then fills it once through setData. It runs
     * only from onCreate.
     */
    private void setGraph() {
        chart.setOnChartValueSelectedListener(this);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);

        chart.getDescription().setEnabled(false);

        // Value labels are drawn only while the visible entry count stays under this limit;
        // setData adds 10 entries, so labels appear above the bars.
        chart.setMaxVisibleValueCount(50);

        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // setData places bars at x = 0, 5, 10 … 45, so a granularity of 10 keeps axis labels at
        // least 10 apart, roughly one label for every other bar.
        xAxis.setGranularity(10f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(tfLight);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        // Both value axes start at 0, as setData produces values from 0 up to 2.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTypeface(tfLight);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        // Pads the x range by half a bar width at each end, so the bars at x 0 and 45, each 1 unit
        // wide, are not clipped at the chart edges.
        chart.setFitBars(true);
        // Bars grow vertically from the axis over 2500 milliseconds when the screen first opens.
        chart.animateY(2500);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
        // Ten entries with heights drawn at random from 0 up to 2, matching the zero axis minimum
        // set above.
        setData(10, 2f);


    }

    /**
     * Binds every view the other methods use and sets the header title. It must be the first step
     * in onCreate, because each later step writes to these fields.
     */
    private void setContent() {
        img_weight_plus = findViewById(R.id.img_weight_plus);
        txt_currunt_heeghtcount = findViewById(R.id.txt_currunt_heeghtcount);
        txt_currunt_wcount = findViewById(R.id.txt_currunt_wcount);
        txt_currunt_weight = findViewById(R.id.txt_currunt_weight);
        chart = findViewById(R.id.chart1);

        txt_record = findViewById(R.id.txt_record);
        lenear_day_history = findViewById(R.id.lenear_day_history);
        img_backsettings = findViewById(R.id.img_backsettings);
        txtName = findViewById(R.id.txtName);
        txtName.setText("Report");
        img_radio_thur = findViewById(R.id.img_radio_thur);
        img_radio_sunday = findViewById(R.id.img_radio_sunday);
        img_radio_monday = findViewById(R.id.img_radio_monday);
        img_radio_tus = findViewById(R.id.img_radio_tus);
        img_radio_friday = findViewById(R.id.img_radio_friday);
        img_radio_sat = findViewById(R.id.img_radio_sat);
        img_radio_wen = findViewById(R.id.img_radio_wen);
        txt_workout_count = findViewById(R.id.txt_workout_count);
        txt_kcal_report_count = findViewById(R.id.txt_kcal_report_count);
        txt_sunday = findViewById(R.id.txt_sunday);
        txt_monday = findViewById(R.id.txt_monday);
        txt_tuesday = findViewById(R.id.txt_tus);
        txt_wedsday = findViewById(R.id.txt_wen);
        txt_thursday = findViewById(R.id.txt_thur);
        txt_friday = findViewById(R.id.txt_friday);
        txt_satruday = findViewById(R.id.txt_sat);
        txt_sunday_count = findViewById(R.id.txt_sunday_count);
        txt_monday_count = findViewById(R.id.txt_monday_count);
        txt_tuesday_count = findViewById(R.id.txt_tus_count);
        txt_wedsday_count = findViewById(R.id.txt_wen_count);
        txt_thursday_count = findViewById(R.id.txt_thur_count);
        txt_friday_count = findViewById(R.id.txt_friday_count);
        txt_satruday_count = findViewById(R.id.txt_sat_count);

        txt_weightdot = findViewById(R.id.txt_weightdot);
        txt_daysdot = findViewById(R.id.txt_daysdot);
        imgdot = findViewById(R.id.imgdot);
    }


    /**
     * Shifts the current time by the given number of days and formats the result with the given
     * pattern. For example, -1 with "dd-MM-yyyy" gives yesterday; adding to DAY_OF_YEAR rolls over
     * into the previous month or year when needed. A new formatter is built for each call, using
     * the default locale.
     */
    public static String getCalculatedDate(String dateFormat, int days) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat(dateFormat);
        cal.add(Calendar.DAY_OF_YEAR, days);
        return s.format(new Date(cal.getTimeInMillis()));
    }


    /**
     * Back finishes the activity. The plus icon opens the weight dialog. Both the history row and
     * the record text open HistoryActivity, and onResume refreshes the weekday counts on return.
     */
    private void setOnClick() {
        img_backsettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                getActivity().finish();
            }
        });

        img_weight_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeightDialog();
            }
        });
        lenear_day_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                startActivity(intent);
            }
        });
        txt_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Only one of these two banners is created, chosen in setAdmodbannerAds by the stored ads
     * status; the other stays null.
     */
    com.google.android.gms.ads.AdView mAdView;
    private AdView adView;
    SharedPrefernceUtility sharedPrefernceUtility;

    /**
     * Loads the ad banner, database, typefaces and session, then shows the total workouts and
     * calories built from the stored plan percentages. It must run before setGraph, getDaycount
     * and getWeight.
     */
    private void setCode() {
        setAdmodbannerAds();
        databaseO = new DatabaseOperations(this);
        tfRegular = Typeface.createFromAsset(getAssets(), "EuclidFlex-Regular.otf");
        tfLight = Typeface.createFromAsset(getAssets(), "EuclidFlex-RegularItalic.otf");
        session = new UserSessionManager(this);
        String workouts1 = "";
        String workouts2 = "";
        String workouts3 = "";
        // A value with a decimal point keeps only its whole part, so "12.5%" counts as 12.
        if ((session.get_single_pref_data("workout1")).contains(".")) {
            workouts1 = (session.get_single_pref_data("workout1")).substring(0, (session.get_single_pref_data("workout1")).indexOf("."));

        } else {
            workouts1 = (session.get_single_pref_data("workout1")).replace("%", "");
        }
        // Plan 2 is read only when screen 2 is enabled. Otherwise workouts2 stays empty, and the
        // branches below that use it are never taken.
        if (session.isScreen2()) {
            if ((session.get_single_pref_data("workout2")).contains(".")) {
                workouts2 = (session.get_single_pref_data("workout2")).substring(0, (session.get_single_pref_data("workout2")).indexOf("."));

            } else {
                workouts2 = (session.get_single_pref_data("workout2")).replace("%", "");
            }

        }
        // Same reading rule for plan 3, which is read only when screen 3 is enabled.
        if (session.isScreen3()) {
            if ((session.get_single_pref_data("workout3")).contains(".")) {
                workouts3 = (session.get_single_pref_data("workout3")).substring(0, (session.get_single_pref_data("workout3")).indexOf("."));

            } else {
                workouts3 = (session.get_single_pref_data("workout3")).replace("%", "");
            }

        }


        // Each value that is used must be a plain integer once "%" is removed, because
        // Integer.parseInt throws on anything else. If either used value is empty,
        // the counts keep their layout text. If neither screen 2 nor screen 3 is enabled, plan 1
        // alone is counted.
        if (session.isScreen2() && session.isScreen3()) {

            if (workouts1.equalsIgnoreCase("") || workouts2.equalsIgnoreCase("") || workouts3.equalsIgnoreCase("")) {

            } else {
                // Example: "40", "25" and "10" give 75 workouts, and at 4 kcal each the calorie
                // text becomes 300.
                int workoutCount = Integer.parseInt(workouts1) + Integer.parseInt(workouts2) + Integer.parseInt(workouts3);
                txt_workout_count.setText(workoutCount + "");

                int kcalBurned = workoutCount * 4;


                txt_kcal_report_count.setText(kcalBurned + "");

            }
        } else if (session.isScreen2() && !session.isScreen3()) {
            // Screen 2 only: plans 1 and 2 are summed. An empty value leaves both texts unchanged.
            if (workouts1.equalsIgnoreCase("") || workouts2.equalsIgnoreCase("")) {

            } else {
                int workoutCount = Integer.parseInt(workouts1) + Integer.parseInt(workouts2);
                txt_workout_count.setText(workoutCount + "");
                int kcalBurned = workoutCount * 4;
                txt_kcal_report_count.setText(kcalBurned + "");
            }
        } else if (!session.isScreen2() && session.isScreen3()) {
            // Screen 3 only: plans 1 and 3 are summed, with the same empty-value rule.
            if (workouts1.equalsIgnoreCase("") || workouts3.equalsIgnoreCase("")) {

            } else {


                int workoutCount = Integer.parseInt(workouts1) + Integer.parseInt(workouts3);
                txt_workout_count.setText(workoutCount + "");

                int kcalBurned = workoutCount * 4;


                txt_kcal_report_count.setText(kcalBurned + "");

            }
        } else if (!workouts1.equalsIgnoreCase("")) {
            int workoutCount = Integer.parseInt(workouts1);
            txt_workout_count.setText(workoutCount + "");
            txt_kcal_report_count.setText(workoutCount * 4 + "");
        }
    }

    /**
     * Picks the banner by the stored ads status: "0" adds a Google banner and "1" adds a Facebook
     * banner, each using the unit id stored in preferences. Any other value adds nothing, so the
     * ad_view container stays empty.
     */
    private void setAdmodbannerAds() {
        sharedPrefernceUtility=new SharedPrefernceUtility(this);
        LinearLayout linearLayout = findViewById(R.id.ad_view);
        if (sharedPrefernceUtility.getAdsStaus().equals("0")) {




            mAdView = new com.google.android.gms.ads.AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(sharedPrefernceUtility.getbannerid());

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            linearLayout.addView(mAdView);
        } else if (sharedPrefernceUtility.getAdsStaus().equals("1")) {

            adView = new AdView(this, sharedPrefernceUtility.getFBbannerid(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            linearLayout.addView(adView);
            adView.loadAd();
        }
    }

    /**
     * Returns the activity itself, so the anonymous listeners can pass it as a Context or call
     * finish without writing ReportActivity.this.
     */
    private ReportActivity getActivity() {
        return this;
    }

    /**
     * Opens a full-screen dialog for entering a weight. On OK, a non-empty entry is shown in the
     * weight views with today's day number, then saved to the session so that getWeight shows it
     * next time.
     */
    private void showWeightDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.raw_custom_dialog);
        dialog.setTitle("");


        final EditText edt_height = dialog.findViewById(R.id.edt_height);
        final EditText edt_weight = dialog.findViewById(R.id.edt_weight);
        // Keeps weightuser in step with the weight field after every change, including deletions.
        edt_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                weightuser = edt_weight.getText().toString();
            }
        });


        Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);


        // Sizes the dialog window to the full display width and height, so it covers the whole
        // screen.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        dialog.getWindow().setLayout(width, height);


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field shows a toast, but the dialog is still dismissed below, so the
                // user must reopen it. Non-empty text is not checked for being numeric; it is
                // shown and saved exactly as typed.
                if (edt_weight.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Enter Weight", Toast.LENGTH_SHORT).show();
                } else {


                    txt_currunt_wcount.setText(edt_weight.getText().toString());
                    txt_currunt_heeghtcount.setText(edt_weight.getText().toString());
                    txt_currunt_weight.setText(edt_weight.getText().toString());

                    txt_weightdot.setText(edt_weight.getText().toString());
                    // The day label and the saved date both come from curruntdate, so they hold
                    // the two-digit day of the month, for example "07".
                    txt_daysdot.setText(curruntdate());
                    imgdot.setBackgroundColor(getResources().getColor(R.color.appcolorpink));
                    // Persisting here is what lets getWeight restore these same labels, and the
                    // pink dot, when the activity is next created.
                    session.saveWeightdata(edt_weight.getText().toString(), curruntdate());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds count bar entries at x = 0, 5, 10 … and gives each a random height from 0 up to
     * range. It either refreshes the chart's existing first data set or creates a new one.
     */
    private void setData(int count, float range) {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < count; i++) {
            float val = (float) (Math.random() * range);
            yVals1.add(new BarEntry(i * 5, val, getResources().getDrawable(R.drawable.star)));
        }

        BarDataSet set1;

        // When the chart already holds data, the first set receives the new values and both the
        // data and the chart are notified, so their min, max and axis ranges are recomputed;
        // without that, the old ranges would stay in place. The styling set in the other branch is
        // kept.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals1, "DataSet 1");
            // Each entry carries a star icon, but icons are switched off here, so only the bars
            // and their values are drawn.
            set1.setDrawIcons(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);


            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(tfLight);
            // Bars are 1 x-unit wide and spaced 5 apart, which leaves a gap of 4 units between
            // neighbours.
            data.setBarWidth(1f);
            chart.setData(data);
        }
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        chart.setFitBars(true);
        chart.invalidate();

    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {


    }

    public void saveToGallery(HorizontalBarChart chart, String name) {

        saveToGallery(this.chart, "ReoportActivity");

    }


    /**
     * Called by the chart when a bar is tapped. It logs the bar's screen rectangle and its pixel
     * position, and returns early on a null entry.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;

        RectF bounds = mOnValueSelectedRectF;
        // The cast holds because the chart contains only BarEntry objects from setData; the bounds
        // are written into the shared rectangle.
        chart.getBarBounds((BarEntry) e, bounds);
        // Converts the entry to pixel coordinates, using the axis that the tapped data set depends
        // on.
        MPPointF position = chart.getPosition(e, chart.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        // Returns the point to the MPAndroidChart object pool, so position must not be used after
        // this line.
        MPPointF.recycleInstance(position);
    }

    /**
     * Clearing a selection needs no action, because onValueSelected keeps no state beyond the
     * reused rectangle.
     */
    @Override
    public void onNothingSelected() {

    }


    private void openChart() {
        int[] x = {1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30};

        int[] weight = {50};
        int x1 = Integer.parseInt(curruntdate());
        int[] y = {Integer.parseInt(weightuser)};

        XYSeries weightSeries = new XYSeries("Expense");

        for (int i = 0; i < x.length; i++) {
            weightSeries.add(x[x1], weight[0]);
        }


        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

        dataset.addSeries(weightSeries);
        XYSeriesRenderer defaultRenderer = new XYSeriesRenderer();
        defaultRenderer.setColor(getResources().getColor(R.color.View_color1));
        defaultRenderer.setPointStyle(PointStyle.CIRCLE);
        defaultRenderer.setFillPoints(false);
        defaultRenderer.setLineWidth(1);
        defaultRenderer.setDisplayChartValues(false);


        XYSeriesRenderer weightRenderer = new XYSeriesRenderer();
        weightRenderer.setColor(getResources().getColor(R.color.appcolorpink));
        weightRenderer.setPointStyle(PointStyle.CIRCLE);
        weightRenderer.setFillPoints(false);
        weightRenderer.setLineWidth(1);
        weightRenderer.setDisplayChartValues(false);


        XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer();
        multipleRenderer.setXLabels(0);


        multipleRenderer.setXTitle("Currunt Month,Year 2019");
        multipleRenderer.setYTitle("Weight of user");
        multipleRenderer.setZoomButtonsVisible(true);
        for (int i = 0; i < x.length; i++) {
            multipleRenderer.addXTextLabel(x1, String.valueOf(y[0]));
        }

        multipleRenderer.addSeriesRenderer(defaultRenderer);
        multipleRenderer.addSeriesRenderer(weightRenderer);


        LinearLayout chartContainer = findViewById(R.id.chart_container);
        mChart = ChartFactory.getLineChartView(getBaseContext(), dataset, multipleRenderer);
        chartContainer.addView(mChart);


    }

    /**
     * Formats today as "dd-MMM-yyyy" and keeps only the first two characters, which are the
     * zero-padded day of the month. On the seventh of any month, for example, it returns "07". The
     * Math.min guards against text shorter than two characters.
     */
    private String curruntdate() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c);
        return formattedDate.substring(0, Math.min(formattedDate.length(), 2));


    }

    private void openChartAfterEnterWeight() {

        int[] x = {1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30};


        int x1 = Integer.parseInt(curruntdate());
        int y1 = Integer.parseInt(weightuser);

        int[] y = {Integer.parseInt(weightuser)};


        XYSeries weightSeries = new XYSeries("Expense");

        int[] weight = {y1};


        for (int i = 0; i < x.length; i++) {
            weightSeries.add(x[x1], y[0]);

        }


        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

        dataset.addSeries(weightSeries);

        XYSeriesRenderer weightRenderer = new XYSeriesRenderer();
        weightRenderer.setColor(getResources().getColor(R.color.appcolorpink));
        weightRenderer.setPointStyle(PointStyle.CIRCLE);
        weightRenderer.setFillPoints(false);
        weightRenderer.setLineWidth(1);
        weightRenderer.setDisplayChartValues(false);


        XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer();
        multipleRenderer.setXLabels(0);


        multipleRenderer.setXTitle("Currunt day of Currunt Month,Year 2019");
        multipleRenderer.setYTitle("Weight of user");
        multipleRenderer.setZoomButtonsVisible(true);
        for (int i = 0; i < x.length; i++) {
            multipleRenderer.addXTextLabel(x1, String.valueOf(weight[0]));
        }

        multipleRenderer.addSeriesRenderer(weightRenderer);


        LinearLayout chartContainer = findViewById(R.id.chart_container);
        mChart = ChartFactory.getLineChartView(getBaseContext(), dataset, multipleRenderer);
        chartContainer.addView(mChart);
    }


    /**
     * Re-reads the weekday counts each time the screen returns to the front, for example after
     * HistoryActivity closes. The weight labels are not refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDaycount();


    }

    /**
     * When day history is enabled, reads the stored counts under the keys thu, sat, sun, mon, tus,
     * wen and fri, and marks each day. When it is disabled, nothing is changed and the layout
     * defaults remain.
     */
    private void getDaycount() {


        if (session.isdayHistory()) {

            // Any stored value other than the text "0" counts as active. For example, "3" checks
            // the radio button, shows 3 and turns the labels pink, while "0" unchecks it, shows 0
            // and uses View_color1. The test compares strings, so "00" would also count as active.
            String countthur = session.get_single_pref_data("thu");
            if (!countthur.equalsIgnoreCase("0")) {
                img_radio_thur.setImageResource(R.drawable.ic_radio_button_checked);
                txt_thursday_count.setText(countthur);
                txt_thursday_count.setTextColor(getResources().getColor(R.color.appcolorpink));
                txt_thursday.setTextColor(getResources().getColor(R.color.appcolorpink));
            } else {
                img_radio_thur.setImageResource(R.drawable.ic_radio_button_unchecked);
                txt_thursday_count.setText("0");
                txt_thursday.setTextColor(getResources().getColor(R.color.View_color1));

            }
            // Saturday follows the same rule; its count text is pink in both branches.
            String countsat = session.get_single_pref_data("sat");
            if (!countsat.equalsIgnoreCase("0")) {
                txt_satruday_count.setTextColor(getResources().getColor(R.color.appcolorpink));
                img_radio_sat.setImageResource(R.drawable.ic_radio_button_checked);
                txt_satruday_count.setText(countsat);
                txt_satruday.setTextColor(getResources().getColor(R.color.appcolorpink));
            } else {
                img_radio_sat.setImageResource(R.drawable.ic_radio_button_unchecked);
                txt_satruday_count.setTextColor(getResources().getColor(R.color.appcolorpink));

                txt_satruday_count.setText("0");
                txt_satruday.setTextColor(getResources().getColor(R.color.View_color1));

            }

            // Sunday follows the same rule but changes only the day label colour, not the count
            // text colour.
            String countSun = session.get_single_pref_data("sun");
            if (!countSun.equalsIgnoreCase("0")) {

                img_radio_sunday.setImageResource(R.drawable.ic_radio_button_checked);
                txt_sunday_count.setText(countSun);
                txt_sunday.setTextColor(getResources().getColor(R.color.appcolorpink));
            } else {

                img_radio_sunday.setImageResource(R.drawable.ic_radio_button_unchecked);

                txt_sunday_count.setText("0");
                txt_sunday.setTextColor(getResources().getColor(R.color.View_color1));
            }
            String countmon = session.get_single_pref_data("mon");
            if (!countmon.equalsIgnoreCase("0")) {
                img_radio_monday.setImageResource(R.drawable.ic_radio_button_checked);

                txt_monday_count.setText(countmon);
                txt_monday.setTextColor(getResources().getColor(R.color.appcolorpink));
            } else {

                img_radio_monday.setImageResource(R.drawable.ic_radio_button_unchecked);

                txt_monday_count.setText("0");
                txt_monday.setTextColor(getResources().getColor(R.color.View_color1));
            }
            String counttus = session.get_single_pref_data("tus");
            if (!counttus.equalsIgnoreCase("0")) {
                img_radio_tus.setImageResource(R.drawable.ic_radio_button_checked);
                txt_tuesday_count.setText(counttus);
                txt_tuesday.setTextColor(getResources().getColor(R.color.appcolorpink));
            } else {
                img_radio_tus.setImageResource(R.drawable.ic_radio_button_unchecked);

                txt_tuesday_count.setText("0");
                txt_tuesday.setTextColor(getResources().getColor(R.color.View_color1));
            }
            // Wednesday and Friday set their count text from a second preference read of the same
            // key, rather than from the local value.
            String countwen = session.get_single_pref_data("wen");
            if (!countwen.equalsIgnoreCase("0")) {
                img_radio_wen.setImageResource(R.drawable.ic_radio_button_checked);

                txt_wedsday_count.setText(session.get_single_pref_data("wen"));
                txt_wedsday.setTextColor(getResources().getColor(R.color.appcolorpink));
            } else {
                img_radio_wen.setImageResource(R.drawable.ic_radio_button_unchecked);

                txt_wedsday_count.setText("0");
                txt_wedsday.setTextColor(getResources().getColor(R.color.View_color1));
            }
            String countfri = session.get_single_pref_data("fri");
            if (!countfri.equalsIgnoreCase("0")) {
                img_radio_friday.setImageResource(R.drawable.ic_radio_button_checked);

                txt_friday_count.setText(session.get_single_pref_data("fri"));
                txt_friday.setTextColor(getResources().getColor(R.color.appcolorpink));
            } else {
                img_radio_friday.setImageResource(R.drawable.ic_radio_button_unchecked);

                txt_friday_count.setText("0");
                txt_friday.setTextColor(getResources().getColor(R.color.View_color1));
            }
        }

    }


}
