package com.bravero.lqjs.ui.activity;

import static org.junit.Assert.assertEquals;

import com.bravero.lqjs.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the cold start hands on to the guide on a version's first run, later to the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void coldStartShowsGuideOnFirstRunThenMain() throws Exception {
        assertEquals(GuideActivity.class, LaunchApp.launch().getClass());
        assertEquals(MainActivity.class, LaunchApp.launch().getClass());
    }
}
