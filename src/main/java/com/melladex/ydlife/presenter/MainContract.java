package com.melladex.ydlife.presenter;

/**
 * Contract of the home screen.
 */
public interface MainContract {
}
