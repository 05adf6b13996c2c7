package com.miletix.filesgo.ui.web;

/**
 * The web page for the privacy policy and user agreement. The consent gate lets this screen open
 * before the user has agreed, so the agreements can be read from the privacy dialog.
 */
public class WebViewAggrementActivity extends WebActivity {
}
