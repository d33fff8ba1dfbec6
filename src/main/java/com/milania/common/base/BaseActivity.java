/*
 * Base screen that wires every subclass into launch-parameter injection, EventBus, page tracking
 * and shared dialogs. onCreate runs the generated injectors for each class between BaseActivity
 * and the runtime class, registers with the default EventBus and then calls the initStatusBar
 * hook. onDestroy unregisters and closes the current dialog, and onResume records the navigator
 * path as the current page URL. The dialog field holds the newest dialog from the show methods,
 * and the lazily made progress dialog and spinner are both closed by hideLoading.
 */
package com.milania.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.milania.common.event.StatusEvent;
import com.milania.common.image.CouponManager;
import com.milania.common.utils.ArtUpgradeActivity;
import com.milania.common.widgets.CustomAlertDialog2;
import com.milania.navigator.h.NavigatorPathProvider;
import com.milania.utils.Logger;
import com.milania.utils.page.PageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import router.core.autowired.api.Injector;

/**
 * Base of the app's screens. On create it fills the screen's launch parameters through each
 * {@code <Screen>$$AutowiredInjector} of its class chain and registers it with the default
 * EventBus; on resume it makes its page URL the current one and checks whether the page needs an
 * app upgrade.
 */
public class BaseActivity extends AppCompatActivity implements NavigatorPathProvider {

    /**
     * This activity, under the names subclasses use for it.
     */
    protected BaseActivity activity = this;
    protected Activity mActivity = this;
    protected Context context = this;
    protected Context activityContext = this;

    /**
     * The dialog opened by showDialog, or one a subclass built and stored here, so that
     * dismissDialog can close it.
     */
    protected CustomAlertDialog2 dialog;
    /**
     * Set by a subclass together with dialog, to tell which of its dialogs is open.
     */
    protected int dialogRequestCode;

    private ProgressDialog loadingDialog;

    private CouponManager couponManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before register, and before the subclass's onCreate body that follows its super
        // call, so injected fields are already set when that body reads them.
        injectLaunchParams();
        // EventBus throws when a registered class has no @Subscribe method, and onUserStatusChange
        // gives every subclass one. Registering the same object twice also throws, which the
        // single call in onCreate avoids.
        EventBus.getDefault().register(this);
        // The status bar hook runs last, after injection, so an override can use launch
        // parameters.
        initStatusBar();
    }

    /**
     * Sets up the status bar; a screen that draws its own overrides this.
     */
    protected void initStatusBar() {
    }

    /**
     * Sets up the page's shared frame; a screen that lays out its whole page overrides it.
     */
    protected void setupPage() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen makes its URL current again.
        updateCurrentPage();
        ArtUpgradeActivity.showIfNeeded(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus keeps no reference to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        dismissDialog();
    }

    /**
     * Runs the injectors from BaseActivity's direct subclass down to this class, so a subclass
     * can overwrite a value its parent filled.
     */
    private void injectLaunchParams() {
        List<Class<?>> chain = new ArrayList<>();
        // Walks up from the runtime class and prepends, so for A extends B extends BaseActivity
        // the chain is [B, A]; an exact BaseActivity gives an empty chain.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            try {
                // For com.example.B this loads com.example.B$$AutowiredInjector, which needs a
                // no-argument constructor that reflection can call.
                Class<?> injector = Class.forName(c.getName() + "$$AutowiredInjector");
                ((Injector) injector.getDeclaredConstructor().newInstance()).inject(this);
            } catch (ClassNotFoundException e) {
                // The screen has no launch parameters.
            } catch (Exception e) {
                // Any other failure is reported, and the loop goes on with the next class.
                Logger.reportException("BaseActivity.inject", e);
            }
        }
    }

    /**
     * The route URL, with its parameters, that opened this screen; "" when it was not opened
     * through the navigator.
     */
    @Override
    public String getNavigatorPath() {
        String path = getIntent() == null ? null : getIntent().getStringExtra("navigatorPath");
        return path == null ? "" : path;
    }

    /**
     * The URL that tracking reports for this page.
     */
    public String getCurrentPageUrl() {
        // Subclasses override this to report another URL; updateCurrentPage reads it on every
        // resume.
        return getNavigatorPath();
    }

    protected void updateCurrentPage() {
        PageManager.INSTANCE.setCurrentPageUrl(getCurrentPageUrl());
    }

    /**
     * Created on first use.
     */
    public CouponManager getCouponUtils() {
        if (couponManager == null) {
            couponManager = new CouponManager();
        }
        return couponManager;
    }

    /**
     * Login (100), logout (102) and other status changes posted through EventBus. Subclasses that
     * react to them override this and call super.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStatusChange(StatusEvent statusEvent) {
    }

    /**
     * Two-button dialog: the confirm button on the right, the cancel button on the left. Either
     * button closes the dialog; a null listener only closes it. A blank text leaves its button
     * out.
     */
    public void showDialog(String title, String message, String confirmText, View.OnClickListener confirmListener,
                           String cancelText, View.OnClickListener cancelListener) {
        // The field is replaced, so dismissDialog and onDestroy close only the newest dialog.
        dialog = new CustomAlertDialog2.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setRightButton(confirmText, confirmListener)
                .setLeftButton(cancelText, cancelListener)
                .createInto(dialog);
        dialog.show();
    }

    /**
     * Dialog showing view above its two buttons, laid out as in showDialog.
     */
    public void showViewDialog(View view, String confirmText, View.OnClickListener confirmListener,
                               String cancelText, View.OnClickListener cancelListener, boolean cancelable) {
        dialog = new CustomAlertDialog2.Builder(this)
                .setCustomView(view)
                .setRightButton(confirmText, confirmListener)
                .setLeftButton(cancelText, cancelListener)
                .setCancelable(cancelable)
                .createInto(dialog);
        dialog.show();
    }

    /**
     * List of items; a tap on one goes to listener with its position.
     */
    public void showMenuDialog(List<String> items, AdapterView.OnItemClickListener listener) {
        dialog = new CustomAlertDialog2.Builder(this).buildListDialog(items, listener, Gravity.CENTER);
        dialog.show();
    }

    /**
     * As the six-argument showDialog; cancelable tells whether Back and a tap outside close it.
     */
    public void showDialog(String title, String message, String confirmText, View.OnClickListener confirmListener,
                           String cancelText, View.OnClickListener cancelListener, boolean cancelable) {
        // cancelable is set on the dialog just shown, after show.
        showDialog(title, message, confirmText, confirmListener, cancelText, cancelListener);
        dialog.setCancelable(cancelable);
    }

    public void dismissDialog() {
        // Does nothing before any dialog was shown; the field keeps the dismissed dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Hook for a subclass that looks up its views in one place.
     */
    protected void initView() {
    }

    /**
     * Shows a modal progress dialog with the message; a second call only changes the message.
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Not cancelable, so Back leaves it open until hideLoading.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        // A finishing activity's window is going away, so the dialog is not shown then; the
        // message is still updated.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Spinner made on the first showLoading() call and kept for the life of the screen.
     */
    private View loadingView;

    /**
     * A spinner over the page until hideLoading; calls while it shows change nothing.
     */
    public void showLoading() {
        if (loadingView == null) {
            ProgressBar spinner = new ProgressBar(this);
            // android.R.id.content is a FrameLayout, which the cast relies on; the spinner is
            // added last, so it is drawn above the page's content.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ((FrameLayout) findViewById(android.R.id.content)).addView(spinner, params);
            loadingView = spinner;
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading dialog and the spinner, whichever shows.
     */
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // isShowing keeps this from dismissing a dialog that is already closed or was never shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
