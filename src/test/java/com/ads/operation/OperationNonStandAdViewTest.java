package com.ads.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperationNonStandAdViewTest {

    @Test
    public void reportsNoAdAndClicksToTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        OperationNonStandAdView view = new OperationNonStandAdView(context);
        assertEquals(1, view.getChildCount());

        AdView[] clicked = new AdView[1];
        String[] failed = new String[1];
        view.load(context, new AdListener() {
            @Override
            public void onAdLoaded(AdView adView) {
            }

            @Override
            public void onAdLoadFailed(AdView adView, String error) {
                failed[0] = error;
            }

            @Override
            public void onAdClicked(AdView adView) {
                clicked[0] = adView;
            }
        });
        assertEquals("no ad", failed[0]);
        view.performClick();
        assertSame(view, clicked[0]);
    }
}
