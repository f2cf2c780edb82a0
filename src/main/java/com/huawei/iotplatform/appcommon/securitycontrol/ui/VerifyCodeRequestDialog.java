/*
 * Builds a dialog whose content is a view showing a freshly generated verification code with a
 * countdown, and routes that view's events back through the dialog. Creating the view already
 * generates a code and hands it to the SendCodeCallback. Each positive click generates and sends a
 * new code before the positive listener runs, then disables the OK button; the timeout handler set
 * in initView enables it again. Callers register a VerifyCodeCallback to hear about timeouts and
 * taps on the no-code link.
 */
package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.content.Context;
import android.view.View;

import com.huawei.iotplatform.appcommon.securitycontrol.R;

public class VerifyCodeRequestDialog extends VerifyCodeDialog
{
    public VerifyCodeRequestView requestView;
    
    public VerifyCodeRequestView.VerifyCodeCallback verifyCodeCallback;
    
    public VerifyCodeRequestDialog(Context context, int themeResId, SendCodeCallback sendCodeCallback)
    {
        super(context, themeResId);
        // Passes the base dialog's context field; building the view sends the first code through
        // sendCodeCallback and starts its countdown right away.
        requestView = new VerifyCodeRequestView(this.context, sendCodeCallback);
    }
    
    public static VerifyCodeRequestDialog newDialog(Context context, SendCodeCallback sendCodeCallback)
    {
        return new VerifyCodeRequestDialog(context, R.style.CustomDialog, sendCodeCallback);
    }
    
    /**
     * Returns the verification code of the owner activity's request dialog, or an empty string.
     */
    public static String getVerifyRequestCode()
    {
        VerifyCodeRequestDialog requestDialog = DialogOwnerActivity.verifyRequestDialog;
        if (null != requestDialog)
        {
            return requestDialog.getVerificationCode();
        }
        return "";
    }
    
    @Override
    public View getContentView()
    {
        return requestView;
    }
    
    @Override
    public void initView()
    {
        if (null == requestView)
        {
            return;
        }
        // Sits between the view and the caller's callback so that a timeout re-enables the OK
        // button, which onPositiveClick disabled, before the event is forwarded; forwarding is
        // skipped while verifyCodeCallback is null.
        requestView.setCallback(new VerifyCodeRequestView.VerifyCodeCallback()
        {
            @Override
            public void onNoReceiveVerificationCode()
            {
                if (null != verifyCodeCallback)
                {
                    verifyCodeCallback.onNoReceiveVerificationCode();
                }
            }
            
            @Override
            public void onVerificationCodeTimeOut()
            {
                setOkButtonEnabled(true);
                if (null != verifyCodeCallback)
                {
                    verifyCodeCallback.onVerificationCodeTimeOut();
                }
            }
        });
    }
    
    @Override
    public void onPositiveClick()
    {
        if ((null == positiveListener) || (null == requestView))
        {
            return;
        }
        // Regenerates first, so the listener already sees the new code through getVerificationCode
        // and the countdown has restarted.
        requestView.updateVerificationCode();
        positiveListener.onPositiveClick(this, okButton, inputText);
        setOkButtonEnabled(false);
    }
    
    public String getVerificationCode()
    {
        if (requestView != null)
        {
            return requestView.getVerificationCode();
        }
        return "";
    }
    
    public void setVerifyCodeCallback(VerifyCodeRequestView.VerifyCodeCallback callback)
    {
        this.verifyCodeCallback = callback;
    }
    
    public void setSubTitle(String subTitle)
    {
        if (null != requestView)
        {
            requestView.setSubTitle(subTitle);
        }
    }
    
    public interface SendCodeCallback
    {
        /**
         * Sends the generated verification code to the service.
         */
        void sendCodeToService(String code);
    }
}
