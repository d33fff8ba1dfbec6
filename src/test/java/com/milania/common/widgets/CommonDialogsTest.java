/*
 * Exercises the app's UI helpers against a plain AppCompatActivity: ToastUtils,
 * CustomAlertDialog.Builder, QtyDialogUtil, PopupMenu.Builder and the DialogManager queue.
 * Robolectric's shadows record the toasts, dialogs, popup windows and started activities that the
 * assertions read. No gateway or program start is involved, so each test only sets up the screen
 * it needs.
 */
package com.milania.common.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.milania.common.R;
import com.milania.common.base.app.AppLifecycle;
import com.milania.common.utils.QtyDialogUtil;
import com.milania.common.utils.ToastUtils;
import com.milania.common.widgets.sheet.DialogActivity;
import com.milania.common.widgets.sheet.DialogManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Toasts, alert dialogs, the popup menu and the dialog queue.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void toastShowsItsText() {
        // The toast's view is a TextView holding the given text.
        ToastUtils.showToastApp("已加入购物车");

        Toast toast = ShadowToast.getLatestToast();
        assertEquals("已加入购物车", ((TextView) toast.getView()).getText().toString());
    }

    @Test
    public void offNetToastShowsOnceInThreeSeconds() {
        // The off-network message is replaced on screen by the desc_no_net string, and repeats are
        // held back.
        String offNet = "请求失败：网络断开，请检查您的网络，稍后重试";
        ToastUtils.showToast(activity, offNet);
        ToastUtils.showToast(activity, offNet);
        // The second identical call inside the window shows nothing.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.desc_no_net), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // Three seconds of looper time ends the window: calls at 0 s and 0 s give one toast, and a
        // call at 3 s gives the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ToastUtils.showToast(activity, offNet);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void alertDialogShowsItsViewAndClosesOnTapOutside() {
        TextView content = new TextView(activity);
        // Passing null to showDialog builds a new dialog. Passing an existing one, as further
        // down, shows that dialog again.
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity).setView(content).showDialog(null);

        assertTrue(dialog.isShowing());
        assertSame(content, ((ViewGroup) dialog.findViewById(R.id.llContent)).getChildAt(0));
        // A click on the window's content root counts as a tap outside the llContent box and
        // closes the dialog.
        dialog.findViewById(android.R.id.content).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reusedAlertDialogKeepsStayingOpenOnTapOutside() {
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity).setView(new TextView(activity))
                .setCanceledOnTouchOutside(false).showDialog(null);
        dialog.dismiss();

        // The second builder does not set the tap-outside rule, yet the reused dialog keeps the
        // first builder's false and stays open.
        new CustomAlertDialog.Builder(activity).setView(new TextView(activity)).showDialog(dialog);
        dialog.findViewById(android.R.id.content).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void quantityDialogReportsTheTypedQuantityUpToTheMaximum() {
        List<Integer> chosen = new ArrayList<>();
        // The maximum is 5 and the starting quantity 1; the callback receives the chosen quantity.
        QtyDialogUtil.showQtyDialog(activity, 5, 1, chosen::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText qty = dialog.findViewById(R.id.et_cart_dia_qty);
        assertEquals("1", qty.getText().toString());

        qty.setText("9");
        // The typed 9 is above the maximum of 5, so 5 is reported and the dialog closes.
        dialog.findViewById(R.id.tvRightButton).performClick();

        assertEquals(List.of(5), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void popupMenuListsEachTextOnceAndClosesBeforeTheItemActs() {
        View anchor = new View(activity);
        activity.setContentView(anchor);
        List<String> clicked = new ArrayList<>();
        PopupWindow[] whenClicked = new PopupWindow[1];
        // The second item with the same text is dropped, leaving two rows: share and report.
        new PopupMenu.Builder(activity)
                .addItem("", "分享", v -> clicked.add("share"))
                .addItem("", "分享", v -> clicked.add("share again"))
                .addItem("", "举报", v -> clicked.add("report " + whenClicked[0].isShowing()))
                .showAsDropDown2(anchor, 0, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Kept so the report action can read whether the popup still shows when it runs.
        whenClicked[0] = popup;
        assertTrue(popup.isShowing());

        ListView list = popup.getContentView().findViewById(R.id.lv_popup_menu_items);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the third item added, because the duplicate took no row.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("举报", ((TextView) row.findViewById(R.id.tv_popup_menu_title)).getText().toString());
        row.performClick();

        // "report false" shows that the popup had closed before the item's action ran, and that
        // only that item acted.
        assertEquals(List.of("report false"), clicked);
    }

    @Test
    public void queuedDialogOpensOverTheCurrentScreenAndFreesTheQueueWhenClosed() {
        // The manager opens its dialogs over AppLifecycle.currentActivity.
        AppLifecycle.currentActivity = activity;
        DialogManager manager = DialogManager.getInstance();
        List<String> events = new ArrayList<>();
        DialogManager.DialogListener listener = new DialogManager.DialogListener() {
            @Override
            public boolean interceptTouchOutside(DialogActivity dialog) {
                events.add("outside");
                return false;
            }

            @Override
            public boolean interceptBackPressed(DialogActivity dialog) {
                events.add("back");
                return true;
            }

            @Override
            public void onContentAttached(DialogActivity dialog, ViewGroup container) {
                TextView message = new TextView(dialog);
                message.setText("领取成功");
                container.addView(message);
                events.add("attached");
            }

            @Override
            public void onCreated(DialogActivity dialog) {
                events.add("created");
            }
        };

        // The first enqueue starts DialogActivity at once and marks the manager as showing.
        manager.enqueueWithCallback(new Intent(activity, DialogActivity.class), listener);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(manager.isShowing());
        manager.enqueue(new Intent(activity, DialogActivity.class));
        // The second dialog waits in the queue while the first is showing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ActivityController<DialogActivity> controller = Robolectric.buildActivity(DialogActivity.class, started).setup();
        DialogActivity dialog = controller.get();
        // The listener's onContentAttached put the message into the container, the first child of
        // the content view.
        ViewGroup container = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("领取成功", ((TextView) container.getChildAt(0)).getText().toString());
        // interceptBackPressed returns true, so back does not close the dialog.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        // interceptTouchOutside returns false, so a tap on the container closes the dialog.
        container.performClick();
        assertTrue(dialog.isFinishing());
        // Destroying the first dialog frees the queue, which starts the queued second dialog.
        controller.destroy();

        // The callbacks arrive as created, then attached, then the back and outside events in the
        // order they happened.
        assertEquals(List.of("created", "attached", "back", "outside"), events);
        assertEquals(DialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(manager.isShowing());
    }
}
