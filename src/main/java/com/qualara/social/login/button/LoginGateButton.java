/*
 * Button that starts a social login when tapped, with the provider chosen by the integer type
 * attribute from XML. Each click is throttled and may be vetoed by an interceptor. It then builds
 * a fresh LoginProxy, initializes it with the host activity and the shared login callback, and
 * hands it to setLoginService on DySocial's login object. Finally it calls the app's own click
 * listener and signs in.
 */
package com.qualara.social.login.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.qualara.social.DySocial;
import com.qualara.social.R;
import com.qualara.social.api.login.LoginService;
import com.qualara.social.api.login.callback.LoginInterceptor;
import com.qualara.social.api.util.ClickThrottle;
import com.qualara.social.api.util.ContextUtil;
import com.qualara.social.api.util.Logger;
import com.qualara.social.login.LoginProxy;

public class LoginGateButton extends AppCompatButton {

    private LoginInterceptor interceptListener;
    private View.OnClickListener clickListener;
    private int loginType = -1;
    private ClickThrottle throttle = new ClickThrottle();
    private LoginService loginProxy;

    public LoginGateButton(Context context) {
        this(context, null);
    }

    public LoginGateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LoginGateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        init();
    }


    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginGateButton, defStyleAttr, 0);
        // -1 means no type was set, and startLogin rejects it.
        loginType = typedArray.getInt(R.styleable.LoginGateButton_type, -1);
        typedArray.recycle();
    }

    /**
     * Returns false when init throws, for instance because the factory produced no implementation
     * or no login callback was set; a missing type throws instead and is not caught here.
     */
    private boolean startLogin(int type) {
        if (type == -1) {
            throw new IllegalStateException("you must set type first!");
        }

        loginProxy = new LoginProxy(type);
        try {
            loginProxy.init(ContextUtil.getActivity(getContext()), DySocial.getInstance().getLogin().getLoginCallback());
        } catch (Exception e) {
            Logger.error("social_login", e.getMessage());
            return false;
        }

        return true;
    }

    private void init() {
        setupClickListener();
    }

    private void setupClickListener() {
        // The real listener is installed on the superclass once. The overridden setOnClickListener
        // only stores the app's listener, which this one calls after the login is set up.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that ClickThrottle reports as too close together, with a window of 1000,
                // are dropped before anything else runs.
                if (throttle.isThrottled(LoginGateButton.this, 1000)) {
                    return;
                }

                if (interceptListener != null) {
                    if (interceptListener.intercept()) {
                        return;
                    }
                }

                if (startLogin(loginType)) {
                    DySocial.getInstance().getLogin().setLoginService(loginProxy);
                    if (clickListener != null) clickListener.onClick(view);
                    if (loginProxy != null) loginProxy.signIn();
                }
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    public void setLoginInterceptListener(LoginInterceptor listener) {
        this.interceptListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

}
