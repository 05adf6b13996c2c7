/*
 * Full-screen screen with two swipeable tabs, a speed test page and a Wi-Fi users page, served to
 * a ViewPager by TabFragmentPagerAdapter and mirrored by a TabLayout. onCreate applies the
 * immersive window flags first, then on API 23 and above asks for coarse location before building
 * the pages. A grant is announced on the default EventBus as LocationPermissionGrantedEvent, while
 * a denial only shows a toast. Tapping the title closes the screen.
 */
package com.miletix.filesgo.wifi.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import clean.LocationPermissionGrantedEvent;
import clean.TabFragmentPagerAdapter;

import com.zenlenix.ui.activity.BaseActivity;
import com.miletix.filesgo.R;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 安全监测界面
 */
public class WifiSafeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34727, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setFullscreen(true, false);
        setContentView(R.layout.activity_wifi_safe);
        if (Build.VERSION.SDK_INT >= 23) {
            requestLocationPermission();
        }

        initViews();
    }

    /**
     * Asks only when coarse location is not yet granted; request code 1 is the value
     * onRequestPermissionsResult matches.
     */
    void requestLocationPermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Android 6.0 及以上检查定位权限
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // 请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, 1);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 34729, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Results with another code, or an empty array as the platform delivers when the request
        // is interrupted, are ignored.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 允许权限申请
                EventBus.getDefault().post(new LocationPermissionGrantedEvent());
            } else {
                // 用户不允许权限申请
                Toast.makeText(this, "权限未授予，部分功能不可用", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabFragmentPagerAdapter pagerAdapter;

    /**
     * The same instances become the adapter's pages 0 and 1.
     */
    private SpeedTestFragment speedTestFragment;
    private AntiWifiFragment wifiUsersFragment;

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34730, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tab_layout);
        // A limit of 1 keeps one page on each side alive, so with two pages both fragments stay
        // created while swiping.
        viewPager.setOffscreenPageLimit(1);

        List<Fragment> fragments = new ArrayList<>();
        speedTestFragment = SpeedTestFragment.newInstance();
        wifiUsersFragment = AntiWifiFragment.newInstance();
        fragments.add(speedTestFragment);
        fragments.add(wifiUsersFragment);
        // Title order must match the fragment list: index 0 is the speed test, index 1 the Wi-Fi
        // users page.
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[]{getString(R.string.speed_test), getString(R.string.wifi_users)});
        try {
            viewPager.setAdapter(pagerAdapter);
        } catch (Exception e) {

        }
        viewPager.addOnPageChangeListener(this);
        // Runs after the adapter is set so the tabs are built from the adapter's pages and titles
        // and follow swipes.
        tabLayout.setupWithViewPager(viewPager);
        // The title view works as a back button: a tap finishes the activity.
        findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34735, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
    }


    /**
     * Builds the flags from a full immersive set and toggles bits with XOR. With (true, false), as
     * onCreate passes, FULLSCREEN stays, and because HIDE_NAVIGATION is not in the starting set
     * the XOR adds it, hiding the navigation bar. With (false, true) the XOR removes FULLSCREEN
     * and no navigation flag is added, while layout still extends under both bars.
     */
    public void setFullscreen(boolean isFullscreen, boolean showNavigation) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFullscreen ? (byte) 1 : (byte) 0), new Byte(showNavigation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34731, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int systemUi = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        if (!isFullscreen) {
            systemUi ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (!showNavigation) {
            systemUi ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(systemUi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Transparent bars let the content laid out beneath them show through.
        setSystemBarsColor(Color.TRANSPARENT);
    }

    public void setSystemBarsColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 34732, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Bar colours can only be set from API 21, so earlier versions leave the bars unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Without this flag the window does not draw the bar backgrounds and the two colours set
        // below have no effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(color);
        getWindow().setStatusBarColor(color);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
