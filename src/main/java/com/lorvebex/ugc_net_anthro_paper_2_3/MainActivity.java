/*
 * Lists paper names from a string array resource and, on a tap, stores the chosen name and link in
 * private preferences and opens the link. The names array and the links array are matched by
 * index, so a row's position picks the same entry from both.
 */
package com.lorvebex.ugc_net_anthro_paper_2_3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MainActivity extends AppCompatActivity {
    String[] paperNames;
    String[] paperLinks;
    ListView mLvPapers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The links array must have at least as many entries as this one, or tapping a later row
        // reads past the end of the links.
        paperNames=getResources().getStringArray(R.array.paper_names);
        paperLinks=getResources().getStringArray(R.array.paper_links);
        mLvPapers=findViewById(R.id.lvPapers);
        // The platform's one-line row layout shows the names in array order, so the list position
        // equals the array index.
        mLvPapers.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,paperNames));
        // Choosing a paper saves it where Welcome reads the last paper back, then opens its page.
        mLvPapers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences sharedPreferences = getSharedPreferences("Quiz_Used", Context.MODE_PRIVATE);
                // Both keys go into one edit, so they change together. For example, row 0 stores
                // "Anthropology Paper 2" with its page's address.
                sharedPreferences.edit().putString("last_quiz",paperNames[position]).putString("last_url",paperLinks[position]).apply();
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(paperLinks[position])));
            }
        });
    }
}
