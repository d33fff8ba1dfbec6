/*
 * A bottom-sheet dialog fragment that holds the picked video and two callbacks. Each option
 * dismisses the sheet, launches the media picker and registers a callback in CallbackHolder for
 * the picker's result. A cover pick writes the first picked path onto the held video and reports
 * that video alone. A video pick hands the picker's result to the video callback unchanged.
 */
package com.dorsavex.modules.social.publish.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorsavex.module.picker.api.CallbackHolder;
import com.dorsavex.module.picker.bean.MediaFile;
import com.dorsavex.module.picker.util.PickerLauncher;
import com.dorsavex.module.social.R;

import java.util.ArrayList;

/**
 * The options of a picked video on the publish page: pick another cover, pick another video, or
 * cancel. Each pick reports the video (one file) to its callback.
 */
public class OptMediaDialog extends DialogFragment {

    /**
     * Set only by newInstance, directly on the fields rather than through fragment arguments.
     */
    private MediaFile mediaFile;
    private CallbackHolder.MediaCallback coverCallback;
    private CallbackHolder.MediaCallback videoCallback;

    public static OptMediaDialog newInstance(MediaFile mediaFile, String mediaType,
                                             CallbackHolder.MediaCallback coverCallback,
                                             CallbackHolder.MediaCallback videoCallback) {
        OptMediaDialog dialog = new OptMediaDialog();
        dialog.mediaFile = mediaFile;
        dialog.coverCallback = coverCallback;
        dialog.videoCallback = videoCallback;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // No title bar, so the inflated layout is the whole dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(requireContext(), R.layout.dialog_social_opt_media, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Pinned to the bottom at full width, with the height set by the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        view.findViewById(R.id.tv_opt_media_cover).setOnClickListener(v -> {
            // The sheet closes before the picker opens.
            dismiss();
            // the picked image becomes the video's cover
            PickerLauncher.launchMediaPicker(requireActivity(), true, true, 1);
            CallbackHolder.setCallback((type, medias) -> {
                // When nothing is picked, the video keeps its cover and no callback runs.
                if (medias == null || medias.isEmpty()) {
                    return;
                }
                // Only the first pick is used. It changes the very file passed to newInstance, so
                // the caller's reference sees the new cover too.
                mediaFile.setCover(medias.get(0).getPath());
                ArrayList<MediaFile> video = new ArrayList<>();
                // Wrapped in a one-item list to fit the callback's list shape.
                video.add(mediaFile);
                coverCallback.onResult(type, video);
            });
        });
        view.findViewById(R.id.tv_opt_media_video).setOnClickListener(v -> {
            dismiss();
            PickerLauncher.launchMediaPickerWithType(requireActivity(), false, false, 1, "VIDEO");
            // The video callback gets the picker's result directly, with no checks here.
            CallbackHolder.setCallback(videoCallback);
        });
        // Cancel only closes the sheet.
        view.findViewById(R.id.tv_opt_media_cancel).setOnClickListener(v -> dismiss());
        return dialog;
    }
}
