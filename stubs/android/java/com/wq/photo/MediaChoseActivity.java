// Stand-in for the wq.photo picker library, which no registry serves: lists the images in the
// device's pictures folder and returns the chosen absolute paths as the "data" string list.
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MediaChoseActivity extends Activity {
    private final List<File> images = new ArrayList<File>();
    private ListView list;
    private Button done;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean single = getIntent().getIntExtra("chose_mode", 0) == 0;
        max = getIntent().getIntExtra("max_chose_count", 4);
        // Walks the Pictures folder on disk, where the library reads the device's media store.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int newer = Long.compare(b.lastModified(), a.lastModified());
                return newer != 0 ? newer : a.getPath().compareTo(b.getPath());
            }
        });
        List<String> names = new ArrayList<String>();
        for (File f : images) {
            names.add(f.getName());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        if (!single) {
            done = new Button(this);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> paths = new ArrayList<String>();
                    SparseBooleanArray checked = list.getCheckedItemPositions();
                    for (int i = 0; i < images.size(); i++) {
                        if (checked.get(i)) {
                            paths.add(images.get(i).getAbsolutePath());
                        }
                    }
                    if (!paths.isEmpty()) {
                        finishWith(paths);
                    }
                }
            });
            root.addView(done);
        }
        TextView empty = new TextView(this);
        empty.setText("图片文件夹里没有图片");
        empty.setPadding(24, 24, 24, 24);
        root.addView(empty);
        list = new ListView(this);
        list.setEmptyView(empty);
        // Rows show file names only, whereas the library's picker shows image thumbnails.
        list.setAdapter(new ArrayAdapter<String>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, names));
        if (!single) {
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (single) {
                    ArrayList<String> paths = new ArrayList<String>();
                    paths.add(images.get(position).getAbsolutePath());
                    finishWith(paths);
                } else if (list.getCheckedItemCount() > max) {
                    list.setItemChecked(position, false);
                    Toast.makeText(MediaChoseActivity.this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
                }
                showCount();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void showCount() {
        if (done != null) {
            done.setText("完成(" + list.getCheckedItemCount() + "/" + max + ")");
        }
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory()) {
                collect(f);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp")) {
                images.add(f);
            }
        }
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
        finish();
    }
}
