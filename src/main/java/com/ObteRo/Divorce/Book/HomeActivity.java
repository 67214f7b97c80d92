/*
 * Fills the grid with HomeAdapter's items and sends each tap to HomeTabClickListener, which
 * chooses the action from the tapped position alone.
 */
package com.ObteRo.Divorce.Book;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.ObteRo.Divorce.Book.adapters.HomeAdapter;

/**
 * Launcher screen: a grid of the app's tabs.
 */
public class HomeActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(new HomeAdapter(this));
        gridView.setOnItemClickListener(new HomeTabClickListener(this));
    }
}
