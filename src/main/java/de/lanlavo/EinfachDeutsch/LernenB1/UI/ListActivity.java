/*
 * Shows the stories of one chapter: it reads the chapter index from the "pos" extra, takes that
 * entry of MainActivity.chapters and lists it through ItemAdapter.
 */
package de.lanlavo.EinfachDeutsch.LernenB1.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import app.adapters.ItemAdapter;

import de.lanlavo.EinfachDeutsch.LernenB1.R;

public class ListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ItemAdapter adapter;
    int position;
    @Override
    public void onBackPressed() {
        // Back finishes this activity, returning to the one below it in the task.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.app_name);

        try{

            Bundle extras = getIntent().getExtras();
            // When extras or "pos" are missing, the null access throws, the toast is shown and
            // position keeps its default of 0, so the first chapter is listed.
            position = (Integer) extras.get("pos");

        }catch (Exception e){

            Toast.makeText(this, "Loading faild", Toast.LENGTH_SHORT).show();
        }

        // Reads the static list filled by MainActivity. position must be below its size.
        // After the process was restarted the list is empty: finishing brings back MainActivity,
        // which fills it.
        if(MainActivity.chapters.isEmpty()){
            finish();
            return;
        }
        adapter = new ItemAdapter(this, MainActivity.chapters.get(position));
        recyclerView = findViewById(R.id.recycler_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


    }
}
