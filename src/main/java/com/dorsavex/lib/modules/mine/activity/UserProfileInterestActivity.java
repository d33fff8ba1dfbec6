/*
 * Lets the user pick interest tags and toggle whether recommendations are allowed. onCreate binds
 * the views, then sets up the title and listeners, then loads tags through the view model. The
 * load callback fills InterestTagAdapter and preselects tags: the history tags in edit mode,
 * otherwise the session's profile tag list. It also syncs the switch and submit button to
 * viewModel.isAllowRecommend(). Submitting either sends the selected IDs to
 * UserApi.updateUserProfile (edit mode) or returns them to the caller with result code 10. In edit
 * mode, back press, slide-to-finish and a wide horizontal scroll first save the selection as
 * history tags and then finish.
 */
package com.dorsavex.lib.modules.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.adapter.InterestTagAdapter;
import com.dorsavex.lib.modules.mine.model.UserProfileVM;
import com.dorsavex.lib.modules.mine.viewmodel.UserProfileInterestViewModel;
import com.dorsavex.lib.modules.mine.widget.ItemUserProfileTitleView;
import com.dorsavex.m.app.client.api.resp.Api_USER_ProfileTag;
import com.dorsavex.m.app.client.api.resp.Api_USER_UpdateUserProfileWithUserInfoResp;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.app.AppSession;
import com.milania.common.login.UserApi;
import com.milania.common.utils.ListUtil;
import com.milania.common.utils.ToastUtils;
import com.milania.common.utils.UserProfileHelper;
import com.milania.common.widgets.LinearLayoutForTable;
import com.milania.common.widgets.RectangleTextView;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;
import com.milania.utils.page.PageUrlManager;

import java.util.List;

public class UserProfileInterestActivity extends SlideBaseActivity implements View.OnClickListener {
    /**
     * Switches between editing a profile and picking tags for a caller. It is read in initViews
     * and setupListeners during onCreate, so a later change does not rewire the views.
     */
    protected boolean isEditMode;
    private UserProfileInterestViewModel viewModel;
    private InterestTagAdapter tagAdapter;
    private LinearLayoutForTable interestLayout;
    private RectangleTextView submitView;
    private ItemUserProfileTitleView titleView;
    private ScrollView scrollView;
    private SwitchCompat allowRecommendSwitch;

