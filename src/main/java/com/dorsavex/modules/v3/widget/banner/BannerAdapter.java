package com.dorsavex.modules.v3.widget.banner;

import com.milania.common.widgets.looper.LooperViewBinder;

/**
 * Makes and fills the page views of a BannerView.
 */
public abstract class BannerAdapter implements LooperViewBinder<BannerExtentHolder> {
}
