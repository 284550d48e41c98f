/*
 * Builds a 40-day forecast screen from the forecast list held by the app instance, and stops after
 * status-bar setup if that list is missing or has fewer than 38 entries. onCreate scans the list
 * once for the extreme values of each entry's first temperature and for rainy days, then fills the
 * summary texts, the temperature chart, the rain bar view and a floating label over the bars.
 * initCalendar then limits the calendar to the forecast's date span, builds the month titles and
 * shows today's details. forecastList, rainDayLabels and monthTitles are filled here and read
 * later by the click and calendar callbacks, so those callbacks depend on onCreate having run
 * first.
 */
package com.bridetec.weather.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarView;
import com.bridetec.weather.WetherApp;
import com.bridetec.weather.view.FortyTempView;
import com.bridetec.weather.view.RainTrendView;
import com.bridetec.weathers.bean.WeatherForecastEntry;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import core.calendar.base.CalendarDay;
import com.app.base.util.DensityUtils;
import common.tools.core.util.DateUtils;

/**
 * 内容介绍：四十天天气
 */

public class FourtyDayActivity extends BaseActivity {
    /**
     * Each annotated field is filled by the generated binding class when ButterKnife.bind runs, so
     * none can be used before that call.
     */
    @BindView(2131296293)
    public TextView tvTitle;
    @BindView(2131296790)
    public TextView tvTempText;
    @BindView(2131296791)
    public TextView tvTempTrend;
    @BindView(2131296822)
    public TextView tvRainDayList;
    @BindView(2131296787)
    public TextView tvRainText;
    @BindView(2131296788)
    public TextView tvRainTrend;
    @BindView(2131296786)
    public TextView tvRainMarker;
    @BindView(2131296477)
    public FortyTempView lcTemp;
    @BindView(2131296583)
    public RainTrendView rtdRain;
    @BindView(2131296374)
    public CalendarView cvFourtyDay;
    @BindView(2131296804)
    public TextView tvMonthText;
    @BindView(2131296462)
    public ImageView ivMonthLast;
    @BindView(2131296463)
    public ImageView ivMonthNext;
    @BindView(2131296827)
    public TextView tvSelectDay;
    @BindView(2131296829)
    public TextView tvSelectDayTemp;
    @BindView(2131296828)
    public TextView tvSelectDayAir;

