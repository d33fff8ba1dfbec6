/*
 * Runs the art-exhibition entry screen, which asks the server whether the user may enter and then
 * either forwards to the returned page or builds an in-place page around the answer. onCreate
 * inflates the layout, binds the views in initViews and only then sends the whitelist request, so
 * the callback can rely on every view field being set. The response's canAccess flag and optional
 * giftVipPopupInfo pick which panels become visible and where clicks lead. A failed request closes
 * the screen.
 */
package com.dorsavex.modules.social.art.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.dorsavex.m.app.client.api.request.ObmeRo_VerifyObmeRoWhitelist
import com.dorsavex.m.app.client.api.resp.Api_OBMERO_VerifyObmeRoWhitelistResp
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.module.social.R
import com.dorsavex.modules.social.art.widget.ArtHeaderView
import com.milania.common.base.TransparentActivity
import com.milania.common.image.ImageLoader
import com.milania.common.tuple.AppColors
import com.milania.common.utils.ClickThrottleListener
import com.milania.navigator.Navigator
import com.milania.utils.app.StatusBarHelper
import com.milania.utils.app.StatusBarUtil

class ArtExhibitionEntryActivity : TransparentActivity() {

    /**
     * Sent as the inviter on the whitelist request only when positive; the default 0 leaves the
     * request field unset.
     */
    @JvmField
    var inviterUserId: Long = 0

    private lateinit var mWgtHeader: ArtHeaderView
    private lateinit var mFlAdviser: FrameLayout
    private lateinit var mTvAdviser: TextView
    private lateinit var mSvCover: ScrollView
    private lateinit var mFlVip: FrameLayout
    private lateinit var mIvVip: ImageView

    /**
     * Must run after setContentView, because every lookup reads the inflated layout; the header
     * gets full progress, a fixed title and the navigator path before any response arrives.
     */
    private fun initViews() {
        mWgtHeader = findViewById(R.id.wgt_art_exhibition_entry_header)
        mFlAdviser = findViewById(R.id.fl_art_exhibition_entry_adviser)
        mTvAdviser = findViewById(R.id.tv_art_exhibition_entry_adviser)
        mSvCover = findViewById(R.id.sv_art_exhibition_entry_cover)
        mFlVip = findViewById(R.id.fl_art_exhibition_entry_vip)
        mIvVip = findViewById(R.id.iv_art_exhibition_entry_vip)
        mWgtHeader.setProgress(1.0f)
        mWgtHeader.init()
        mWgtHeader.setTitle("示例艺博会")
        mWgtHeader.bindNavigatorPath(navigatorPath)
    }

    /**
     * The response picks the layout: with no gift popup and access granted, the user goes straight
     * to pageLink; otherwise the header and cover are shown, the adviser panel is added when
     * access is denied, and the VIP popup is added when gift info is present.
     */
    private fun requestWhitelist() {
        val request = ObmeRo_VerifyObmeRoWhitelist()
        if (inviterUserId > 0) {
            request.inviterUserId = inviterUserId
        }
        BaseFacade.requestAsync(request, object : FacadeCallback<Api_OBMERO_VerifyObmeRoWhitelistResp>() {
            override fun onSuccess(resp: Api_OBMERO_VerifyObmeRoWhitelistResp) {
                if (resp.giftVipPopupInfo == null) {
                    if (resp.canAccess) {
                        Navigator.newRequest(resp.pageLink).open(activity, true)
                    } else {
                        // Replaces the transparent status bar set in onPostCreate with a white one
                        // in light mode, since page content is now shown beneath it.
                        StatusBarHelper.setStatusBarColor(activity, AppColors.WHITE)
                        StatusBarHelper.setLightMode(activity)

                        mWgtHeader.visibility = View.VISIBLE
                        mFlAdviser.visibility = View.VISIBLE
                        // The listener is attached to the text inside the adviser panel, not to
                        // the panel itself; ClickThrottleListener delivers clicks through
                        // onSafeClick.
                        mTvAdviser.setOnClickListener(object : ClickThrottleListener() {
                            override fun onSafeClick(v: View) {
                                Navigator.newRequest(resp.pageLink).open(activity, true)
                            }
                        })
                        mSvCover.visibility = View.VISIBLE
                    }
                } else {
                    StatusBarHelper.setStatusBarColor(activity, AppColors.WHITE)
                    StatusBarHelper.setLightMode(activity)

                    mWgtHeader.visibility = View.VISIBLE
                    // In the popup branch the adviser panel is shown only when access is denied;
                    // users with access reach pageLink by tapping the VIP image instead.
                    if (!resp.canAccess) {
                        mFlAdviser.visibility = View.VISIBLE
                        mTvAdviser.setOnClickListener(object : ClickThrottleListener() {
                            override fun onSafeClick(v: View) {
                                Navigator.newRequest(resp.pageLink).open(activity, true)
                            }
                        })
                    }
                    mSvCover.visibility = View.VISIBLE
                    mFlVip.visibility = View.VISIBLE
                    // The URL is null when popupImage is missing and is handed to loadImageSafe as
                    // it is.
                    ImageLoader.loadImageSafe(mIvVip, resp.giftVipPopupInfo.popupImage?.url)
                    mIvVip.setOnClickListener(object : ClickThrottleListener() {
                        override fun onSafeClick(v: View) {
                            // With access, tapping the popup opens pageLink; without it, the tap
                            // only hides the popup panel, leaving the adviser text as the way to
                            // pageLink.
                            if (resp.canAccess) {
                                Navigator.newRequest(resp.pageLink).open(activity, true)
                            } else {
                                mFlVip.visibility = View.GONE
                            }
                        }
                    })
                }
            }

            override fun onFailed(simpleMsg: SimpleMsg) {
                // Any failure closes the screen rather than leaving the layout unfilled.
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_art_exhibition_entry)
        initViews()
        requestWhitelist()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onSuccess branches that show page content later switch this to a white status bar.
        StatusBarUtil.setTransparent(activity)
    }
}
