/*
 * List adapter for selectable categories: each row shows a bold title, an icon read from the app
 * assets under icons/, and a checkbox. Checked state lives in checkedIds and is keyed by
 * CategoryItem.id rather than by position. CategoryCheckListener adds and removes ids there as
 * boxes change, and RowClickListener lets a tap anywhere on the row toggle the box. Recycled row
 * views keep their looked-up children in a ViewHolder tag.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.renlerel.ccc.RenlerelTextView;
import com.renlerel.ccc.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter{
    public final AssetManager assets;
    public List<CategoryItem> items;
    public LayoutInflater inflater;
    /**
     * Ids of checked categories; CategoryCheckListener keeps each id at most once.
     */
    public ArrayList<Integer> checkedIds = new ArrayList<Integer>();


    public CategoryAdapter(Context context, ArrayList<CategoryItem> items){
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        assets = context.getAssets();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if items are reordered.
        return position;
    }
    public class ViewHolder{
        public RenlerelTextView title;public ImageView icon;
        public CheckBox checkBox;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is nothing to recycle, so the layout is inflated and its
        // children are looked up once and cached in the tag.
        if(view==null){
            view = inflater.inflate(R.layout.checkcategoryadapter, null);
            holder = new ViewHolder();
            holder.title = view.findViewById(R.id.contact_name);
            holder.icon = view.findViewById(R.id.profile_pic_contacts);
            holder.checkBox = view.findViewById(R.id.checkbox);
            view.setTag(holder);
        }
        else{
            holder=(ViewHolder)view.getTag();
        }
        holder.title.setText(items.get(position).title);
        holder.title.setBold(true);
        InputStream open;
        try {
            Log.d("adapter", "icon=" + items.get(position).iconPath);
            // A missing or unreadable icon file is only logged, and the icon keeps whatever image
            // it had, which on a recycled view is the previous row's.
            open = assets.open("icons/" + items.get(position).iconPath);
            Drawable drawable = Drawable.createFromStream(open, null);
            holder.icon.setImageDrawable(drawable);
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        final CheckBox checkBox = holder.checkBox;

        checkBox.setTag(position);
        // Replacing the listener drops the one bound to the row this view showed before, so the
        // setChecked below cannot edit that old row's id.
        checkBox.setOnCheckedChangeListener(new CategoryCheckListener(this, position));
        // The tick follows checkedIds, not the row this view showed before; the new listener leaves
        // checkedIds as it is.
        checkBox.setChecked(checkedIds.contains(items.get(position).id));

        // Toggling the box fires CategoryCheckListener, so a row tap updates checkedIds too.
        view.setOnClickListener(new RowClickListener(this, checkBox));


        return view;
    }
}
