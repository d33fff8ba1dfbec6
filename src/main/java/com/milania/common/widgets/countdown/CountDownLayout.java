/*
 * Shows a live countdown inside a RelativeLayout by inflating a content layout, finding whichever
 * day, hour, minute, second and tenth-of-second TextViews it contains, and rewriting them from an
 * Android CountDownTimer. updateRange compares the current time with a start/end pair, picks the
 * gap to the start or to the end, styles the views, and hands that gap to startTimer. Each tick
 * turns the remaining millis into a CountDownTime through CountDownTime.fromMillis, passes it to
 * showTime, then to the optional listener. A hidden WindowStateView child cancels the timer when
 * the view becomes invisible and reruns updateRange with the stored range when it reappears, but
 * only while running is set.
 */
package com.milania.common.widgets.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milania.common.R;
import com.milania.common.tuple.AppColors;
import com.milania.common.widgets.WindowStateView;
import com.milania.utils.DateUtil;
import com.milania.utils.Logger;

public class CountDownLayout extends RelativeLayout {
    /**
     * Resource id of the content layout currently inflated; it starts at 0, so the first
     * setCountDownLayoutId call always inflates.
     */
    @LayoutRes
    int layoutId;

    /**
     * Each view reference below is null when the inflated layout lacks that id, and every use is
     * null-checked. A layout can therefore offer either whole-value views or split
     * first/second-digit views for each field.
     */
    private TextView dayView;
    private TextView dayUnitView;

    private TextView hourView;
    private TextView hourFirstView;
    private TextView hourSecondView;

    private TextView minuteView;
    private TextView minuteFirstView;
    private TextView minuteSecondView;

    private TextView secondView;
    private TextView secondFirstView;
    private TextView secondSecondView;

    private TextView millisecondView;

    private TextView hourUnitView;
    private TextView divider1View,divider2View;
    /**
     * Only one timer is kept; every start path cancels the previous one first.
     */
    private CountDownTimer countDownTimer;
    private CountDownListener countDownListener;
    /**
     * When true, the whole-value hour view and its unit are hidden while the hour value is zero.
     */
    private boolean removeHour = false;
    /**
     * Passed to CountDownTime.fromMillis; when true, up to 72 total hours are shown as hours
     * instead of days plus hours.
     */
    private boolean keepHourIn72H = true;

    /**
     * Range last given to updateRange, kept so the visibility callback can recompute the remaining
     * time when the view returns.
     */
    long startTime;
    long endTime;

    /**
     * Set by updateRange and cleared by stop. The visibility callback acts only while it is true,
     * so a timer started through startCountDown or startTimer alone is not paused or resumed on
     * visibility changes.
     */
    boolean running = false;

    /**
     * Decides whether the view stays visible once the range has ended; colorful turns on the
     * green/red styling in updateRange.
     */
    public boolean showWhenEnded = false;
    public boolean colorful;
    /**
     * Passed to CountDownTime.fromMillis; when false, days are folded into hours.
     */
    private boolean showDay = true;

    WindowStateView windowStateView;

    public CountDownLayout(Context context) {
        this(context, null);
    }

