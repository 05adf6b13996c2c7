package com.miletix.filesgo.gdt.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GDTLoadMoreViewTest {

    @Test
    public void inflatesItsLoaderHiddenUntilShown() {
        GDTLoadMoreView view = new GDTLoadMoreView(RuntimeEnvironment.getApplication(), null);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(ProgressBar.class, view.getChildAt(0).getClass());
    }
}
