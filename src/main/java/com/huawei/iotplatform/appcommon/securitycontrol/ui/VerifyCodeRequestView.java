/*
 * Shows a six-digit code with a live countdown of its remaining validity, and reports expiry and
 * the no-code link to a VerifyCodeCallback. Each new code comes from getVerifyCode, which also
 * pushes it to the SendCodeCallback. Every regeneration resets timerDeadline and replaces the
 * timer with a fresh 15-minute one. Detaching from the window cancels the timer, and reattaching
 * rebuilds one from the time left until timerDeadline, so the display stays in step with elapsed
 * real time.
 */
package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.iotplatform.appcommon.securitycontrol.R;

import java.security.SecureRandom;
import java.util.Locale;

public class VerifyCodeRequestView extends LinearLayout
{
    public Context context;
    
    public TextView subTitleView;
    
    public TextView verifyCodeView;
    
    public TextView leftTimeView;
    
    public TextView noReceiveView;
    
    public VerifyCodeRequestDialog.SendCodeCallback sendCodeCallback;
    
    // 15minute
    public LeftTimeDownTimer timer = new LeftTimeDownTimer(15 * 60 * 1000, 1000);
    
    /**
     * Absolute SystemClock.elapsedRealtime value at which the current code expires; it lets a
     * rebuilt timer resume from the true remaining time.
     */
    private long timerDeadline;
    
    /**
     * Set on detach only while the deadline is still ahead, telling onAttachedToWindow to restart
     * the countdown.
     */
    private boolean timerStoppedOnDetach;
    
    public VerifyCodeCallback callback;
    
    public String verificationCode;
    
    public interface VerifyCodeCallback
    {
        void onNoReceiveVerificationCode();
        
        void onVerificationCodeTimeOut();
    }
    
    public VerifyCodeRequestView(Context context, VerifyCodeRequestDialog.SendCodeCallback sendCodeCallback)
    {
        super(context);
        this.context = context;
        this.sendCodeCallback = sendCodeCallback;
        LayoutInflater.from(context).inflate(R.layout.verify_code_request_view, this);
        subTitleView = (TextView)findViewById(R.id.tv_sub_title);
        verifyCodeView = (TextView)findViewById(R.id.tv_verify_code);
        leftTimeView = (TextView)findViewById(R.id.tv_left_time);
        noReceiveView = (TextView)findViewById(R.id.tv_no_receive_verify_code);
        noReceiveView.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                if (null != callback)
                {
                    callback.onNoReceiveVerificationCode();
                }
            }
        });
        verificationCode = getVerifyCode();
        verifyCodeView.setText(verificationCode);
        timerDeadline = SystemClock.elapsedRealtime() + 15 * 60 * 1000;
        timer.start();
    }
    
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (timerStoppedOnDetach)
        {
            timerStoppedOnDetach = false;
            timer.cancel();
            // For example, if the deadline is 600000 ms away on reattach, the new timer counts
            // down from 10 minutes; Math.max keeps a deadline that passed in between from giving a
            // negative duration.
            timer = new LeftTimeDownTimer(Math.max(0, timerDeadline - SystemClock.elapsedRealtime()), 1000);
            timer.start();
        }
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        timer.cancel();
        timerStoppedOnDetach = timerDeadline > SystemClock.elapsedRealtime();
        super.onDetachedFromWindow();
    }
    
    public String getVerificationCode()
    {
        return verificationCode;
    }
    
    public void updateVerificationCode()
    {
        verificationCode = getVerifyCode();
        verifyCodeView.setText(verificationCode);
        // Restores the normal colour that onFinish replaced with the error colour when the
        // previous code expired.
        leftTimeView.setTextColor(ContextCompat.getColor(context, R.color.bsp_text_color_primary_light));
        timer.cancel();
        timer = new LeftTimeDownTimer(15 * 60 * 1000, 1000);
        timerDeadline = SystemClock.elapsedRealtime() + 15 * 60 * 1000;
        timer.start();
    }
    
    /**
     * Generates a random six-digit code and sends it to the service.
     */
    private String getVerifyCode()
    {
        SecureRandom rand = new SecureRandom();
        // nextFloat lies in [0, 1), so the product spans roughly 100000 to 999999 and the code has
        // six digits; for instance 0.5 gives (1 + 4.5) * 100000 = 550000.
        String verifyCode = String.valueOf((int)((1 + 9 * rand.nextFloat()) * 100000));
        // Every call, including the one in the constructor, sends the new code out before it is
        // shown.
        if (null != sendCodeCallback)
        {
            sendCodeCallback.sendCodeToService(verifyCode);
        }
        return verifyCode;
    }
    
    public void setCallback(VerifyCodeCallback callback)
    {
        this.callback = callback;
    }
    
    public class LeftTimeDownTimer extends CountDownTimer
    {
        
        public LeftTimeDownTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }
        
        @Override
        public void onFinish()
        {
            leftTimeView.setTextColor(ContextCompat.getColor(context, R.color.hwedittext_color_error));
            leftTimeView.setText(context.getString(R.string.security_guard_verification_code_expire));
            if (null != callback)
            {
                callback.onVerificationCodeTimeOut();
            }
        }
        
        @Override
        public void onTick(long millisUntilFinished)
        {
            // Example: 754321 ms left gives 754 seconds, shown as 12 minutes and 34 seconds.
            int allSecond = (int)millisUntilFinished / 1000;
            int minute = allSecond / 60;
            int second = allSecond % 60;
            if ((context == null) || (null == context.getResources()))
            {
                return;
            }
            // Each plural resource is picked by the count and also receives it as the format
            // argument, so the wording agrees with the number in the current locale.
            String minuteNumbers = context.getResources().getQuantityString(R.plurals.minute_numbers, minute, minute);
            String secondNumbers = context.getResources().getQuantityString(R.plurals.second_numbers, second, second);
            String leftTimeText =
                String.format(Locale.ENGLISH, context.getString(R.string.security_guard_left_time_formart),
                    minuteNumbers,
                    secondNumbers);
            leftTimeView.setText(leftTimeText);
        }
        
    }
    
    public void setSubTitle(String subTitle)
    {
        subTitleView.setText(subTitle);
    }
}
