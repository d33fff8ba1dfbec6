package com.milania.common.base;

/**
 * Screen that hosts a page given as a fragment. Route interceptors leave requests that already
 * target it as they are.
 */
public class FragmentHostActivity extends BaseActivity {
}
