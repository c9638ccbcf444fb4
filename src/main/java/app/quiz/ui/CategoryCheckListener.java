/*
 * Keeps CategoryAdapter.checkedIds in step with one row's checkbox, adding that item's id when
 * checked and removing it when unchecked.
 */
package app.quiz.ui;

import android.widget.CompoundButton;

public class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final CategoryAdapter adapter;

    public CategoryCheckListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            if(!adapter.checkedIds.contains(adapter.items.get(position).id)){
                adapter.checkedIds.add(adapter.items.get(position).id);
            }
        }else{
            // The removal goes by index so the Integer id is not taken as a list position; -1
            // means the id was not present.
            int index = adapter.checkedIds.indexOf(adapter.items.get(position).id);
            if(index!=-1){
                adapter.checkedIds.remove(index);
            }

        }

    }
}
