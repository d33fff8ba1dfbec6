/*
 * Lists third-party account bindings, one row per PartnerInfoItem with its icon, type name, bound
 * nickname and a bind or unbind label. Tapping a bound row inside a BaseActivity opens a
 * confirmation dialog; confirming calls LoginApi.loadPartnerUnbind. That call posts a
 * PartnerInfoResult on the default EventBus, carrying the refreshed list on success or a failure
 * flag otherwise. Tapping an unbound wechat or weibo row opens the third-party login page for a
 * result; other types do nothing.
 */
package com.dorsavex.lib.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.model.PartnerInfoItem;
import com.dorsavex.lib.modules.mine.partner.PartnerInfoResult;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserInfo;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.BaseActivity;
import com.milania.common.login.LoginApi;
import com.milania.common.utils.ToastUtils;
import com.milania.common.widgets.YitIconTextView;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PartnerInfoAdapter extends ArrayAdapter<PartnerInfoItem> {
	
	/**
	 * Stored as each row's tag so recycled rows skip findViewById.
	 */
	class PartnerViewHolder
	{
		RelativeLayout contentLayout;
		YitIconTextView iconView;
		YitIconTextView rightIconView;
		TextView tipView;
		TextView nicknameView;
	}

	public PartnerInfoAdapter(Context context, List<PartnerInfoItem> itemList) {
		// Resource ID 0 is passed because getView inflates its own layout.
		super(context, 0, itemList);
	}
	
	/**
	 * Asks the page for a result with request code 10002. getView passes thirdType 1 for wechat
	 * and 2 for weibo.
	 */
	public static void launchThirdLogin(Context context, int thirdType) {
		Postcard postcard = Navigator.newRequest("https://h5app.shop.example/apponly_thirdlogin.html", new String[0]);
		postcard.withBoolean("needResult", true);
		postcard.withInt("thirdType", thirdType);
		postcard.navigateForResult(context, 10002);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PartnerViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new PartnerViewHolder();
			// With a null parent, the layout params on item_partnerinfo's root view are not
			// applied.
			convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_partnerinfo, null);
			
			viewHolder.contentLayout = (RelativeLayout)convertView.findViewById(R.id.rl_parter_item_content);
			viewHolder.iconView = (YitIconTextView)convertView.findViewById(R.id.icon);
			viewHolder.rightIconView = (YitIconTextView)convertView.findViewById(R.id.icon_right);
			viewHolder.tipView = (TextView)convertView.findViewById(R.id.tv_tip);
			viewHolder.nicknameView = (TextView)convertView.findViewById(R.id.tv_nickname);
			
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (PartnerViewHolder)convertView.getTag();

		final PartnerInfoItem item = getItem(position);
		
		viewHolder.iconView.setText(item.getIcon());
		// #cccccc is given to firstValidColor as the second candidate after the item's own colour.
		viewHolder.iconView.setTextColor(StringUtils.firstValidColor(item.getIcon_color(), "#cccccc"));
		viewHolder.tipView.setText(item.getPartnerTypeName());
		// A blank nickname leaves the line empty; otherwise the nickname follows a bound label.
		viewHolder.nicknameView.setText(StringUtils.isBlank(item.getPartnerNick()) ? "" : "已绑定 " + item.getPartnerNick());
		
		// string_concat joins the bind or unbind label, chosen by isbind(), with the icon_next
		// glyph.
		String rightStr = getContext().getResources().getString(R.string.string_concat, item.isbind() ? "去解绑 " : "去绑定 "
				, getContext().getResources().getString(R.string.icon_next));
		viewHolder.rightIconView.setText(rightStr);
		
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (item.isbind()) {
					// The dialog and loading indicator need a BaseActivity. In any other context,
					// tapping a bound row does nothing beyond tracking.
					if (getContext() instanceof BaseActivity) {
						final BaseActivity activity = (BaseActivity)getContext();
						String title = "";
						// Types other than wechat and weibo get a generic dialog title.
						if ("wechat".equals(item.getPartnerType()))
							title = "确认解除微信账号绑定？";
						else if ("weibo".equals(item.getPartnerType()))
							title = "确认解除微博账号绑定？";
						else
							title = "确认解除第三方账号绑定？";
						
						activity.showDialog("", title, "解除绑定", new View.OnClickListener() {
							@Override
							@SensorsDataInstrumented
							public void onClick(View v) {
								// onStart and onFinish wrap the request in the activity's loading
								// indicator.
								LoginApi.loadPartnerUnbind(item.getPartnerType(), new EmptyCallback<Api_USER_UserInfo>() {
									@Override
									public void onFinish() {
										activity.hideLoading();
									}
									
									@Override
									public void onStart() {
										activity.showLoading("正在解绑中...");
									}
									
									@Override
									public void onSuccess(Api_USER_UserInfo data) {
										// A null response counts as failure. On success the infos
										// list is parsed and posted so subscribers can redraw the
										// rows.
										if (data != null) {
											ToastUtils.showToast(activity, "解除绑定成功");
											EventBus.getDefault().post(new PartnerInfoResult(true, PartnerInfoItem.parseList(data.infos)));
										}
										else {
											ToastUtils.showToast(activity, "解除绑定失败");
											EventBus.getDefault().post(new PartnerInfoResult(false));
	                                    }
	                                }

									@Override
									public void onFailed(SimpleMsg msg) {
										ToastUtils.showToast(activity, msg.getMessage());
										// Network failures post the same failure result as a null
										// response, after showing the server's message.
										EventBus.getDefault().post(new PartnerInfoResult(false));
									}
								});
								SensorsDataAutoTrackHelper.trackViewOnClick(v);
							}
						}, "取消", null, false);
					}
				}
				else {
					if ("wechat".equals(item.getPartnerType())) {
						launchThirdLogin(getContext(), 1);
					}
					else if ("weibo".equals(item.getPartnerType())) {
						launchThirdLogin(getContext(), 2);
					}
				}

				// Each outer tap is tracked here, including taps that only open the dialog.
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		
		return convertView;
	}
}
