/*
 * Watches a view's window for the soft keyboard opening and closing, and offers static helpers to
 * show or hide it for an EditText. Registering in the constructor hooks onGlobalLayout into every
 * layout pass. Each pass compares the root view height with the visible display frame and flips
 * keyboardVisible only on a real change. On each change, it notifies the registered listeners in
 * order, and on a show it also records the height in memory and in MmkvStore.
 */
package com.milania.common.image;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.milania.utils.MmkvStore;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Asks the input method manager to hide the keyboard for the field's window twice, first with
     * flag 0 and then with HIDE_NOT_ALWAYS; does nothing if the service is unavailable.
     */
    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(EditText editText, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.HIDE_NOT_ALWAYS);
            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public interface SoftKeyboardListener {
        void onKeyboardShown(int keyboardHeightInPx);

        void onKeyboardHidden();
    }

    /**
     * Kept in registration order; duplicates are allowed, and null entries are skipped when
     * notifying.
     */
    private final List<SoftKeyboardListener> listeners = new LinkedList<SoftKeyboardListener>();
    private final View watchedView;
    /**
     * Starts from the value given to the constructor, so a caller that opens with the keyboard
     * already up must pass true, or the first hide will not be reported.
     */
    private boolean keyboardVisible;
    private int softKeyboardHeight;

    public SoftKeyboardWatcher(View watchedView) {
        this(watchedView, false);
    }

    public SoftKeyboardWatcher(View watchedView, boolean keyboardVisible) {
        this.watchedView = watchedView;
        this.keyboardVisible = keyboardVisible;
        watchedView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        watchedView.getWindowVisibleDisplayFrame(r);
        // The hidden height is the root height minus the visible frame; for example, a 2000 px
        // root with a 1200 px visible frame gives 800, which reports a show. A difference of
        // exactly 250 triggers neither branch.
        final int heightDiff = watchedView.getRootView().getHeight() - (r.bottom - r.top);
        if (!keyboardVisible && heightDiff > 250) { // if more than 250 pixels, its probably a keyboard...
            keyboardVisible = true;
            notifyKeyboardShown(heightDiff);
        } else if (keyboardVisible && heightDiff < 250) {
            keyboardVisible = false;
            notifyKeyboardHidden();
        }
    }

    public void addListener(SoftKeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SoftKeyboardListener listener) {
        listeners.remove(listener);
    }

    /**
     * Get the size of the (previously visible) soft keyboard, if any.
     *
     * @return height of the keyboard in pixels or 0 if the keyboard has never been visible
     */
    public int getLastSoftKeyboardHeightInPx() {
        return softKeyboardHeight;
    }

    private void notifyKeyboardShown(int heightInPx) {
        softKeyboardHeight = heightInPx;
        // Persists the last shown height under a fixed key so it outlives this watcher.
        MmkvStore.putInt("SOFT_KEYBOARD_HEIGHT", softKeyboardHeight);
        for (SoftKeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(heightInPx);
            }
        }
    }

    private void notifyKeyboardHidden() {
        for (SoftKeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }
}
