/*
 * Opens a draft from the launch extra, or a blank one, and fills the horizontal media list, the
 * title and text fields, and one card per business. Deleting a card removes its business from the
 * draft and rebuilds every card. A back press copies the typed text and the current user id into
 * the draft, then saves it under that user before leaving.
 */
package com.dorsavex.modules.social.publish;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.module.social.R;
import com.dorsavex.modules.social.publish.adapter.PublishImageAdapter;
import com.dorsavex.modules.social.publish.bean.PublishBusiness;
import com.dorsavex.modules.social.publish.bean.PublishDraft;
import com.dorsavex.modules.social.publish.util.PublishDraftCache;
import com.dorsavex.modules.social.publish.widget.CardBusinessView;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;

/**
 * The publish page of a post: its images or video, title, text and business cards, from the
 * draft it is opened with ("draft", as JSON). Leaving the page keeps the draft for the user, so
 * the next publish resumes it.
 */
public class PublishActivity extends BaseActivity {

    /**
     * Never null after onCreate; the edit fields are copied into it only on a back press.
     */
    public PublishDraft draft;

    private RecyclerView imageList;
    private EditText titleEdit;
    private EditText contentEdit;
    private LinearLayout businessLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_publish);
        draft = PublishDraft.fromJson(getIntent().getStringExtra("draft"));
        // A null result from fromJson, whatever the cause, gives an empty draft.
        if (draft == null) {
            draft = new PublishDraft();
        }
        imageList = findViewById(R.id.rv_publish_images);
        titleEdit = findViewById(R.id.et_publish_title);
        contentEdit = findViewById(R.id.et_publish_content);
        businessLayout = findViewById(R.id.ll_publish_business);

        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        PublishImageAdapter adapter = new PublishImageAdapter(this);
        imageList.setAdapter(adapter);
        // The media list and its type reach the adapter before the first draw, and the notify call
        // redraws with them.
        adapter.setMediaList(draft.medias, draft.mediaType);
        adapter.notifyDataSetChanged();
        titleEdit.setText(draft.title);
        contentEdit.setText(draft.content);
        bindBusinesses();
    }

    private void bindBusinesses() {
        // Cleared first, so each rebuild shows only the draft's current businesses.
        businessLayout.removeAllViews();
        for (PublishBusiness business : draft.businesses) {
            CardBusinessView card = new CardBusinessView(this);
            card.bind(business);
            card.setDeleteListener(v -> {
                // PublishBusiness keeps Object's equals, so this removes this very instance and
                // not another one with equal fields.
                draft.businesses.remove(business);
                // Runs on a later tap, not inside the loop, so the list is not changed while it is
                // being iterated.
                bindBusinesses();
            });
            businessLayout.addView(card);
        }
    }

    /**
     * The list shows its last entry (the add button, while more can be added) after a change.
     */
    public void setMediaCount(int count) {
        // Example: 3 entries scroll to index 2, and 0 entries scroll nowhere.
        if (count > 0) {
            imageList.scrollToPosition(count - 1);
        }
    }

    @Override
    public void onBackPressed() {
        // The text fields are read only here, so the draft gets the typed text just before it is
        // saved.
        draft.title = titleEdit.getText().toString();
        draft.content = contentEdit.getText().toString();
        draft.userId = AppSession.getInstance().getUserId();
        // Saved under the signed-in user's id, which was just written into the draft.
        PublishDraftCache.save(this, draft.userId, draft);
        super.onBackPressed();
    }
}
