/*
 * Shows one city's weather as a scrollable, pull-to-refresh page and routes taps to detail
 * screens. A pull reaches refreshIfStale, which takes one of three paths: it requests fresh data
 * through fetchWeather, reloads the city's cached JSON, or re-reports the data already held. Each
 * path ends in applyWeatherData and renderWeather, which fill the bound views, or in a
 * WeatherLoadListener callback. fetchWeather stores a per-city request time in preferences and the
 * response JSON in the cache, and those two stores decide what the next refresh does. The inflated
 * view is kept in rootView and reused across view re-creations, so one-time setup runs only on the
 * first inflation.
 */
package com.bridetec.weather.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.base.ad.AdLoader;
import com.app.base.helper.WeatherHelper;
import com.app.base.user.UserManager;
import com.app.base.util.CacheUtils;
import com.app.base.util.DensityUtils;
import com.app.base.util.EventTracker;
import com.app.base.util.GsonUtils;
import com.app.base.util.PreferenceUtils;
import com.app.base.util.ScreenUtils;
import com.app.base.util.ToastHelper;
import com.app.weather.WeatherApi;
import com.app.weather.WeatherIconUtils;
import com.app.weather.WeatherSaver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bridetec.weather.R;
import com.bridetec.weather.WetherApp;
import com.bridetec.weather.activity.AqiActivity;
import com.bridetec.weather.activity.BrowserActivity;
import com.bridetec.weather.activity.FourtyDayActivity;
import com.bridetec.weather.activity.MainActivity;
import com.bridetec.weather.activity.SevenDayActivity;
import com.bridetec.weather.view.AstroView;
import com.bridetec.weather.view.DayTrendAdapter;
import com.bridetec.weather.view.DayTrendLinearLayoutManager;
import com.bridetec.weather.view.DayTrendView;
import com.bridetec.weather.view.FirstMatchLinearLayout;
import com.bridetec.weather.view.HourTrendAdapter;
import com.bridetec.weather.view.MyClassicsHeader;
import com.bridetec.weather.view.minuterain.RainChartView;
import com.bridetec.weathers.bean.WeatherAlertEntry;
import com.bridetec.weathers.bean.WeatherAqi;
import com.bridetec.weathers.bean.WeatherCondition;
import com.bridetec.weathers.bean.WeatherForecastEntry;
import com.bridetec.weathers.bean.WeatherHoursEntry;
import com.bridetec.weathers.bean.WeatherLiveIndexEntry;
import com.bridetec.weathers.bean.WeatherResponseData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;

public class WeatherPageFragment extends Fragment implements DayTrendAdapter.OnMoreClickListener {
    /**
     * Inflated once and reused every time onCreateView runs; ButterKnife rebinds the fields below
     * against it.
     */
    public View rootView;
    /**
     * Key for both the per-city request-time preference and the cached JSON; when it is empty, the
     * refresh paths do nothing.
     */
    public String cityCode;
    public String cityName;
    /**
     * Latest data for this page, set by fetchWeather or loaded from the cache in refreshIfStale; a
     * non-null value lets a recent-enough refresh skip both the network and the cache.
     */
    public WeatherResponseData weatherData;
    public DayTrendAdapter trendAdapter;

    @BindView(R.id.srl_header)
    public MyClassicsHeader srlHeader;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public AdLoader adWeather;
    public AdLoader adLife;
    public AdLoader adForecast;
    public WeatherHelper weatherHelper;
    /**
     * Bound to the main looper, so refreshRunnable, posted from refreshIfStale, touches views on
     * the UI thread.
     */
    public Handler handler =  new Handler(Looper.getMainLooper());


    @BindView(R.id.mWeatherTypeIvToday)
    public ImageView mWeatherTypeIvToday;
    @BindView(R.id.mWeatherTypeTvToday)
    public TextView mWeatherTypeTvToday;
    @BindView(R.id.mTempTvToday)
    public TextView mTempTvToday;


    @BindView(R.id.mWeatherTypeIvTomorrow)
    public ImageView mWeatherTypeIvTomorrow;
    @BindView(R.id.mWeatherTypeTvTomorrow)
    public TextView mWeatherTypeTvTomorrow;
    @BindView(R.id.mTempTvTomorrow)
    public TextView mTempTvTomorrow;


