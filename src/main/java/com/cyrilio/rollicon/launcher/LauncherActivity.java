/*
 * Runs a launcher screen built from several page containers and an image viewer. It wires them to
 * callback objects in app.launcher.callbacks, which read and change this activity's state through
 * the public static helpers. initData binds views and starts RxJava queries, which run on the IO
 * scheduler and deliver to those callbacks on the main thread. Listeners are attached last, once
 * every view and adapter exists. Lifecycle methods come in pairs: resume and pause drive the tilt
 * sensor, start and stop drive the ball physics, and onDestroy disposes the four stored
 * subscriptions.
 */
package com.cyrilio.rollicon.launcher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrilio.rollicon.base.BaseActivity;
import com.cyrilio.rollicon.calendar.month.MonthCalendarView;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.view.widget.PinchImageView;
import com.mera.rollicon.R;

import app.data.dao.SettingRepository;
import app.data.dao.AppSearchQuery;
import app.launcher.callbacks.ActivityErrorConsumer;
import app.launcher.callbacks.AppErrorHandler;
import app.launcher.callbacks.AppGridAdapter;
import app.launcher.callbacks.AppGridUpdater;
import app.launcher.callbacks.AppItemClickListener;
import app.launcher.callbacks.AppListApplier;
import app.launcher.callbacks.AppLoadErrorHandler;
import app.launcher.callbacks.BackgroundSettingConsumer;
import app.launcher.callbacks.CalendarListener;
import app.launcher.callbacks.DeskIconsClickListener;
import app.launcher.callbacks.DragTouchListener;
import app.launcher.callbacks.AppsPageDragListener;
import app.launcher.callbacks.EmojiMenuClickListener;
import app.launcher.callbacks.ErrorLogConsumer;
import app.launcher.callbacks.IconGridConsumer;
import app.launcher.callbacks.LauncherPermissionListener;
import app.launcher.callbacks.LauncherTouchListener;
import app.launcher.callbacks.AllAppsClickListener;
import app.launcher.callbacks.ExitPendingResetConsumer;
import app.launcher.callbacks.NextPageClickListener;
import app.launcher.callbacks.PhotoIconsClickListener;
import app.launcher.callbacks.PhotosToEmojiFunction;
import app.launcher.callbacks.PrevPageClickListener;
import app.launcher.callbacks.SearchAppAdapter;
import app.launcher.callbacks.SearchAdapterUpdater;
import app.launcher.callbacks.SearchClearClickListener;
import app.launcher.callbacks.SearchItemClickListener;
import app.launcher.callbacks.SearchTextWatcher;
import app.launcher.callbacks.SettingsClickListener;
import app.launcher.callbacks.CloseCalendarClickListener;
import app.launcher.callbacks.ShowCalendarClickListener;
import app.launcher.callbacks.ShowHomeClickListener;
import app.launcher.callbacks.ShowSearchClickListener;
import app.launcher.callbacks.BackTodayClickListener;
import app.launcher.callbacks.TiltSensorListener;
import app.launcher.callbacks.HomeButtonClickListener;
import app.launcher.callbacks.CloseViewerClickListener;
import app.launcher.callbacks.ViewSwitchAnimationListener;
import app.launcher.callbacks.WallpaperSelectClickListener;
import app.util.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * CheckResult is suppressed because the returned results of the Rx chains are not all kept.
 */
@SuppressLint({"CheckResult", "SetTextI18n", "ClickableViewAccessibility"})
public class LauncherActivity extends BaseActivity {

