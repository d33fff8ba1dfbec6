/*
 * Runs the deposit payment screen: onCreate asks the view model for the deposit order, and three
 * LiveData streams drive the UI. Loading and error show the state view. Data picks the title-bar
 * style and the hosted fragment by deposit type. Keyboard-hidden events become a flag in the view
 * model that flips on each event. When the screen is reached again with an isSuccess extra,
 * onNewIntent uses the previous page to decide whether to post an event or open the auction
 * channel, then finishes with RESULT_OK.
 */
package com.dorsavex.auction.modules.deposit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.dorsavex.auction.R;
import com.dorsavex.auction.databinding.YitAuctionActivityAutcionPayDepositBinding;
import com.dorsavex.auction.source.RequestSource;
import com.dorsavex.auction.deposit.DepositPrefs;
import com.dorsavex.auction.deposit.PayDepositTypeChecker;
import com.dorsavex.auction.modules.deposit.ui.fragment.PayActivityDepositFragment;
import com.dorsavex.auction.modules.deposit.ui.fragment.PayGeneralDepositFragment;
import com.dorsavex.auction.modules.deposit.viewmodel.PayDepositViewModel;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.BaseFragment;
import com.milania.common.tuple.AppColors;
import com.milania.common.utils.ActivityStack;
import com.milania.common.utils.ClickThrottleListener;
import com.milania.common.utils.KeyboardHelper;
import com.milania.navigator.Navigator;
import com.milania.utils.app.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PayDepositActivity extends BaseActivity {

    /**
     * These order keys are read each time loadDeposit runs and are passed to whichever fragment is
     * created.
     */
    public String sessionId;
    public int productId;
    public int activityId;

    private PayDepositViewModel viewModel;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * Package-visible so that RetryClickListener can reach the state view.
     */
    YitAuctionActivityAutcionPayDepositBinding binding;

    /**
     * Style for the global ladder deposit: an accent title bar over a translucent status bar, with
     * a placeholder view that takes up the height of both.
     */
    private void applyGeneralStyle() {
        binding.titleBar.setBackgroundColor(AppColors.BACKGROUND_ACCENT);
        binding.tvBack.setTextColor(AppColors.TEXT_ON_ACCENT);
        binding.tvTitle.setTextColor(AppColors.TEXT_ON_ACCENT);
        binding.titleDivider.setVisibility(View.INVISIBLE);

        StatusBarUtils.setStatusBarColor(this, AppColors.BACKGROUND, 0xFF);
        StatusBarUtils.setTranslucentForView(this, binding.titleBar);

        binding.statusBarPlaceholder.setVisibility(View.VISIBLE);
        // Posted so the title bar has been laid out and getHeight returns its real height rather
        // than 0. For example, a 48 px bar plus a 24 px status bar gives a 72 px placeholder.
        binding.titleBar.post(() -> {
            int elementHeight = binding.titleBar.getHeight() + StatusBarUtils.getStatusBarHeight(this);

            ViewGroup.LayoutParams params = binding.statusBarPlaceholder.getLayoutParams();
            params.height = elementHeight;
            binding.statusBarPlaceholder.setLayoutParams(params);
        });
    }

    /**
     * Style for every other deposit type. INVISIBLE keeps the placeholder's space in the layout,
     * unlike GONE.
     */
    private void applyActivityStyle() {
        binding.titleBar.setBackgroundColor(AppColors.BACKGROUND);
        binding.tvBack.setTextColor(AppColors.TEXT);
        binding.tvTitle.setTextColor(AppColors.TEXT);
        binding.titleDivider.setVisibility(View.VISIBLE);
        binding.statusBarPlaceholder.setVisibility(View.INVISIBLE);
    }

    private void observeData() {
        viewModel.getLoadingLD().getDataLD().observe(this, loading -> {
            binding.stateContainer.setVisibility(View.VISIBLE);
            binding.stateView.showLoading();
        });

        viewModel.getDataLD().getDataLD().observe(this, resp -> {
            binding.stateContainer.setVisibility(View.INVISIBLE);
            binding.stateView.hide();


            BaseFragment fragment;
            // Global ladder deposits get the general fragment with activity, product and session
            // ids; any other type gets the activity fragment with only the activity id.
            if (PayDepositTypeChecker.isGlobalLadderPayDeposit(resp.auctionDepositType)) {
                applyGeneralStyle();
                fragment = PayGeneralDepositFragment.newInstance(activityId, productId, sessionId);
            } else {
                applyActivityStyle();
                fragment = PayActivityDepositFragment.newInstance(activityId);
            }
            // Only the first data emission adds a fragment. Later ones, such as after a retry,
            // still restyle the title bar but keep the existing fragment, even if the deposit type
            // changed.
            if (getSupportFragmentManager().findFragmentById(R.id.fl_content_container) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content_container, fragment).commit();
            }
        });

        viewModel.getErrorLD().getDataLD().observe(this, simpleMsg -> {
            binding.stateContainer.setVisibility(View.VISIBLE);
            // The retry listener reloads through loadDeposit. The state container stays visible
            // until data arrives.
            binding.stateView.showError(simpleMsg.getMessage(), new RetryClickListener(this));

        });
    }

    final void loadDeposit() {
        viewModel.loadDepositOrder(activityId, productId, sessionId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YitAuctionActivityAutcionPayDepositBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(PayDepositViewModel.class);
        observeData();

        binding.tvBack.setOnClickListener(new ClickThrottleListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                onBackPressed();
            }
        });

        // Each keyboard hide flips the stored flag: unset becomes false, false becomes true, and
        // true becomes false, so every hide sets a new value.
        keyboardListener = KeyboardHelper.listenKeyboardHidden(binding.getRoot(), () -> {
                    Boolean shown = viewModel.getKeyBoardShowHideStateChangedLD().getDataLD().getValue();
                    boolean hiddenChanged = shown != null ? !shown : false;
                    viewModel.getKeyBoardShowHideStateChangedLD().setData(hiddenChanged);
                }
        );

        loadDeposit();
    }


    @Override
    public void onDestroy() {
        // Clears the stored path that goToPayDeposit in BiddingNumberActivity navigates to.
        DepositPrefs.clearPayDepositPath();
        super.onDestroy();

        // The listener is registered on the root's view tree, so it is removed from there to stop
        // callbacks once the screen is destroyed.
        if (keyboardListener != null) {
            binding.getRoot().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent with the isSuccess extra is handled; any other new intent leaves the
        // screen as it is.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("isSuccess")) {
            // The extra is read as a String. Only the exact text true runs the page lookup; any
            // other value skips straight to finishing.
            if ("true".equals(intent.getExtras().getString("isSuccess"))) {
                try {
                    // Only the paths of these URLs are compared with the previous page path that
                    // ActivityStack returns.
                    URL auctionUrl = new URL("https://h5app.mall.example/apponly_auction.html");
                    URL productDetailsUrl = new URL("https://h5app.mall.example/apponly_lot_detail.html");
                    URL myDepositUrl = new URL("https://h5app.mall.example/apponly_auction_my_deposit_account.html");

                    List<URL> urls = new ArrayList<>();
                    urls.add(auctionUrl);
                    urls.add(productDetailsUrl);
                    urls.add(myDepositUrl);

                    String previousPage = ActivityStack.INSTANCE.findPreviousPagePath(urls);
                    String productDetailsPath = productDetailsUrl.getPath();
                    String myDepositPath = myDepositUrl.getPath();

                    // The source is read and then cleared, so a later success does not reuse it.
                    String source = DepositPrefs.getPayDepositSource();
                    DepositPrefs.clearPayDepositSource();
                    // If the previous page is the lot detail page, the source is posted on
                    // EventBus. If it is the deposit account page, the auction channel opens
                    // instead. Any other page gets neither.
                    if (previousPage.equals(productDetailsPath)) {
                        EventBus.getDefault().post(new RequestSource(source));
                    } else if (previousPage.equals(myDepositPath)) {
                        Navigator.newRequest("https://h5app.mall.example/r/saleAuction/channel", new String[0]).navigate(this);
                    }
                } catch (MalformedURLException e) {
                    // A malformed URL is only logged; the screen still finishes below.
                    e.printStackTrace();
                }
            }
            // Runs whenever isSuccess is present, true or not.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}
