/*
 * Fills a six-cell grid of home tiles, each showing the label at the same position in
 * AppConstants.tabNames and the icon at that position in iconIds. getView builds a fresh tile for
 * each position, so tiles are never reused.
 */
package com.ObteRo.Divorce.Book.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObteRo.Divorce.Book.R;
import com.ObteRo.Divorce.Book.util.AppConstants;

public class HomeAdapter extends BaseAdapter
{
    // references to our images
    private Integer iconIds[] = {R.drawable.list,
                R.drawable.company,
                R.drawable.send,
                R.drawable.rate2,
                R.drawable.feedback2,
                R.drawable.close};

    /**
     * Must be an Activity, because getView casts it to get the layout inflater; any other Context
     * throws ClassCastException.
     */
    private Context context;
    
    public HomeAdapter(Context c)
    {
        context = c;
    }

    public int getCount()
    {
        // Fixed count, so iconIds and tabNames must each hold at least six entries or getView
        // throws ArrayIndexOutOfBoundsException.
        return 6;
    }

    public Object getItem(int position)
    {
        return null;
    }

    public long getItemId(int position)
    {
        // Every position reports the same id, 6.
        return 6L;
    }

    // inflate a new tab view for each position
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View gridView;

        LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
        // convertView is ignored and a new view is inflated on every call.
        gridView = inflater.inflate(R.layout.lay_tab, null);
        
        TextView tvTabName = (TextView) gridView.findViewById(R.id.tvTabName);
        tvTabName.setText(AppConstants.tabNames[position]);
        
        ImageView imageView = (ImageView) gridView.findViewById(R.id.imgTabIcon);
        imageView.setImageResource(iconIds[position]);
        
        return gridView;
        

    }
}