    @BindView(R.id.mWeatherTypeIvDayAfterTomorrow)
    public ImageView mWeatherTypeIvDayAfterTomorrow;
    @BindView(R.id.mWeatherTypeTvDayAfterTomorrow)
    public TextView mWeatherTypeTvDayAfterTomorrow;
    @BindView(R.id.mTempTvDayAfterTomorrow)
    public TextView mTempTvDayAfterTomorrow;





    @BindView(R.id.llLiveIndexT)
    public LinearLayout llLiveIndexT;
    @BindView(R.id.llLiveIndex)
    public LinearLayout llLiveIndex;

    @BindView(R.id.dtv_hour)
    public DayTrendView dtvHour;

    @BindView(R.id.dayTrendView)
    public DayTrendView mDayTrendView;

    @BindView(R.id.mWeatherTypeTv)
    public TextView mWeatherTypeTv;

    @BindView(R.id.mTempTv)
    public TextView mTempTv;

    @BindView(R.id.mAqiTv)
    public TextView mAqiTv;

    @BindView(R.id.mAlarmTv)
    public TextView mAlarmTv;

    @BindView(R.id.mWindTv)
    public TextView mWindTv;

    @BindView(R.id.mHumidityTv)
    public TextView mHumidityTv;

    @BindView(R.id.mAstroView)
    public AstroView mAstroView;

    @BindView(R.id.mNestedScrollView)
    public NestedScrollView mNestedScrollView;

    @BindView(R.id.mAdWtCon)
    public FrameLayout mAdWtCon;
    @BindView(R.id.mAdLtCon)
    public FrameLayout mAdLtCon;


    @BindView(R.id.mAdFoCon)
    public FrameLayout mAdFoCon;

    @BindView(R.id.ll24Hour)
    public LinearLayout ll24Hour;

    @BindView(R.id.tvVehicleRestrictionText)
    public TextView tvVehicleRestrictionText;

    @BindView(R.id.tvRainMsg)
    public TextView tvRainMsg;

    @BindView(R.id.llFourtyday)
    public LinearLayout llFourtyday;

