/*
 * Hosts the saved-items browser: it inflates the same tabbed layout as the status screen, sets a
 * SavedPagerAdapter on the ViewPager, ties the TabLayout to that pager, and starts a native ad
 * load for this activity.
 */
package com.pelmenix.all.storysaver.status.saver.activity.saved;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.ui.status.NativeAdLoader;
import app.ui.status.saved.SavedPagerAdapter;

import b.b.k.m;

import com.pelmenix.all.storysaver.status.saver.R;
import com.google.android.material.tabs.TabLayout;

public class StatusSaved extends m{


    //View Variables
    public ViewPager viewPager;
    public TabLayout tabLayout;

    //Adapter
    public SavedPagerAdapter pagerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiyt_apps_main);

        //Views Intialization
        viewPager=findViewById(R.id.viewPager);


        //Adapter Initalization
        pagerAdapter=new SavedPagerAdapter(h());
        // The adapter is set before setupWithViewPager, so the tabs are built from its pages
        // straight away.
        viewPager.setAdapter(pagerAdapter);

        tabLayout=findViewById(R.id.main_tabs);
        tabLayout.setupWithViewPager(viewPager);


        new NativeAdLoader().loadAd(StatusSaved.this);
    }




}