    /**
     * Kept in a field so setToggleAllowRecommendChecked can detach and reattach it.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Sets the switch without firing checkedChangeListener. Otherwise each sync from
     * updateSubmitState would send another updateAllowRecommend request, and the switch and its
     * callback would keep triggering each other.
     */
    private void setToggleAllowRecommendChecked(boolean checked) {
        allowRecommendSwitch.setOnCheckedChangeListener(null);
        allowRecommendSwitch.setChecked(checked);
        allowRecommendSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void setupListeners() {
        submitView.setOnClickListener(this);
        // This listener only records the current selection as history tags; it does not finish the
        // activity.
        titleView.setBackOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                UserProfileHelper.setHistoryTags(tagAdapter.getSelectTagIds());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (isEditMode) {
            setListener(new SlideBaseActivity.OnSlideListener() {
                @Override
                public void onSlideFinish() {
                    UserProfileHelper.setHistoryTags(tagAdapter.getSelectTagIds());
                    finish();
                }

                @Override
                public void onSlideCancel() {}
            });

            // View.setOnScrollChangeListener exists only from API 23, so older devices get no
            // scroll-to-close.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // a mostly horizontal scroll of at least 100px closes the page
                        if (Math.abs(scrollY - oldScrollY) > 100) {
                            return;
                        }
                        // Example: a vertical change of 20 passes the check above; then oldScrollX
                        // 300 and scrollX 180 give 120, which is at least 100, so the page closes.
                        // Scrolling the other way gives a negative difference and never closes it.
                        if (oldScrollX - scrollX >= 100) {
                            UserProfileHelper.setHistoryTags(tagAdapter.getSelectTagIds());
                            finish();
                        }
                    }
                });
            }
        }

        // isChecked is not passed on: updateAllowRecommend gives the view model only a callback.
        checkedChangeListener = (buttonView, isChecked) -> {
            updateAllowRecommend();
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        };
        allowRecommendSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void initTitleView() {
        titleView.setOriginPagePath(UserProfileHelper.getFromPage());
        titleView.setStep(1);
    }

    /**
     * Mirrors the view model's flag onto the switch and the submit button. Allowed gives the
     * color_C13B38 background and the submit label; otherwise the button gets color_cccccc and the
     * already-closed label.
     */
    private void updateSubmitState() {
        float radius = DisplayUtils.dpToPx(4.0F);
        if (viewModel.isAllowRecommend()) {
            setToggleAllowRecommendChecked(true);
            submitView.setShapeBackground(ContextCompat.getColor(this, R.color.color_C13B38), 0, 0, radius, radius
                    , radius, radius);
            submitView.setText(R.string.submit);
        } else {
            setToggleAllowRecommendChecked(false);
            submitView.setShapeBackground(ContextCompat.getColor(this, R.color.color_cccccc), 0, 0, radius, radius
                    , radius, radius);
            submitView.setText(R.string.already_closed_recommend);
        }
    }

    private void loadProfileTags() {
        viewModel.fetchProfileTags(PageUrlManager.findPageUrl(), new FacadeCallback<UserProfileVM>(){
            @Override
            public void onSuccess(UserProfileVM vm) {
                super.onSuccess(vm);
                List<Api_USER_ProfileTag> profileTags = vm.getProfileTags();
                boolean allowRecommend = viewModel.isAllowRecommend();
                if (ListUtil.isNotEmpty(profileTags)) {
                    // A null tagIds means nothing is preselected, which is the case outside edit
                    // mode when the session has no user info.
                    int[] tagIds = null;
                    if (isEditMode) {
                        tagIds = UserProfileHelper.getHistoryTags();
                    } else {
                        if (AppSession.getInstance().getUserInfo() != null) {
                            tagIds = AppSession.getInstance().getUserProfileTagList();
                        }
                    }
                    tagAdapter.refreshData(profileTags, tagIds, allowRecommend);
                    interestLayout.setAdapter(tagAdapter, 3, 0, true);
                    updateSubmitState();
                } else {
                    // An empty or missing tag list is treated as a failed request: the adapter
                    // stays empty and the submit state is not synced.
                    ToastUtils.showToast(context, "请求失败");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                super.onFailed(msg);
                ToastUtils.showToastMsg(context, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * On success this re-syncs the switch and button and passes the flag to the adapter, which
     * also redraws every bound mask. On failure only a toast appears, so the switch keeps the
     * user's flipped position.
     */
    private void updateAllowRecommend() {
        viewModel.updateAllowRecommend(new FacadeCallback<Boolean>(){
            @Override
            public void onSuccess(Boolean allow) {
                super.onSuccess(allow);
                updateSubmitState();

                tagAdapter.setSelectable(viewModel.isAllowRecommend());
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                super.onFailed(msg);
                ToastUtils.showToastMsg(context, msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Outside edit mode back does not finish the activity; the title view opens the origin
        // page instead.
        if (isEditMode) {
            UserProfileHelper.setHistoryTags(tagAdapter.getSelectTagIds());
            finish();
        } else {
            titleView.openOriginPage();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == submitView) {
            // The early return skips the tracking call at the end of the method, so the click is
            // tracked here.
            if (!viewModel.isAllowRecommend()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // getSelectTagIds returns null, not an empty array, when nothing is selected.
            if (!StringUtils.isEmpty(tagAdapter.getSelectTagIds())) {
                if(isEditMode){
                    boolean needSubmit = false;
                    // needSubmit becomes true only when a history gender is set, is not
                    // INVALID_GENDER, and tags are selected; otherwise a prompt toast is shown.
                    if (!StringUtils.isBlank(UserProfileHelper.getHistoryGender()) && !"INVALID_GENDER".equals(UserProfileHelper.getHistoryGender())) {
                        if (StringUtils.isEmpty(tagAdapter.getSelectTagIds())) {
                            ToastUtils.showToast(context, "请选择兴趣");
                        } else {
                            needSubmit = true;
                        }
                    } else {
                        ToastUtils.showToast(context, "请选择性别");
                    }
                    // Copied into an effectively final local so the anonymous callback can capture
                    // it.
                    boolean finalNeedSubmit = needSubmit;
                    // The request is sent whatever needSubmit is. The outcome is then chosen in
                    // order: a save failure gives a toast; a granted coupon opens the coupon page
                    // with couponPicUrl; a done coupon ticket gives a success toast and returns to
                    // the origin page; otherwise success is shown only if finalNeedSubmit.
                    UserApi.updateUserProfile(new EmptyCallback<Api_USER_UpdateUserProfileWithUserInfoResp>(){
                        @Override
                        public void onSuccess(Api_USER_UpdateUserProfileWithUserInfoResp resp) {
                            if(resp.isSaveSucess){
                                if (resp.getCouponSuccess) {
                                    Postcard postcard = Navigator.newRequest("https://h5app.shop.example/apponly_user_profile_coupon.html", new String[0]);
                                    postcard.withString("image_url", resp.couponPicUrl);
                                    postcard.navigate(getBaseContext());
                                } else {
                                    if (resp.getCouponTicketDone) {
                                        ToastUtils.showToast(context, "提交成功");
                                        titleView.openOriginPage();
                                    } else {
                                        if (finalNeedSubmit) {
                                            ToastUtils.showToast(context, "提交成功");
                                            titleView.openOriginPage();
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(context, "提交失败");
                            }
                        }

                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onFailed(SimpleMsg msg) {
                            ToastUtils.showToastMsg(context, msg);
                        }
                    },  "" , tagAdapter.getSelectTagIds(), null);

                } else {
                    // 创建人物传标兴趣个标签ID
                    Intent intent = getIntent();
                    // Reuses the starting intent, so the caller gets its own extras back plus the
                    // chosen IDs under tagIds.
                    intent.putExtra("tagIds", tagAdapter.getSelectTagIds());
                    setResult(10, intent);
                    finish();
                }
            } else {
                ToastUtils.showToast(context, "请选择兴趣");
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_interest);

        // initViews must run first because it creates viewModel and tagAdapter, which the later
        // steps use. setupListeners runs before loadProfileTags so checkedChangeListener already
        // exists when the load callback reattaches it.
        initViews();
        initTitleView();
        setupListeners();
        loadProfileTags();
    }

    public void initViews() {
        // Taken from this activity's ViewModelProvider, so it outlives configuration changes and
        // is the same instance given to the adapter.
        viewModel = new ViewModelProvider(this).get(UserProfileInterestViewModel.class);
        interestLayout = (LinearLayoutForTable) findViewById(R.id.llft_interest);
        submitView = (RectangleTextView) findViewById(R.id.ytv_submit);
        titleView = (ItemUserProfileTitleView) findViewById(R.id.item_title);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        allowRecommendSwitch = (SwitchCompat) findViewById(R.id.swc_toggle_allow_recommend);

        interestLayout.setVerticalBorder(true);
        interestLayout.setLineWidth(DisplayUtils.dpToPx(14.0F));
        interestLayout.setLineResId(R.color.white);
        tagAdapter = new InterestTagAdapter(this, this, viewModel);

        // With the back button hidden, leaving goes through onBackPressed, which opens the origin
        // page.
        if (!isEditMode) {
            titleView.hideBackButton();
        }

        TextView itemTip = (TextView) findViewById(R.id.item_tip);
        itemTip.getPaint().setFakeBoldText(true);
    }
}