    @OnClick(R.id.llFourtyday)
    public void onClickFourtyDayWeather() {
        // The page opens only when the app-wide response, not this page's weatherData, has at
        // least 38 forecast entries; otherwise the tap is ignored.
        if (WetherApp.getInstance().rspWeather == null) return;
        if (WetherApp.getInstance().rspWeather.getForecast() == null) return;
        if (WetherApp.getInstance().rspWeather.getForecast().size() < 38) return;
        // VIP users also notify MainActivity; VIP and other users alike then go on to start the
        // activity below.
        if (UserManager.getInstance().isVip()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onFourtyDayClick(false);
            }
        }
        Intent intent = new Intent(getContext(),FourtyDayActivity.class);
        // Started through the activity, so the result for request code 900 is delivered to the
        // activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent,900);
    }


    @BindView(R.id.llOne)
    public LinearLayout llOne;

    @BindView(R.id.mTempTrend)
    public TextView tvTempTrend;

    @BindView(R.id.mRainTrend)
    public TextView tvRainTrend;

    @OnClick({R.id.ll7Day,R.id.ll7Day2})
    public void onClickMoreForecast(){
        // Same guard pattern as the forty-day tap, but it needs seven forecast entries; the
        // day-trend adapter also reaches this through onMoreClick.
        if (WetherApp.getInstance().rspWeather == null) return;
        if (WetherApp.getInstance().rspWeather.getForecast() == null) return;
        if (WetherApp.getInstance().rspWeather.getForecast().size() < 7) return;
        if (UserManager.getInstance().isVip()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onSevenDayClick(false);
            }
        }
        // Passes cityName to the seven-day screen and uses request code 902 on the activity.
        getActivity().startActivityForResult(SevenDayActivity.newIntent(getContext(),cityName),902);
    }


    /**
     * Receives onWeatherLoaded and onLoadFinished; every use is null-checked, so the page works
     * with no listener set.
     */
    public WeatherLoadListener loadListener;
    /**
     * Each ad loader is created and loaded at most once because of the null check;
     * initScrollListener calls all three on every scroll, so only the first scroll creates them,
     * and onDestroy releases them.
     */
    public final void initLifeAd(){
        if (adLife == null) {
            adLife = new AdLoader(getActivity(), mAdLtCon, "603");
            adLife.load();
        }
    }

    public final void initForecastAd() {
        if (adForecast == null) {
            adForecast = new AdLoader(getActivity(), mAdFoCon, "610");
            adForecast.load();
        }
    }
    public final void initWeatherAd() {
        if (adWeather == null) {
            adWeather = new AdLoader(getActivity(), mAdWtCon, "602");
            adWeather.load();
        }
    }



    @OnClick(R.id.llAqi)
    public void onClickToAqi(){
        // Needs the app-wide response to carry an AQI object; the screen is started for request
        // code 901 on the activity, after the same VIP notification.
        if (WetherApp.getInstance().rspWeather == null) return;
        if (WetherApp.getInstance().rspWeather.getAqi() == null) return;
        if (UserManager.getInstance().isVip()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onAqiClick(false);
            }
        }
        Intent intent = new Intent(getContext(),AqiActivity.class);
        getActivity().startActivityForResult(intent,901);
    }


    public WeatherResponseData getWeatherData(){
        return weatherData;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // isFirst is true only when this call inflates rootView, so trend setup and the refresh
        // listener are installed once per fragment instance rather than once per view.
        Boolean isFirst = false;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_weather_page, container, false);
            isFirst = true;
        }
        // Binding runs on every call because the view fields must point at rootView's children
        // after each re-creation.
        ButterKnife.bind(this, rootView);
        initScrollListener();
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused rootView may still be attached to a previous container; Android allows one
        // parent per view, so it is detached before being returned.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // A shared height of zero means no height has been recorded yet, so llOne keeps its layout
        // height.
        if (FirstMatchLinearLayout.firstMatchHeight != 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llOne.getLayoutParams();
            params.height = FirstMatchLinearLayout.firstMatchHeight;
            llOne.setLayoutParams(params);
        }
        if (isFirst) {
            initDayTrend();
            srlHeader.setUpdateText("");
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The header shows the city's last request time; a city never requested reads
                    // 0, which is the epoch.
                    if (TextUtils.isEmpty(cityCode)) {
                        srlHeader.setUpdateText("");
                    } else {
                        long lastTime = PreferenceUtils.getLong(WetherApp.getInstance().getApplicationContext(),
                                "last_request_weather_time_" + cityCode, 0);
                        srlHeader.setLastUpdateTime(new Date(lastTime));
                    }
                    refreshIfStale();
                }
            });

        }

        return rootView;
    }


    /**
     * Ads are released here rather than when the view is destroyed, because the cached rootView
     * and its ad containers outlive a single view. A queued refreshRunnable is dropped with them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(refreshRunnable);
        if (adWeather != null) {
            adWeather.destroy();
        }
        if (adLife != null) {
            adLife.destroy();
        }
        if (adForecast != null) {
            adForecast.destroy();
        }

    }

    public void setLoadListener(WeatherLoadListener listener) {
        this.loadListener = listener;
    }

    public View.OnClickListener onLiveIndexClick = v -> {
        // Reads the title back from the cell's text view and the tips and event id from tags set
        // in showLiveIndex's default branch, then shows them in a dialog under the child fragment
        // manager.
        String title = ((TextView) v.findViewById(R.id.tvLiveName)).getText().toString();
        EventTracker.onEvent(getContext(), (String) v.getTag(R.id.tag_track_event));
        LivingAlterFragment.newInstance(title,
                (String) v.getTag(R.id.tag_live_index),
                WeatherIconUtils.getLiveIndexIcon(title))
                .show(getChildFragmentManager(),"livingAlter");
    };

    public View.OnClickListener onBrowserClick = v -> {
        // The URL comes from the tag set for type "2" cells; an empty string is passed as the
        // third argument.
        EventTracker.onEvent(getContext(), (String) v.getTag(R.id.tag_track_event));
        startActivity(BrowserActivity.newIntent(getContext(),
                (String) v.getTag(R.id.tag_browser_url), ""));
    };

    public View.OnClickListener onType3Click = v ->{
        EventTracker.onEvent(getContext(), "2064");
    };
    public View.OnClickListener onType4Click = v ->{
        EventTracker.onEvent(getContext(), "2065");
    };

    /**
     * Builds one horizontal row per entry and one cell per line item; a null list hides the
     * section, and each call clears the previous rows first.
     */
    public final void showLiveIndex(List<WeatherLiveIndexEntry> liveIndexEntries) {
        if (liveIndexEntries == null) {
            llLiveIndexT.setVisibility(View.GONE);
            return;
        }
        llLiveIndexT.setVisibility(View.VISIBLE);
        // count ends as the longest row, never below 4. If any row has more than four items, every
        // cell gets a 4.5th of the screen width so part of the next cell shows: on a 1080 px
        // screen that is 240 px instead of 270 px.
        int count = 4;
        for (WeatherLiveIndexEntry entry : liveIndexEntries) {
            List<WeatherLiveIndexEntry.LineBean> items = entry.getLine();
            if (items.size() > count) {
                count = items.size();
            }
        }
        int width = count > 4 ? (int) (ScreenUtils.getScreenWidth(getContext()) / 4.5)
                : ScreenUtils.getScreenWidth(getContext()) / 4;
        llLiveIndex.removeAllViews();
        for (WeatherLiveIndexEntry entry : liveIndexEntries) {
            //生活滑动栏
            LinearLayout levelLayout = new LinearLayout(getContext());
            levelLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            levelLayout.setOrientation(LinearLayout.HORIZONTAL);
            llLiveIndex.addView(levelLayout);
            for (WeatherLiveIndexEntry.LineBean item : entry.getLine()) {
                // Inflated without a parent, so the view has no layout params until addView
                // supplies LinearLayout's defaults; only then can the width be set on them.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_index, null);
                levelLayout.addView(view);
                view.getLayoutParams().width = width;
                TextView tvLiveName = view.findViewById(R.id.tvLiveName);
                tvLiveName.setText(item.getTitle());
                // Types "2", "3" and "4" load a remote image with Glide; "2" opens the item's URL
                // in BrowserActivity, while "3" and "4" only log a fixed event. Any other type
                // uses a local icon chosen by title, shows the level and opens the tips dialog.
                if ("2".equals(item.getType())) {
                    ImageView ivLive = view.findViewById(R.id.ivLive);
                    Glide.with(getContext())
                            .load(item.getImg())
                            .into(ivLive);
                    view.setTag(R.id.tag_track_event, "2063");
                    view.setTag(R.id.tag_browser_url, item.getUrl());
                    view.setOnClickListener(onBrowserClick);
                } else if ("3".equals(item.getType())){
                    ImageView ivLive = view.findViewById(R.id.ivLive);
                    Glide.with(getContext())
                            .load(item.getImg())
                            .into(ivLive);
                    view.setOnClickListener(onType3Click);
                } else if ("4".equals(item.getType())){
                    ImageView ivLive = view.findViewById(R.id.ivLive);
                    Glide.with(getContext())
                            .load(item.getImg())
                            .into(ivLive);
                    view.setOnClickListener(onType4Click);
                }else {
                    ImageView ivLive = view.findViewById(R.id.ivLive);
                    ivLive.setImageResource(WeatherIconUtils.getLiveIndexIcon(item.getTitle()));
                    TextView tvLiveLevel = view.findViewById(R.id.tvLiveLevel);
                    tvLiveLevel.setText(item.getLevel());
                    view.setTag(R.id.tag_live_index, item.getTips());
                    view.setTag(R.id.tag_track_event, WeatherIconUtils.getLiveIndexEventId(item.getTitle()));
                    view.setOnClickListener(onLiveIndexClick);
                }
            }
        }
    }

    /**
     * Renders the data, then reports the load as finished. A page already taken out of its screen
     * has no context and renders nothing; its answer is still cached and saved by the caller.
     */
    public void applyWeatherData(WeatherResponseData data){
        if (getContext() == null) return;
        renderWeather(data);
        // onLoadFinished comes after rendering, so a listener first sees onWeatherLoaded from
        // renderWeather, then this.
        if (loadListener != null) {
            loadListener.onLoadFinished();
        }
    }

    public final void renderWeather(WeatherResponseData weather) {
        // A null response renders nothing, so a missing cache entry leaves the views as they were.
        if (weather == null) return;
        if (loadListener != null){
            // Reports the weatherData field, not the weather argument; both callers in this class
            // pass that field, so the two match.
            loadListener.onWeatherLoaded(cityCode,weatherData);
        }
        trendAdapter.setData(weather);

        List<WeatherForecastEntry> forecastList = weather.getForecast();
        // The trend adapter is updated first; with fewer than six forecast entries nothing else on
        // the page is refreshed.
        if (forecastList.size() < 6){
            return;
        }
        WeatherForecastEntry entryToday = forecastList.get(0);
        WeatherForecastEntry entryTomorro = forecastList.get(1);
        WeatherForecastEntry entryDayAfter = forecastList.get(2);


        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Only the first alert is shown; an empty or null list hides the alarm line.
        if (weather.getAlarm() != null && weather.getAlarm().size() > 0) {
            showAlarm(weather.getAlarm().get(0));
        } else {
            mAlarmTv.setVisibility(View.GONE);
        }

        showTemp(weather.getCondition().getTem());
        showWeatherType(weather.getCondition());

        showAqi(weather);

        showHumidity(weather.getCondition());
        showWind(weather.getCondition());
        showForecastDays(entryToday, entryTomorro, entryDayAfter, hour);
        if (weather.getLiveIndex() != null && weather.getLiveIndex().size() >= 0 ) {
            showLiveIndex(weather.getLiveIndex());
        }
        mAstroView.setData(weather.getCondition());
        List<WeatherHoursEntry> hours = weather.getHours();
        // Falls back to today's forecast hours when the response has no top-level hourly list; if
        // both are empty, the 24-hour section is hidden.
        if (hours == null || hours.size() == 0) {
            hours = entryToday.getHours();
        }
        if (hours == null || hours.size() == 0) {
            ll24Hour.setVisibility(View.GONE);
        } else {
            ll24Hour.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are set on each render, replacing the previous
            // ones.
            HourTrendAdapter trendAdapter = new HourTrendAdapter(getContext(), hours);
            dtvHour.setAdapter(trendAdapter);
            dtvHour.setLayoutManager(new DayTrendLinearLayoutManager(getContext()));
            dtvHour.setHasFixedSize(true);
        }
        // The arrow icon is shown only with a two-hour message; otherwise drawables and text are
        // cleared so an old message does not remain.
        if (!TextUtils.isEmpty(weather.getTwoHourMsg())) {
            setLeftIcon(tvRainMsg, R.drawable.ic_arrow_right);
            tvRainMsg.setText(weather.getTwoHourMsg());
        } else {
            tvRainMsg.setCompoundDrawables(null, null, null, null);
            tvRainMsg.setText("");
        }
        RainChartView rainChart = rootView.findViewById(R.id.rain_chart_view);
        rainChart.setTwoHours(weather.getTwoHours());
        rainChart.invalidate();
        // The forty-day summary needs at least 40 entries; with fewer, the section is hidden and
        // its labels keep whatever they last showed.
        if (forecastList.size()<40){
            llFourtyday.setVisibility(View.GONE);
        }else {
            llFourtyday.setVisibility(View.VISIBLE);

            int minT = 100;
            int maxT = -100;
            int rainDay = 0;
            int lastDay = -1;
            //求平均温度
            for(int i = 0;i < forecastList.size();i++){
                WeatherForecastEntry one = forecastList.get(i);
                // A tem1 that is not an integer throws NumberFormatException here, which ends
                // renderWeather before the later lines run.
                int temi = Integer.parseInt(one.getTem1());
                if (temi<minT)minT=temi;
                if (temi>maxT)maxT = temi;
                // A day counts as rainy when its daytime weather text contains the character for
                // rain.
                if (one.getWeaDay().contains("雨")){
                    if (lastDay == -1){
                        lastDay = i;
                    }
                    rainDay++;
                }
            }

            // The average shown is the midpoint of the lowest and highest tem1, using integer
            // division: a low of 12 and a high of 25 give 37 / 2 = 18.
            int avgT = (minT+maxT)/2;
            tvTempTrend.setText("平均"+avgT+"°C");
            if (rainDay == 0){
                tvRainTrend.setText("没有降雨");
            }else {
                tvRainTrend.setText(rainDay + "天降雨");
            }

        }

    }

    /**
     * May run before onCreateView; the header time is updated only once ButterKnife has bound
     * srlHeader.
     */
    public void setCity(String code, String name) {
        cityCode = code;
        cityName = name;
        if (srlHeader != null) {
            long lastTime = PreferenceUtils.getLong(WetherApp.getInstance().getApplicationContext(),
                    "last_request_weather_time_" + cityCode, 0);
            srlHeader.setLastUpdateTime(new Date(lastTime));
        }
    }

    /**
     * Unlike refreshIfStale, this ignores the five-minute window and always requests.
     * onLoadFinished and finishRefresh run right after the request is issued, and the response
     * path calls onLoadFinished again through applyWeatherData or its failure branches.
     */
    public void refreshWeather(){
        if (!TextUtils.isEmpty(cityCode)) {
            fetchWeather(cityCode, cityName);
            if (loadListener != null){
                loadListener.onLoadFinished();
            }
            refreshLayout.finishRefresh(true);
        }
    }

    /**
     * Used when the data is recent and already in memory: after the one-second delay it re-reports
     * the existing weatherData as a successful update and closes the refresh header. onDestroy
     * removes it if it is still queued.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (loadListener != null){
                showToast("天气信息更新成功");
                loadListener.onWeatherLoaded(cityCode,weatherData);
                loadListener.onLoadFinished();
            }
            refreshLayout.finishRefresh(true);
        }
    };

    /**
     * Chooses among three paths by the age of the stored request time and whether weatherData is
     * loaded; with an empty cityCode it does nothing.
     */
    public void refreshIfStale(){
        if (!TextUtils.isEmpty(cityCode)) {
            long lastTime = PreferenceUtils.getLong(WetherApp.getInstance().getApplicationContext(),
                    "last_request_weather_time_" + cityCode, 0);
            long now = System.currentTimeMillis();
            long exp = 5 * 60 * 1000; //5分钟
            // A request stored 6 minutes ago exceeds 300000 ms and fetches again; one stored 3
            // minutes ago uses memory or the cache instead.
            if (now - lastTime > exp) {
                fetchWeather(cityCode, cityName);
                if (loadListener != null){
                    loadListener.onLoadFinished();
                }
                refreshLayout.finishRefresh(true);
            } else {
                if (weatherData == null){
                    // Restores the last saved JSON for the city; applyWeatherData then renders it
                    // and calls onLoadFinished, and the lines below call it a second time.
                    weatherData = GsonUtils.fromJson(CacheUtils.getCache(WetherApp.getInstance().getApplicationContext(), cityCode),
                            WeatherResponseData.class);
                    applyWeatherData(weatherData);
                    if (loadListener != null){
                        loadListener.onLoadFinished();
                    }
                    refreshLayout.finishRefresh(true);
                    showToast("天气信息更新成功");
                }else {
                    // Data already shown is only re-reported after a delay, without another
                    // request.
                    handler.postDelayed(refreshRunnable,1000);
                }
            }
        }
    }
    /**
     * On a response with data, the request time and JSON are stored before rendering, so a refresh
     * within the next five minutes takes the cache or memory path.
     */
    public final void fetchWeather(String code, String name) {
        WeatherApi.request(code, response -> {
            weatherData = response.getData();
            if (weatherData != null){
                PreferenceUtils.putLong(WetherApp.getInstance().getApplicationContext(),
                        "last_request_weather_time_" + cityCode,
                        System.currentTimeMillis());
                CacheUtils.putCache(WetherApp.getInstance().getApplicationContext(),
                        cityCode, GsonUtils.toJson(weatherData));

                applyWeatherData(weatherData);
                // The app-wide save runs even when applyWeatherData skipped rendering for a
                // detached page.
                WeatherSaver.saveWeather(WetherApp.getInstance().getApplicationContext(),
                        weatherHelper, weatherData, name);
                showToast("天气信息更新成功");
            }else {
                // weatherData is now null, so a later refresh inside the five-minute window
                // reloads from the cache instead of re-reporting.
                if (loadListener != null){
                    loadListener.onLoadFinished();
                }
                showToast("获取天气信息失败");
            }
        }, e -> {
            // Request failures only log, show a toast and report finished; the stored time and
            // cache stay unchanged.
            e.printStackTrace();
            showToast("获取信息失败");
            if (loadListener != null){
                loadListener.onLoadFinished();
            }
        });

    }

    public final void initDayTrend() {
        // The helper is kept for WeatherSaver in fetchWeather. The day-trend adapter starts from
        // the app-wide response and is given this page's data later in renderWeather.
        weatherHelper = WeatherHelper.getInstance(getContext());
        trendAdapter = new DayTrendAdapter(getContext(), this, WetherApp.getInstance().rspWeather);
        mDayTrendView.setAdapter(trendAdapter);
        mDayTrendView.setLayoutManager(new DayTrendLinearLayoutManager(getContext()));
        mDayTrendView.setHasFixedSize(true);
        // Starts the layout's automatic refresh; the listener that reacts to it is set in
        // onCreateView right after this method returns.
        startRefresh();
    }

    public void startRefresh(){
        refreshLayout.autoRefresh();
    }

    public void showToast(String msg){
        // Toasts are dropped for a detached page, since callbacks may arrive after it has lost its
        // context.
        if (getContext() == null) return;
        ToastHelper.show(getContext(),msg);
    }

    public final void showAlarm(WeatherAlertEntry alarm) {
        if (alarm != null) {
            mAlarmTv.setVisibility(View.VISIBLE);
            // The alert type and level are joined without a separator and placed into the alarm
            // string resource.
            mAlarmTv.setText(String.format(getString(R.string.alarm), alarm.getAlarmType() + alarm.getAlarmLevel()));
            mAlarmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            mAlarmTv.setVisibility(View.GONE);
        }
    }

    public final void showForecastDays(WeatherForecastEntry entryToady, WeatherForecastEntry entryTomorrow, WeatherForecastEntry entryDayAfterTomorrow, int hour) {
        int typeImgToday;
        // The second argument is false before 6:00 and from 18:00, and true from 6:00 to 17:59;
        // hour 20, for example, passes false. Tomorrow and the day after always pass true.
        if (hour >= 0 && hour < 6) {
            typeImgToday = WeatherIconUtils.getWeatherIcon(entryToady.getWeaImg(), false);
        } else if (hour >= 6 && hour < 18) {
            typeImgToday = WeatherIconUtils.getWeatherIcon(entryToady.getWeaImg(), true);
        } else {
            typeImgToday = WeatherIconUtils.getWeatherIcon(entryToady.getWeaImg(), false);
        }
        mWeatherTypeIvToday.setImageResource(typeImgToday);
        // Temperatures read tem1 then tem2, each followed by a degree sign.
        mTempTvToday.setText(entryToady.getTem1() + "°/" + entryToady.getTem2() + "°");
        mWeatherTypeTvToday.setText(WeatherIconUtils.getWeatherText(getContext(), entryToady.getWeaDay(), entryToady.getWeaNight()));


        int typeImgTomorrow = WeatherIconUtils.getWeatherIcon(entryTomorrow.getWeaImg(), true);
        mWeatherTypeIvTomorrow.setImageResource(typeImgTomorrow);
        mTempTvTomorrow.setText(entryTomorrow.getTem1() + "°/" + entryTomorrow.getTem2() + "°");
        mWeatherTypeTvTomorrow.setText(WeatherIconUtils.getWeatherText(getContext(), entryTomorrow.getWeaDay(), entryTomorrow.getWeaNight()));


        int typeImgAfterTomorrow = WeatherIconUtils.getWeatherIcon(entryDayAfterTomorrow.getWeaImg(), true);
        mWeatherTypeIvDayAfterTomorrow.setImageResource(typeImgAfterTomorrow);
        mTempTvDayAfterTomorrow.setText(entryDayAfterTomorrow.getTem1() + "°/" + entryDayAfterTomorrow.getTem2() + "°");
        mWeatherTypeTvDayAfterTomorrow.setText(WeatherIconUtils.getWeatherText(getContext(), entryDayAfterTomorrow.getWeaDay(), entryDayAfterTomorrow.getWeaNight()));


    }

    public final void showWind(WeatherCondition condition) {
        // A null condition gets a fallback icon and the unknown text.
        if (condition != null) {
            setLeftIcon(mWindTv, WeatherIconUtils.getWindIcon(condition.getWin()));
            mWindTv.setText(String.format(getString(R.string.wind),condition.getWin(), condition.getWinSpeed()));
        } else {
            setLeftIcon(mWindTv, R.drawable.ic_phone_success);
            mWindTv.setText(R.string.unknown);
        }
    }

    public final void showAqi(WeatherResponseData weather) {
        WeatherAqi aqiEntry = weather.getAqi();
        // -1 marks a missing value: a missing AQI object or an unparsable air string both leave
        // it, and any negative value hides the AQI line.
        int value = -1;
        if (aqiEntry != null) {
            try {
                value = Integer.valueOf(aqiEntry.getAir());
            } catch (Exception e) {

            }
        }

        if (value >= 0) {
            mAqiTv.setVisibility(View.VISIBLE);
            String quality = "";
            // The bands 0–50, 51–100, 101–150, 151–200, 201–300 and 301 or more each map to their
            // own label; "85", for example, falls in the second band.
            if (value >= 0 && value <= 50) {
                quality = "优";
            } else if (value >= 51 && value <= 100) {
                quality = "良";
            } else if (value >= 101 && value <= 150) {
                quality = "轻度污染";
            } else if (value >= 151 && value <= 200) {
                quality = "中度污染";
            } else if (value >= 201 && value <= 300) {
                quality = "重度污染";
            } else if (value >= 301) {
                quality = "严重污染";
            }
            // setCompoundDrawables draws with the drawable's bounds, so they are set to 24 dp
            // square first; the arrow goes on the right.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_more_arrow_right);
            drawable.setBounds(0, 0, DensityUtils.dp2px(getContext(), 24), DensityUtils.dp2px(getContext(), 24));
            mAqiTv.setCompoundDrawables(null, null, drawable, null);
            mAqiTv.setText(String.format(getString(R.string.aqi), quality, aqiEntry.getAir()));
        } else {
            mAqiTv.setVisibility(View.GONE);
        }
    }

    public final void showHumidity(WeatherCondition condition) {
        // The same icon is used whether or not a humidity value is present; only the text differs.
        if (condition.getHumidity() != null) {
            setLeftIcon(mHumidityTv, R.drawable.ic_dampness);
            mHumidityTv.setText(String.format(getString(R.string.humidity), condition.getHumidity()));
        } else {
            setLeftIcon(mHumidityTv, R.drawable.ic_dampness);
            mHumidityTv.setText(R.string.unknown);
        }
    }

    public final void showWeatherType(WeatherCondition condition) {

        mWeatherTypeTv.setText(condition.getWea());
    }

    public final void showTemp(String currentTemp){
        mTempTv.setText(currentTemp);
    }

    public final void setLeftIcon(TextView textView, int resId) {
        // The bounds must be set because setCompoundDrawables does not size the drawable itself;
        // the icon is placed on the left.
        Drawable drawable = getResources().getDrawable(resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtils.dp2px(getContext(), 24),
                    DensityUtils.dp2px(getContext(), 24));
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void onMoreClick(int pos) {
        onClickMoreForecast();
    }

    public void initScrollListener(){
        // Fires on each scroll change; the ad init methods guard themselves, so loaders are
        // created on the first scroll only.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                mAdWtCon.getTop();
                mAdLtCon.getTop();

                // ads are created lazily on the first scroll
                initForecastAd();
                initLifeAd();
                initWeatherAd();
            }
        });
    }

    /**
     * onWeatherLoaded carries the city code and data. onLoadFinished marks the end of a load or
     * refresh attempt and can arrive more than once for one attempt.
     */
    public interface WeatherLoadListener{
        void onWeatherLoaded(String cityCode, WeatherResponseData weatherData);
        void onLoadFinished();
    }

}
