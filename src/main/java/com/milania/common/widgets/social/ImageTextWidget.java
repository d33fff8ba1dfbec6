/*
 * A vertical card showing a social post: cover image with an optional play icon, product name,
 * title, author avatar, VIP badge, nickname and like state. setData stores an ImageTextData and
 * binds every view from it. It also attaches click listeners so the card opens the post link, the
 * author row opens the author page and the like icon toggles the like. A toggle sends an async
 * request for the opposite state, and on a true response it flips the liked flag and count in that
 * same data object, redraws the like views and notifies the optional LikeListener.
 */
package com.milania.common.widgets.social;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.request.SocialLike_UserLike;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.R;
import com.milania.common.base.app.AppSession;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.ActivityUtils;
import com.milania.common.utils.LoginNavigator;
import com.milania.common.utils.ToastUtils;
import com.milania.common.widgets.RoundImageView;
import com.milania.common.widgets.SelectableRoundedImageView;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

/**
 * 图文显示
 */
public class ImageTextWidget extends LinearLayout {

    /**
     * 图片
     */
    private SelectableRoundedImageView coverImage;
    /**
     * 播放图标
     */
    private ImageView videoIcon;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * 商品
     */
    private LinearLayout productLayout;
    /**
     * Product name text inside productLayout.
     */
    private TextView productText;
    /**
     * 用户
     */
    private RelativeLayout userLayout;
    /**
     * Author avatar, loaded with a default user image as placeholder.
     */
    private RoundImageView avatarView;
    /**
     * VIP badge, shown only for the two known vipType values.
     */
    private ImageView vipIcon;
    private TextView nickText;
    /**
     * Like icon; clicking it toggles the like.
     */
    private ImageView likeIcon;
    /**
     * Like count; left empty when the count is not positive.
     */
    private TextView likeCountText;
    /**
     * 数据
     */
    private ImageTextData data;
    /**
     * May be null; the one-argument setData replaces any earlier listener with null.
     */
    private LikeListener likeListener;

    public ImageTextWidget(Context context) {
        this(context, null);
    }

