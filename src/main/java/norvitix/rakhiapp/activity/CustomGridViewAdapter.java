/*
 * Feeds a list of GridItem records to a grid. Each cell is inflated from row_grid and gets the
 * item's info and price as text. Its image is fetched by URL through the given Volley ImageLoader,
 * which shows rakhicon while loading and on error.
 */
package norvitix.rakhiapp.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

import norvitix.rakhiapp.database.GridItem;

public class CustomGridViewAdapter extends BaseAdapter{
    Context context; 
    private static LayoutInflater inflater=null;
    private ArrayList<GridItem> data = new ArrayList<GridItem>();
	 ImageLoader imageLoader;
    
	 
	 /**
	  * Keeps the caller's list itself, so later changes to it appear after notifyDataSetChanged.
	  */
	 public CustomGridViewAdapter(ArrayList<GridItem> items , ImageLoader imageloader){

	        this.data = items;
	        
	        
	        this.imageLoader = imageloader;
	        
	    }
    
    @Override
    public int getCount() 
    {
        return data.size();
    }

    
    @Override
    public Object getItem(int position)
    {
        // Returns the position rather than the GridItem, and getItemId reports 0 for every row.
        return position;
    }

    
    @Override
    public long getItemId(int position) 
    {
        return 0;
    }

    
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        // A new row and a new Holder are built on every call; convertView is not reused.
        Holder holder=new Holder();
        
        inflater = LayoutInflater.from(parent.getContext());
      
        View rowView=inflater.inflate(R.layout.row_grid, null);
        
        holder.imageTitle=(TextView)rowView.findViewById(R.id.info); 
        holder.image=(ImageView)rowView.findViewById(R.id.item_image);
        holder.price = (TextView)rowView.findViewById(R.id.price);
        
        
        GridItem item = data.get(position);
        
        holder.imageTitle.setText(item.getInfo());
        holder.price.setText(" "+item.getPrice());
        
        
        // If the row layout has no item_image view, only a log line is written; both branches need
        // a non-null image URL.
        if (holder.image != null) {
            Log.i("Get", "DownLoad Image is-:" + item.getImage().toString());
            imageLoader.get(item.getImage().toString(), ImageLoader.getImageListener(holder.image, R.drawable.rakhicon, R.drawable.rakhicon));
        }else{
            Log.i("Get", "DownLoad Image-:" + item.getImage().toString());
        }
        
        return rowView;
    }

    
    static class Holder
    {
        TextView imageTitle;
        public TextView price;
        public ImageView image;
    }

}
