package com.selritec.scanner.base.widget;

/**
 * The cleaning screen body reports through this callback.
 */
public class RubbishCleanLayout {

    public interface Callback {
        void onCleanFinished();

        void onBackClicked();
    }
}
