/*
 * Shows a share-code poster and sends it out. onCreate parses the injected JSON into ShareCode,
 * and leaves at once when the link is missing. It then draws the first image and lists the
 * channels, with a save cell last. Every later tap goes through start, which sets sharing, shows
 * the loader and renders a new bitmap into that action's listener. The static handle methods take
 * a finished bitmap to the image view, a channel's app or a file. render runs synchronously, so
 * the listener is called before start returns.
 */
package com.dorsavex.modules.share.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_SHARE_ShareChannel;
import com.dorsavex.modules.share.R;
import com.dorsavex.modules.share.fragment.ShareFragment;
import com.dorsavex.modules.share.moment.QqShareHelper;
import com.dorsavex.modules.share.moment.WechatShareHelper;
import com.dorsavex.modules.share.moment.WeiboShareHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.milania.common.base.TransparentActivity;
import com.milania.common.qq.QqUtils;
import com.milania.common.utils.ToastUtils;
import com.milania.common.wechat.WechatUtils;
import com.milania.common.weibo.WeiboUtils;
import com.milania.utils.GsonUtil;
import com.milania.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The share-code page (apponly_share_code.html): a poster of the code's title over the QR code of
 * its link, the channels to share it to and "保存图片". Each action renders the poster anew and
 * hands it to its listener; {@link #sharing} keeps a second action out while one runs.
 */
public class ShareCodeActivity extends TransparentActivity {
    /**
     * The save cell is appended after every other channel, so it is always the last cell.
     */
    static final String CHANNEL_SAVE = "SAVE";

    public String mJsonShareCodeInfo;
    /** Closes the page once the poster is saved. */
    public boolean finishOnSave;
    /**
     * start sets it; handleChannelBitmap, handleShareFailure and onResume clear it. While it is
     * true, taps on the image or on a channel do nothing.
     */
    boolean sharing;

    ShareCode shareCode;
    private ImageView ivImage;
    private View loading;
    private TextView tvTip;

    /** Receives a rendered bitmap, or the failure to render one. */
    interface ShareCodeListener {
        void onBitmapReady(Bitmap bitmap);

        void onShareFailed();
    }

    /** Result of saving a poster; onSuccess gets the saved file's path. */
    interface ShareSaveListener {
        void onSaveFailed();

        void onSuccess(String path);
    }

    /** The share code as the page gets it. */
    static class ShareCode {
        String title;
        String linkUrl;
        List<Api_SHARE_ShareChannel> channelList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity_share_code);
        ivImage = findViewById(R.id.iv_share_code_image);
        loading = findViewById(R.id.pb_share_code_loading);
        tvTip = findViewById(R.id.tv_share_code_tip);
        findViewById(R.id.iv_share_code_close).setOnClickListener(v -> finish());
        findViewById(R.id.v_share_code_shadow).setOnClickListener(v -> finish());
        try {
            // A parse failure is handled the same way as a missing share code, and Gson returns
            // null for a null JSON string.
            shareCode = GsonUtil.getGsonClient().fromJson(mJsonShareCodeInfo, ShareCode.class);
        } catch (Exception e) {
            shareCode = null;
        }
        // Only the link is required; a blank title just leaves out the title band.
        if (shareCode == null || StringUtils.isBlank(shareCode.linkUrl)) {
            ToastUtils.showToastApp("缺少分享信息");
            finish();
            return;
        }
        if (StringUtils.isBlank(shareCode.title)) {
            // The first image is rendered directly, not through start, so it neither sets sharing
            // nor shows the loader.
            render(false, new ShareQrCallback(this));
        } else {
            render(true, new ShareCodePosterCallback(this));
        }
        ivImage.setOnClickListener(v -> start(new ShareCodeBitmapCallback(this)));
        RecyclerView rvChannel = findViewById(R.id.rv_share_code_channel);
        // Five cells a row, so the four default channels plus the save cell fill exactly one row.
        rvChannel.setLayoutManager(new GridLayoutManager(this, 5));
        rvChannel.setAdapter(new ChannelAdapter(channels()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the channel's app
        sharing = false;
    }

    private List<Api_SHARE_ShareChannel> channels() {
        List<Api_SHARE_ShareChannel> list = new ArrayList<>();
        // A server list, even an empty one, replaces the defaults; only a null list falls back to
        // them.
        if (shareCode.channelList != null) {
            list.addAll(shareCode.channelList);
        } else {
            String[][] defaults = {{"WEIXIN", "微信好友"}, {"WEIXIN_TIMELINE", "朋友圈"}, {"QQ", "QQ"}, {"WEIBO", "微博"}};
            for (String[] d : defaults) {
                Api_SHARE_ShareChannel channel = new Api_SHARE_ShareChannel();
                channel.channel = d[0];
                channel.title = d[1];
                list.add(channel);
            }
        }
        Api_SHARE_ShareChannel save = new Api_SHARE_ShareChannel();
        save.channel = CHANNEL_SAVE;
        save.title = "保存图片";
        list.add(save);
        return list;
    }

    /** Starts one action unless another one runs. */
    private void start(ShareCodeListener listener) {
        if (sharing) {
            return;
        }
        sharing = true;
        showLoading();
        // The title is checked again on each action, so the bitmap has the same shape as the first
        // render.
        render(!StringUtils.isBlank(shareCode.title), listener);
    }

    /** Draws the QR code of the link, under the title when withTitle. */
    void render(boolean withTitle, ShareCodeListener listener) {
        Bitmap bitmap;
        try {
            // The QR area is 480 by 480 pixels. A title adds a 96-pixel band on top, so a titled
            // bitmap is 480 by 576.
            int size = 480;
            int top = withTitle ? 96 : 0;
            // encode throws for content it cannot encode; the catch turns that into onShareFailed.
            BitMatrix matrix = new QRCodeWriter().encode(shareCode.linkUrl, BarcodeFormat.QR_CODE, size, size);
            bitmap = Bitmap.createBitmap(size, size + top, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            // The matrix is copied pixel by pixel and shifted down by top, so the band above stays
            // white.
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y + top, Color.BLACK);
                    }
                }
            }
            if (withTitle) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(36);
                paint.setColor(Color.BLACK);
                // The title is drawn at x 24 with its baseline at 60, inside the band, as one line
                // that is never wrapped or scaled.
                new Canvas(bitmap).drawText(shareCode.title, 24, 60, paint);
            }
        } catch (Exception e) {
            // render itself clears neither sharing nor the loader.
            listener.onShareFailed();
            return;
        }
        // This call is outside the try, so an exception thrown by the listener is not reported as
        // a render failure.
        listener.onBitmapReady(bitmap);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    void showSavedTip() {
        hideLoading();
        tvTip.setVisibility(View.VISIBLE);
    }

    void finishAfterSave() {
        finish();
    }

    static void handlePosterBitmap(ShareCodeActivity activity, Bitmap bitmap) {
        activity.ivImage.setImageBitmap(bitmap);
    }

    static void handleQrBitmap(ShareCodeActivity activity, Bitmap bitmap) {
        activity.ivImage.setImageBitmap(bitmap);
    }

    /** A tap on the poster sends it to a WeChat chat. */
    static void handleShareBitmap(ShareCodeActivity activity, Bitmap bitmap) {
        // This channel has only its code set, so handleChannelBitmap takes the WeChat chat branch.
        Api_SHARE_ShareChannel channel = new Api_SHARE_ShareChannel();
        channel.channel = "WEIXIN";
        handleChannelBitmap(activity, channel, bitmap);
    }

    /** Hands the poster to the channel's app, or says that the app is missing. */
    static void handleChannelBitmap(ShareCodeActivity activity, Api_SHARE_ShareChannel channel, Bitmap bitmap) {
        activity.hideLoading();
        String type = channel.channel;
        // WeChat takes the bitmap itself, and the scene chooses chat or timeline. QQ needs a file,
        // so the poster is saved first. Weibo gets the title along with the bitmap. Any other code
        // only clears the state.
        if ("WEIXIN".equals(type) || "WEIXIN_TIMELINE".equals(type)) {
            IWXAPI api = WechatUtils.getApi(activity);
            // Every missing-app case ends in handleShareFailure, which also clears sharing.
            if (!api.isWXAppInstalled()) {
                handleShareFailure(activity, "您还未安装微信");
                return;
            }
            WechatShareHelper.shareImage(bitmap, "WEIXIN".equals(type) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline, api);
        } else if ("QQ".equals(type)) {
            if (!QqUtils.isQqInstalled(activity)) {
                handleShareFailure(activity, "您还未安装QQ");
                return;
            }
            String path = save(activity, bitmap);
            // A failed save ends the QQ share with a toast instead of sending a path.
            if (path == null) {
                handleShareFailure(activity, "分享失败");
                return;
            }
            // A new Tencent instance is created for each share from the app's id, and the listener
            // argument is null.
            QqShareHelper.shareImageToQQ(activity, path, Tencent.createInstance(QqUtils.getAppId(activity), activity), null);
        } else if ("WEIBO".equals(type)) {
            if (!WeiboUtils.isWeiboInstalled(activity)) {
                handleShareFailure(activity, "您还未安装微博");
                return;
            }
            WeiboShareHelper.shareToWeibo(activity, WeiboUtils.getApi(activity), activity.shareCode.title, bitmap);
        }
        // sharing is cleared right after the hand-off, not when the other app reports back;
        // onResume clears it too.
        activity.sharing = false;
    }

    /**
     * The outcome goes to the listener only; this method neither hides the loader nor clears
     * sharing.
     */
    static void handleSaveBitmap(ShareCodeActivity activity, Bitmap bitmap, ShareSaveListener listener) {
        String path = save(activity, bitmap);
        if (path == null) {
            listener.onSaveFailed();
        } else {
            listener.onSuccess(path);
        }
    }

    static void handleShareFailure(ShareCodeActivity activity, String message) {
        ToastUtils.showToastApp(message);
        activity.hideLoading();
        activity.sharing = false;
    }

    /** Writes the poster as a PNG into the app's pictures folder; null when that fails. */
    private static String save(ShareCodeActivity activity, Bitmap bitmap) {
        // The file goes into the app's own pictures folder, and the millisecond timestamp gives
        // each save a new name.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_code_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect. Try-with-resources closes
            // the stream on every path.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, including opening the file, gives null, and the callers turn that into
            // a failure.
            return null;
        }
    }

    /** One cell a channel; a tap renders the poster for it. */
    private class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Api_SHARE_ShareChannel> channels;

        ChannelAdapter(List<Api_SHARE_ShareChannel> channels) {
            this.channels = channels;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_menu, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Api_SHARE_ShareChannel channel = channels.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_share_title)).setText(channel.title);
            ((ImageView) holder.itemView.findViewById(R.id.iv_item_share_thumb)).setImageResource(
                    CHANNEL_SAVE.equals(channel.channel) ? R.drawable.share_ic_code : ShareFragment.thumbOf(channel.channel));
            // Each tap creates a new callback, and start drops it while another action is running.
            holder.itemView.setOnClickListener(v -> start(CHANNEL_SAVE.equals(channel.channel)
                    ? new ShareCodeSaveCallback(ShareCodeActivity.this) : new ShareChannelCallback(ShareCodeActivity.this, channel)));
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    }
}