    public CountDownLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        windowStateView = new WindowStateView(context);
        windowStateView.setOnViewVisibilityChangeListener(new WindowStateView.VisibilityChangeListener() {
            @Override
            public void onVisible() {
                if(running){
                    // Recomputes the gap from the current time instead of resuming the cancelled
                    // timer, so time spent hidden is accounted for.
                    updateRange(startTime,endTime);
                }
            }

            @Override
            public void onInvisible() {
                if(running){
                    // cancelTimer leaves running untouched, so the next onVisible restarts the
                    // countdown.
                    cancelTimer();
                }
            }
        });
        // Zero-sized so it takes no space; it is here only to receive visibility changes.
        addView(windowStateView,new RelativeLayout.LayoutParams(0,0));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownLayout);

        // Optional attribute naming the content layout; 0 means it was not set.
        int countDownLayoutId = typedArray.getResourceId(R.styleable.CountDownLayout_yitCountDownLayoutContentId, 0);
        typedArray.recycle();

        // Either way layoutId is still 0 here, so setCountDownLayoutId inflates the chosen layout.
        if (countDownLayoutId == 0) {
            this.setCountDownLayoutId(R.layout.view_activity_count_down);
        } else {
            this.setCountDownLayoutId(countDownLayoutId);
        }
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
            Logger.info(CountDownLayout.class.getName(),"onDetachedFromWindow");

    }


    public void setCountDownLayoutId(@LayoutRes int layoutId) {
        // Re-inflating only when the id changes avoids duplicated content. removeAllViews also
        // drops the WindowStateView, so it is added back before inflating.
        if (this.layoutId != layoutId) {
            removeAllViews();
            addView(windowStateView);
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            this.layoutId = layoutId;
        }

        // Lookups run on every call, so the fields always match the current content; ids missing
        // from the layout leave their field null.
        this.dayView = (TextView) this.findViewById(R.id.tv_countdown_day);
        this.dayUnitView = (TextView) this.findViewById(R.id.tv_countdown_day_unit);

        this.hourView = (TextView) this.findViewById(R.id.tv_countdown_hour);
        this.hourFirstView = (TextView) this.findViewById(R.id.tv_countdown_hour_first);
        this.hourSecondView = (TextView) this.findViewById(R.id.tv_countdown_hour_second);

        this.minuteView = (TextView) this.findViewById(R.id.tv_countdown_minute);
        this.minuteFirstView = (TextView) this.findViewById(R.id.tv_countdown_minute_first);
        this.minuteSecondView = (TextView) this.findViewById(R.id.tv_countdown_minute_second);

        this.secondView = (TextView) this.findViewById(R.id.tv_countdown_second);

        this.secondFirstView = (TextView) this.findViewById(R.id.tv_countdown_second_first);
        this.secondSecondView = (TextView) this.findViewById(R.id.tv_countdown_second_second);

        this.millisecondView = (TextView) this.findViewById(R.id.tv_countdown_millisecond);
        this.hourUnitView = (TextView) this.findViewById(R.id.tv_hour_unit);
        this.divider1View = (TextView) this.findViewById(R.id.tv_countdown_divider1);
        this.divider2View = (TextView) this.findViewById(R.id.tv_countdown_divider2);

    }

    public CountDownListener getCountDownListener() {
        return countDownListener;
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public void setKeepHourIn72H(boolean keepHourIn72H) {
        this.keepHourIn72H = keepHourIn72H;
    }

    public void setRemoveHour(boolean removeHour) {
        this.removeHour = removeHour;
    }

    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
    }

    /**
     * Runs a countdown of the given length at a caller-chosen tick interval, apart from
     * updateRange; it does not set running.
     */
    public void startCountDown(long millisecondsInFuture, long countDownInterval) {
        this.cancelTimer();
        // 总时间，间隔时间
        this.countDownTimer = new CountDownTimer(millisecondsInFuture, countDownInterval) {
            @Override
            public void onFinish() {
                // A default CountDownTime is all zeros, so the display ends at zero for every
                // field.
                CountDownLayout.this.showTime(new CountDownTime());
                if (CountDownLayout.this.getCountDownListener() != null) {
                    CountDownLayout.this.getCountDownListener().onFinish();
                }
            }

            @Override
            public void onTick(long l) {
                CountDownTime tm = CountDownTime.fromMillis(l,keepHourIn72H,showDay);
                CountDownLayout.this.showTime(tm);
                if (CountDownLayout.this.getCountDownListener() != null) {
                    CountDownLayout.this.getCountDownListener().onTick(l);
                }
            }
        }.start();
    }

    /**
     * Example: with start 10:00, end 12:00 and now 11:00, the last branch is taken, distance is
     * one hour, and the views turn red when colorful. At 09:30 the 30-minute gap to the start is
     * counted down in green.
     */
    public void updateRange(long timeStart,long timeEnd){
        running = true;
        startTime = timeStart;
        endTime = timeEnd;
        long current = DateUtil.getCurrentTime();

        long distance = 0;
        // Once ended, distance stays 0. The platform CountDownTimer calls onFinish straight away
        // for a non-positive length, so zeros are shown and the listener's onFinish fires.
        if(current >= timeEnd){
            if(showWhenEnded){
                setVisibility(VISIBLE);
            }else {
                setVisibility(GONE);
            }
        } else if(current < timeStart){
            distance = timeStart - current;

            setVisibility(VISIBLE);

            // Styling touches only the whole-value hour, minute and second views and the dividers,
            // and nothing here resets it.
            if (colorful){
                if(hourView!=null){
                    hourView.setTextSize(10);
                    hourView.setBackgroundResource(R.drawable.bg_countdown_green);
                }

                if(minuteView!=null){
                    minuteView.setTextSize(10);
                    minuteView.setBackgroundResource(R.drawable.bg_countdown_green);
                }

                if(secondView!=null){
                    secondView.setTextSize(10);
                    secondView.setBackgroundResource(R.drawable.bg_countdown_green);
                }

                if(divider1View!=null){
                    divider1View.setTextSize(10);
                    divider1View.setTextColor(AppColors.greenColor);
                }
                if(divider2View!=null){
                    divider2View.setTextSize(10);
                    divider2View.setTextColor(AppColors.greenColor);
                }
            }
        } else {
            distance = timeEnd - current;
            setVisibility(VISIBLE);
            if (colorful){
                if(hourView!=null){
                    hourView.setTextSize(10);
                    hourView.setBackgroundResource(R.drawable.bg_countdown_red);
                }

                if(minuteView!=null){
                    minuteView.setTextSize(10);
                    minuteView.setBackgroundResource(R.drawable.bg_countdown_red);
                }

                if(secondView!=null){
                    secondView.setTextSize(10);
                    secondView.setBackgroundResource(R.drawable.bg_countdown_red);
                }

                if(divider1View!=null){
                    divider1View.setTextSize(10);
                    divider1View.setTextColor(AppColors.redColor);
                }
                if(divider2View!=null){
                    divider2View.setTextSize(10);
                    divider2View.setTextColor(AppColors.redColor);
                }
            }

        }

        startTimer(distance);
    }

    /**
     * Clearing running first stops the visibility callback from restarting the timer.
     */
    public void stop(){
        running = false;
        cancelTimer();
    }

    /**
     * timeLeft is unboxed when passed to CountDownTimer, so it must not be null. A 100 ms interval
     * keeps the tenths view current.
     */
    public void startTimer(Long timeLeft){
        //每100毫秒触发一次onTick
        this.cancelTimer();
        countDownTimer = new CountDownTimer(timeLeft,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTime tm = CountDownTime.fromMillis(millisUntilFinished,keepHourIn72H,showDay);
                CountDownLayout.this.showTime(tm);
                if (CountDownLayout.this.getCountDownListener() != null) {
                    CountDownLayout.this.getCountDownListener().onTick(millisUntilFinished);
                }            }

            @Override
            public void onFinish() {
                CountDownLayout.this.showTime(new CountDownTime());
                if (CountDownLayout.this.getCountDownListener() != null) {
                    CountDownLayout.this.getCountDownListener().onFinish();
                }
            }
        }.start();
    }

    /**
     * Writes each field into whichever view style the layout has, preferring the whole-value view
     * over the split-digit pair.
     */
    private void showTime(@NonNull CountDownTime tm) {
        if (this.dayView != null) {
            // Zero days hides the day view and its unit.
            if(tm.getDays() == 0){
                this.dayView.setVisibility(GONE);
                if(this.dayUnitView != null){
                    this.dayUnitView.setVisibility(GONE);
                }
            } else {
                if(this.dayUnitView != null){
                    this.dayUnitView.setVisibility(VISIBLE);
                    this.dayView.setText(String.valueOf(tm.getDays()));
                } else {
                    // Without a separate unit view, the count and the "天" suffix go into the same
                    // view through the string_concat format.
                    dayView.setText(getContext().getString(
                        R.string.string_concat,
                        String.valueOf(tm.getDays()),
                        "天"));
                }
                this.dayView.setVisibility(VISIBLE);
            }
        }

        if (this.hourView != null) {
            // Only the whole-value hour view can be hidden; the split-digit pair always shows.
            if(removeHour && tm.getHours() == 0){
                if(this.hourUnitView != null){
                    this.hourView.setVisibility(GONE);
                    this.hourUnitView.setVisibility(GONE);
                } else {
                    this.hourView.setVisibility(GONE);
                }
            } else {
                int hour = tm.getHours();
                // With no day view, days are folded back into hours so none are lost: 1 day 5
                // hours shows as 29.
                if(this.dayView == null && tm.getDays() > 0){
                    hour += tm.getDays() * 24;
                }

                // Pads to two digits: 3 becomes "03", while 100 or more stays as it is.
                String hourStr = (hour < 10 ? ("0" + hour) : ("" + hour));
                this.hourView.setText(hourStr);
                this.hourView.setVisibility(VISIBLE);
                if(this.hourUnitView != null){
                    this.hourUnitView.setVisibility(VISIBLE);
                }
            }
        } else if (this.hourFirstView != null && this.hourSecondView != null) {
            // 时是两位数
            this.hourFirstView.setText(tm.getHours() > 9 ? String.valueOf(tm.getHours() / 10) : String.valueOf(0));
            // Tens go first and units second, so 7 gives 0 and 7. A value of 124 puts 12 in the
            // first view, and days are not folded in here.
            this.hourSecondView.setText(String.valueOf(tm.getHours() % 10));
        }

        if (this.minuteView != null) {
            String minuteStr = (tm.getMinutes() < 10 ? ("0" + tm.getMinutes()) : ("" + tm.getMinutes()));
            this.minuteView.setText(minuteStr);
        } else if (this.minuteFirstView != null && this.minuteSecondView != null) {
            // Same tens/units split as hours: 45 gives 4 and 5.
            this.minuteFirstView.setText(tm.getMinutes() > 9 ? String.valueOf(tm.getMinutes() / 10) : String.valueOf(0));
            this.minuteSecondView.setText(String.valueOf(tm.getMinutes() % 10));
        }

        if (this.secondView != null) {
            String secondStr = (tm.getSeconds() < 10 ? ("0" + tm.getSeconds()) : ("" + tm.getSeconds()));
            this.secondView.setText(secondStr);
        } else if (this.secondFirstView != null && this.secondSecondView != null) {
            this.secondFirstView.setText(tm.getSeconds() > 9 ? String.valueOf(tm.getSeconds() / 10) : String.valueOf(0));
            this.secondSecondView.setText(String.valueOf(tm.getSeconds() % 10));
        }

        if (this.millisecondView != null) {
            // Shows tenths of a second: 350 ms displays 3.
            this.millisecondView.setText(String.valueOf(tm.getMillisSeconds() / 100));
        }
    }

    /**
     * The reference is kept after cancel, so calling this again is harmless.
     */
    public void cancelTimer(){
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * Applies one color to every view present, including the dividers, which overrides the
     * colorful divider colors until updateRange sets them again; backgrounds are left alone.
     */
    public void setTextColors(int color) {
        if (this.dayView != null) {
            this.dayView.setTextColor(color);
        }
        if(this.dayUnitView != null){
            this.dayUnitView.setTextColor(color);
        }
        if (this.hourView != null) {
            this.hourView.setTextColor(color);
        }
        if (this.hourFirstView != null) {
            this.hourFirstView.setTextColor(color);
        }
        if (this.hourSecondView != null) {
            this.hourSecondView.setTextColor(color);
        }
        if (this.minuteView != null) {
            this.minuteView.setTextColor(color);
        }
        if (this.minuteFirstView != null) {
            this.minuteFirstView.setTextColor(color);
        }
        if (this.minuteSecondView != null) {
            this.minuteSecondView.setTextColor(color);
        }
        if (this.secondView != null) {
            this.secondView.setTextColor(color);
        }
        if (this.secondFirstView != null) {
            this.secondFirstView.setTextColor(color);
        }
        if (this.secondSecondView != null) {
            this.secondSecondView.setTextColor(color);
        }
        if (this.millisecondView != null) {
            this.millisecondView.setTextColor(color);
        }
        if (this.hourUnitView != null) {
            this.hourUnitView.setTextColor(color);
        }
        if (this.divider1View != null) {
            this.divider1View.setTextColor(color);
        }
        if (this.divider2View != null) {
            this.divider2View.setTextColor(color);
        }
    }

    /**
     * Receives the raw remaining milliseconds on each tick, and onFinish when a timer started by
     * the layout completes.
     */
    public interface CountDownListener {
        void onTick(long remainingTimeMillis);

        void onFinish();
    }

}
