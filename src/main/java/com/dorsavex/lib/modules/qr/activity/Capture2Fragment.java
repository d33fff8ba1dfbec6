package com.dorsavex.lib.modules.qr.activity;

/**
 * The scan fragment that the scan page shows.
 */
public class Capture2Fragment extends CaptureFragment {
}