    // Page containers that switchPage animates between; mainContainer is the starting page and the
    // page the back key returns to when home is not showing.
    public ConstraintLayout mainContainer;
    public ConstraintLayout appsContainer;
    public ConstraintLayout calendarContainer;
    public ConstraintLayout searchContainer;
    public ConstraintLayout assistantContainer;
    public FrameLayout searchIcon;
    public FrameLayout cancelSearchButton;
    public FrameLayout viewerContainer;
    public ImageView wallpaperView;
    public ImageView allAppButton;
    public ImageView preMonthButton;
    public ImageView nextMonthButton;
    public ImageView backTodayButton;
    public ImageView touchHelper;
    public ImageView homeButton;
    public ImageView iconsButton;
    public ImageView photosButton;
    public ImageView backgroundButton;
    public ImageView settingsButton;
    public ImageView emotionsButton;
    public LinearLayout timePart;
    // Hosts the physics-driven icons; its FallingIconsPhysics is started, stopped, resumed and
    // paused from the lifecycle methods below.
    public PoolBallView poolBallView;
    public PinchImageView bigViewer;
    public EditText searchInput;
    public RecyclerView searchResultList;
    public RecyclerView allAppsList;
    public MonthCalendarView monthCalendar;
    public TextView dateText;
    public TextView weekdayText;
    public TextView calendarDateText;
    // Both adapters are created in bindAppsViews and bindSearchViews and must exist before
    // setupListeners attaches item click listeners to them.
    public BaseQuickAdapter<AppEntity, BaseViewHolder> appAdapter;
    public BaseQuickAdapter<AppEntity, BaseViewHolder> searchAdapter;
    // sensorManager is null when the system service is unavailable, and sensor then stays null as
    // well.
    public SensorManager sensorManager;
    public Sensor sensor;
    public GestureDetector gestureDetector;
    // Set once in initData before any bind method runs; bindMainViews and bindCalendarViews read
    // it to build their date texts.
    public Calendar calendar;
    //界面切换逻辑变量
    public View currentPage;
    // Chooses what the back key does in onKeyDown: true runs the exit check, false switches to
    // mainContainer. Starts true and is changed through setHomeShowing.
    public boolean homeShowing = true;
    // Set by the first back press in handleBackPress; while it is true, the next back press
    // finishes the activity.
    public boolean exitPending = false;
    //数据缓存
    public List<AppEntity> appList = new ArrayList<>();
    // No method in this class adds to appList or photoList; callbacks reach them through
    // getAppList and getPhotoList.
    public List<PhotoEntity> photoList = new ArrayList<>();
    //订阅和回收
    public Disposable searchSubscription;
    public Disposable appListSubscription;
    public Disposable photoSubscription;
    public Disposable iconSubscription;
    //状态栏高度和屏幕宽高
    public int statusBarHeight;
    public int screenHeight;
    public int screenWidth;
    // Tilt, touch-down, drag-start and last-touch values are scratch state for the listeners,
    // which read and write them through the static helpers; all start at zero.
    public int lastTiltX;
    public int lastTiltY;
    public int touchDownX;
    public int touchDownY;
    public int dragStartY;
    public long lastTouchTime;
    // Built with this activity during construction; the same instance is registered in onResume
    // and unregistered in onPause, so it must not be replaced in between.
    public SensorEventListener sensorListener = new TiltSensorListener(this);

    @Override
    public boolean isImmersive() {
        //界面是否使用沉浸式状态栏
        return true;
    }

    @Override
    public int getLayoutId() {
        //设置要显示的布局
        return R.layout.activity_launcher;
    }

    @Override
    public void onDestroy() {
        // Disposing stops pending query results from reaching callbacks that hold this destroyed
        // activity.
        super.onDestroy();
        disposeSubscription(appListSubscription);
        disposeSubscription(searchSubscription);
        disposeSubscription(photoSubscription);
        disposeSubscription(iconSubscription);
    }

