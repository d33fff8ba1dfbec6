/*
 * Builds the share panel as a report sheet for one entity. newInstance nests entityType and
 * entityId as reportInfo inside shareInfo inside a page config JSON, and stores it under
 * KEY_CONTENT. The parent's onCreateView parses that JSON back, and the overridden showPanel skips
 * the channel grid.
 */
package com.dorsavex.modules.share.fragment;

import android.os.Bundle;

import com.google.gson.JsonObject;

/**
 * The report sheet of one entity: the share panel opened straight on the reasons its type can be
 * reported for. An entity id that is not a number leaves the sheet without share info.
 */
public class ReportFragment extends ShareFragment {

    public static ReportFragment newInstance(String entityType, String entityId) {
        JsonObject reportInfo = new JsonObject();
        reportInfo.addProperty("entityType", entityType);
        reportInfo.addProperty("entityId", entityId);
        JsonObject shareInfo = new JsonObject();
        shareInfo.add("reportInfo", reportInfo);
        JsonObject pageConfig = new JsonObject();
        pageConfig.add("shareInfo", shareInfo);
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, pageConfig.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showPanel() {
        // Runs only after the parent has parsed a non-null shareInfo, so reportInfo from
        // newInstance is there.
        showReport();
    }
}
