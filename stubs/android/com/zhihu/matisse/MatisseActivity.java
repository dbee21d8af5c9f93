/*
 * Stand-in for the Matisse library's picker screen: lists the media files (of the kinds asked
 * for, passing the filters) found in the app's external files, external cache and cache folders,
 * lets the user tick up to maxSelectable of them and returns them on "确定". Written from this
 * project's callers; it must be declared in the app's manifest.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatisseActivity extends Activity {
    private final List<File> files = new ArrayList<>();
    private final List<IncapableCause> causes = new ArrayList<>();
    private final ArrayList<Integer> chosen = new ArrayList<>();
    private ListView list;
    private SelectionCreator spec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionCreator.current;
        if (spec == null) {
            finish();
            return;
        }
        if (spec.orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) setRequestedOrientation(spec.orientation);
        findFiles(getExternalFilesDir(null));
        findFiles(getExternalCacheDir());
        findFiles(getCacheDir());

        List<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(position);
            }
        });
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void findFiles(File dir) {
        File[] found = dir == null ? null : dir.listFiles();
        if (found == null) return;
        Arrays.sort(found);
        for (File f : found) {
            MimeType type = f.isFile() ? MimeType.ofFileName(f.getName()) : null;
            if (type == null || !spec.mimeTypes.contains(type) || files.contains(f)) continue;
            IncapableCause cause = null;
            for (Filter filter : spec.filters) {
                // Filters run once here, for every file, while the folders are listed; the Matisse
                // library runs them when the user picks an item.
                if (filter.needFiltering(type)) cause = filter.filter(this, new Item(Uri.fromFile(f)));
                if (cause != null) break;
            }
            files.add(f);
            causes.add(cause);
        }
    }

    private void toggle(int position) {
        Integer p = position;
        if (chosen.contains(p)) {
            chosen.remove(p);
        } else if (causes.get(position) != null) {
            String message = causes.get(position).getMessage();
            if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else if (chosen.size() >= spec.maxSelectable) {
            Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "个文件", Toast.LENGTH_SHORT).show();
        } else {
            chosen.add(p);
        }
        list.setItemChecked(position, chosen.contains(p));
    }

    private void confirm() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (int position : chosen) {
            File f = files.get(position);
            uris.add(Uri.fromFile(f));
            paths.add(f.getAbsolutePath());
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, result);
        finish();
    }
}
