/*
 * Binds a list of GridItem entries to grid cells that show a title, a price, an out-of-stock label
 * and a remotely loaded image. The caller supplies the list and a Volley ImageLoader, and getCount
 * follows the list's size. getView builds each cell from the item at its position and asks the
 * loader to fill the image asynchronously.
 */
package norvitix.rakhiapp.adapter;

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

import norvitix.rakhiapp.activity.R;
import norvitix.rakhiapp.database.GridItem;

public class CustomGridViewAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater = null;
    /**
     * Replaced by the constructor's list, which is kept by reference, so changes to it show after
     * the grid refreshes.
     */
    private ArrayList<GridItem> data = new ArrayList<GridItem>();
    ImageLoader imageLoader;

    static class Holder {
        TextView imageTitle;
        public ImageView image;
        public TextView price;
        TextView txtOutofStock;

    }
    public CustomGridViewAdapter( ArrayList<GridItem> data ,ImageLoader imageLoader) {

        this.data = data;
        this.imageLoader = imageLoader;

    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the GridItem; callers that need the item must index
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position,View convertView, ViewGroup parent) {
        // Each call inflates a new row rather than reusing convertView. The out-of-stock label
        // therefore starts in the layout's default state and is switched on only when the flag is
        // "1".
        final Holder holder = new Holder();
        inflater = LayoutInflater.from(parent.getContext());
        View vi = inflater.inflate(R.layout.row_grid, null);

        holder.imageTitle = (TextView) vi.findViewById(R.id.info);
        holder.image = (ImageView) vi.findViewById(R.id.item_image);
        holder.price = (TextView) vi.findViewById(R.id.price);
        holder.txtOutofStock = (TextView) vi.findViewById(R.id.txtOutofStock);

        GridItem item = data.get(position);


        if(item.getOutOfStock().toString().equals("1"))
        {
            holder.txtOutofStock.setVisibility(View.VISIBLE);
        }

        holder.imageTitle.setText(item.getInfo());
        // The price is shown with a leading space.
        holder.price.setText(" "+item.getPrice());

        if (holder.image != null) {

            Log.i("Get","DownLoad Image is-:"+item.getImage().toString());
            // rakhiicon serves as both the placeholder while loading and the image shown on error.
            imageLoader.get(item.getImage().toString(), ImageLoader.getImageListener(holder.image, R.drawable.rakhiicon,
                    R.drawable.rakhiicon));

        } else {
            Log.i("Get","DownLoad Image-:"+item.getImage().toString());
        }
        return vi;
    }
}
