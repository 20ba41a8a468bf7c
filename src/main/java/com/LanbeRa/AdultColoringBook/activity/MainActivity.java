package com.LanbeRa.AdultColoringBook.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.LanbeRa.AdultColoringBook.R;
import com.LanbeRa.AdultColoringBook.fragment.MainFragment;

/** Launcher: holds MainFragment above the ad container and hands the back key to it. */
public class MainActivity extends FragmentActivity {

    public static View adslay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adslay = findViewById(R.id.adslay);
        // MainFragment retains itself, so a recreated activity gets it back and adds no other.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new MainFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        ((MainFragment) getSupportFragmentManager().findFragmentById(R.id.main_container)).onBackPressed();
    }
}
