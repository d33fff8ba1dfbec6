/*
 * Debug screen that shows app and build details and offers developer actions. onCreate fills two
 * text views. One gets manifest meta-data, session values and the device id. The other gets
 * version fields read by reflection from each module's BuildConfig class, plus the app's own build
 * info. onCreate also wires a checkbox to MonkeyBanInterceptor and a switch to DomainWhiteList.
 * Button taps reach onClick, which dispatches on the view id to environment switching through
 * EnvListAdapter, a ping test, the stored crash log, a deliberate crash, page navigation, the file
 * browser and a device id override.
 */
package com.milania.module.shell.debug;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.widgets.CustomAlertDialog2;
import com.milania.common.widgets.LinearLayoutForTable;
import com.milania.module.shell.R;
import com.milania.navigator.Navigator;
import com.milania.navigator.interceptor.MonkeyBanInterceptor;
import com.milania.navigator.util.DomainWhiteList;
import com.milania.utils.DisplayUtils;
import com.milania.utils.MmkvStore;
import com.milania.utils.PingTester;
import com.milania.utils.app.AppUtils;
import com.milania.utils.app.DeviceIdentity;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DebugActivity extends BaseActivity {

    /**
     * Set once in onCreate and later appended to by pingNetwork, so pingNetwork can only run after
     * onCreate.
     */
    private TextView infoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yit_shell_activity_debug);

        CheckBox checkBox = findViewById(R.id.rb_monkey);
        // The checkbox starts from the interceptor's current state. It is set before the listener
        // is attached, so this initial check does not write the value back through the listener.
        checkBox.setChecked(MonkeyBanInterceptor.isMonkeyEnabled());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MonkeyBanInterceptor.setEnableMonkeyBanRouter(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });


        infoText = (TextView) this.findViewById(R.id.tvPlaceHolder);

        // A tap copies the device id to the clipboard, read fresh at tap time rather than taken
        // from the displayed text.
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppUtils.copyToClipboard(DeviceIdentity.getDeviceId(), DebugActivity.this.context);
                Toast.makeText(DebugActivity.this.context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Reading the meta-data or session values may throw. On any exception the stack trace is
        // printed and the info text is left as it was.
        try {
            String channel = AppUtils.getMetaDataChannel(this, "JPUSH_CHANNEL");
            String appkey = AppUtils.getMetaDataChannel(this, "JPUSH_APPKEY");
            String pkgName = AppUtils.getMetaDataChannel(this, "JPUSH_PKGNAME");
            infoText.setText("matedata显示如下" + "\n"
                    + "YIT_CHANNEL:" + AppSession.getInstance().getChannel()
                    + "\n" + "JPUSH_CHANNEL:" + channel + "\n"

                    + "JPUSH_PKGNAME:" + pkgName + "\n"
                    + "JPUSH_APPKEY:" + appkey + "\n"
                    + "Device_id:" + DeviceIdentity.getDeviceId() + "\n"
                    + "Utm-source:" + AppSession.getInstance().getUtmSource() + "\n"
                    + "uid:" + AppSession.getInstance().getUserId() + "\n"
                    + "PackageName:" + AppUtils.getPackageName(this) + "\n"
                    + "VersionCode:" + AppUtils.getVersionCode(this) + "\n"
                    + "VersionName:" + AppUtils.getVersionName(this) + "\n"
                    + "是否为调试模式:" + BridgeHelper.isDebug() + "\n"
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a listener is attached here; the switch's starting position comes from the layout,
        // not from DomainWhiteList.
        Switch domainSwitch = this.findViewById(R.id.switch_domain);

        domainSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DomainWhiteList.getInstance().setEnableDomain(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        TextView compileModule = findViewById(R.id.compileModule);
        StringBuilder stringBuilder = new StringBuilder();

        // Each call reads VERSION_NAME from the BuildConfig class in the given package. A module
        // whose class is not present adds no line, because appendBuildConfigField ignores the
        // failure.
        appendBuildConfigField(stringBuilder, "yit_config 版本", "com.milania.config", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_http 版本", "com.milania.http", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_gateway 版本", "com.milania.gateway", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_utils 版本", "com.milania.utils", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_navigator 版本", "com.milania.navigator", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_resource 版本", "com.milania.resource", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_base 版本", "com.milania.common", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_shell 版本", "com.milania.module.shell", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_flutter 版本", "com.milania.module.flutterlib", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_cms 版本", "com.dorsavex.modules.cms", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_category 版本", "com.dorsavex.modules.category", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_cart 版本", "com.dorsavex.module.cart", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_mine 版本", "com.dorsavex.lib.modules.mine", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_login 版本", "com.dorsavex.lib.modules.login", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_search 版本", "com.dorsavex.modules.search", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_browser 版本", "com.dorsavex.lib.browser.modules.x5web", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_productinfo 版本", "com.dorsavex.modules.productinfo", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_live 版本", "com.dorsavex.modules.yit_live", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_shop 版本", "com.dorsavex.modules.shop", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_share 版本", "com.dorsavex.modules.share", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_action 版本", "com.dorsavex.auction", "VERSION_NAME");

        appendBuildConfigField(stringBuilder, "yit_social 版本", "com.dorsavex.module.social", "VERSION_NAME");
        appendBuildConfigField(stringBuilder, "yit_post 版本", "com.dorsavex.lib.modules.post", "VERSION_NAME");


        // These entries pass no package, so their fields are read from the app's own BuildConfig.
        appendBuildInfo(stringBuilder, "打包时间", "BUILD_TIME");
        appendBuildInfo(stringBuilder, "打包人", "BUILD_USER_ID");
        appendBuildInfo(stringBuilder, "commit id", "REVISION");
        appendBuildInfo(stringBuilder, "构建号", "BUILD_NUMBER");


        compileModule.setText(stringBuilder.append("\n").toString());
    }

    /**
     * Dispatches on the id of the tapped view. The tracking call at the end runs for every branch
     * except the crash branch, which throws before reaching it.
     */
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btn_switch) {
            // EnvConfig.hostPairs is copied into a new list for the adapter. Each entry is a pair
            // of web and service hosts.
            List<String[]> urlList = new ArrayList<>(Arrays.asList(EnvConfig.hostPairs));
            final EnvListAdapter adapter = new EnvListAdapter(this, urlList);

            LinearLayoutForTable layout = new LinearLayoutForTable(context);
            layout.setAdapter(adapter, 1);
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(layout);

            // Any dialog still showing is dismissed before the new one takes its place in
            // this.dialog.
            dismissDialog();

            CustomAlertDialog2.Builder builder = new CustomAlertDialog2.Builder(context);
            builder.setTitle("切换环境");
            builder.setCustomView(scrollView);
            CustomAlertDialog2 dialog = builder.create();

            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            // The height is set to two thirds of the display, multiplied before dividing in
            // integer math. For example, a display height of 1000 gives 2000 / 3 = 666 px. It is
            // set before show, so the first layout uses it.
            layoutParams.height = DisplayUtils.getDisplayHeight() * 2 / 3;
            this.dialog = dialog;
            this.dialogRequestCode = 0xFA05;
            dialog.show();

        } else if (v.getId() == R.id.btn_ping) {
            pingNetwork();
        } else if (v.getId() == R.id.btn_crash) {
            // A fixed placeholder text is shown when nothing is stored under "crashlog".
            final String crashLog = MmkvStore.getString("crashlog", "无崩溃日志");
            showDialog("崩溃日志", crashLog, "复制日志", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    AppUtils.copyToClipboard(crashLog, DebugActivity.this.context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, "取消", null);
        } else if (v.getId() == R.id.btn_crash_create) {
            NullPointerException exception = new NullPointerException("BuglyTest");
            // The tracking call is made before the throw, because nothing after the throw runs.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            throw exception;
        }else if (v.getId() == R.id.btn_web) {
            Navigator.open(context, "https://asset.store.example/mobile/android/html/jstest.html");
        }else if (v.getId() == R.id.btn_jump_flutter) {
            Navigator.open(context, "https://h5app.store.example/social/test_home");
        }  else if (v.getId() == R.id.wgt_back) {
            this.onBackPressed();
        } else if (v.getId() == R.id.tv_14) {
            // The trimmed input is opened exactly as typed; it is not validated here.
            String url = ((EditText) findViewById(R.id.et)).getText().toString().trim();
            Navigator.open(context, url);
        } else if (v.getId() == R.id.btn_files) {
            Intent intent = new Intent(context, FileListActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_main) {
            Navigator.open(context, "https://h5app.store.example");
        } else if (v.getId() == R.id.btn_safety) {
            Navigator.open(YitBridgeTrojan.getApplicationContext(), "https://h5app.store.example/r/authenticate");
        } else if (v.getId() == R.id.tv_did) {
            String did = ((EditText) findViewById(R.id.et_did)).getText().toString().trim();

            // Only exactly 15 characters that are all digits are accepted. For example,
            // "123456789012345" is saved, while 14 digits or "12345678901234a" are rejected. The
            // id is saved with two empty strings, and the toast asks for a restart to check it.
            if (did.length() == 15 && TextUtils.isDigitsOnly(did)) {
                DeviceIdentity.saveDevice(did, "", "");
                Toast.makeText(YitBridgeTrojan.getApplicationContext(), "修改完成，请重启应用验证是否修改成功", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(YitBridgeTrojan.getApplicationContext(), "did必须15位数字", Toast.LENGTH_LONG).show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * ping响应网络连接情况
     */
    private void pingNetwork() {
        // The header is appended first. The listener then appends each result as it arrives, in
        // the form "ping <item>延迟 <average>ms".
        infoText.append("\n网络测试：\n");
        PingTester pingTester = new PingTester(new PingTester.PingListener() {

            @Override
            public void onPing(String item, float average) {
                infoText.append("ping " + item + "延迟 " + average + "ms" + "\n");
            }
        });
        // The only host pinged is EnvConfig.h5Host.
        pingTester.ping(EnvConfig.h5Host);
    }


    private StringBuilder appendBuildInfo(StringBuilder stringBuilder, String name, String fieldName) {
        // Passing a null package makes appendBuildConfigField read the app's own BuildConfig.
        appendBuildConfigField(stringBuilder, name, null, fieldName);
        return stringBuilder;
    }

    /**
     * Appends a "name:value" line when the field can be read and is non-empty, and returns the
     * same builder.
     */
    private StringBuilder appendBuildConfigField(StringBuilder stringBuilder, String name, String packageName, String fieldName) {
        try {
            // A null or empty package falls back to the application's package name.
            if (TextUtils.isEmpty(packageName)) {
                packageName = YitBridgeTrojan.getApplicationContext().getPackageName();
            }
            // The field is static, hence get(null). A missing class or field throws, and so does a
            // null value at toString. The catch below swallows these, so the entry is simply left
            // out.
            String value = Class.forName(packageName + ".BuildConfig").getField(fieldName).get(null).toString();
            if (!TextUtils.isEmpty(value)) {
                stringBuilder.append(name);
                stringBuilder.append(":");
                stringBuilder.append(value);
                stringBuilder.append("\n");
            }
        } catch (Exception e) {
        }
        return stringBuilder;
    }

}
