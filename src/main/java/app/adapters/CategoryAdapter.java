/*
 * Shows each string of the given list as one RecyclerView row and, when a row is tapped, starts
 * ListActivity with that row's index in the "pos" extra. The adapter holds the caller's list
 * itself, so that list's size and order at bind time decide which rows appear and which index a
 * tap sends.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lanlavo.EinfachDeutsch.LernenB1.R;
import de.lanlavo.EinfachDeutsch.LernenB1.UI.ListActivity;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    ArrayList<String> categories ;

    Context context;
    public CategoryAdapter(Context context, ArrayList<String> list){

        this.context = context;
        this.categories = list;

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {

        String str = categories.get(position);
        holder.title.setText(str);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ListActivity.class);
                // ListActivity uses this index into MainActivity.chapters, so the titles shown
                // here must stay in the same order as those chapters.
                intent.putExtra("pos", position);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.single_category, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(v);

        return holder;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder{

        TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.category_name);

        }
    }
}
