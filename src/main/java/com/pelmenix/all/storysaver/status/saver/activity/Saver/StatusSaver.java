/*
 * Hosts the status browser: it inflates a tabbed layout, puts a StatusSaverPagerAdapter on the
 * ViewPager, links the TabLayout to that pager, and then starts a native ad load for this
 * activity.
 */
package com.pelmenix.all.storysaver.status.saver.activity.Saver;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.ui.status.NativeAdLoader;
import app.ui.status.saver.StatusSaverPagerAdapter;

import b.b.k.m;

import com.pelmenix.all.storysaver.status.saver.R;
import com.google.android.material.tabs.TabLayout;

public class StatusSaver extends m {


    //View Variables
    public ViewPager viewPager;
    public TabLayout tabLayout;

    //Adapter
    public StatusSaverPagerAdapter pagerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiyt_apps_main);

        //Views Intialization
        viewPager=findViewById(R.id.viewPager);


        //Adapter Initalization
        pagerAdapter=new StatusSaverPagerAdapter(h());
        // The adapter is set before setupWithViewPager, so the tabs are built from its pages
        // straight away.
        viewPager.setAdapter(pagerAdapter);

        tabLayout=findViewById(R.id.main_tabs);
        tabLayout.setupWithViewPager(viewPager);


        new NativeAdLoader().loadAd(StatusSaver.this);
    }




}