    // The null check matters because appListSubscription is assigned only by loadAppList, which
    // initData does not call on API 23 and above, so it may still be null at destroy.
    public final void disposeSubscription(Disposable subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //自定义返回按钮逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the home page the press goes to the double-press exit check; on any other page it
            // returns to mainContainer instead of leaving.
            if (homeShowing) {
                handleBackPress();
            } else {
                switchPage(mainContainer);
            }
        }
        // Returns false for every key, the back key included, and super.onKeyDown is never called,
        // so this method reports no key as handled.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume limits accelerometer updates to the time
        // the activity is in the foreground.
        sensorManager.unregisterListener(sensorListener);
        poolBallView.getPhysics().stopSensor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI requests a rate suited to user-interface updates.
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
        poolBallView.getPhysics().startSensor();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with pause in onStop, so physics resumes each time the activity becomes visible
        // again.
        poolBallView.getPhysics().resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        poolBallView.getPhysics().pause();
    }

    // Only looks up the assistant page views; setupListeners attaches their click handlers, so it
    // must run after this.
    public final void bindHomeViews() {
        assistantContainer = findViewById(R.id.assistant_container);
        homeButton = findViewById(R.id.home);
        iconsButton = findViewById(R.id.icons);
        photosButton = findViewById(R.id.photos);
        backgroundButton = findViewById(R.id.background);
        settingsButton = findViewById(R.id.settings);
        emotionsButton = findViewById(R.id.emotions);
    }

    public final void bindCalendarViews() {
        calendarContainer = findViewById(R.id.calendar_container);
        monthCalendar = findViewById(R.id.calendar);
        calendarDateText = findViewById(R.id.calendar_date);
        preMonthButton = findViewById(R.id.pre_month);
        nextMonthButton = findViewById(R.id.next_month);
        backTodayButton = findViewById(R.id.back_today);
        // Calendar.MONTH is zero-based, so the text shows month + 1, padded to two digits below
        // ten: MONTH 8 gives 09 and MONTH 9 gives 10, placed between the year and the month
        // suffix.
        int month = calendar.get(Calendar.MONTH);
        String date = calendar.get(Calendar.YEAR) + "年" +
                (month < 9 ? "0" + (month + 1) : (month + 1)) + "月";
        calendarDateText.setText(date);
    }

    // Every listener is given this activity and works through its fields and static helpers; all
    // bind methods must have run first, since any view or adapter that is still null here throws.
    public final void setupListeners() {
        // The detector is created here but not attached to any view in this class; listeners
        // obtain it through getGestureDetector.
        gestureDetector = new GestureDetector(this, new FlingGestureListener());
        poolBallView.setOnTouchListener(new LauncherTouchListener(this));
        monthCalendar.setOnCalendarChangeListener(new CalendarListener(this));
        preMonthButton.setOnClickListener(new PrevPageClickListener(this));
        nextMonthButton.setOnClickListener(new NextPageClickListener(this));
        backTodayButton.setOnClickListener(new BackTodayClickListener(this));
        timePart.setOnClickListener(new ShowCalendarClickListener(
                this));
        calendarContainer.setOnClickListener(new CloseCalendarClickListener(
                this));
        allAppButton.setOnClickListener(new AllAppsClickListener(this));
        appsContainer.setOnTouchListener(new AppsPageDragListener(this));

        appAdapter.setOnItemClickListener(new AppItemClickListener(this));
        searchIcon.setOnClickListener(new ShowSearchClickListener(this));
        cancelSearchButton.setOnClickListener(new SearchClearClickListener(this));
        searchAdapter.setOnItemClickListener(new SearchItemClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        assistantContainer.setOnClickListener(new ShowHomeClickListener(this));
        touchHelper.setOnTouchListener(new DragTouchListener(this));
        homeButton.setOnClickListener(new HomeButtonClickListener(this));
        iconsButton.setOnClickListener(new DeskIconsClickListener(this));
        photosButton.setOnClickListener(new PhotoIconsClickListener(this));
        backgroundButton.setOnClickListener(new WallpaperSelectClickListener(this));
        settingsButton.setOnClickListener(new SettingsClickListener(this));
        emotionsButton.setOnClickListener(new EmojiMenuClickListener(this));
        bigViewer.setOnClickListener(new CloseViewerClickListener(this));
    }

    // Queries all apps on the IO scheduler and hands results to SearchAdapterUpdater on the main
    // thread, where adapter updates must happen. It returns the Disposable so callers can store
    // it, as bindSearchViews and callSubscribeSearchData do.
    public final Disposable subscribeSearchData() {
        return AppSearchQuery.queryAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchAdapterUpdater(this), new AppLoadErrorHandler(this));
    }

    public final void requestStoragePermission() {
        // Runtime permission requests exist only from API 23; below that, storage access is
        // granted at install, so loadAppList starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // On newer versions, what happens after the user answers is left to
            // LauncherPermissionListener.
            checkAndRequestPermissions(permissions, new LauncherPermissionListener(this));
        } else {
            loadAppList();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //数据初始化相关
        wallpaperView = findViewById(R.id.launcher_wallpaper);
        touchHelper = findViewById(R.id.touch_helper);
        viewerContainer = findViewById(R.id.viewer_container);
        bigViewer = findViewById(R.id.big_viewer);
        // getSystemService may return null, so the accelerometer is looked up only when the
        // manager exists.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        //请求权限
        requestStoragePermission();
        //获取日历实例，并初始化开始月份布局
        calendar = Calendar.getInstance();
        // Display size in pixels, captured once; listeners read it through getScreenWidth and
        // getScreenHeight.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        statusBarHeight = DensityUtils.getStatusBarHeight(this);
        // Order matters: calendar must be set before bindMainViews and bindCalendarViews read it,
        // and setupListeners must come after all five bind calls.
        bindMainViews();
        bindCalendarViews();
        bindSearchViews();
        bindAppsViews();
        bindHomeViews();
        setupListeners();
    }

    public final void bindMainViews() {
        mainContainer = findViewById(R.id.main_container);
        allAppButton = findViewById(R.id.all_app);
        poolBallView = findViewById(R.id.pool_ball);
        dateText = findViewById(R.id.date);
        weekdayText = findViewById(R.id.weekday);
        timePart = findViewById(R.id.time_part);
        searchIcon = findViewById(R.id.search_icon);
        // currentPage starts as the main container, so switchPage(mainContainer) does nothing
        // until another page has been recorded as current.
        currentPage = mainContainer;
        // Checked apps are queried, then passed through AppListApplier and PhotosToEmojiFunction.
        // subscribeOn runs the upstream on the IO scheduler wherever it sits in the chain, and
        // observeOn moves IconGridConsumer and ActivityErrorConsumer onto the main thread.
        photoSubscription = AppSearchQuery
                .queryChecked()
                .flatMap(new AppListApplier(this))
                .flatMap(new PhotosToEmojiFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IconGridConsumer(
                        this), new ActivityErrorConsumer(this));
        // The lookups assume 12 month entries indexed by the zero-based MONTH and 7 weekday
        // entries starting with Sunday. DAY_OF_WEEK runs from 1 (Sunday) to 7, so Sunday reads
        // index 0 and Saturday reads index 6.
        String[] weekArray = getResources().getStringArray(R.array.weeks);
        String[] mothArray = getResources().getStringArray(R.array.months);
        dateText.setText(mothArray[calendar.get(Calendar.MONTH)] + calendar.get(Calendar.DAY_OF_MONTH) + "日");
        weekdayText.setText(weekArray[calendar.get(Calendar.DAY_OF_WEEK) - 1] + ", " + calendar.get(Calendar.YEAR));
    }

    public final void bindSearchViews() {
        searchContainer = findViewById(R.id.search_container);
        searchInput = findViewById(R.id.search_content);
        cancelSearchButton = findViewById(R.id.cancel_search);
        searchResultList = findViewById(R.id.search_all);
        // Search results scroll vertically and are not reversed.
        searchResultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new SearchAppAdapter(
                this, R.layout.recycler_app_search);
        searchResultList.setAdapter(searchAdapter);
        // Subscribed only after the adapter is attached, so searchAdapter is already set when
        // SearchAdapterUpdater runs.
        searchSubscription = subscribeSearchData();
    }

    public final void loadAppList() {
        // Loads every entry from SettingRepository on the IO scheduler; BackgroundSettingConsumer
        // receives them on the main thread and errors go to ErrorLogConsumer. Each call overwrites
        // appListSubscription.
        appListSubscription = SettingRepository
                .loadAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BackgroundSettingConsumer(this), new ErrorLogConsumer(this));
    }

    public final void bindAppsViews() {
        appsContainer = findViewById(R.id.apps_container);
        allAppsList = findViewById(R.id.all_apps);
        // Four columns, scrolling vertically; LinearLayoutManager.VERTICAL is the same orientation
        // constant that GridLayoutManager accepts.
        allAppsList.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        appAdapter = new AppGridAdapter(this, R.layout.recycler_icon);
        allAppsList.setAdapter(appAdapter);
        // A queryAll subscription separate from the search one feeds the grid through
        // AppGridUpdater and is kept in iconSubscription.
        iconSubscription = AppSearchQuery.queryAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppGridUpdater(this), new AppErrorHandler(this));
    }

    public final void switchPage(View pageView) {
        // Asking for the page already recorded as current plays no animation.
        if (currentPage == pageView) {
            return;
        }
        Animation animationIn = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in);
        Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.anim_scale_out);
        // Only the incoming animation gets a listener, and that listener is given the target page.
        // This method leaves currentPage unchanged; it changes only through setCurrentPage.
        animationIn.setAnimationListener(new ViewSwitchAnimationListener(this, pageView));
        pageView.startAnimation(animationIn);
        // Both animations start together, the new page scaling in while the current one scales
        // out.
        currentPage.startAnimation(animationOut);
    }

    public final void handleBackPress() {
        // First press: set the flag, show the toast and start a 2-second timer whose result goes
        // to ExitPendingResetConsumer. Any press while the flag is set finishes the activity.
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(LauncherActivity.this, "再按一次退出当前界面", Toast.LENGTH_SHORT).show();
            // The timer waits on the IO scheduler, but observeOn delivers to the consumer on the
            // main thread, the same thread on which the flag was set above.
            Observable.timer(2L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ExitPendingResetConsumer(this));
        } else {
            finish();
        }
    }

    /**
     * Static helpers for the listeners in app.launcher.callbacks, which reach the activity's
     * fields and methods through them.
     */
    public static BaseQuickAdapter<AppEntity, BaseViewHolder> getAppAdapter(LauncherActivity activity) {
        // The getters return the live fields, not copies, so callers that change a returned list
        // or view change the activity's own state.
        return activity.appAdapter;
    }

    public static List<AppEntity> getAppList(LauncherActivity activity) {
        return activity.appList;
    }

    public static ConstraintLayout getAppsContainer(LauncherActivity activity) {
        return activity.appsContainer;
    }

    public static ConstraintLayout getAssistantContainer(LauncherActivity activity) {
        return activity.assistantContainer;
    }

    public static ImageView getBackTodayButton(LauncherActivity activity) {
        return activity.backTodayButton;
    }

    public static PinchImageView getBigViewer(LauncherActivity activity) {
        return activity.bigViewer;
    }

    public static ConstraintLayout getCalendarContainer(LauncherActivity activity) {
        return activity.calendarContainer;
    }

    public static TextView getCalendarDateText(LauncherActivity activity) {
        return activity.calendarDateText;
    }

    public static View getCurrentPage(LauncherActivity activity) {
        return activity.currentPage;
    }

    public static GestureDetector getGestureDetector(LauncherActivity activity) {
        return activity.gestureDetector;
    }

    public static long getLastTouchTime(LauncherActivity activity) {
        return activity.lastTouchTime;
    }

    public static ConstraintLayout getMainContainer(LauncherActivity activity) {
        return activity.mainContainer;
    }

    public static MonthCalendarView getMonthCalendar(LauncherActivity activity) {
        return activity.monthCalendar;
    }

    public static int getDragStartY(LauncherActivity activity) {
        return activity.dragStartY;
    }

    public static List<PhotoEntity> getPhotoList(LauncherActivity activity) {
        return activity.photoList;
    }

    public static PoolBallView getPoolBallView(LauncherActivity activity) {
        return activity.poolBallView;
    }

    public static int getScreenHeight(LauncherActivity activity) {
        return activity.screenHeight;
    }

    public static int getScreenWidth(LauncherActivity activity) {
        return activity.screenWidth;
    }

    public static BaseQuickAdapter<AppEntity, BaseViewHolder> getSearchAdapter(LauncherActivity activity) {
        return activity.searchAdapter;
    }

    public static ConstraintLayout getSearchContainer(LauncherActivity activity) {
        return activity.searchContainer;
    }

    public static EditText getSearchInput(LauncherActivity activity) {
        return activity.searchInput;
    }

    public static Disposable getSearchSubscription(LauncherActivity activity) {
        return activity.searchSubscription;
    }

    public static int getStatusBarHeight(LauncherActivity activity) {
        return activity.statusBarHeight;
    }

    public static int getTouchDownX(LauncherActivity activity) {
        return activity.touchDownX;
    }

    public static int getTouchDownY(LauncherActivity activity) {
        return activity.touchDownY;
    }

    public static ImageView getTouchHelper(LauncherActivity activity) {
        return activity.touchHelper;
    }

    public static int getLastTiltX(LauncherActivity activity) {
        return activity.lastTiltX;
    }

    public static int getLastTiltY(LauncherActivity activity) {
        return activity.lastTiltY;
    }

    public static FrameLayout getViewerContainer(LauncherActivity activity) {
        return activity.viewerContainer;
    }

    public static ImageView getWallpaperView(LauncherActivity activity) {
        return activity.wallpaperView;
    }

    public static boolean isHomeShowing(LauncherActivity activity) {
        return activity.homeShowing;
    }

    // Apart from the initial value in bindMainViews, this is the only place in this class that
    // writes currentPage, and switchPage relies on it to match the visible page.
    public static void setCurrentPage(LauncherActivity activity, View currentPage) {
        activity.currentPage = currentPage;
    }

    public static void setExitPending(LauncherActivity activity, boolean exitPending) {
        activity.exitPending = exitPending;
    }

    // Decides which back-key branch onKeyDown takes.
    public static void setHomeShowing(LauncherActivity activity, boolean homeShowing) {
        activity.homeShowing = homeShowing;
    }

    public static void setLastTouchTime(LauncherActivity activity, long lastTouchTime) {
        activity.lastTouchTime = lastTouchTime;
    }

    public static void setDragStartY(LauncherActivity activity, int dragStartY) {
        activity.dragStartY = dragStartY;
    }

    // Overwrites the reference that onDestroy disposes; the subscription stored before is not
    // disposed here.
    public static void setSearchSubscription(LauncherActivity activity, Disposable searchSubscription) {
        activity.searchSubscription = searchSubscription;
    }

    public static void setTouchDownX(LauncherActivity activity, int touchDownX) {
        activity.touchDownX = touchDownX;
    }

    public static void setTouchDownY(LauncherActivity activity, int touchDownY) {
        activity.touchDownY = touchDownY;
    }

    public static void setLastTiltX(LauncherActivity activity, int lastTiltX) {
        activity.lastTiltX = lastTiltX;
    }

    public static void setLastTiltY(LauncherActivity activity, int lastTiltY) {
        activity.lastTiltY = lastTiltY;
    }

    // Lets listeners trigger the animated page switch, with its early return for the current page.
    public static void switchToPage(LauncherActivity activity, View pageView) {
        activity.switchPage(pageView);
    }

    // Starts a fresh settings load and overwrites appListSubscription.
    public static void reloadAppList(LauncherActivity activity) {
        activity.loadAppList();
    }

    // Returns a new search subscription without storing it; callers pair it with
    // setSearchSubscription.
    public static Disposable callSubscribeSearchData(LauncherActivity activity) {
        return activity.subscribeSearchData();
    }

    // An inner, non-static class, so onFling can reach this activity's poolBallView.
    class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float speedX, float speedY) {
            // Fling velocities, in pixels per second, are scaled down by 25 into a force: a fling
            // of 2500 by -1000 becomes applyForce(100, -40).
            poolBallView.getPhysics().applyForce(speedX / 25, speedY / 25);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true makes the detector report the down event as handled; a touch listener
            // that passes that value on keeps receiving the gesture, and without it onFling never
            // fires.
            return true;
        }
    }
}
