/*
 * Fills a list view with one row per CategoryItem, showing the title, an icon decoded from the
 * app's assets and the question count. getCount turns a null list into zero rows. getView indexes
 * the list directly, but it is only reached for positions below the current count.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlerel.ccc.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StudyCategoryAdapter extends BaseAdapter {
    public ArrayList<CategoryItem> categories;
 public LayoutInflater inflater;
 /**
  * Kept from the constructor's context so getView can open icon files without holding a context.
  */
 public final AssetManager assets;

 public StudyCategoryAdapter(Context context, ArrayList<CategoryItem> categories) {
  this.categories = categories;
  inflater = (LayoutInflater)context
    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  this.assets = context.getAssets();
 }

 @Override
 public int getCount() {
  // A null list is shown as an empty list.
  return categories == null ? 0 : categories.size();
 }

 @Override
 public Object getItem(int position) {
  return null;
 }

 @Override
 public long getItemId(int position) {
  return 0;
 }

 @Override
 public View getView(int position, View convertView, ViewGroup parent) {
  // A new row is inflated on every call; convertView is not reused.
  View vi = inflater.inflate(R.layout.list_adapter, null);

  TextView title = vi.findViewById(R.id.name);
  // Row views are looked up by id in list_adapter, and each row reads its own CategoryItem through
  // categories.get(position).
  TextView count = vi.findViewById(R.id.no_of_questions);
  ImageView icon = vi.findViewById(R.id.image);

  title.setText(categories.get(position).title);
   // Icons are read from assets/icons/<iconPath>. If the file is missing, the stack trace is
   // printed and the row keeps its layout image.
   try (InputStream in = assets.open("icons/" + categories.get(position).iconPath)) {
       // The drawable is decoded inside the block, before try-with-resources closes the stream.
       icon.setImageDrawable(Drawable.createFromStream(in, null));
   } catch (IOException e) {
       e.printStackTrace();
   }
   // subtitle holds the question count from getCategories(), so "25" is shown as "25 Questions".
   count.setText(categories.get(position).subtitle + " Questions");
  return vi;
 }
}