    public ImageTextWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews runs in every constructor, so all view fields are set before setData can bind.
        initViews(context);
    }

    public void setData(@NonNull ImageTextData data) {
        setData(data, null);
    }

    public void setData(@NonNull ImageTextData data, @Nullable LikeListener likeListener) {
        this.data = data;
        this.likeListener = likeListener;
        // Binding runs on every call, so calling setData again with new data redraws the whole
        // card.
        bindData();
    }

    private void toggleLike() {
        // Requests the opposite of the current liked flag; data.liked itself changes only after a
        // true response arrives.
        SocialLike_UserLike api = new SocialLike_UserLike("SOCIAL", "POST", data.targetId, !data.liked);
        api.setOwnerId(data.ownerId);
        BaseFacade.requestAsync(api, new FacadeCallback<Api_BoolResp>() {
            @Override
            public void onSuccess(Api_BoolResp result) {
                Context context = getContext();
                // The response is handled only while the widget's context is an Activity that
                // ActivityUtils reports alive; otherwise it is dropped and data is left unchanged.
                if (context instanceof Activity && ActivityUtils.isAlive((Activity)context)) {
                    // Only a true value flips the state. For example, liked false with count 5
                    // becomes liked true with count 6; a false value leaves data unchanged and
                    // shows a toast.
                    if (result.value) {
                        data.liked = !data.liked;
                        if (data.liked) {
                            data.likeCount++;
                        } else {
                            data.likeCount--;
                        }
                        updateLikeView(data.liked, data.likeCount);
                        if (likeListener != null) {
                            likeListener.onLikeChanged(data.liked, data.likeCount);
                        }
                    } else {
                        ToastUtils.showToastApp("点赞失败");
                    }
                }
            }

            @Override
            public void onFailed(SimpleMsg errorMsg) {
                // The error message is shown without the activity check made in onSuccess, and
                // data is not changed.
                ToastUtils.showToastApp(errorMsg.getMessage());
            }
        });
    }

    private void initViews(Context contextLcl) {
        setOrientation(VERTICAL);
        // With attachToRoot true, wgtView is this widget itself, so the layout's views become its
        // direct children.
        View wgtView = LayoutInflater.from(contextLcl).inflate(R.layout.wgt_social_image_text, this, true);
        coverImage = wgtView.findViewById(R.id.iv_social_image_text_thumb);
        videoIcon = wgtView.findViewById(R.id.iv_social_image_text_video);
        productLayout = wgtView.findViewById(R.id.ll_social_image_text_product);
        productText = wgtView.findViewById(R.id.tv_social_image_text_product);
        titleText = wgtView.findViewById(R.id.tv_social_image_text_title);
        userLayout = wgtView.findViewById(R.id.rl_social_image_text_user);
        avatarView = wgtView.findViewById(R.id.iv_social_image_text_header);
        vipIcon = wgtView.findViewById(R.id.iv_social_image_text_plus);
        nickText = wgtView.findViewById(R.id.tv_social_image_text_nick);
        likeIcon = wgtView.findViewById(R.id.iv_social_image_text_like);
        likeCountText = wgtView.findViewById(R.id.tv_social_image_text_like_count);
    }

    private void bindData() {
        if (data == null) {
            return;
        }
        //指定了尺寸大小
        if (data.width > 0 && data.height > 0) {
            ViewGroup.LayoutParams coverLpLcl = coverImage.getLayoutParams();
            coverLpLcl.width = data.width;
            coverLpLcl.height = data.height;
            coverImage.setLayoutParams(coverLpLcl);
        }

        //加载封面
        ImageLoader.loadImageSafe(coverImage, data.imageUrl);

        //播放图标
        if (data.showVideo) {
            videoIcon.setVisibility(VISIBLE);
        } else {
            videoIcon.setVisibility(GONE);
        }

        //商品
        if (StringUtils.isBlank(data.productName)) {
            productLayout.setVisibility(GONE);
        } else {
            productLayout.setVisibility(VISIBLE);
            productText.setText(data.productName);
        }

        //标题
        if (StringUtils.isBlank(data.title)) {
            titleText.setVisibility(GONE);
        } else {
            titleText.setVisibility(VISIBLE);
            titleText.setText(data.title);
        }

        //用户信息
        userLayout.setOnClickListener(onUserInfoClickListener);
        //加载用户头像
        ImageLoader.loadImageWithFade(avatarView, data.avatarUrl, R.mipmap.img_userdef);
        //vip
        if ("BLUE_VIP".equals(data.vipType)) {
            vipIcon.setVisibility(VISIBLE);
            vipIcon.setImageResource(R.drawable.icon_social_blue_v);
        } else if ("RED_VIP".equals(data.vipType)) {
            vipIcon.setVisibility(VISIBLE);
            vipIcon.setImageResource(R.drawable.icon_social_red_v);
        } else {
            vipIcon.setVisibility(GONE);
        }
        //昵称
        nickText.setText(data.nickName);
        likeIcon.setOnClickListener(onLikeClickListener);
        //点赞状态
        updateLikeView(data.liked, data.likeCount);

        // Clicking anywhere else on the card opens data.linkUrl.
        setOnClickListener(onImageClickListener);
    }

    private  void updateLikeView(boolean liked, long likeCount) {
        if (liked) {
            likeIcon.setImageResource(R.drawable.ic_social_like_selected);
        } else {
            likeIcon.setImageResource(R.drawable.ic_social_like_normal);
        }
        // A count of 0 or below shows empty text instead of a number.
        if (likeCount > 0) {
            likeCountText.setText(String.valueOf(likeCount));
        } else {
            likeCountText.setText("");
        }
    }

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * bindData attaches them.
     */
    private View.OnClickListener onUserInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens the author page with data.ownerId appended as the userId query value, then
            // records the click for tracking.
            Navigator.newRequest("https://h5app.example/social/mine?userId=" + data.ownerId, new String[0]).navigate(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private View.OnClickListener onImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Navigator.newRequest(data.linkUrl, new String[0]).navigate(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private View.OnClickListener onLikeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Logged-out users go through LoginNavigator first, whose callback then calls
            // toggleLike.
            if (AppSession.getInstance().isLoggedIn()) {
                toggleLike();
            } else {
                LoginNavigator.login(getContext(), null, loggedIn -> toggleLike());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * A mutable holder whose defaults are zero, false and empty strings. Bound as is, it keeps the
     * layout's cover size, hides the title, product and play icon, and shows an empty like count.
     */
    public static class ImageTextData {
        /**
         * 帖子ID
         */
        public int targetId = 0;
        /**
         * 封面
         */
        public String imageUrl = "";
        /**
         * 图片宽度
         */
        public int width = 0;
        /**
         * 图片高度
         */
        public int height = 0;
        /**
         * 标题
         */
        public String title = "";
        /**
         * 链接
         */
        public String linkUrl = "";
        /**
         * 商品信息
         */
        public String productName = "";
        /**
         * 用户信息
         */
        public long ownerId = 0;
        public String nickName = "";
        public String avatarUrl = "";
        public String vipType = "";
        /**
         * 点赞状态及点赞数
         */
        public boolean liked = false;
        public long likeCount = 0;
        /**
         * Shows the play icon over the cover when true.
         */
        public boolean showVideo = false;
    }

    /**
     * Called after a successful toggle with the new flag and count, which have already been
     * written into the widget's data.
     */
    public interface LikeListener {
        public void onLikeChanged(boolean liked, long likeCount);
    }
}
