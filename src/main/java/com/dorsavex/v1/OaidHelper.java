/*
 * Gets the device OAID through the miitmdid SDK and reports it to the server. initOaid loads the
 * native library, reads a PEM certificate from assets and starts the SDK with this object as the
 * listener. onSupport then, on the main looper, stores the OAID in DeviceIdentity and sends an
 * encrypted device-info update whose response goes to UpdateDeviceInfoCallback. One shared
 * instance is exposed through getInstance.
 */
package com.dorsavex.v1;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.dorsavex.m.app.client.api.request.User_UpdateDeviceInfo;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.milania.common.utils.AesCipher;
import com.milania.utils.Logger;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.DeviceIdentity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * OAID 获取工具类
 */
public class OaidHelper implements IIdentifierListener {

    /**
     * Created eagerly, so getInstance returns the same helper that is registered as the SDK
     * listener.
     */
    private static final OaidHelper instance = new OaidHelper();

    public static OaidHelper getInstance() {
        return instance;
    }

    public void initOaid(Context context) {
        try {
            System.loadLibrary("msaoaidsec");
            // If the asset can't be read, the exception is reported and an empty string is passed
            // to InitCert instead.
            String cert = loadPemFromAssets(context);
            MdidSdkHelper.InitCert(context, cert);
            // Registers this object as the listener; the returned code alone picks the branch
            // below.
            int errCode = MdidSdkHelper.InitSdk(context, false, true, false, false, this);
            // A fresh supplier, not an SDK result, is what the failure branches pass to onSupport,
            // so they go through the same null and support checks.
            IdSupplierImpl idSupplier = new IdSupplierImpl();

            // Five codes logged as failures each pass this supplier straight to onSupport. The
            // delayed-result code waits for the SDK to call onSupport itself. The OK code and
            // unknown codes only log.
            if (errCode == 1008616) {
                Logger.logDebug("OaidHelper", "cert not init or check not pass");
                onSupport(idSupplier);  // 应用采取容错操作
            } else if (errCode == 1008612) {
                Logger.logDebug("OaidHelper", "device not supported");
                onSupport(idSupplier);  // 应用采取容错操作
            } else if (errCode == 1008613) {
                Logger.logDebug("OaidHelper", "failed to load config file");
                onSupport(idSupplier);  // 应用采取容错操作
            } else if (errCode == 1008611) {
                Logger.logDebug("OaidHelper", "manufacturer not supported");
                onSupport(idSupplier);  // 应用采取容错操作
            } else if (errCode == 1008615) {
                Logger.logDebug("OaidHelper", "sdk call error");
                onSupport(idSupplier);  // 应用采取容错操作
            } else if (errCode == 1008614) {
                Logger.logDebug("OaidHelper", "result delay (async)");
            } else if (errCode == 1008610) {
                Logger.logDebug("OaidHelper", "result ok (sync)");
            } else {
                Logger.logDebug("OaidHelper", "getDeviceIds: unknown code: " + errCode);
            }
        } catch (Exception e) {
            Logger.reportException("OaidHelper.initOAID", e);
        }
    }

    /**
     * Reads the asset line by line and appends '\n' after each line, including the last, so lines
     * "A" and "B" become "A\nB\n".
     */
    private String loadPemFromAssets(Context context) {
        try {
            InputStream is = context.getAssets().open("com.dorsavex.art.cert.pem");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (Exception e) {
            Logger.reportException("OaidHelper.loadPemFromAssetFile", e);
        }
        return "";
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        // Nothing is stored or sent unless a supplier exists, reports support and is not limited.
        if (idSupplier == null) {
            return;
        }
        if (idSupplier.isSupported() && !idSupplier.isLimited()) {
            // Storing the OAID and sending the request run later on the main looper, not on the
            // caller's thread. Their exceptions are reported there rather than thrown back into
            // the SDK.
            ThreadUtils.getMain().post(() -> {
                try {
                    DeviceIdentity.setOaid(idSupplier.getOAID());
                    User_UpdateDeviceInfo request = new User_UpdateDeviceInfo();
                    try {
                        // If encryption throws, the request is still sent, without encrypted
                        // device info.
                        request.setEncryptDeviceInfo(AesCipher.encryptWithDeviceSecret(DeviceIdentity.getDeviceInfo()));
                    } catch (Exception ignored) {
                    }
                    BaseFacade.requestAsync(request, new UpdateDeviceInfoCallback(OaidHelper.this));
                } catch (Exception e) {
                    Logger.reportException("OaidHelper.onSupport", e);
                }
            });
        }
    }
}
