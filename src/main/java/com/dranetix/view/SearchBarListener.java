package com.dranetix.view;

/**
 * Told when the search bar has finished opening.
 */
public interface SearchBarListener {
    void onAnimationFinished();
}
