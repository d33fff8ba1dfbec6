/*
 * Lists a product's trial reviews. The product and review ids arrive as string extras and are
 * turned into ints. They go, with a page size of 20 and a final 0, into a single facade query. On
 * success each review is mapped into a list entity and the whole list goes to the adapter; on
 * failure the message is shown as a toast. No further page is requested here.
 */
package com.dorsavex.modules.productinfo.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_TRIAL_TrialSpuReviewInfo;
import com.dorsavex.m.app.client.api.resp.Api_TRIAL_TrialSpuReviewResp;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.adapter.TrialExperienceAdapter;
import com.dorsavex.modules.productinfo.combo.ProductFacade;
import com.dorsavex.modules.productinfo.entity.SpuReviewInfoEntity;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.ToastUtils;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The trial experience list (route r/trialExperienceList, parameters product_id and
 * trialReview_id): the product's trial reviews, the tapped review first.
 */
public class TrialExperienceListActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;

    /**
     * The adapter is created with the activity and set on the list before the query starts, so the
     * callback always has a target.
     */
    private final TrialExperienceAdapter adapter = new TrialExperienceAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yit_productinfo_activity_trial_experience);
        RecyclerView list = findViewById(R.id.rv_trial_experience);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        int productId = StringUtils.toInt(getIntent().getStringExtra("product_id"));
        int reviewId = StringUtils.toInt(getIntent().getStringExtra("trialReview_id"));
        ProductFacade.loadOriginalSpuReviews(new EmptyCallback<Api_TRIAL_TrialSpuReviewResp>() {
            @Override
            public void onSuccess(Api_TRIAL_TrialSpuReviewResp resp) {
                // A failed query answers null and no message.
                List<SpuReviewInfoEntity> rows = new ArrayList<>();
                // A null answer or a null review list still reaches setData as an empty list, so
                // the adapter always receives a list.
                if (resp != null && resp.reviewList != null) {
                    for (Api_TRIAL_TrialSpuReviewInfo info : resp.reviewList) {
                        rows.add(new SpuReviewInfoEntity(info));
                    }
                }
                adapter.setData(rows);
            }

            @Override
            public void onFailed(SimpleMsg simpleMsg) {
                ToastUtils.showToastMsg(TrialExperienceListActivity.this, simpleMsg);
            }
        }, productId, reviewId, PAGE_SIZE, 0);
    }
}
