/*
 * Opens a list file in another app when its row is tapped. onClick builds a view intent for a URI
 * made from the file and the authority "<package name>.provider", sets the intent's data to that
 * URI and starts it from the adapter's context; if that launch throws, it shows a short toast
 * instead.
 */
package app.ui.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileOpenListener implements View.OnClickListener {

    public final File file;
    public final MediaListAdapter adapter;

    public FileOpenListener(MediaListAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        Context context = adapter.context;
        String authority = adapter.context.getApplicationContext().getPackageName() + ".provider";
        File file = this.file;
        Uri uri = FileProvider.a(context, authority).a(file);

        // The read grant lets whichever app handles the intent read the URI's content.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setData(uri);

        try{
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(adapter.context, "No app found to handle it", Toast.LENGTH_SHORT).show();
        }

    }
}
