/*
 * Sends publish-channel calls as Dart would for a signed-in user and checks their effects on
 * activities, toasts and the per-user draft cache. A new post opens the media chooser, and the
 * media picked there come back through the picker's callback holder to start the publish route
 * with a draft built from the topic and the media. Draft checks go through the cache that is keyed
 * by user id, and a post type other than images or video is refused with a toast.
 */
package com.milania.module.flutterlib.engine;

import static com.milania.module.flutterlib.FlutterPagesTest.dart;
import static com.milania.module.flutterlib.FlutterPagesTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.module.picker.api.CallbackHolder;
import com.dorsavex.module.picker.app.picker.Media2Activity;
import com.dorsavex.module.picker.bean.MediaFile;
import com.dorsavex.modules.social.publish.bean.PublishDraft;
import com.dorsavex.modules.social.publish.bean.PublishUser;
import com.dorsavex.modules.social.publish.util.PublishDraftCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The publish channel: Dart starts, resumes, checks and deletes the signed-in user's post draft. */
@RunWith(RobolectricTestRunner.class)
public class PublishChannelTest extends FromProgramStart {
    private static final String CHANNEL = "yitaction://flutter/publish_channel";

    @Test
    public void newPostWithATopicOpensTheMediaChooserAndThePickedImagesGoOnWithTheDraft() {
        signIn(42, "user-token");
        // The topic id arrives as the string "7" and ends up as the number 7 in the draft; filter
        // is passed on to the chooser unchanged.
        dart(CHANNEL, "publishNew", map("topicId", "7", "topicName", "水墨", "filter", "IMAGE"));

        // getNextStartedActivity removes the intent it returns, so the next call returns the
        // activity started after this one.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Media2Activity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("IMAGE", chooser.getStringExtra("filter"));

        MediaFile picked = new MediaFile();
        picked.setPath("/sdcard/DCIM/ink.jpg");
        ArrayList<MediaFile> medias = new ArrayList<>();
        medias.add(picked);
        // The result is delivered through the callback that publishNew left in CallbackHolder, as
        // the chooser would on a pick.
        CallbackHolder.getCallback().onResult("IMAGE", medias);
        Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The publish page is not in the build: the route falls back to the web container, with the draft.
        PublishDraft draft = PublishDraft.fromJson(publish.getStringExtra("draft"));
        assertEquals("IMAGE", draft.mediaType);
        assertEquals(7, draft.topic.id);
        assertEquals("水墨", draft.topic.name);
        assertEquals("/sdcard/DCIM/ink.jpg", draft.medias.get(0).getPath());
    }

    @Test
    public void draftIsKeptPerUserFoundAndDeleted() {
        signIn(42, "user-token");
        // Before any save, the signed-in user has no draft.
        assertEquals(false, dart(CHANNEL, "containsDraft", null));

        PublishDraft draft = new PublishDraft();
        draft.mediaType = "IMAGE";
        draft.title = "夜航";
        draft.topic.id = 7;
        draft.topic.name = "水墨";
        MediaFile image = new MediaFile();
        image.setPath("/sdcard/DCIM/ink.jpg");
        draft.medias.add(image);
        PublishUser named = new PublishUser();
        named.id = 5;
        named.name = "阿山";
        draft.users.add(named);
        // This second user has no name set.
        draft.users.add(new PublishUser());
        // Saving under user 42, the signed-in user, is what makes containsDraft answer true.
        PublishDraftCache.save(RuntimeEnvironment.getApplication(), 42, draft);

        assertEquals(true, dart(CHANNEL, "containsDraft", null));
        PublishDraft kept = PublishDraftCache.load(RuntimeEnvironment.getApplication(), 42);
        assertEquals("夜航", kept.title);
        assertEquals("水墨", kept.topic.name);
        assertEquals("/sdcard/DCIM/ink.jpg", kept.medias.get(0).getPath());
        // A mentioned user without a name is not kept.
        assertEquals(1, kept.users.size());
        assertEquals(5L, kept.users.get(0).id);
        // Drafts are kept per user id, so user 43 finds none.
        assertNull(PublishDraftCache.load(RuntimeEnvironment.getApplication(), 43));

        // deleteDraft answers true, and after it containsDraft is false again.
        assertEquals(true, dart(CHANNEL, "deleteDraft", null));
        assertEquals(false, dart(CHANNEL, "containsDraft", null));
        // Nothing is being published, since only a draft was saved.
        assertEquals(false, dart(CHANNEL, "isPublishing", null));
    }

    @Test
    public void aPostThatIsNeitherImagesNorVideoCannotBeEditedAgain() {
        signIn(42, "user-token");
        // The post arrives as a JSON string, and its type ARTICLE decides the outcome.
        dart(CHANNEL, "publishNew", map("post", "{\"entityId\":3,\"type\":\"ARTICLE\"}"));

        // The toast is posted to the main looper, so it is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前文章无法再次编辑", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // No activity starts for a post that is refused.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
