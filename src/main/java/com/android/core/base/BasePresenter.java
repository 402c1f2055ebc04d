package com.android.core.base;

/**
 * Marker for a screen's presenter.
 */
public interface BasePresenter {
}
