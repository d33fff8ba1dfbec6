package com.dorsavex.modules.productinfo.entity;

/**
 * The tracking positions of the banner preview's video.
 */
public class BannerPreviewSpms {
}
