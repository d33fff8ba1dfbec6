/*
 * Walks the privacy dialog through a refusal and then an agreement, checking both the show
 * callback and a waiter registered with check beforehand. Refusing takes two presses: the first
 * relabels cancel and keeps the dialog up. Agreeing closes the dialog and stores the choice, after
 * which a later show answers true at once.
 */
package com.milania.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogHelperTest {

    private static AlertDialog show(Activity activity, List<Boolean> results) {
        PrivacyDialogHelper.showDialog(activity, true, results::add);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void refusingTakesTwoPressesThenAgreeingIsStored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        List<Boolean> waiting = new ArrayList<>();
        // The waiter is registered before any answer exists and is told each answer in turn, false
        // and then true.
        PrivacyDialogHelper.check(waiting::add);

        AlertDialog dialog = show(activity, results);
        TextView cancel = dialog.findViewById(R.id.tv_dialog_privacy_cancel);
        cancel.performClick();
        assertTrue(dialog.isShowing());
        assertEquals("仍不同意", cancel.getText().toString());
        cancel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(false), results);
        assertEquals(List.of(false), waiting);
        // After a refusal, the choice counts as decided but not as agreed.
        assertTrue(PrivacyDialogHelper.isDecided());
        assertFalse(PrivacyDialogHelper.hasAgreed());

        dialog = show(activity, results);
        dialog.findViewById(R.id.tv_dialog_privacy_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(false, true), results);
        assertEquals(List.of(false, true), waiting);
        // Agreement is kept under privacy_dialog_v2, so it outlives this dialog.
        assertTrue(MmkvStore.getBoolean("privacy_dialog_v2", false));

        // With agreement stored, showDialog calls back true straight away, without a click.
        PrivacyDialogHelper.showDialog(activity, true, results::add);
        assertEquals(List.of(false, true, true), results);
    }
}
