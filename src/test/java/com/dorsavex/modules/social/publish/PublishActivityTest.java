/*
 * Robolectric tests that open PublishActivity through its route, with a PublishDraft serialised to
 * JSON, then check what the page shows, what it starts, and what it keeps. Each test builds a
 * draft and passes it to open, which confirms the route resolved to PublishActivity before
 * building the activity. The images helper lays out the image RecyclerView so its view holders
 * exist, and it is called again after every change so the holders match the adapter's new count.
 * Only the first test signs in, because only that test reads back the draft saved on back press,
 * and the cache is keyed by the signed-in id.
 */
package com.dorsavex.modules.social.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.module.picker.bean.MediaFile;
import com.dorsavex.module.social.R;
import com.dorsavex.modules.social.publish.bean.PublishBusiness;
import com.dorsavex.modules.social.publish.bean.PublishDraft;
import com.dorsavex.modules.social.publish.util.PublishDraftCache;
import com.dorsavex.modules.social.publish.widget.sheet.SheetImageActivity;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The publish page, opened by its route with a draft: its images, business cards, image sheet and
 * the draft kept on leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest extends FromProgramStart {

    /**
     * Builds a MediaFile that holds only a path. The tests also use it for videos and add a cover
     * afterwards where one is needed.
     */
    private static MediaFile image(String path) {
        MediaFile file = new MediaFile();
        file.setPath(path);
        return file;
    }

    /**
     * Navigating the route, rather than starting the activity directly, means the draft reaches
     * the page in the intent extra the navigator builds. getNextStartedActivity returns the intent
     * that navigate queued on the application. If the route maps to another class, the class-name
     * check fails before any activity is built. setup drives the activity through create, start
     * and resume.
     */
    private static PublishActivity open(PublishDraft draft) {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.shop.example/social/publish").withString("draft", draft.toJson()).navigate(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
    }

    /**
     * Without a measure and layout pass the RecyclerView has no bound children, and
     * findViewHolderForAdapterPosition would return null. The fixed 1080 by 300 size gives the
     * list a definite area to lay out in.
     */
    private static RecyclerView images(PublishActivity page) {
        RecyclerView list = page.findViewById(R.id.rv_publish_images);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        return list;
    }

    @Test
    public void draftShowsItsImagesAndCardsAndLeavingKeepsTheEdits() {
        // The id 8 passed here must match the 8 later given to PublishDraftCache.load, or the
        // saved draft would not be found.
        signIn(8, "tk8");
        PublishDraft draft = new PublishDraft();
        draft.mediaType = "IMAGE";
        draft.title = "秋游";
        draft.medias.add(image("/sdcard/a.jpg"));
        draft.medias.add(image("/sdcard/b.jpg"));
        PublishBusiness business = new PublishBusiness();
        business.title = "山水画廊";
        business.address = "北京";
        draft.businesses.add(business);
        PublishActivity page = open(draft);

        // two images and the add button
        RecyclerView list = images(page);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("秋游", ((EditText) page.findViewById(R.id.et_publish_title)).getText().toString());
        assertEquals("山水画廊", ((TextView) page.findViewById(R.id.tv_card_business_name)).getText().toString());

        // with more than one image a tap opens the image sheet
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_publish_image_thumb).performClick();
        // shadowOf(page) records the activities this page started. The sheet intent carries both
        // draft images in its medias extra, so its size is 2.
        Intent sheet = shadowOf(page).getNextStartedActivity();
        assertEquals(SheetImageActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals(2, sheet.getParcelableArrayListExtra("medias").size());

        // Deleting position 0 removes the a.jpg image. That leaves b.jpg plus the add button, a
        // count of 2, which is why the kept draft later holds only b.jpg.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_publish_image_delete).performClick();
        assertEquals(2, images(page).getAdapter().getItemCount());
        page.findViewById(R.id.iv_card_business_delete).performClick();
        // The business container holds one child per card, so removing the only card leaves zero
        // children.
        assertEquals(0, ((android.view.ViewGroup) page.findViewById(R.id.ll_publish_business)).getChildCount());

        ((EditText) page.findViewById(R.id.et_publish_title)).setText("秋游记");
        // The back press is what writes the draft to PublishDraftCache. Every edit the test wants
        // to see kept must be made before this call.
        page.onBackPressed();
        PublishDraft kept = PublishDraftCache.load(page, 8);
        assertEquals("秋游记", kept.title);
        assertEquals(1, kept.medias.size());
        assertEquals("/sdcard/b.jpg", kept.medias.get(0).getPath());
        assertTrue(kept.businesses.isEmpty());
    }

    @Test
    public void aRemoteVideoCanNoLongerBeEdited() {
        PublishDraft draft = new PublishDraft();
        draft.mediaType = "VIDEO";
        // The path is a remote URL here, while the next test uses a local path. That difference is
        // what separates the toast outcome from the media-options outcome.
        MediaFile video = image("https://video.shop.example/v.mp4");
        video.setCover("https://img.shop.example/c.jpg");
        draft.medias.add(video);
        PublishActivity page = open(draft);

        RecyclerView list = images(page);
        // a video takes the only place: no add button
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_publish_image_thumb).performClick();
        // getLatestToast returns the most recent toast. Its view is cast to TextView, so the
        // message must be shown through a toast whose view is a TextView.
        assertEquals("不能再编辑视频了哦", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aLocalVideoGetsANewCoverThroughTheMediaOptions() {
        PublishDraft draft = new PublishDraft();
        draft.mediaType = "VIDEO";
        MediaFile video = image("/sdcard/v.mp4");
        video.setCover("/sdcard/v.jpg");
        draft.medias.add(video);
        PublishActivity page = open(draft);

        images(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_publish_image_thumb).performClick();
        // Idling the main looper runs the work posted by the tap, so the dialog fragment is added
        // before the lookup by its OptMediaDialog tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment options = (androidx.fragment.app.DialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("OptMediaDialog");
        // The cover option starts the picker's Media2Activity. The test compares the class name as
        // a string.
        options.getDialog().findViewById(R.id.tv_opt_media_cover).performClick();
        assertEquals("com.dorsavex.module.picker.app.picker.Media2Activity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        java.util.ArrayList<MediaFile> picked = new java.util.ArrayList<>();
        picked.add(image("/sdcard/cover.jpg"));
        // The picked list is handed straight to PickerLauncher.publishImages as the picker's
        // result. The first picked file becomes the cover of draft.videoCover, and the count stays
        // 1, so picking a cover adds no image.
        com.dorsavex.module.picker.util.PickerLauncher.publishImages(page, picked);
        assertEquals("/sdcard/cover.jpg", page.draft.videoCover.getCover());
        assertEquals(1, images(page).getAdapter().getItemCount());
    }
}
