/*
 * Seven-day forecast screen for a city whose name arrives as the "title" extra. When
 * WetherApp.getInstance().rspWeather.getForecast() has at least seven entries, onCreate builds one
 * tab view and one SevenDayPageFragment per day and feeds the fragments to a ViewPager. Tapping a
 * tab moves the pager to the page stored in the tab's tag. Every page change, whether from a tap
 * or a swipe, then calls selectTab to move the selected marker and scroll the tab strip. With
 * fewer than seven entries the title is still shown, but no tabs or pages are created.
 */
package com.bridetec.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetec.weather.R;
import com.bridetec.weather.WetherApp;
import com.bridetec.weather.adapter.PageAdapter;
import com.bridetec.weather.fragment.SevenDayPageFragment;
import com.bridetec.weathers.bean.WeatherForecastEntry;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import common.tools.core.util.DateUtils;
import com.app.weather.WeatherIconUtils;

public class SevenDayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_tab)
    public LinearLayout llTab;
    @BindView(R.id.hsv_tab)
    public HorizontalScrollView hsvTab;
    @BindView(R.id.vp_seven_day)
    public ViewPager vpSevenDay;

    /**
     * Shared by all tabs; the tag is the Integer index set on each fl_tab in onCreate, unboxed
     * here to pick the page.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int page = (int) v.getTag();
            vpSevenDay.setCurrentItem(page);
        }
    };

    /**
     * Static bridge used from the anonymous page-change listener.
     */
    public static void selectPage(SevenDayActivity activity, int page) {
        activity.selectTab(page);
    }

    /**
     * Builds the intent this screen expects; the city name goes into "title", which onCreate shows
     * as the heading.
     */
    public static Intent newIntent(Context context, String cityName) {
        Intent intent = new Intent(context, SevenDayActivity.class);
        intent.putExtra("title", cityName);
        return intent;
    }

    @OnClick(R.id.iv_return)
    public void onClickReturn(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_day);
        ButterKnife.bind(this);

        setStatusBar();

        Intent intent = getIntent();
        String cityName = intent.getStringExtra("title");

        tvTitle.setText(cityName);

        List<WeatherForecastEntry> forecastList = WetherApp.getInstance().rspWeather.getForecast();
        int daysOfForecast = forecastList.size();
        int forecastInDaysToShow = 7;

        // Seven is both the minimum required and the number of tabs built, so longer forecasts are
        // cut to their first seven days.
        if (daysOfForecast >= forecastInDaysToShow) {
            List<Fragment> fragmentList = new ArrayList<>();

            for (int i = 0; i < forecastInDaysToShow; i++) {
                View tabView = LayoutInflater.from(this).inflate(R.layout.page_tab_item, null, false);
                llTab.addView(tabView);
                // The index goes on the fl_tab child, the same view that gets the click listener,
                // so tabClickListener reads the right tag.
                tabView.findViewById(R.id.fl_tab).setTag(i);
                tabView.findViewById(R.id.fl_tab).setOnClickListener(tabClickListener);
                String dateString = "";
                // Index 0 is today and starts with its selected flag visible, index 1 is tomorrow,
                // and later indexes show their own forecast date. For example, i = 3 parses
                // forecastList.get(3).getDate() and formats the resulting calendar.
                if ( i == 1 ) {
                    dateString = "明天";
                } else if ( i > 1 ) {
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(DateUtils.parse(forecastList.get(i).getDate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    dateString = DateUtils.format(calendar);
                } else {
                    tabView.findViewById(R.id.iv_selected_flag).setVisibility(View.VISIBLE);
                    dateString = "今天";
                }
                ((TextView)(tabView.findViewById(R.id.tv_date))).setText(dateString);

                ((ImageView)(tabView.findViewById(R.id.iv_tab_weather))).setImageResource(WeatherIconUtils.getWeatherIcon(forecastList.get(i).getWeaImg(), true));

                ((TextView)(tabView.findViewById(R.id.tv_tab_weather))).setText(forecastList.get(i).getWeaDay());


                SevenDayPageFragment pageFragment = new SevenDayPageFragment();
                // Each fragment gets the same index i as its tab, so page i and tab i line up for
                // tabClickListener and selectTab.
                pageFragment.setDayIndex(i);

                fragmentList.add(pageFragment);
            }


            PageAdapter pageAdapter = new PageAdapter(this.getSupportFragmentManager(), fragmentList);
            vpSevenDay.setAdapter(pageAdapter);

            vpSevenDay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Runs after both swipes and tab taps, since tabClickListener only changes the
                    // pager's current item.
                    SevenDayActivity.selectPage(SevenDayActivity.this, position);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows iv_selected_flag on the tab at page and hides it on the others; INVISIBLE keeps each
     * tab's space in the strip. It then scrolls the strip toward the chosen tab's left offset, so
     * page 4 targets the left edge of the fifth tab. page must be a valid child index, which holds
     * because tabs and pages are built in the same loop.
     */
    public final void selectTab(int page) {
        int count = llTab.getChildCount();
        for (int i = 0; i < count; i++) {
            llTab.getChildAt(i).findViewById(R.id.iv_selected_flag).setVisibility(i == page ? View.VISIBLE : View.INVISIBLE);
        }
        View view = llTab.getChildAt(page);
        hsvTab.smoothScrollTo(view.getLeft(), 0);
    }
}
