package com.tortelin.boc_juke.ui.base;

import android.support.v4.app.Fragment;

/**
 * The base of MainActivity's tab fragments.
 */
public abstract class BaseFragment extends Fragment {
}
