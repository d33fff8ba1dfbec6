/*
 * List item that carries a list of RecProduct plus source, recUid and similarSpm strings, and
 * passes its view type to ItemViewType. getSpms joins the products' spm values, but only for view
 * type 1.
 */
package com.milania.common.recommend.model;

import com.milania.common.adapter.item.ItemViewType;
import com.milania.utils.StringUtils;

import java.util.List;

public class RecProductGroup extends ItemViewType {
    private String source;
    private String recUid;
    private String similarSpm;

    private List<RecProduct> datas;

    public RecProductGroup(int vt, List<RecProduct> datas) {
        super(vt);
        this.datas = datas;
    }

    public List<RecProduct> getDatas() {
        return datas;
    }

    public String getRecUid() {
        return recUid;
    }

    public String getSimilarSpm() {
        return similarSpm;
    }

    public String getSource() {
        return source;
    }

    public String getSpms() {
        String spms = "";
        // Only view type 1 with a non-empty list produces output; otherwise the result is the
        // empty string. Each spm is followed by a comma, so spms a and b give "a,b,", and a null
        // spm appears as "null,".
        if (getViewType() == 1 && !StringUtils.isEmpty(datas)) {
            for (RecProduct data : datas) {
                spms += data.spm + ",";
            }
        }
        return spms;
    }

    public void setDatas(List<RecProduct> datas) {
        this.datas = datas;
    }

    public void setRecUid(String recUid) {
        this.recUid = recUid;
    }

    public void setSimilarSpm(String similarSpm) {
        this.similarSpm = similarSpm;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