    /**
     * Set in onCreate before initCalendar. updateSelectedDay runs only from initCalendar and its
     * listener, so it only sees a list that passed the size check.
     */
    public List<WeatherForecastEntry> forecastList;
    /**
     * Holds one "weekday weather" label per forecast entry, in the same order as the list.
     * positionRainMarker indexes it by bar position.
     */
    public List<String> rainDayLabels=new ArrayList<>();
    /**
     * Stays null until initCalendar finds a valid month span; updateMonthArrows finds the current
     * month by comparing title text against it.
     */
    public String[] monthTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492897);
        ButterKnife.bind(this);

        initData();

        // With at least 38 entries, the fixed indices 13 and 26 used for the chart labels below
        // always exist.
        forecastList=WetherApp.getInstance().rspWeather.getForecast();
        if(forecastList==null||forecastList.size()<38){
            return;
        }

        // The sentinels are replaced by the first entry's value whenever that value lies between
        // -100 and 100. A non-numeric getTem1 throws NumberFormatException.
        int min=100;
        int max=-100;
        int rainDayNum=0;
        int minRain=-1;
        for(int i=0;i<forecastList.size();i++){
            WeatherForecastEntry entry=forecastList.get(i);
            int temp=Integer.parseInt(entry.getTem1());
            if(temp<min){
                min=temp;
            }
            if(temp>max){
                max=temp;
            }
            // A label is added for every entry, rainy or not, so label indices match forecastList
            // indices.
            rainDayLabels.add(DateUtils.formatWeekday(entry.getDate())+" "+entry.getWeaDay());
            // A day counts as rainy when its weather text contains 雨. minRain keeps the first such
            // index and stays -1 if there is none.
            if(entry.getWeaDay().contains("雨")){
                if(minRain==-1){
                    minRain=i;
                }
                rainDayNum++;
            }
        }

        // This is the midpoint of the two extremes, not a mean, and integer division truncates.
        // For min -3 and max 8 it gives 5/2 = 2.
        int avgTemp=(min+max)/2;
        tvTempText.setText(avgTemp+"°");
        tvTempTrend.setText("预计未来40天平均温度为"+avgTemp+"℃");

        // The chart gets the extremes, axis labels from entries 0, 13, 26 and the last entry, and
        // the full list.
        lcTemp.setTempData(max,min,
                DateUtils.formatMonthDay(forecastList.get(0).getDate()),DateUtils.formatMonthDay(forecastList.get(13).getDate()),
                DateUtils.formatMonthDay(forecastList.get(13+13).getDate()),DateUtils.formatMonthDay(forecastList.get(forecastList.size()-1).getDate()),
                forecastList);

        rtdRain.setData(forecastList);

        // With no rain the marker is hidden and no tap listener is set. Otherwise the marker
        // starts on the first rainy day and moves to any tapped bar.
        if(rainDayNum==0){
            tvRainText.setText("没有降雨");
            tvRainTrend.setText("预计未来40天没有降雨");
            tvRainMarker.setVisibility(View.GONE);
        }else{
            tvRainText.setText(rainDayNum+"天降雨");
            tvRainTrend.setText("预计未来40天将出现"+rainDayNum+"天降雨");

            positionRainMarker(minRain);

            rtdRain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position reported by the rain view is used directly as an index into
                    // rainDayLabels.
                    positionRainMarker(position);
                }
            });
        }

        Drawable right = getResources().getDrawable(2131231112);
        // 12dp square, converted to pixels for the current density.
        right.setBounds(0, 0, DensityUtils.dp2px(FourtyDayActivity.this,12), DensityUtils.dp2px(FourtyDayActivity.this,12));//必须设置图片大小，否则不显示
        tvRainDayList.setCompoundDrawables(null, null, right , null);


        initCalendar();
    }

    public final void initData() {
        setStatusBar();
    }

    //每天间隔9dp
    public final int calculateMarkerX(int position){
        // If 9dp converts to 18px, position 10 gives 180px; a marker measured at 100px wide then
        // gets 180 - 50 = 130 as its left margin.
        int x = position*DensityUtils.dp2px(FourtyDayActivity.this,9.0F);
        // Measured here, as the first call comes from onCreate before any layout.
        tvRainMarker.measure(0, 0);
        x=x-tvRainMarker.getMeasuredWidth()/2;//减去宽度的一半，使marker的中点对准该位置
        return x;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Arrow visibility is not changed here; only initCalendar and updateMonthArrows set it.
     */
    @OnClick(2131296462)
    public void onClickLastMonth() {
        cvFourtyDay.scrollToPre();
    }

    @OnClick(2131296463)
    public void onClickNextMonth() {
        cvFourtyDay.scrollToNext();
    }

    @OnClick(2131296822)
    public void onClickRainList() {
        // Opens the rain list screen with no extras.
        startActivity(new Intent(FourtyDayActivity.this,RainDateActivity.class));
    }

    @OnClick(2131296291)
    public void onClickReturn(View view) {
        finish();
    }


    /**
     * Calendar.MONTH is zero-based, hence the +1 on both range ends. A ParseException skips
     * everything after it, leaving no listener and no month titles, and is only printed.
     */
    public final void initCalendar(){
        try {
            Calendar first = Calendar.getInstance();
            first.setTime(DateUtils.parse(forecastList.get(0).getDate()));

            Calendar last = Calendar.getInstance();
            last.setTime(DateUtils.parse(forecastList.get(forecastList.size() - 1).getDate()));
            cvFourtyDay.setRange(first.get(Calendar.YEAR),first.get(Calendar.MONTH)+1,first.get(Calendar.DAY_OF_MONTH),
            last.get(Calendar.YEAR),last.get(Calendar.MONTH)+1,last.get(Calendar.DAY_OF_MONTH));

            cvFourtyDay.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarSelect(CalendarDay calendar, boolean isClick) {
                    // Each selection sets the month title, then arrows by that title, then the
                    // day's details.
                    tvMonthText.setText(getMonthName(calendar.getMonth()));
                    updateMonthArrows();
                    updateSelectedDay(calendar.toMillis());
                }

                @Override
                public void onCalendarOutOfRange(CalendarDay calendar) {

                }
            });

            // Months of the next year count on past 12, so a range into a new year gets its titles.
            int minMonth = first.get(Calendar.MONTH)+1;
            // For a first month of 11 and a last month of 1 in the next year, maxMonth is 13. That
            // gives three titles, from (11-1)%12+1 = 11, 12 and (13-1)%12+1 = 1.
            int maxMonth = last.get(Calendar.MONTH)+1+12*(last.get(Calendar.YEAR)-first.get(Calendar.YEAR));
            // This fails only when the last date falls before the first. monthTitles then stays
            // null, and the initial day and scroll are skipped.
            if(maxMonth>=minMonth){
                monthTitles=new String[maxMonth-minMonth+1];
                int index=0;
                while(minMonth<=maxMonth){
                    monthTitles[index]=getMonthName((minMonth-1)%12+1);
                    minMonth++;
                    index++;
                }
                tvMonthText.setText(monthTitles[0]);
                ivMonthLast.setVisibility(View.INVISIBLE);

                // Today's details appear only if today's date matches a forecast entry; otherwise
                // the day views keep their layout text.
                updateSelectedDay(System.currentTimeMillis());

                cvFourtyDay.scrollToCurrent();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Values 1 to 12 map to month names and anything else gives an empty string. That empty string
     * matches no title, so updateMonthArrows then leaves the arrows unchanged.
     */
    public final String getMonthName(int month){
        switch (month){
            case 1:return "一月";
            case 2:return "二月";
            case 3:return "三月";
            case 4:return "四月";
            case 5:return "五月";
            case 6:return "六月";
            case 7:return "七月";
            case 8:return "八月";
            case 9:return "九月";
            case 10:return "十月";
            case 11:return "十一月";
            case 12:return "十二月";
            default:return "";
        }
    }

    /**
     * First month: only the next arrow. Last month: only the back arrow. Any month in between:
     * both. The loop stops at the first matching title.
     */
    public final void updateMonthArrows(){
        String currentMonth=tvMonthText.getText().toString();
        if(monthTitles!=null){
            for(int i=0;i<monthTitles.length;i++){
                if(currentMonth.equals(monthTitles[i])){
                    if(i==0){
                        ivMonthLast.setVisibility(View.INVISIBLE);
                        ivMonthNext.setVisibility(View.VISIBLE);
                    }else if(i==monthTitles.length-1){
                        ivMonthLast.setVisibility(View.VISIBLE);
                        ivMonthNext.setVisibility(View.INVISIBLE);
                    }else{
                        ivMonthLast.setVisibility(View.VISIBLE);
                        ivMonthNext.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The time is formatted twice, once as the display text and once as a yyyy-MM-dd key compared
     * with each entry's date. Only the first matching entry is shown, and the views are untouched
     * if none match. A non-empty air value picks a background by bands of ≤50, ≤100, ≤150, ≤200,
     * ≤300 and above, so 120 takes the third; a non-numeric value throws NumberFormatException.
     */
    public final void updateSelectedDay(long time){
        String dateNow=DateUtils.format(new Date(time),"yyyy年MM月dd日");
        String dateQuery=DateUtils.format(new Date(time),"yyyy-MM-dd");
        for(WeatherForecastEntry entry:forecastList){
            if(dateQuery.equals(entry.getDate())){
                tvSelectDay.setText(dateNow+" "+entry.getWeaDay());
                tvSelectDayTemp.setText(entry.getTem1()+"°/"+entry.getTem2()+"°");
                if(TextUtils.isEmpty(entry.getAir())){
                    tvSelectDayAir.setVisibility(View.GONE);
                }else{
                    tvSelectDayAir.setVisibility(View.VISIBLE);
                    tvSelectDayAir.setText(entry.getAirLevel()+" "+entry.getAir());
                    int air=entry.getAir()==null?0:Integer.parseInt(entry.getAir());
                    if(air<=50){
                        tvSelectDayAir.setBackground(getResources().getDrawable(2131231055));
                    }else if(air<=100){
                        tvSelectDayAir.setBackground(getResources().getDrawable(2131231057));
                    }else if(air<=150){
                        tvSelectDayAir.setBackground(getResources().getDrawable(2131231059));
                    }else if(air<=200){
                        tvSelectDayAir.setBackground(getResources().getDrawable(2131231061));
                    }else if(air<=300){
                        tvSelectDayAir.setBackground(getResources().getDrawable(2131231063));
                    }else{
                        tvSelectDayAir.setBackground(getResources().getDrawable(2131231065));
                    }
                }
                break;
            }
        }
    }

    /**
     * Indices 0 to 6 pin the marker left with a fixed inset. Indices above size-8 pin it right;
     * with 40 entries that is 33 to 39. Every other index places it over its bar through
     * calculateMarkerX.
     */
    public final void positionRainMarker(int position){
        // The position must be a valid index into rainDayLabels, which has one label per forecast
        // entry.
        tvRainMarker.setText(rainDayLabels.get(position));
        //前7天，不随着柱状位置而移动
        if(position<7){
            ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).leftMargin=(int)this.getResources().getDimension(R.dimen.abc_edit_text_inset_top_material);
            ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).gravity=Gravity.LEFT;
        }else
            //后7天，不需要漂动，总是处于最右
            if(position>(forecastList.size()-8)){
                ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).rightMargin=(int)this.getResources().getDimension(R.dimen.abc_edit_text_inset_top_material);
                ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).gravity=Gravity.RIGHT;
            }else{
                ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).leftMargin=calculateMarkerX(position);
                ((LinearLayout.LayoutParams)tvRainMarker.getLayoutParams()).gravity=Gravity.LEFT;
            }
    }
}
