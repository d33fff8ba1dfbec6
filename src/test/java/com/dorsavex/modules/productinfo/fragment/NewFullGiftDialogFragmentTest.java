/*
 * Checks that NewFullGiftDialogFragment, built through its companion factory from one JSON string,
 * shows gifts, coupons and vouchers and closes from its close icon. After showing, the root is
 * measured and laid out by hand. withText, an exact-text depth-first search, then looks for each
 * expected label anywhere in the tree.
 */
package com.dorsavex.modules.productinfo.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.modules.productinfo.R;
import com.milania.common.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewFullGiftDialogFragmentTest extends FromProgramStart {

    /**
     * Matches the whole text exactly, so a label that is only part of a longer text is not found.
     * Returns the first hit in pre-order, or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void giftsCouponsAndVouchersAreListed() {
        BaseActivity product = Robolectric.buildActivity(BaseActivity.class).setup().get();
        NewFullGiftDialogFragment dialog = NewFullGiftDialogFragment.Companion.newInstance(
                "{\"productActivityInfo\":{\"ruleDesc\":\"满199赠\",\"url\":\"https://h5app.shop.example/\"},"
                        + "\"productGiftList\":[{\"name\":\"茶巾\"}],\"couponGiftList\":[{\"offAmount\":1000,\"amountDesc\":\"满100减10\"}],"
                        + "\"voucherInfoList\":[{\"name\":\"茶叶兑换券\",\"voucherDescription\":\"可兑换一盒\"}]}");
        dialog.show(product.getSupportFragmentManager(), "fullGiftDialog");
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        // Measured at exactly 1080 wide and at most 1920 tall, then laid out at the measured
        // height. The pass is repeated so that content changed by the first layout is measured and
        // positioned again.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());

        // Each string is also the assertion message, so a failure names the missing text. Two of
        // them appear nowhere in the JSON, so they must come from the fragment's own labels.
        // Because matching is exact, the shorter voucher label is not satisfied by the longer
        // voucher name.
        for (String shown : new String[]{"满199赠", "茶巾", "示例购物红包", "满100减10", "兑换券", "茶叶兑换券"}) {
            assertNotNull(shown, withText(root, shown));
        }

        // Clicking the close icon removes the fragment once the looper runs, so isAdded turns
        // false.
        root.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
