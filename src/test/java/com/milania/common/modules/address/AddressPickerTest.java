/*
 * Checks the address dialog and the picked-area parser. showAddressDialog lists the given
 * addresses in a dialog's RecyclerView and hands the tapped one to the listener. With an empty
 * list it instead starts the province page for result, which setUp maps to the nested
 * ProvinceActivity through a one-entry view-map table in a temporary folder. CityInfo.fromJson
 * turns the province page's JSON into an area, or null when the city and district fields are
 * absent.
 */
package com.milania.common.modules.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressInfo;
import com.milania.common.R;
import com.milania.config.YitConfig;
import com.milania.config.entry.ConfigEntry;
import com.milania.navigator.Navigator;
import com.milania.navigator.NavigatorImpl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressPickerTest {
    /**
     * Empty target for the province page path; only its class name is compared.
     */
    public static class ProvinceActivity extends Activity {
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Registers the navigator under its view-map file name with a predicate answering false,
        // before this class's own table is loaded.
        Navigator.register("android_viewmap_5.10.0.json", () -> false);
        File table = folder.newFile("viewmap.json");
        // Maps the province page URL to ProvinceActivity.
        Files.write(table.toPath(), ("[{\"paths\": [\"https://h5app.example/apponly_addressprovince.html\"],"
                + " \"target_class_name\": \"" + ProvinceActivity.class.getName() + "\"}]")
                .getBytes(StandardCharsets.UTF_8));
        ConfigEntry entry = new ConfigEntry(table);
        entry.initLocal(YitConfig.Type.TEXT);
        NavigatorImpl.loadViewMappings(entry);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a list entry whose address info holds only a province and a city name, marked
     * selected or not.
     */
    private static AddressItem item(String province, String city, boolean selected) {
        Api_USER_RecAddressInfo info = new Api_USER_RecAddressInfo();
        info.provinceName = province;
        info.cityName = city;
        AddressItem item = new AddressItem();
        item.setAddressInfo(info);
        item.setSelect(selected);
        return item;
    }

    @Test
    public void pickingAnAddressHandsItToTheListenerAndCloses() {
        // The first entry is the selected one, the second is the one tapped.
        List<AddressItem> items = Arrays.asList(item("浙江省", "杭州市", true), item("江苏省", "南京市", false));
        List<AddressItem> picked = new ArrayList<>();

        // 1332 is the request code; picked::add records each address the listener receives.
        AddressPicker.showAddressDialog(activity, items, 1332, picked::add);
        // Idling the main looper lets the dialog lay out its list, so the rows exist as children.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        // A row shows the province and the city joined by a single space.
        assertEquals("江苏省 南京市", ((TextView) second.findViewById(R.id.tv_address)).getText().toString());
        // The tick shows only on the selected row; the other keeps it INVISIBLE rather than GONE,
        // so it still takes its space.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_selIcon).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.iv_selIcon).getVisibility());

        second.performClick();

        assertEquals(1, picked.size());
        // The listener gets the list's own object, and picking closes the dialog without opening
        // any page.
        assertSame(items.get(1), picked.get(0));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutAddressesTheProvincePickerOpensForResult() {
        // An empty list skips the dialog and opens the province page instead.
        AddressPicker.showAddressDialog(activity, new ArrayList<>(), 1332, picked -> {
        });

        // The request code 1332 comes back on the started intent, and ssqjson is the empty object
        // {} for an empty list.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ProvinceActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1332, next.requestCode);
        assertEquals("{}", next.intent.getStringExtra("ssqjson"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pickedAreaReadsProvinceFromRegionAndRegionFromDistrict() {
        // region_* fields feed the province getters and district_* the region getters;
        // getPriviceId and getPrivinceName are used as named.
        CityInfo info = CityInfo.fromJson("{\"region_id\":\"33\",\"region_text\":\"浙江省\",\"city_id\":\"3301\","
                + "\"city_text\":\"杭州市\",\"district_id\":\"330106\",\"district_text\":\"西湖区\"}");
        assertEquals("33", info.getPriviceId());
        assertEquals("浙江省", info.getPrivinceName());
        assertEquals("杭州市", info.getCityName());
        assertEquals("330106", info.getRegionId());
        assertEquals("西湖区", info.getRegionName());

        // JSON with only the region fields yields null rather than a partly filled area.
        assertNull(CityInfo.fromJson("{\"region_id\":\"33\",\"region_text\":\"浙江省\"}"));
    }
}
