/*
 * Popup window showing icon-and-text menu rows, built through PopupMenu.Builder. Callers chain
 * addItem, then call showAsDropDown2. The first show inflates the list, adapter and window, and
 * later shows reuse them after refreshing the adapter, so items added between shows appear. A row
 * click dismisses the popup before running that item's listener, and a touch outside the window
 * also dismisses it.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.milania.common.R;
import com.milania.common.image.ImageLoader;
import com.milania.utils.StringUtils;

import java.util.ArrayList;

public class PopupMenu extends PopupWindow {
    public static class Builder {
        private Context context;
        /**
         * Null until the first show. getOrCreatePopupWindow checks it to choose between building
         * and reusing, and the click and outside-touch handlers read it to dismiss.
         */
        private PopupMenu popupWindow;
        private ArrayList<MenuItem> items;
        private ArrayAdapter<MenuItem> adapter;

        public Builder(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
        }

        private PopupMenu createPopupWindow() {
            this.popupWindow = new PopupMenu();
            // The adapter is given the Builder's own items list, so later addItem calls show up
            // once notifyDataSetChanged runs. Resource id 0 goes unused because getView inflates
            // its own row layout.
            this.adapter = new ArrayAdapter<MenuItem>(context, 0, items) {
                @NonNull
                @Override
                public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                    ViewHolder vh;
                    // Recycled rows reuse the ViewHolder stored in the view's tag instead of
                    // calling findViewById again.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_menu, parent, false);
                        vh = new ViewHolder();
                        vh.icon = convertView.findViewById(R.id.iv_popup_menu_icon);
                        vh.title = convertView.findViewById(R.id.tv_popup_menu_title);
                        convertView.setTag(vh);
                    } else {
                        vh = (ViewHolder) convertView.getTag();
                    }

                    MenuItem item = getItem(position);
                    if (item != null) {
                        // An empty URL skips the image load and leaves the icon view as it was.
                        if (!TextUtils.isEmpty(item.imageUrl)) {
                            ImageLoader.loadImageSafe(vh.icon, item.imageUrl);
                        }
                        vh.title.setText(item.text);
                        // The listener is attached on every bind, replacing the previous item's,
                        // so a recycled row acts for its current position. The steps run in order:
                        // dismiss, the item's handler, then the click-tracking call.
                        convertView.setOnClickListener(view -> {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            if(item.listener != null) {
                                item.listener.onClick(view);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                    }
                    return convertView;
                }

                class ViewHolder {
                    private ImageView icon;
                    private TextView title;
                }
            };

            View container = LayoutInflater.from(context).inflate(R.layout.popup_menu, null);
            ListView listView = container.findViewById(R.id.lv_popup_menu_items);
            listView.setAdapter(adapter);

            popupWindow.setContentView(container);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.MenuPopupWindow);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_OUTSIDE is consumed after dismissing. Any other touch returns false
                    // so the window handles it normally.
                    if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        if(popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        return true;
                    }

                    return false;
                }
            });
            popupWindow.update();
            return popupWindow;
        }

        private PopupMenu getOrCreatePopupWindow() {
            if(popupWindow == null) {
                return createPopupWindow();
            }

            // On reuse the adapter is refreshed before update, so items added since the last show
            // get rows.
            adapter.notifyDataSetChanged();
            popupWindow.update();
            return popupWindow;
        }

        private MenuItem findItem(String text) {
            // Blank text never matches, so items with blank text are always appended. Other text
            // is added once: adding "Share" twice keeps only the first item and its listener.
            if(StringUtils.isBlank(text)) {
                return null;
            }

            for (MenuItem item : items) {
                if (item == null) {
                    continue;
                }

                if (text.equals(item.text)) {
                    return item;
                }
            }
            return null;
        }

        public PopupMenu.Builder addItem(@NonNull String imageUrl, @NonNull String text, View.OnClickListener listener) {
            if (findItem(text) == null) {
                MenuItem newItem = new MenuItem(imageUrl, text, listener);
                items.add(newItem);
            }
            return this;
        }

        public void showAsDropDown2(View anchor, int xoff, int yoff) {
            getOrCreatePopupWindow().showAsDropDown(anchor, xoff, yoff);
        }

        private class MenuItem {
            private String imageUrl;
            private String text;
            private View.OnClickListener listener;

            private MenuItem(String imageUrl, String text, View.OnClickListener listener) {
                this.imageUrl = imageUrl;
                this.text = text;
                this.listener = listener;
            }
        }
    }
}
