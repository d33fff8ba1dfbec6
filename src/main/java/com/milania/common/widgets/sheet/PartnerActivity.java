/*
 * Shows the partner layout on its own screen, started without an activity at hand. start packs the
 * request position into the intent under a key that onCreate reads back into the public
 * requestPosition field. The close button only finishes the screen.
 */
package com.milania.common.widgets.sheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.milania.common.R;
import com.milania.yitbridge.YitBridgeTrojan;

/**
 * The art partner popup that the Flutter side asks for: a see-through screen with the partner
 * content and a close button.
 */
public class PartnerActivity extends AppCompatActivity {

    /**
     * Where the Flutter page asked from; null when it named no position.
     */
    public String requestPosition;

    /**
     * Opens the popup over whatever is on show, from the application context.
     */
    public static void start(String requestPosition) {
        Context context = YitBridgeTrojan.getApplicationContext();
        Intent intent = new Intent(context, PartnerActivity.class);
        intent.putExtra("requestPosition", requestPosition);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must use the same key as start; a missing extra gives null.
        requestPosition = getIntent().getStringExtra("requestPosition");
        setContentView(R.layout.yit_common_activity_partner);
        // Finishing is the only close action wired up here.
        findViewById(R.id.iv_partner_close).setOnClickListener(v -> finish());
    }
}
